// Stand-in for androidx.appcompat.app.AlertDialog.Builder (invented name app.dialog.AlertDialogBuilder);
// its params are app.alert.AlertParams.
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilder extends AlertDialog.Builder {
    public AlertDialogBuilder(Context context) {
        super(context, new app.alert.AlertParams());
    }
}
