// Stand-in for androidx.appcompat's AlertController.AlertParams (invented name app.alert.AlertParams).
package app.alert;

public class AlertParams extends alert.AlertParams {
}
