/*
 * Shows one unit's practice sentences as a scrolling list of groups and plays their audio through
 * the shared MyAudio player. onCreateView first turns the saved "Tran" preference into a
 * visibility value. It then groups tbl_Main rows by SubUnit with GROUP_CONCAT, splits each group
 * into parallel lists indexed by row, and builds one view block per group with four sentence
 * lines. Click and long-click listeners go either on each line or on the whole block, chosen by
 * MyAudio.normalSize, and read the row's data back from pipe-joined view tags. showOptionsDialog
 * uses the translationVisibility that onCreateView computed to decide which actions it offers.
 */
package app.core;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.R;

import java.io.File;
import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import util.PrefsHelper;

public final class PracticeListFragment extends Fragment {
    /**
     * Playback rate for the slow variant; 1.0 is normal speed, so 0.8 plays at four fifths.
     */
    public float slowSpeed = 0.8F;
    /**
     * Holds an Android View visibility constant applied to the second and fourth lines: 0 is
     * VISIBLE, 4 is INVISIBLE. Any nonzero value also adds "ShowTran" to the options dialog.
     */
    public int translationVisibility = 0;
    /**
     * One-based positions as strings, "1" for the first group, in query order.
     */
    public ArrayList<String> rowNumbers;
    public ArrayList<String> subUnits;
    public CharSequence[] optionLabels;
    /**
     * These lists are filled in step, one entry per cursor row, so the same index addresses one
     * group in each; a group that fails to parse holds "-" in the six serial and sentence lists.
     */
    public ArrayList<String> firstSerials;
    public ArrayList<String> thirdSerials;
    public ArrayList<String> speakingFirsts;
    public ArrayList<String> speakingSeconds;
    public ArrayList<String> speakingThirds;
    public ArrayList<String> speakingFourths;
    public String[] optionsVal;
    public View rootView;
    public boolean enabled = true;

    /**
     * optionLabels and optionsVal are parallel: the label at position i carries action code
     * optionsVal[i], so "ShowTran" maps to "4" even though it comes last. Reorder both arrays
     * together.
     */
    public final void showOptionsDialog(Context ctx, String itemId, String subUnit, String serialNo, String speaking,
            String translation) {
        ActionChoiceAdapter adapter;
        // Visible translations (0) leave out "ShowTran", so that dialog has four choices and the
        // other has five.
        if (translationVisibility == 0) {
            optionLabels = new CharSequence[]{"AddToReviews", "Practice", "Copy", "ListenSlow"};
            optionsVal = new String[]{"1", "2", "3", "5"};
        } else {
            optionLabels = new CharSequence[]{"AddToReviews", "Practice", "Copy", "ListenSlow", "ShowTran"};
            optionsVal = new String[]{"1", "2", "3", "5", "4"};
        }
        // The adapter is built from the code array, not from optionLabels.
        adapter = new ActionChoiceAdapter(ctx, optionsVal, 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.P.mTitle = "Select to do";
        // The listener receives this fragment, the context and the row's identifiers and texts
        // along with the choice.
        builder.setAdapter(adapter, new OptionsDialogListener(this, ctx, itemId, subUnit, serialNo, speaking, translation, 0));
        builder.create().show();
    }


    public final void playUnitAudio(String audioName) {
        try {

            // The player is shared through a static field and reused: created only when absent,
            // stopped if still playing, then reset so setDataSource is allowed again.
            if (MyAudio.mediaPlayer == null) {
                MyAudio.mediaPlayer = new MediaPlayer();
            }
            if (MyAudio.mediaPlayer.isPlaying()) {
                MyAudio.mediaPlayer.stop();
            }
            MyAudio.mediaPlayer.reset();

            // The path joins the files directory, a separator and the name plus ".mp3", so audio
            // "12" reads ".../12.mp3".
            File audioFile = new File(PrefsHelper.getFilesPath(getContext()) + File.separator + audioName + ".mp3");
            MyAudio.mediaPlayer.setDataSource(audioFile.getPath());
            MyAudio.mediaPlayer.prepare();
            MediaPlayer mediaPlayer = MyAudio.mediaPlayer;
            // Speed is set after prepare and before start, from MyAudio.normalSpeed rather than
            // slowSpeed.
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(MyAudio.normalSpeed));
            MyAudio.mediaPlayer.start();

            // Any failure, such as a missing file, ends the call with no playback and nothing
            // reported; the listener is attached only once start has succeeded.
            MyAudio.mediaPlayer.setOnCompletionListener(new PlayerReleaseListener(0));
        } catch (Exception ignored) {
        }
    }

