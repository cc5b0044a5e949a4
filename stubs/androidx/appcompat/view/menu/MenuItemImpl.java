// Stand-in for androidx.appcompat.view.menu.MenuItemImpl (library-only; compile-only members).
package androidx.appcompat.view.menu;

public class MenuItemImpl {
    /**
     * Always false; androidx's collapses an expanded action view instead.
     */
    public boolean collapseActionView() { return false; }
}
