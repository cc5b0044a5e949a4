// Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo (library-only; compile-only members).
package menu;

public class CascadingMenuInfo {
    public MenuBuilder menu;
}
