// Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection (library-only; compile-only members).
package sync;

public interface LockedOperation {
    Object execute();
}
