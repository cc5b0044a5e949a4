// Stand-in for androidx.core's ActivityCompat (invented package; the work is in y.c_2).
package compat;

import android.app.Activity;

public class ActivityCompat extends y.c_2 {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        d(activity, permissions, requestCode);
    }
}
