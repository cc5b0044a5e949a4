// Stand-in for com.google.android.material.textfield.MaterialAutoCompleteTextView (library-only; compile-only members).
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.ListPopupWindow;

public class MaterialAutoCompleteTextView extends AutoCompleteTextView {
    public ListPopupWindow modalListPopup;

    public MaterialAutoCompleteTextView(Context context) { super(context); }

    /**
     * Empty; Material sets the text from the item.
     */
    public void updateText(Object selectedItem) {}
}
