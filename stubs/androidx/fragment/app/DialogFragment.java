// Stand-in for androidx.fragment.app.DialogFragment (library-only; compile-only members).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment extends Fragment {
    public Dialog mDialog;

    public void onCancel(DialogInterface dialog) {}
}
