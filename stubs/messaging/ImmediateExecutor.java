// Stand-in for com.google.android.gms.cloudmessaging's direct Executor (library-only; compile-only members).
package messaging;

import java.util.concurrent.Executor;

public final class ImmediateExecutor implements Executor {
    public static final ImmediateExecutor INSTANCE = new ImmediateExecutor();

    /**
     * Drops the runnable without running it, unlike a direct executor, which runs it at once on
     * the calling thread.
     */
    @Override
    public void execute(Runnable runnable) {}
}
