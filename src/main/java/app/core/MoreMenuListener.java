/*
 * Handles a choice made in a list dialog that belongs to EngMainActivity. The clicked index picks
 * a label from items, and the label, not the position, decides the action. The actions open the
 * reviews, info, settings or about screens, open a store page, or offer a share chooser with a
 * download link. The activity is reached through the owner ClickActionListener, whose own owner
 * must be an EngMainActivity.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.welvodor.patternspeakingenglish2.AboutUs;
import com.welvodor.patternspeakingenglish2.EngMainActivity;
import com.welvodor.patternspeakingenglish2.EngReviewsActivity;
import com.welvodor.patternspeakingenglish2.InformationForm;
import com.welvodor.patternspeakingenglish2.Setting;

public final class MoreMenuListener implements android.content.DialogInterface.OnClickListener {
    public final ClickActionListener owner;
    /**
     * Must be the same array, in the same order, as the dialog's list, so that index i names the
     * clicked entry.
     */
    public final CharSequence[] items;
    /**
     * Used for its context when the screen intents are built.
     */
    public final View view;

    public MoreMenuListener(ClickActionListener owner, java.lang.CharSequence[] items, View view) {
        this.owner = owner;
        this.items = items;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {

        ClickActionListener listener = this.owner;
        // The cast fails with ClassCastException if the owning listener belongs to any other
        // activity type.
        final EngMainActivity activity = (EngMainActivity) listener.owner;

               // TextUtils.equals compares character contents, so a CharSequence entry matches a
               // String label. A label not in this chain does nothing.
               if (TextUtils.equals("Reviews", items[i])) {
                    Intent reviewIntent = new Intent();
                    reviewIntent.setClass(view.getContext(), EngReviewsActivity.class);
                    activity.startActivity(reviewIntent);
                } else if (TextUtils.equals("Info", items[i])) {
                    Intent infoIntent = new Intent();
                    infoIntent.setClass(view.getContext(), InformationForm.class);
                    activity.startActivity(infoIntent);
                } else if (TextUtils.equals("Setting", items[i])) {
                    Intent settingIntent = new Intent();
                    settingIntent.setClass(view.getContext(), Setting.class);
                    activity.startActivity(settingIntent);
                } else if (TextUtils.equals("MoreApps", items[i])) {
                    // ACTION_VIEW with an https URI lets the system choose an app to open the
                    // page. startActivity throws ActivityNotFoundException if no app can handle
                    // it.
                    Intent intentToBrowser = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                    activity.startActivity(intentToBrowser);
                } else if (TextUtils.equals("ShareThisApp", items[i])) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "http://www.publisher.example/download/PatternSpeakingEnglish.apk");
                    // createChooser makes the system show the app picker every time instead of
                    // using a saved default.
                    shareIntent = Intent.createChooser(shareIntent, "Share");
                    activity.startActivity(shareIntent);
                } else if (TextUtils.equals("Aboutus", items[i])) {
                    Intent AboutIntent = new Intent();
                    // setClass uses the context only for its package name, so the application
                    // context gives the same component as the view's context.
                    AboutIntent.setClass(activity.getApplicationContext(), AboutUs.class);
                    activity.startActivity(AboutIntent);
                }

    }
}
