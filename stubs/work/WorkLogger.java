// Stand-in for androidx.work.Logger (library-only; compile-only members).
package work;

public class WorkLogger {
    public static Logger get() { return null; }

    public static class Logger { public void log(String tag, String message) {} }
}
