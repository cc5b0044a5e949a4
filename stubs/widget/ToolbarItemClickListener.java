// Stand-in for androidx.appcompat.widget.Toolbar's internal menu-item click listener (library-only; compile-only members).
package widget;

public class ToolbarItemClickListener implements MenuItemClickListener {
    public Object toolbar;
}
