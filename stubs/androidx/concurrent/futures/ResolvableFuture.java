// Stand-in for androidx.concurrent.futures.ResolvableFuture (library-only; compile-only members).
package androidx.concurrent.futures;

public final class ResolvableFuture extends AbstractResolvableFuture {
}
