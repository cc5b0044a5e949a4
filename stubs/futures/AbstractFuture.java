// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture (library-only; compile-only members).
package futures;

public class AbstractFuture {
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    public static void complete(AbstractFuture future) {}

    public static class AtomicHelper {
        public boolean casValue(AbstractFuture future, Object expect, Object update) { return false; }
    }
}
