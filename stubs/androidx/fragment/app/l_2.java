// Stand-in for androidx.fragment.app.DialogFragment (library-only; compile-only members).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class l_2 {
    public Dialog l0;

    public void onCancel(DialogInterface dialog) {}
}
