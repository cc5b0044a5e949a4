// Stand-in for androidx.core's ActivityCompat (obfuscated y.c_2): d = requestPermissions.
package y;

import android.app.Activity;

public class c_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
