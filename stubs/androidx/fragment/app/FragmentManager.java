// Stand-in for androidx.fragment.app.FragmentManager (library-only; compile-only members).
package androidx.fragment.app;

public class FragmentManager {
    public BackCallback h_2;
    public Dispatcher g;

    public boolean y(boolean force) { return false; }

    public boolean M() { return false; }

    public static class BackCallback { public boolean enabled; }

    public static class Dispatcher { public void b() {} }
}
