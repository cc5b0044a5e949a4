// Stand-in for androidx.work.WorkerParameters (its RuntimeExtras) (library-only; compile-only members).
package androidx.work;

public final class WorkerParameters {
    public static class RuntimeExtras {
    }
}
