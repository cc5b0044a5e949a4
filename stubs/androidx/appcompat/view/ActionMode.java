// Stand-in for androidx.appcompat.view.ActionMode (library-only; compile-only members).
package androidx.appcompat.view;

public abstract class ActionMode {
    public abstract void finish();
}
