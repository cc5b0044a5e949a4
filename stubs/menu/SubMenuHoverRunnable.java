// Stand-in for CascadingMenuPopup's submenu hover Runnable (library-only; compile-only members).
package menu;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import app.core.WrappedTarget;

public class SubMenuHoverRunnable implements Runnable {
    public SubMenuHoverRunnable(WrappedTarget owner, CascadingMenuPopup.CascadingMenuInfo next, MenuItemImpl item, MenuBuilder menu) {}

    @Override
    public void run() {}
}
