// Stand-in for androidx.appcompat's AlertController.AlertParams (invented name compat.AlertParams).
package compat;

public class AlertParams extends alert.AlertParams {
}