    /**
     * Plays the slow variant, whose file name adds "a" before the extension (audio "12" reads
     * "12a.mp3"), at slowSpeed. A fresh player replaces the shared one, which is released, on
     * every call.
     */
    public final void playSlowAudio(final String audioName) {
        try {

            MediaPlayer current = MyAudio.mediaPlayer;
            // The shared player may not exist yet, so it is checked for null before isPlaying.
            if (current != null && current.isPlaying()) {
                MyAudio.mediaPlayer.stop();
            }
            MyAudio.releasePlayer();

            MyAudio.mediaPlayer = new MediaPlayer();
            File audioFile = new File(PrefsHelper.getFilesPath(getActivity()) + File.separator + audioName + "a.mp3");
            MyAudio.mediaPlayer.setDataSource(audioFile.getPath());
            MyAudio.mediaPlayer.prepare();
            MediaPlayer mediaPlayer = MyAudio.mediaPlayer;
            // slowSpeed is read on each call, so a change to the field applies from the next
            // playback.
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(slowSpeed));
            MyAudio.mediaPlayer.start();

            MyAudio.mediaPlayer.setOnCompletionListener(
                    new AudioCompletionListener(0, this, audioName));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() returns null when no bundle was set, so the fragment must be created with
        // one; "RefNo" becomes the UnitNo query parameter and "GroupNo" the SubUni parameter.
        final String unitNo = getArguments().getString("RefNo");
        final String userId = getArguments().getString("GroupNo");

        String translation;
        rowNumbers = new ArrayList();
        firstSerials = new ArrayList();
        thirdSerials = new ArrayList();
        subUnits = new ArrayList();
        speakingFirsts = new ArrayList();
        speakingSeconds = new ArrayList();
        speakingThirds = new ArrayList();
        speakingFourths = new ArrayList();
        // Inflated with no parent; the rows are built in code and added to this layout's scroll
        // view at the end.
        rootView = inflater.inflate(R.layout.fragment_practice_list, null);
        final Context context1 = rootView.getContext();
        // Mode 0 is Context.MODE_PRIVATE; a missing "Tran" key reads as the empty string.
        translation = context1
                .getSharedPreferences("InformationForm", 0)
                .getString("Tran", "");

        // TextUtils.equals treats two nulls as equal, so a null read is also normalized to the
        // empty string.
        if (TextUtils.equals(translation, "") || TextUtils.equals(translation, null)) {
            translation = "";
        }
        if (TextUtils.equals("Tran", "TextSize")
                && (TextUtils.equals(translation, "") || TextUtils.equals(translation, null))) {

            translation = "14";
        }

        // Translation lines are hidden (INVISIBLE) when a saved "Tran" value other than "1" exists
        if (!TextUtils.equals(translation, "")) {
            // The preference is read a second time and normalized the same way before the "1"
            // check.
            final Context context2 = rootView.getContext();
            String translation2;
            translation2 = context2
                    .getSharedPreferences("InformationForm", 0)
                    .getString("Tran", "");

            if (TextUtils.equals(translation2, "") || TextUtils.equals(translation2, null)) {
                translation2 = "";

            }
            if (TextUtils.equals("Tran", "TextSize")
                    && (TextUtils.equals(translation2, "")
                    || TextUtils.equals(translation2, null))) {

                translation2 = "14";
            }

            if (!TextUtils.equals(translation2, "1")) {
                // INVISIBLE keeps the lines' space in the layout while not drawing them.
                translationVisibility = 4;
            } else {
                translationVisibility = 0;
            }
        } else {
            translationVisibility = 0;
        }


        DatabaseHelper dbHelper = new DatabaseHelper(getActivity());
        SQLiteDatabase db = dbHelper.openDatabase();
        // Each SubUnit becomes one result row whose serials and sentences are joined with '|',
        // e.g. serials 5, 6, 7 and 8 give "5|6|7|8". Only the first and third serials are kept,
        // and the second and fourth sentences are the lines whose visibility follows
        // translationVisibility.
        Cursor cursor = db.rawQuery("select SubUnit, GROUP_CONCAT(SerialNo, '|') As SerialNo, GROUP_CONCAT(Speaking, '|') As Speaking from tbl_Main Where UnitNo = ? And SubUni = ? Group By " +
                "SubUnit Order By SubUnit", new String[]{String.valueOf(unitNo), String.valueOf(userId)});

        int rowNum = 1;

        while (cursor.moveToNext()) {
            try {
                // split takes a regex, so the bar must be escaped; unescaped it would split
                // between every character. A group needs at least three serials and four
                // sentences, and an empty or null column also throws here, before any list
                // gains an entry, so the group becomes one row of dashes.
                String[] splitRows = cursor.getString(cursor.getColumnIndex("SerialNo")).split("\\|");
                String[] patterns = cursor.getString(cursor.getColumnIndex("Speaking")).split("\\|");
                String thirdSerial = splitRows[2], fourthPattern = patterns[3];
                firstSerials.add(splitRows[0]);
                thirdSerials.add(thirdSerial);

                speakingFirsts.add(patterns[0]);
                speakingSeconds.add(patterns[1]);
                speakingThirds.add(patterns[2]);
                speakingFourths.add(fourthPattern);
            } catch (Exception ex) {
                firstSerials.add("-");
                thirdSerials.add("-");
                speakingFirsts.add("-");
                speakingSeconds.add("-");
                speakingThirds.add("-");
                speakingFourths.add("-");
            }

            // SubUnit and the row number are added even for a dashed group, so every list keeps
            // one entry per cursor row.
            subUnits.add(cursor.getString(cursor.getColumnIndex("SubUnit")));
            rowNumbers.add(String.valueOf(rowNum));
            rowNum++;
        }
        // The cursor is closed before the database and helper; all data the views need has already
        // been copied into the lists.
        cursor.close();
        db.close();
        dbHelper.close();

        LinearLayout.LayoutParams params;
        LinearLayout firstColumn;
        LinearLayout fourthColumn;
        LinearLayout secondRow;
        int leftMargin;
        LinearLayout.LayoutParams iconParams;
        final ImageView iconIc_texttospeech3;
        LinearLayout.LayoutParams fourthParams;
        LinearLayout.LayoutParams fifthParams;
        ViewGroup.LayoutParams followingParams;
        // A ScrollView holds a single child, so every group block goes into this vertical layout,
        // which is added once after the loop.
        LinearLayout mainLayout = new LinearLayout(rootView.getContext());
        mainLayout.setOrientation(1);

        ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);

