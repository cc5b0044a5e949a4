// Stand-in for androidx.appcompat.widget.MenuItemHoverListener (library-only; compile-only members; the item is
// a MenuItemImpl here, as R8 left it).
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuItemHoverListener {
    void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item);

    void onItemHoverExit(MenuBuilder menu, MenuItemImpl item);
}
