// Stand-in for androidx.appcompat.widget.Toolbar's internal menu-item click listener (library-only; compile-only members).
package widget;

import androidx.appcompat.widget.ActionMenuView;

public class ToolbarItemClickListener implements ActionMenuView.OnMenuItemClickListener {
    public Object toolbar;
}
