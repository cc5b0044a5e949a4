// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture.Failure (library-only; compile-only members).
package futures;

public final class Failure {
    public Failure(Throwable exception) {}
}
