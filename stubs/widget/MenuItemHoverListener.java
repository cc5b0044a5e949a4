// Stand-in for androidx.appcompat.widget.MenuItemHoverListener (library-only; compile-only members).
package widget;

import menu.ActionMenuItem;
import menu.MenuBuilder;

public interface MenuItemHoverListener {
    void onItemHoverEnter(MenuBuilder menu, ActionMenuItem item);

    void onItemHoverExit(MenuBuilder menu, ActionMenuItem item);
}
