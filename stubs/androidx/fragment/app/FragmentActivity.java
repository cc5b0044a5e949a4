// Stand-in for androidx.fragment.app.FragmentActivity (library-only; compile-only members).
package androidx.fragment.app;

public class FragmentActivity {
    public FragmentController mFragments;
}
