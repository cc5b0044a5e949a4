/*
 * Handles a choice from the options dialog of a two-sentence unit by matching the chosen label in
 * the owner's optionLabels. The actions are: confirm adding both halves to reviews, open practice
 * with both sentences, copy them, reveal the translation and hint views, or replay the first clip
 * at alternating slow speeds. The constructor stores both halves with their audio and view ids.
 * onClick reads the owner's label array, rootView and enabled flag, and writes its slowSpeed.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welvodor.patternspeakingenglish2.EngPracticeActivity;
import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.R;

import androidx.appcompat.app.AlertController.AlertParams;
import androidx.appcompat.app.AlertDialog;

public final class UnitOptionsDialogListener implements DialogInterface.OnClickListener {
    public final String audioId;
    public final String aud2;
    public final Context context;
    public final String english;
    public final String english2;
    public final String hintViewId;
    public final PracticeListFragment owner;
    public final String translation;
    public final String translation2;
    public final String translationViewId;
    public final String unit;

    /**
     * The two view ids are decimal strings parsed on ShowTran; aud2 only goes to the review
     * listener.
     */
    public UnitOptionsDialogListener(PracticeListFragment owner, Context context, String unit, String english, String translation, String audioId, String aud2, String english2, String translation2, String translationViewId, String hintViewId) {
        this.owner = owner;
        this.context = context;
        this.unit = unit;
        this.english = english;
        this.translation = translation;
        this.audioId = audioId;
        this.aud2 = aud2;
        this.english2 = english2;
        this.translation2 = translation2;
        this.translationViewId = translationViewId;
        this.hintViewId = hintViewId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which must index optionLabels; an unmatched label leaves the click without effect.
        if (TextUtils.equals("AddToReviews", this.owner.optionLabels[which])) {
            // ReviewPairSaveListener receives both halves and both audio ids, and it handles both
            // the Yes and No buttons.
            ReviewPairSaveListener listener = new ReviewPairSaveListener(this.context, unit, english, translation, audioId, aud2, english2, translation2);
            AlertDialog.Builder alert = new AlertDialog.Builder(this.context);
            AlertParams params = alert.P;
            params.mTitle = "Info!";
            params.mIconId = R.drawable.ic_error;
            params.mMessage = "Hello world";
            alert.setPositiveButton("Yes", listener);
            alert.setNegativeButton("No", listener);
            AlertDialog d = alert.create();
            TextView messageView = (TextView) d.findViewById(android.R.id.message);
            messageView.setText(this.context.getResources().getString(R.string.review_add_confirm));
            messageView.setTextSize(15.0F);
            d.show();
        } else if (TextUtils.equals("Practice", this.owner.optionLabels[which])) {
            // Halves are joined with a blank line, so english Hi and english2 Hello give Hi, an
            // empty line, then Hello. Translations are joined the same way and passed through
            // MyAudio's static fields.
            MyAudio.lastName = english + "\n\n" + english2;
            MyAudio.lastPath = translation + "\n\n" + translation2;
            Intent myIntent = new Intent();
            myIntent.setClass(this.context, EngPracticeActivity.class);
            this.context.startActivity(myIntent);
        } else if (TextUtils.equals("Copy", this.owner.optionLabels[which])) {
            ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies both English halves as one line, e.g. Hi - Hello.
            ClipData clip = ClipData.newPlainText("", english + " - " + english2);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this.context, "Copied!", Toast.LENGTH_LONG).show();
        } else if (TextUtils.equals("ShowTran", this.owner.optionLabels[which])) {
            // Both ids must be numeric; the translation and hint views are shown together.
            TextView transEdit = (TextView) this.owner.rootView.findViewById(Integer.parseInt(this.translationViewId));
            transEdit.setVisibility(View.VISIBLE);
            TextView hintEdit = (TextView) this.owner.rootView.findViewById(Integer.parseInt(this.hintViewId));
            hintEdit.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("ListenSlow", this.owner.optionLabels[which])) {
            // Starting from enabled true, taps set the owner's slowSpeed to 0.8, 0.6, 0.8 in turn
            // before playSlowAudio; only the first clip, audioId, is played.
            if (this.owner.enabled) {
                this.owner.enabled = false;
                this.owner.slowSpeed = 0.8f;
                this.owner.playSlowAudio(this.audioId);
            } else {
                this.owner.enabled = true;
                this.owner.slowSpeed = 0.6f;
                this.owner.playSlowAudio(this.audioId);
            }
        }
    }
}
