// Stand-in for androidx.fragment.app.SpecialEffectsController.Operation (library-only; compile-only members).
package androidx.fragment.app;

public class P_2 {
    public Object a;
    public p_2 c;

    public void a() {}
}
