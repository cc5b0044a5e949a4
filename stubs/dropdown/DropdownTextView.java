// Stand-in for com.google.android.material.textfield.MaterialAutoCompleteTextView (library-only; compile-only members).
package dropdown;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import popups.ListPopup;

public class DropdownTextView extends AutoCompleteTextView {
    public ListPopup popup;

    public DropdownTextView(Context context) { super(context); }

    public static void applySelection(DropdownTextView view, Object selectedItem) {}
}
