// Stand-in for core-splashscreen's SplashScreen.Impl (obfuscated D0.g0_2), a name R8 also gave
// zip4j's CentralDirectory. x() = install(): the app's own copy of its theme steps, WrappedTarget(Activity).
package D0;

import android.app.Activity;

import app.core.WrappedTarget;

public class g0_2 {
    // zip4j CentralDirectory.fileHeaders: a List of b3.e_2 (filled by U2.a_2.e())
    public Object i;
    private Activity activity;

    // zip4j use: U2.a_2.e() builds the central directory
    public g0_2() {
    }

    public g0_2(Activity activity) {
        this.activity = activity;
    }

    public void x() {
        new WrappedTarget(activity).applyThemeAttributes();
    }
}
