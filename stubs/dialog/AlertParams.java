// Stand-in for androidx.appcompat's AlertController.AlertParams (invented name dialog.AlertParams).
package dialog;

public class AlertParams extends alert.AlertParams {
}
