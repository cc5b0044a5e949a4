// Stand-in for androidx.appcompat.app.AlertDialog (invented name dialog.AlertDialog2).
package dialog;

public class AlertDialog2 extends androidx.appcompat.app.AlertDialog {
    public AlertDialog2(android.app.AlertDialog dialog) {
        super(dialog);
    }
}
