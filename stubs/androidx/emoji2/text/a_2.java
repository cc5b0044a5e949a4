// Stand-in for androidx.emoji2.text.ConcurrencyHelpers' named ThreadFactory (library-only; compile-only members).
package androidx.emoji2.text;

import java.util.concurrent.ThreadFactory;

public class a_2 implements ThreadFactory {
    public a_2(String name) {}

    @Override
    public Thread newThread(Runnable runnable) { return null; }
}
