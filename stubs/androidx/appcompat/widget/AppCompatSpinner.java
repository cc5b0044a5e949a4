// Stand-in for androidx.appcompat.widget.AppCompatSpinner (its DropdownPopup, whose spinner field is the
// enclosing AppCompatSpinner) (library-only; compile-only members).
package androidx.appcompat.widget;

import android.widget.ListAdapter;
import android.widget.Spinner;

public class AppCompatSpinner {
    public static class DropdownPopup extends ListPopupWindow {
        public Spinner spinner;
        public ListAdapter mAdapter;
    }
}
