// Stand-in for okhttp3.Headers (library-only; compile-only members).
package http;

public final class Headers {
    public Headers(String[] namesAndValues) {}
}
