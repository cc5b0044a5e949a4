// Stand-in for androidx.appcompat.widget.AppCompatSpinner.DropdownPopup (library-only; compile-only members).
package popups;

import android.widget.ListAdapter;
import android.widget.Spinner;

public class SpinnerPopup extends ListPopup {
    public Spinner spinner;
    public ListAdapter adapter;
}
