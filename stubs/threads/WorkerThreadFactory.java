// Stand-in for OkHttp's Util.threadFactory result (library-only; compile-only members).
package threads;

import java.util.concurrent.ThreadFactory;

public class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) { return null; }
}
