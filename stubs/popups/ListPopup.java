// Stand-in for androidx.appcompat.widget.ListPopupWindow (library-only; compile-only members).
package popups;

import android.widget.ListView;
import android.widget.PopupWindow;

public class ListPopup {
    public PopupWindow window;
    public ListView list;

    public void dismiss() {}
}
