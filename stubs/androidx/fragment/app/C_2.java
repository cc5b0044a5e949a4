// Stand-in for androidx.fragment.app.FragmentManager.LaunchedFragmentInfo (library-only; compile-only members).
package androidx.fragment.app;

public class C_2 {
    public String b;
    public int c;
}
