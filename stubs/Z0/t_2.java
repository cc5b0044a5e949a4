// Stand-in for com.google.android.gms.common.internal.Preconditions (library-only; compile-only members).
package Z0;

public final class t_2 {
    public static Object f(Object reference) { return reference; }
}
