// Stand-in for androidx.fragment.app.FragmentController (library-only; compile-only members). The method that
// app.core.WrappedTarget.flushFragments calls keeps the name R8 gave it, L().
package androidx.fragment.app;

public class FragmentController {
    public boolean L() { return false; }
}
