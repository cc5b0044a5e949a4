// Stand-in for androidx.core.util.Preconditions (library-only; compile-only members).
package emoji;

public final class Preconditions {
    public static Object checkNotNull(Object reference, String message) { return reference; }
}
