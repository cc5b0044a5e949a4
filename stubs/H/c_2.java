// Stand-in for core-splashscreen's SplashScreen.Impl31 (obfuscated H.c_2); install() as in D0.g0_2.
package H;

import android.app.Activity;

public class c_2 extends D0.g0_2 {
    public c_2(Activity activity) {
        super(activity);
    }
}
