// Stand-in for androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener (library-only; compile-only members).
package widget;

public interface MenuItemClickListener {
}
