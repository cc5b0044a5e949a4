// Stand-in for Play services' GooglePlayServicesNotAvailableException (invented name
// services.ServicesUnavailableException).
package services;

public class ServicesUnavailableException extends Exception {
    public ServicesUnavailableException() {
        super("Google Play services are not available");
    }
}
