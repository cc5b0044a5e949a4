// Stand-in for androidx.appcompat.app.AlertDialog.Builder (invented name support.AlertDialogBuilder):
// params are dialog.AlertParams, setPositive/setNegative the button setters, create() a dialog.AlertDialog2.
package support;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import dialog.AlertDialog2;

public class AlertDialogBuilder extends AlertDialog.Builder {
    public AlertDialogBuilder(Context context) {
        super(context, new dialog.AlertParams());
    }

    public AlertDialogBuilder setPositive(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public AlertDialogBuilder setNegative(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    @Override
    public AlertDialog2 create() {
        return new AlertDialog2(build());
    }
}
