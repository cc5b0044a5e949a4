// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture (library-only; compile-only members).
package futures;

public class AbstractFuture {
    public static AtomicHelper ATOMIC_HELPER;

    public static void complete(AbstractFuture future) {}

    public static class AtomicHelper {
        public boolean casValue(AbstractFuture future, Object expect, Object update) { return false; }
    }
}
