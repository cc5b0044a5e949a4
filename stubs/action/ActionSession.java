// Stand-in for androidx.appcompat.view.ActionMode (library-only; compile-only members).
package action;

public abstract class ActionSession {
    public abstract void finish();
}
