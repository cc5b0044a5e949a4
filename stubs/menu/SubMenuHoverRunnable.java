// Stand-in for CascadingMenuPopup's submenu hover Runnable (library-only; compile-only members).
package menu;

import app.core.WrappedTarget;

public class SubMenuHoverRunnable implements Runnable {
    public SubMenuHoverRunnable(WrappedTarget owner, CascadingMenuInfo next, ActionMenuItem item, MenuBuilder menu) {}

    @Override
    public void run() {}
}
