// Stand-in for androidx.appcompat.app.AlertDialog.Builder (invented name dialog.AlertDialogBuilder);
// its params are alert.AlertParams.
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilder extends AlertDialog.Builder {
    public AlertDialogBuilder(Context context) {
        super(context, new alert.AlertParams());
    }
}
