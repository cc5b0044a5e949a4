// Stand-in for androidx.work.Logger.tagWithPrefix (library-only; compile-only members).
package work;

public final class WorkInfoFactory {
    public static String tagWithPrefix(String tag) { return tag; }
}
