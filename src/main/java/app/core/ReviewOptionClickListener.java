/*
 * Carries out the action picked in the long-press dialog for one review, which is identified by
 * its position in the EngReviewsActivity lists. The label at the chosen index selects the action:
 * toggling the stored star in tbl_Reviews, opening practice, confirming removal, copying the
 * English text, or replaying the audio slowly. The practice and slow-play actions pass data
 * through static fields on MyAudio rather than through intent extras.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.welvodor.patternspeakingenglish2.EngPracticeActivity;
import com.welvodor.patternspeakingenglish2.EngReviewsActivity;
import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.R;

public final class ReviewOptionClickListener implements DialogInterface.OnClickListener {
    public final EngReviewsActivity activity;
    public final int itemPosition;
    public final String fav;
    /**
     * Labels in the same order as the dialog rows; the which argument indexes this array, so the
     * two must be built in step.
     */
    public final CharSequence[] choices;
    
    public ReviewOptionClickListener(EngReviewsActivity activity, CharSequence[] choices, String fav, int itemPosition) {
        this.activity = activity;
        this.choices = choices;
        this.fav = fav;
        this.itemPosition = itemPosition;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Holds the already toggled value chosen by the long-press listener, not the current star
        // state.
        String FavoriteValue = fav;
        ClipboardManager clipboard;
        ClipData clip;
        if (TextUtils.equals("MarkStar", choices[which])) {
            try {
                UserDatabaseHelper helper = new UserDatabaseHelper(activity);
                try {
                    SQLiteDatabase db = UserDatabaseHelper.openUserDatabase();
                    try {
                        db.beginTransaction();
                        String sql = "UPDATE tbl_Reviews SET Favorite = ? WHERE RefNo = ?";
                        SQLiteStatement pstmt = db.compileStatement(sql);
                        pstmt.clearBindings();
                        pstmt.bindString(1, FavoriteValue);
                        pstmt.bindString(2, activity.refNos.get(itemPosition));
                        pstmt.executeInsert();
                        // Only reaching this line commits the update; if anything throws first,
                        // endTransaction rolls it back.
                        db.setTransactionSuccessful();
                    } catch (SQLException e) {
                        throw e;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    helper.close();
                }
            } catch (Exception e) {
                // ignored, the list is reloaded either way
            }
            // The reviews are reloaded even after a failed write, so the list shows whatever the
            // database now holds.
            activity.loadReviews();
        } else if (TextUtils.equals("Practice", choices[which])) {
            // The practice screen reads its texts from these static fields, so they must be set
            // before startActivity.
            MyAudio.lastName = activity.speakings.get(itemPosition);
            MyAudio.lastPath = activity.speakingsMyan.get(itemPosition);
            Intent i = new Intent();
            i.setClass(activity, EngPracticeActivity.class);
            activity.startActivity(i);
        } else if (TextUtils.equals("Remove", choices[which])) {
            // One listener handles both Yes and No, and it holds the position so it acts on the
            // right review.
            ReviewDeleteListener m = new ReviewDeleteListener(activity, itemPosition);
            AlertDialog.Builder b = new AlertDialog.Builder(activity);
            AlertController.AlertParams params = b.P;
            params.mTitle = "Info!";
            params.mIconId = R.drawable.unlock_yellow;
            params.mMessage = "Hello world";
            b.setPositiveButton("Yes", m);
            b.setNegativeButton("No", m);
            AlertDialog alert = b.create();
            // The message view's text and size replace the message set on params, using the
            // confirm_del_chat string.
            TextView msgTxt = (TextView) alert.findViewById(android.R.id.message);
            msgTxt.setText(activity.getResources().getString(R.string.confirm_del_chat));
            msgTxt.setTextSize(15.0f);
            alert.show();
        } else if (TextUtils.equals("Copy", choices[which])) {
            clipboard = (ClipboardManager) activity.getSystemService(EngReviewsActivity.CLIPBOARD_SERVICE);
            clip = ClipData.newPlainText("", activity.speakings.get(itemPosition));
            clipboard.setPrimaryClip(clip);
            CharSequence text = "Copied!";
            Toast toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
            toast.show();
        } else if (TextUtils.equals("ListenSlow", choices[which])) {
            // showHeader flips on each use and picks the speed. Starting from true, the first
            // ListenSlow plays at 0.8 and sets it false; the next plays at 0.6 and sets it true,
            // and so on in turn.
            if (activity.showHeader) {
                activity.showHeader = false;
                MyAudio.slowSpeed = 0.8f;
                MyAudio.playRaw(activity, activity.audioFiles.get(itemPosition));
            } else {
                activity.showHeader = true;
                MyAudio.slowSpeed = 0.6f;
                MyAudio.playRaw(activity, activity.audioFiles.get(itemPosition));
            }
        }
    }
}
