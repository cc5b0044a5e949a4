// Stand-in for core-splashscreen's androidx.core.splashscreen.SplashScreen. installSplashScreen(activity)
// runs install(): the app's own copy of its theme steps, WrappedTarget(Activity), alike on every SDK level.
package androidx.core.splashscreen;

import android.app.Activity;

import app.core.WrappedTarget;

/**
 * Has no setKeepOnScreenCondition or exit-animation listener, which core-splashscreen offers.
 */
public final class SplashScreen {
    private final Activity activity;

    private SplashScreen(Activity activity) {
        this.activity = activity;
    }

    public static SplashScreen installSplashScreen(Activity activity) {
        SplashScreen splashScreen = new SplashScreen(activity);
        splashScreen.install();
        return splashScreen;
    }

    private void install() {
        new WrappedTarget(activity).applyThemeAttributes();
    }
}
