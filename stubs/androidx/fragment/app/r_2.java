// Stand-in for androidx.fragment.app.FragmentActivity (its fragment host) (library-only; compile-only members).
package androidx.fragment.app;

public class r_2 {
    public Host k;

    public static class Host { public boolean L() { return false; } }
}
