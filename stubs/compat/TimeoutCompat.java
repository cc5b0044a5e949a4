// Stand-in for Material's BaseTransientBottomBar.getDuration() on API 29+: the accessibility-recommended
// timeout for a text notice of LENGTH_LONG (0), the duration the app gives.
package compat;

import android.view.accessibility.AccessibilityManager;

public class TimeoutCompat {
    public static int recommendedDuration(AccessibilityManager manager) {
        return manager.getRecommendedTimeoutMillis(0, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
