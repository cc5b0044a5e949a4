// Stand-in for androidx.fragment.app.DialogFragment (library-only; compile-only members).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class l_2 extends p_2 implements DialogInterface.OnCancelListener {
    public Dialog l0;

    @Override
    public void onCancel(DialogInterface dialog) {}
}
