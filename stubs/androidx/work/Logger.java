// Stand-in for androidx.work.Logger (library-only; compile-only members).
package androidx.work;

public abstract class Logger {
    /**
     * Null here; WorkManager returns its logger.
     */
    public static Logger get() { return null; }

    public static String tagWithPrefix(String tag) { return tag; }

    public abstract void debug(String tag, String message);
}
