// Stand-in for androidx.appcompat.widget.Toolbar (library-only; compile-only members).
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.view.MenuHostHelper;

/**
 * Not a ViewGroup here, unlike the library's Toolbar.
 */
public class Toolbar {
    public ExpandedActionViewMenuPresenter mExpandedMenuPresenter;
    public MenuHostHelper mMenuHostHelper;

    public static class ExpandedActionViewMenuPresenter {
        public MenuItemImpl mCurrentExpandedItem;
    }
}
