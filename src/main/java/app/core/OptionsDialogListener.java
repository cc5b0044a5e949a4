/*
 * Handles a choice from a sentence's options dialog by matching the chosen label against five
 * fixed actions: confirm adding to reviews, open the practice screen, copy the sentence, reveal
 * its translation view, or play its audio at alternating slow speeds. The constructor captures the
 * sentence data, and onClick then reads the owner fragment's label array and mutable flag, so
 * those must be populated before the dialog is shown. Both owner kinds run the same steps; they
 * differ only in which array and flag they read and the number passed to ReviewSaveListener.
 */
package app.core;

import android.app.Fragment;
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

/**
 * kind 0 expects a PracticeListFragment owner and any other kind a PracticeFragment. The wrong
 * owner type fails the cast.
 */
public final class OptionsDialogListener implements DialogInterface.OnClickListener {
    /**
     * audioId names the clip for playRaw and for the review entry; viewId is a decimal view id
     * kept as a string and parsed when the translation is revealed.
     */
    public final String audioId;
    public final Context context;
    public final String english;
    public final String english2;
    public final Fragment owner;
    public final String level;

    public final String viewId;
    public final int kind;

    public OptionsDialogListener(Fragment fragment, Context context, String level, String english, String english2, String audioId, String viewId, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.context = context;
        this.level = level;
        this.english = english;
        this.english2 = english2;
        this.audioId = audioId;
        this.viewId = viewId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // default is listed first and ends in a return; without that return it would fall through
        // into the case 0 code.
        switch (this.kind) {
            default:
                PracticeFragment listOwner = (PracticeFragment) this.owner;
                // which indexes the owner's label array, so it must be within its bounds; a label
                // matching none of the five strings does nothing.
                if (TextUtils.equals("AddToReviews", listOwner.menuLabels[which])) {
                    // This branch passes 1 where the list branch passes 0; both dialog buttons
                    // report to this one listener.
                    ReviewSaveListener listener = new ReviewSaveListener(this.context, level, english, english2, audioId, 1);
                    AlertDialog.Builder alert = new AlertDialog.Builder(this.context);
                    AlertParams params = alert.P;
                    params.mTitle = "Info!";
                    params.mIconId = R.drawable.ic_error;
                    params.mMessage = "Hello world";
                    alert.setPositiveButton("Yes", listener);
                    alert.setNegativeButton("No", listener);
                    AlertDialog d = alert.create();
                    TextView messageView = (TextView) d.findViewById(android.R.id.message);
                    // The text shown is the review_add_confirm string, set on the dialog's message
                    // view at size 15 between create and show.
                    messageView.setText(this.context.getResources().getString(R.string.review_add_confirm));
                    messageView.setTextSize(15);
                    d.show();
                } else if (TextUtils.equals("Practice", listOwner.menuLabels[which])) {
                    // The sentence reaches the practice activity through MyAudio's static fields,
                    // because the intent carries no extras.
                    MyAudio.lastName = english;
                    MyAudio.lastPath = english2;
                    Intent myIntent = new Intent();
                    myIntent.setClass(this.context, EngPracticeActivity.class);
                    this.context.startActivity(myIntent);
                } else if (TextUtils.equals("Copy", listOwner.menuLabels[which])) {
                    ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Only english goes to the clipboard, with an empty label; english2 is not
                    // copied.
                    ClipData clip = ClipData.newPlainText("", english);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this.context, "Copied!", Toast.LENGTH_LONG).show();
                } else if (TextUtils.equals("ShowTran", listOwner.menuLabels[which])) {
                    // viewId must be numeric or parseInt throws; the view is made visible, and
                    // nothing here hides it again.
                    TextView textView = (TextView) listOwner.rootView.findViewById(Integer.parseInt(viewId));
                    textView.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("ListenSlow", listOwner.menuLabels[which])) {
                    // Each tap flips playEnabled and picks the speed from its old value: starting
                    // from true, taps play at 0.8, then 0.6, then 0.8. MyAudio.slowSpeed is set
                    // before each playRaw call.
                    if (listOwner.playEnabled) {
                        listOwner.playEnabled = false;
                        MyAudio.slowSpeed = 0.8F;
                        MyAudio.playRaw(this.context, audioId);
                    } else {
                        listOwner.playEnabled = true;
                        MyAudio.slowSpeed = 0.6F;
                        MyAudio.playRaw(this.context, audioId);
                    }
                }
                return;
            case 0:
                // Same steps as above, reading optionLabels and the enabled flag of a
                // PracticeListFragment; as the last case it needs no return.
                PracticeListFragment practiceOwner = (PracticeListFragment) this.owner;
                if (TextUtils.equals("AddToReviews", practiceOwner.optionLabels[which])) {
                    ReviewSaveListener listener = new ReviewSaveListener(this.context, level, english, english2, audioId, 0);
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
                } else if (TextUtils.equals("Practice", practiceOwner.optionLabels[which])) {
                    MyAudio.lastName = english;
                    MyAudio.lastPath = english2;
                    Intent myIntent = new Intent();
                    myIntent.setClass(this.context, EngPracticeActivity.class);
                    this.context.startActivity(myIntent);
                } else if (TextUtils.equals("Copy", practiceOwner.optionLabels[which])) {
                    ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", english);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this.context, "Copied!", Toast.LENGTH_LONG).show();
                } else if (TextUtils.equals("ShowTran", practiceOwner.optionLabels[which])) {
                    TextView textView = (TextView) practiceOwner.rootView.findViewById(Integer.parseInt(viewId));
                    textView.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("ListenSlow", practiceOwner.optionLabels[which])) {
                    // enabled is the list fragment's own toggle, separate from PracticeFragment's
                    // playEnabled, and follows the same 0.8 then 0.6 order.
                    if (practiceOwner.enabled) {
                        practiceOwner.enabled = false;
                        MyAudio.slowSpeed = 0.8F;
                        MyAudio.playRaw(this.context, audioId);
                    } else {
                        practiceOwner.enabled = true;
                        MyAudio.slowSpeed = 0.6F;
                        MyAudio.playRaw(this.context, audioId);
                    }
                }
        }
    }
}
