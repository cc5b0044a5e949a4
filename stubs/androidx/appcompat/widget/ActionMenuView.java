// Stand-in for androidx.appcompat.widget.ActionMenuView (library-only; compile-only members).
package androidx.appcompat.widget;

import menu.MenuBuilderCallback;
import widget.MenuItemClickListener;

public class ActionMenuView {
    public MenuBuilderCallback C;
    public MenuItemClickListener H;
}
