package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.welvodor.patternspeakingenglish2.Setting;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {

    public final Context mContext;
    public final boolean closeCurrent;

    /**
     * closeCurrent is always true from this constructor, so the context must be an Activity or the
     * cast in onClick fails.
     */
    public OpenSettingsClickListener(Context context) {
        this.mContext=context;
        this.closeCurrent = true;
    }

    /**
     * Only the positive button acts; other buttons do nothing here.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // check if the 'ok' button is pressed
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(mContext, Setting.class);
            // open the setting form
            mContext.startActivity(intent);
            // check if the current activity should be closed?
            if (closeCurrent) {
                // close the current activity
                Activity activity = (Activity) mContext;
                activity.finish();
            }
        }
    }
}
