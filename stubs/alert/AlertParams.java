// Stand-in for androidx.appcompat's AlertController.AlertParams (invented name alert.AlertParams), the
// params of the AlertDialog builders; the other params names extend it. apply() copies what was set.
package alert;

import android.app.AlertDialog;
import android.view.View;

public class AlertParams {
    public CharSequence title;
    public int iconId;
    public CharSequence message;
    public View view;

    public void apply(AlertDialog.Builder builder) {
        if (title != null) builder.setTitle(title);
        if (iconId != 0) builder.setIcon(iconId);
        if (message != null) builder.setMessage(message);
        if (view != null) builder.setView(view);
    }
}
