// Stand-in for androidx.activity's OnBackPressedCallback enabled-changed callback (type of
// BackPressHandler.callback; nothing calls it).
package events;

public interface StateCallback {
}
