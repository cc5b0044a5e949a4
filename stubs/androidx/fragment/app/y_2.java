// Stand-in for androidx.fragment.app.FragmentManager's MenuProvider (library-only; compile-only members).
package androidx.fragment.app;

public class y_2 {
    public Host a;

    public static class Host { public boolean p() { return false; } }
}
