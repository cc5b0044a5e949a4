// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture (library-only; compile-only members).
package androidx.concurrent.futures;

public class AbstractResolvableFuture {
    public static AtomicHelper ATOMIC_HELPER;

    public static void complete(AbstractResolvableFuture future) {}

    public static class AtomicHelper {
        /**
         * Always false; the real one atomically swaps expect for update.
         */
        public boolean casValue(AbstractResolvableFuture future, Object expect, Object update) { return false; }
    }

    public static final class Failure {
        public Failure(Throwable exception) {}
    }
}
