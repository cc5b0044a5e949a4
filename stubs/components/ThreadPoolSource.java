// Stand-in for com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory (library-only; compile-only members).
package components;

public final class ThreadPoolSource {
    public static final ThreadPoolSource INSTANCE = new ThreadPoolSource();
}
