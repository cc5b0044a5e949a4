// Stand-in for androidx.appcompat.widget.ListPopupWindow (library-only; compile-only members).
package androidx.appcompat.widget;

import android.widget.ListView;
import android.widget.PopupWindow;

public class ListPopupWindow {
    public PopupWindow mPopup;
    public ListView mDropDownList;

    /**
     * Does nothing; androidx's dismisses the popup and clears its list.
     */
    public void dismiss() {}
}
