// Stand-in for androidx.activity.OnBackPressedDispatcher: the activity's back press goes to the last added
// handler that is enabled (the app's handlers are app.core.BackPressHandler, its OnBackPressedCallbacks).
package androidx.activity;

import java.util.ArrayList;

import app.core.BackPressHandler;

public final class OnBackPressedDispatcher {
    private final ArrayList<BackPressHandler> handlers = new ArrayList<>();

    /**
     * The owner is ignored here; androidx keeps the callback active only while the owner is
     * started.
     */
    public void addCallback(Object owner, BackPressHandler onBackPressedCallback) {
        handlers.add(onBackPressedCallback);
    }

    public boolean hasEnabledCallbacks() {
        for (int n = handlers.size() - 1; n >= 0; n--) {
            if (handlers.get(n).enabled) return true;
        }
        return false;
    }

    public void onBackPressed() {
        for (int n = handlers.size() - 1; n >= 0; n--) {
            BackPressHandler handler = handlers.get(n);
            if (handler.enabled) {
                handler.handleBackPress();
                return;
            }
        }
    }
}
