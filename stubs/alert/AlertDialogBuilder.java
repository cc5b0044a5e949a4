// Stand-in for androidx.appcompat.app.AlertDialog.Builder (invented name alert.AlertDialogBuilder);
// its params are compat.AlertParams.
package alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilder extends AlertDialog.Builder {
    public AlertDialogBuilder(Context context) {
        super(context, new compat.AlertParams());
    }
}
