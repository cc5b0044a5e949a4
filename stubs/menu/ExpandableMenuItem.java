// Stand-in for androidx.appcompat.view.menu.MenuItemImpl (library-only; compile-only members).
package menu;

public class ExpandableMenuItem {
    public boolean collapseActionView() { return false; }
}
