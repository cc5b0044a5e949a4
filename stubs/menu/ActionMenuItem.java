// Stand-in for androidx.appcompat.view.menu.MenuItemImpl (hovered item) (library-only; compile-only members).
package menu;

public class ActionMenuItem {
}
