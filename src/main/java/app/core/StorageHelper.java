/*
 * Adds one static dialog to the preference helpers inherited from PrefsHelper.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import util.PrefsHelper;

/** The app's preferences, and the notice that the app must be updated. */
public final class StorageHelper extends PrefsHelper {

    /**
     * Update opens the store listing for this app's own package through ACTION_VIEW; if no app
     * handles the link, startActivity throws ActivityNotFoundException. Later has no listener and
     * only dismisses the dialog.
     */
    public static void showNotice(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Update")
                .setMessage("Please, update this app on Google Play Store.")
                .setPositiveButton("Update", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))))
                .setNegativeButton("Later", null)
                .show();
    }
}
