/*
 * Forwards each task according to mode. Mode 0 posts to the Handler held as a ComponentRegistry's
 * delegate, mode 1 wraps the task in a PriorityRunnable for another Executor, and any other mode
 * posts to a Handler. The no-argument constructor uses mode 2 with a main-looper Handler, so its
 * tasks run on the main thread.
 */
package app.executor;

import components.PriorityRunnable;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import registry.ComponentRegistry;

public final class DispatchingExecutor implements Executor {
    public final int mode;
    public final Object target;

    /**
     * target must have the type the mode expects. A mismatch only surfaces as ClassCastException
     * when execute runs.
     */
    public DispatchingExecutor(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public DispatchingExecutor() {
        this.mode = 2;
        Handler handler = new Handler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.target = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((Handler) ((ComponentRegistry) this.target).delegate).post(runnable);
                return;
            case 1:
                ((Executor) this.target).execute(new PriorityRunnable(runnable, 0));
                return;
            default:
                ((Handler) this.target).post(runnable);
                return;
        }
    }
}
