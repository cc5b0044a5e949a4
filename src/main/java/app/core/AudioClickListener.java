/*
 * Click handler shared by two screens, with the job chosen by the mode given at construction.
 * Modes 0 and 1 toggle playback of a unit's audio on the tab activity, and any other mode flips
 * favourite sorting on the reviews activity. For playback, a tap while the shared MyAudio player
 * is playing stops it and restores the red play icon. Otherwise it queries the content database
 * for the unit and group passed in the host's RefNo and GroupNo intent extras, and turns each row
 * into an audio file name. It then stores the list in MyAudio.audioNames and hands control to
 * MyAudio.playNext. The host is cast without a check, so it must be the activity type the mode
 * expects.
 */
package app.core;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.welvodor.patternspeakingenglish2.EngReviewsActivity;
import com.welvodor.patternspeakingenglish2.EngTabActivity;
import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public final class AudioClickListener implements View.OnClickListener {
    /**
     * 0 and 1 select the two playback name layouts; every other value selects the favourite
     * toggle.
     */
    public final int mode;
    public final AppCompatActivity owner;
    /**
     * Swapped between the playing and stopped drawables, or between the two favourite drawables.
     */
    public final ImageView icon;

    public AudioClickListener(AppCompatActivity hostActivity, ImageView imageView, int mode) {
        this.mode = mode;
        this.owner = hostActivity;
        this.icon = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        AppCompatActivity hostActivity = this.owner;
        ImageView imageView = this.icon;
        if (i == 0) {
            EngTabActivity engTabActivity = (EngTabActivity) hostActivity;
            MediaPlayer mediaPlayer = MyAudio.mediaPlayer;
            // A null player means nothing has played yet, so the tap starts playback instead of
            // stopping it.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                MyAudio.mediaPlayer.stop();
                imageView.setImageResource(R.drawable.play_audio_square_red);
                return;
            }
            imageView.setImageResource(R.drawable.audio_bouble);
            DatabaseHelper databaseHelper = new DatabaseHelper(view.getContext());
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            SQLiteDatabase openDatabase = databaseHelper.openDatabase();
            // Both placeholders come from intent extras; String.valueOf turns a missing extra into
            // the text "null", which matches no row and leaves both lists empty.
            Cursor rawQuery = openDatabase.rawQuery("select Speaking, SubUni from tbl_Main Where UnitNo = ? And SubUni = ? And MMGroup IS NULL",
                    new String[]{String.valueOf(engTabActivity.getIntent().getStringExtra("RefNo")),
                            String.valueOf(engTabActivity.getIntent().getStringExtra("GroupNo"))});
            while (rawQuery.moveToNext()) {
                try {
                    arrayList.add(rawQuery.getString(rawQuery.getColumnIndex("Speaking")));
                    arrayList2.add(rawQuery.getString(rawQuery.getColumnIndex("SubUni")));
                } catch (Exception unused) {
                    // The fallback adds only to the text list; the naming loop reads the SubUni
                    // list at the same index, so both lists are expected to stay the same length.
                    arrayList.add("-");
                }
            }
            // Cursor, database and helper are closed in that order, before playback starts, so no
            // connection stays open while audio plays.
            rawQuery.close();
            openDatabase.close();
            databaseHelper.close();
            ArrayList arrayList3 = new ArrayList();
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                // Names use the 1-based row position: with RefNo "3", a SubUni of "2" on the third
                // row gives "unit_3_2_3".
                arrayList3.add("unit_" + engTabActivity.getIntent().getStringExtra("RefNo") + "_" + ((String) arrayList2.get(i2)) + "_" + (i2 + 1));
            }
            MyAudio.audioNames = arrayList3;
            MyAudio.playNext(engTabActivity);
            return;
        }
        // Every mode other than 0 and 1 reaches this branch.
        if (i != 1) {
            EngReviewsActivity engReviewsActivity = (EngReviewsActivity) hostActivity;
            // The flag is flipped before loadReviews runs, so the reload sees the new sort choice.
            if (engReviewsActivity.sortByFavorite) {
                engReviewsActivity.sortByFavorite = false;
                imageView.setImageResource(R.drawable.favorite_u);
            } else {
                imageView.setImageResource(R.drawable.favorite_s);
                engReviewsActivity.sortByFavorite = true;
            }
            engReviewsActivity.loadReviews();
            return;
        }
        EngTabActivity engTabActivity2 = (EngTabActivity) hostActivity;
        MediaPlayer mediaPlayer2 = MyAudio.mediaPlayer;
        // Same stop check as mode 0: a tap during playback only stops it.
        if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
            MyAudio.mediaPlayer.stop();
            imageView.setImageResource(R.drawable.play_audio_square_red);
            return;
        }
        imageView.setImageResource(R.drawable.audio_bouble);
        DatabaseHelper databaseHelper2 = new DatabaseHelper(view.getContext());
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        SQLiteDatabase openDatabase2 = databaseHelper2.openDatabase();
        // The join adds the menu row for the unit, and GROUP BY SerialNo keeps one result per
        // serial. This query reads the SubUnit column, not SubUni.
        Cursor rawQuery2 = openDatabase2.rawQuery("select m2.RefNo, m2.GroupNo, m.SubUnit, m.Speaking from tbl_Main m Join tbl_Menu2 m2 On m.UnitNo = m2.RefNo Where m.UnitNo = ? And m.SubUni = ? And m.MMGroup IS NULL GROUP BY m.SerialNo",
                new String[]{String.valueOf(engTabActivity2.getIntent().getStringExtra("RefNo")),
                        String.valueOf(engTabActivity2.getIntent().getStringExtra("GroupNo"))});
        while (rawQuery2.moveToNext()) {
            try {
                arrayList4.add(rawQuery2.getString(rawQuery2.getColumnIndex("Speaking")));
                arrayList5.add(rawQuery2.getString(rawQuery2.getColumnIndex("SubUnit")));
            } catch (Exception unused2) {
                arrayList4.add("-");
            }
        }
        rawQuery2.close();
        openDatabase2.close();
        databaseHelper2.close();
        ArrayList arrayList6 = new ArrayList();
        // audio names alternate between the "a" and "b" parts
        boolean z = true;
        // With RefNo "3", GroupNo "2" and SubUnit "5" on the first two rows, the names are
        // "unit_3_2_5a" and "unit_3_2_5b"; a third row starts again with "a".
        for (int i3 = 0; i3 < arrayList4.size(); i3++) {
            if (z) {
                StringBuilder sb3 = new StringBuilder("unit_");
                sb3.append(engTabActivity2.getIntent().getStringExtra("RefNo"));
                sb3.append("_");
                sb3.append(engTabActivity2.getIntent().getStringExtra("GroupNo"));
                sb3.append("_");
                sb3.append((String) arrayList5.get(i3));
                sb3.append("a");
                arrayList6.add(sb3.toString());
                z = false;
            } else {
                StringBuilder sb4 = new StringBuilder("unit_");
                sb4.append(engTabActivity2.getIntent().getStringExtra("RefNo"));
                sb4.append("_");
                sb4.append(engTabActivity2.getIntent().getStringExtra("GroupNo"));
                sb4.append("_");
                sb4.append((String) arrayList5.get(i3));
                sb4.append("b");
                arrayList6.add(sb4.toString());
                z = true;
            }
        }
        MyAudio.audioNames = arrayList6;
        // The host activity is passed so playNext can work against the screen that started
        // playback.
        MyAudio.playNext(engTabActivity2);
    }
}