        ImageView iconIc_texttospeech;
        ImageView iconIc_texttospeech2;

        iconIc_texttospeech = (ImageView) rootView.findViewById(R.id.ic_texttospeech);
        iconIc_texttospeech2 = (ImageView) rootView.findViewById(R.id.ic_texttospeech2);
        iconIc_texttospeech3 = (ImageView) rootView.findViewById(R.id.ic_texttospeech3);


        // One block per group, indexed like the parallel lists.
        for (int idx = 0; idx < firstSerials.size(); idx++) {

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 17 is CENTER; the same
            // params object is set on both columns, so a later change to it affects both.
            params = new LinearLayout.LayoutParams(-1, -2);

            firstColumn = new LinearLayout(getActivity());
            firstColumn.setOrientation(1);
            params.gravity = 17;

            firstColumn.setLayoutParams(params);

            fourthColumn = new LinearLayout(getActivity());
            fourthColumn.setOrientation(1);


            fourthColumn.setLayoutParams(params);

            secondRow = new LinearLayout(getActivity());
            // Orientation 0 is HORIZONTAL, placing an icon beside a column; 1, as on the columns,
            // is VERTICAL.
            secondRow.setOrientation(0);
            params.gravity = 17;

            // Padding of 10 pixels above and below separates the two halves of a block.
            secondRow.setPadding(0, 10, 0, 10);
            LinearLayout thirdRow = new LinearLayout(getActivity());
            thirdRow.setOrientation(0);
            thirdRow.setPadding(0, 10, 0, 10);
            params = new LinearLayout.LayoutParams(-1, -2);
            leftMargin = 20;
            params.leftMargin = leftMargin;
            ImageView firstIcon = new ImageView(getActivity().getApplicationContext());
            iconParams = new LinearLayout.LayoutParams(
                    -2, -2);
            // Layout sizes here are in pixels, not dp, so the 30-pixel icons appear smaller on
            // denser screens.
            iconParams.width = 30;
            iconParams.height = 30;
            iconParams.setMargins(0, 13, 10, 0);
            firstIcon.setLayoutParams(iconParams);
            firstIcon.setImageResource(R.drawable.play_audio);
            ImageView secondIcon = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams fourthIconParams = new LinearLayout.LayoutParams(-2, -2);
            fourthIconParams.width = 30;
            fourthIconParams.height = 30;
            leftMargin = 0;
            fourthIconParams.leftMargin = leftMargin;
            leftMargin = 3;
            fourthIconParams.topMargin = leftMargin;
            leftMargin = 10;
            fourthIconParams.rightMargin = leftMargin;
            leftMargin = 48;
            // Gravity 48 is TOP.
            fourthIconParams.gravity = leftMargin;
            secondIcon.setLayoutParams(fourthIconParams);
            secondIcon.setImageResource(R.drawable.speaker);
            ImageView fifthIcon = new ImageView(getActivity().getApplicationContext());
            fourthParams = new LinearLayout.LayoutParams(
                    -2, -2);
            leftMargin = 0;
            fourthParams.leftMargin = leftMargin;
            leftMargin = 3;
            fourthParams.topMargin = leftMargin;
            leftMargin = 10;
            fourthParams.rightMargin = leftMargin;
            leftMargin = 0;
            fourthParams.bottomMargin = leftMargin;
            leftMargin = 30;
            fourthParams.width = leftMargin;

            leftMargin = 30;
            fourthParams.height = leftMargin;
            leftMargin = 48;
            fourthParams.gravity = leftMargin;
            fifthIcon.setLayoutParams(fourthParams);
            fifthIcon.setImageResource(R.drawable.speaker);
            ImageView sixthIcon = new ImageView(getActivity().getApplicationContext());
            fifthParams = new LinearLayout.LayoutParams(
                    -2, -2);
            leftMargin = 0;
            fifthParams.leftMargin = leftMargin;
            leftMargin = 3;
            fifthParams.topMargin = leftMargin;
            leftMargin = 10;
            fifthParams.rightMargin = leftMargin;
            leftMargin = 0;
            fifthParams.bottomMargin = leftMargin;
            leftMargin = 48;
            fifthParams.gravity = leftMargin;
            leftMargin = 30;
            fifthParams.width = leftMargin;

            leftMargin = 30;
            fifthParams.height = leftMargin;
            sixthIcon.setLayoutParams(fifthParams);
            sixthIcon.setImageResource(R.drawable.speaker);

            // The play icon's tag pairs the group's first serial with the position plus 1000, e.g.
            // serial "5" at index 0 gives "5|1000".
            firstIcon.setTag(firstSerials.get(idx) + "|" + String.valueOf(idx + 1000));

            fourthParams = new LinearLayout.LayoutParams(-2, -2);
            TextView firstText = new TextView(getActivity());
            firstText.setText(speakingFirsts.get(idx));
            firstText.setTextColor(Color.BLACK);

            leftMargin = 25;
            fourthParams.leftMargin = leftMargin;

            // setTextSize with a float uses SP units, so 18 follows the user's font scale.
            firstText.setTextSize(18.0F);
            firstText.setPadding(0, 0, 0, 15);

            final TextView secondText = new TextView(rootView.getContext());
            // View ids come from the position: 7000 plus the index for the second line and 8000
            // plus the index for the fourth, e.g. 7002 and 8002 for index 2. The two ranges stay
            // apart only while there are fewer than 1000 groups.
            int id = idx + 7000;
            secondText.setId(id);
            secondText.setText(speakingSeconds.get(idx));
            secondText.setVisibility(translationVisibility);
            LinearLayout.LayoutParams secondParamsParams = new LinearLayout.LayoutParams(-2, -2);
            leftMargin = 0;
            secondParamsParams.setMargins(leftMargin, 2, leftMargin, 10);
            leftMargin = 48;
            secondParamsParams.gravity = leftMargin;

            float textSizeSp = 18.0F;
            secondText.setTextSize(textSizeSp);
            // Only the second and fourth lines use MyAudio.appTypeface and keep the default text
            // color.
            secondText.setTypeface(MyAudio.appTypeface);

            TextView thirdText = new TextView(getActivity());
            thirdText.setText(speakingThirds.get(idx));
            thirdText.setTextColor(Color.BLACK);

            LinearLayout.LayoutParams thirdParamsParams = new LinearLayout.LayoutParams(-2, -2);
            textSizeSp = 0;
            thirdParamsParams.leftMargin = (int) textSizeSp;
            leftMargin = 48;
            thirdParamsParams.gravity = leftMargin;

            int textSize2 = 18;
            thirdText.setTextSize(textSize2);
            thirdText.setPadding(0, 0, 0, 15);

            final TextView fourthText = new TextView(rootView.getContext());
            int id1 = idx + 8000;
            fourthText.setId(id1);
            fourthText.setText(speakingFourths.get(idx));
            fourthText.setVisibility(translationVisibility);

            LinearLayout.LayoutParams sixthParamsParams = new LinearLayout.LayoutParams(-2, -2);
            textSizeSp = 0;
            sixthParamsParams.leftMargin = (int) textSizeSp;
            textSizeSp = 0;
            sixthParamsParams.topMargin = (int) textSizeSp;
            textSizeSp = 0;
            sixthParamsParams.rightMargin = (int) textSizeSp;
            leftMargin = 30;
            sixthParamsParams.bottomMargin = leftMargin;

            leftMargin = 48;
            sixthParamsParams.gravity = leftMargin;

            float textSize20pt = 18.0F;
            fourthText.setTextSize(textSize20pt);
            fourthText.setTypeface(MyAudio.appTypeface);

            followingParams = new ViewGroup.LayoutParams(-2, -2);
            int max_width = 300;
            followingParams.width = max_width;

            // Either each line reacts on its own, or the whole row does (see the check below)
            if (MyAudio.normalSize) {
                firstText.setTag(id + "|" + subUnits.get(idx) + "|" + firstSerials.get(idx) +
                        "|" + speakingFirsts.get(idx) + "|" + speakingSeconds.get(idx));
                firstText.setOnClickListener(new UnitAudioClickListener(this, unitNo, userId, 0));
                firstText.setOnLongClickListener(new UnitLongClickListener(this, unitNo, userId, 0));

                secondText.setTag(id + "|" + subUnits.get(idx) + "|" + firstSerials.get(idx) + "|" + speakingFirsts.get(idx) + "|" + speakingSeconds.get(idx));
                secondText.setOnClickListener(new UnitAudioClickListener(this, unitNo, userId, 1));
                secondText.setOnLongClickListener(new UnitLongClickListener(this, unitNo, userId, 1));
                thirdText.setTag(id1 + "|" + subUnits.get(idx) + "|" + thirdSerials.get(idx) + "|" + speakingThirds.get(idx) + "|" + speakingFourths.get(idx));

                thirdText.setOnClickListener(new UnitAudioClickListener(this, unitNo, userId, 2));
                thirdText.setOnLongClickListener(new UnitLongClickListener(this, unitNo, userId, 2));
                fourthText.setTag(id1 + "|" + subUnits.get(idx) + "|" + thirdSerials.get(idx) + "|" + speakingThirds.get(idx) + "|" + speakingFourths.get(idx));
                fourthText.setOnClickListener(new UnitAudioClickListener(this, unitNo, userId, 3));
                fourthText.setOnLongClickListener(new UnitLongClickListener(this, unitNo, userId, 3));
            }

            // Block layout: secondRow holds the play icon and the first column (lines one and
            // two), thirdRow holds a speaker icon and the second column (lines three and four),
            // and both are stacked vertically in rootLayout.
            firstColumn.addView(firstText);
            firstColumn.addView(secondText);
            fourthColumn.addView(thirdText);
            fourthColumn.addView(fourthText);
            LinearLayout fifthRow = new LinearLayout(getActivity());
            fifthRow.setOrientation(0);
            LinearLayout rootLayout2 = new LinearLayout(getActivity());
            rootLayout2.setOrientation(0);
            secondRow.addView(firstIcon);
            secondRow.addView(firstColumn);

            thirdRow.addView(sixthIcon);
            thirdRow.addView(fourthColumn);
            LinearLayout rootLayout = new LinearLayout(getActivity());
            rootLayout.setOrientation(1);
            rootLayout.addView(secondRow);
            rootLayout.addView(thirdRow);

            // Whole-block mode: the block gets a nine-field tag with both ids, SubUnit, both
            // serials and all four sentences, and listeners with mode 4.
            if (!MyAudio.normalSize) {
                rootLayout.setTag(id + "|" + id1 + "|" + subUnits.get(idx) + "|" + firstSerials.get(idx) + "|" + thirdSerials.get(idx) + "|" +
                        speakingFirsts.get(idx) + "|" + speakingSeconds.get(idx) + "|" + speakingThirds.get(idx) + "|" + speakingFourths.get(idx));

                rootLayout.setOnClickListener(new UnitAudioClickListener(this, unitNo, userId, 4));
                rootLayout.setOnLongClickListener(new UnitLongClickListener(this, unitNo, userId, 4));
            }

            mainLayout.addView(rootLayout);
        }

        // The returned view is the inflated layout, and the scroll view only gets its content at
        // this point.
        scrollView.addView(mainLayout);
        return rootView;
    }
}
