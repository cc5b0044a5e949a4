// Stand-in for androidx.appcompat.widget.Toolbar.ExpandedActionViewMenuPresenter (library-only; compile-only members).
package toolbar;

import menu.ExpandableMenuItem;

public class ToolbarState {
    public ExpandableMenuItem expandedItem;
}
