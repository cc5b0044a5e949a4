// Stand-in for androidx.emoji2.text.ConcurrencyHelpers (the ThreadFactory that its
// createBackgroundPriorityExecutor makes for a thread name) (library-only; compile-only members).
package androidx.emoji2.text;

import java.util.concurrent.ThreadFactory;

public class ConcurrencyHelpers {
    public static class BackgroundPriorityThreadFactory implements ThreadFactory {
        public BackgroundPriorityThreadFactory(String name) {}

        /**
         * Returns null; AndroidX's factory returns a new thread.
         */
        @Override
        public Thread newThread(Runnable runnable) { return null; }
    }
}
