// Stand-in for androidx.appcompat.view.menu.MenuBuilder.Callback (library-only; compile-only members).
package menu;

import android.view.MenuItem;

public interface MenuBuilderCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChange(MenuBuilder menu);
}
