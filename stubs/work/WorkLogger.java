// Stand-in for androidx.work.Logger (library-only; compile-only members).
package work;

public class WorkLogger {
    private static final Logger LOGGER = new Logger();

    public static Logger get() { return LOGGER; }

    public static class Logger { public void log(String tag, String message) {} }
}
