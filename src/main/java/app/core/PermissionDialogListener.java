/*
 * Button handler for the notification permission prompt on the splash screen. The positive button
 * (-1) requests POST_NOTIFICATIONS with request code 2017, which the activity's permission result
 * callback receives. The two modes differ only in how that request is made.
 */
package app.core;

import android.content.DialogInterface;

import com.welvodor.patternspeakingenglish2.EngSplashActivity;

import androidx.core.app.ActivityCompat;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final EngSplashActivity activity;

    public PermissionDialogListener(EngSplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        EngSplashActivity engSplashActivity = this.activity;
        if (i2 == 0) {
            // -2 is BUTTON_NEGATIVE. Declining skips the request and installs what is missing
            // before leaving the splash (BackgroundTask mode 1). Any other button does nothing.
            if (i != -2) {
                if (i == -1) {
                    // Activity.requestPermissions exists only on API 23 and later.
                    engSplashActivity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 2017);
                    return;
                }
                return;
            } else {
                new BackgroundTask(1, engSplashActivity).start();
                return;
            }
        }
        if (i != -2) {
            if (i == -1) {
                // ActivityCompat passes the request to the platform where it exists, so this mode
                // can run on older API levels.
                ActivityCompat.requestPermissions(engSplashActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2017);
                return;
            }
            return;
        } else {
            new BackgroundTask(1, engSplashActivity).start();
            return;
        }
    }
}
