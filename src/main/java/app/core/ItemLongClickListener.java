/*
 * Handles a long press on a practice row. It reads the five pipe-separated fields that
 * PracticeFragment stores in the row's tag, picks a menu of four or five actions based on the
 * fragment's textVisibility, and shows them in a dialog. The menu values feed an
 * ActionChoiceAdapter, and the row's fields go to the OptionsDialogListener that handles the
 * choice.
 */
package app.core;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final PracticeFragment fragment;

    public ItemLongClickListener(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {

        PracticeFragment fragment1 = this.fragment;

        fragment1.getClass();

        final String tag = view.getTag().toString();

        // The tag layout is wrtId|phrase|translation|audioId|translationViewId; a tag with fewer
        // than five fields throws ArrayIndexOutOfBoundsException below.
        String[] split = tag.split("\\|");
        final String blockid = split[0];
        final String spe = split[1];
        final String trn = split[2];
        final String aud = split[3];
        final String vid = split[4];

        // 0 is View.VISIBLE, so ShowTran is left out while translations are shown. When they are
        // hidden, ShowTran with value "4" is appended, and labels and values stay paired by index.
        if (fragment1.textVisibility == 0){
            fragment1.menuLabels = new CharSequence[]{"AddToReviews", "Practice", "Copy", "ListenSlow"};
            fragment1.menuValues = new String[]{"1", "2", "3", "5"};
        } else {
            fragment1.menuLabels = new CharSequence[]{"AddToReviews", "Practice","Copy","ListenSlow", "ShowTran"};
            fragment1.menuValues = new String[]{"1", "2", "3", "5", "4"};
        }

        ActionChoiceAdapter adapter = new ActionChoiceAdapter(fragment1.rootView.getContext(), fragment1.menuValues, 1);

        AlertDialog.Builder restartDialog = new AlertDialog.Builder(fragment1.rootView.getContext());
        // The title is written straight into the builder's parameter object rather than through
        // setTitle.
        restartDialog.P.mTitle = "Select to do";
        restartDialog.setAdapter(adapter, new OptionsDialogListener(fragment1, fragment1.rootView.getContext(), blockid, spe, trn, aud, vid, 1));
        restartDialog.create().show();

        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
