// Stand-in for core-splashscreen's SplashScreen.Impl (obfuscated D0.g0_2). x() = install(): the app's own
// copy of its theme steps, WrappedTarget(Activity).
package D0;

import android.app.Activity;

import app.core.WrappedTarget;

public class g0_2 {
    private Activity activity;

    public g0_2(Activity activity) {
        this.activity = activity;
    }

    public void x() {
        new WrappedTarget(activity).applyThemeAttributes();
    }
}
