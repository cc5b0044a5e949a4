// Stand-in for androidx.appcompat.widget.ActionMenuView (library-only; compile-only members).
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

public class ActionMenuView {
    public MenuBuilder.Callback mMenuBuilderCallback;
    public OnMenuItemClickListener mOnMenuItemClickListener;

    /**
     * Declares no method here, unlike the library's, which has onMenuItemClick(MenuItem).
     */
    public interface OnMenuItemClickListener {
    }
}
