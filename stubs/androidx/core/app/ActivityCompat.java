// Stand-in for androidx.core.app.ActivityCompat (core AAR): requestPermissions over the framework's Activity.
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Null or empty permission names go through unchecked; androidx throws
        // IllegalArgumentException for them.
        activity.requestPermissions(permissions, requestCode);
    }
}
