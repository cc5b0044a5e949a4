/*
 * Handles a long press on a practice unit row by reading the row view's tag, a string of fields
 * joined by "|", and opening an options dialog for that sentence. Modes 0 to 3 build an audio key
 * from the unit prefix and tag field 1, with suffix "a" for modes 0 and 1 and "b" for modes 2 and
 * 3, and pass it with tag fields 0, 2, 3 and 4 to the fragment's showOptionsDialog. Any other mode
 * reads a nine-field tag, fills the fragment's option lists and builds the dialog here with
 * ActionChoiceAdapter and UnitOptionsDialogListener.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import util.ResourceKeyBuilder;

public final class UnitLongClickListener implements View.OnLongClickListener
{
    public final PracticeListFragment fragment;
    public final int mode;
    /**
     * unitGroup and unitNumber form the key prefix; group "2" and number "5" give "unit_2_5_".
     */
    public final String unitGroup;
    public final String unitNumber;

    public UnitLongClickListener(PracticeListFragment fr, String unitGroup, String unitNumber, int mode)
    {
        this.mode = mode;
        this.fragment = fr;
        this.unitGroup = unitGroup;
        this.unitNumber = unitNumber;
    }


    /**
     * Returns true in every mode, which tells Android the long press was consumed so no click
     * follows it.
     */
    @Override
    public boolean onLongClick(View view)
    {
        switch(mode)
        {
            // The tag must split into at least five fields; fewer throws
            // ArrayIndexOutOfBoundsException, and String.split drops trailing empty fields, so a
            // tag ending in an empty field counts as shorter.
            case 0:
                // Split the tag string by "|"
                String[] parts = view.getTag().toString().split("\\|");

                // ResourceKeyBuilder.build gets the unit prefix, tag field 1 and the suffix "a".
                String audioFile = ResourceKeyBuilder.build(
                        new StringBuilder("unit_").append(unitGroup).append("_").append(unitNumber).append("_"), parts[1], "a");

                // Call dialog with proper strings
                fragment.showOptionsDialog(fragment.rootView.getContext(),
                        parts[2], parts[3], parts[4], audioFile, parts[0]);
                return true;
            case 1:
                // Split the tag string by "|"
                String[] parts2 = view.getTag().toString().split("\\|");

                String audioFile2 = ResourceKeyBuilder.build(
                        new StringBuilder("unit_").append(unitGroup).append("_").append(unitNumber).append("_"), parts2[1], "a");

                // Call dialog with proper strings
                fragment.showOptionsDialog(fragment.rootView.getContext(),
                        parts2[2], parts2[3], parts2[4], audioFile2, parts2[0]);
                return true;
            case 2:
                // Split the tag string by "|"
                String[] parts3 = view.getTag().toString().split("\\|");

                // Same as modes 0 and 1 except for the "b" suffix.
                String audioFile3 = ResourceKeyBuilder.build(
                        new StringBuilder("unit_").append(unitGroup).append("_").append(unitNumber).append("_"), parts3[1], "b");

                // Call dialog with proper strings
                fragment.showOptionsDialog(fragment.rootView.getContext(),
                        parts3[2], parts3[3], parts3[4], audioFile3, parts3[0]);

                return true;
            case 3:
                // Split the tag string by "|"
                String[] parts4 = view.getTag().toString().split("\\|");


                // Builds the same "b" key as mode 2, only inline.
                fragment.showOptionsDialog(fragment.rootView.getContext(),
                        parts4[2], parts4[3], parts4[4],
                        ResourceKeyBuilder.build(
                                new StringBuilder("unit_").append(unitGroup).append("_").append(unitNumber).append("_"), parts4[1], "b"), parts4[0]);
                return true;
            // This branch needs at least nine tag fields.
            default:
                // Split the tag string by "|"
                String[] t = view.getTag().toString().split("\\|");

                // The default mode reads a different layout: field 3 is RefNo, fields 5 and 6 are
                // the first texts, field 4 the second RefNo and fields 7 and 8 the second texts.
                // Field 2 is the audio suffix. Fields 0 and 1 are passed through.
                String RefNo = t[3];
                String speaking = t[5];
                String speakingMyan = t[6];
                // Built by plain concatenation rather than ResourceKeyBuilder: group "2", number
                // "5" and field 2 "07" give "unit_2_5_07".
                String audioFile4 = "unit_" + unitGroup + "_" + unitNumber + "_" + t[2];
                String speaking2 = t[4];
                String speakingMyan2 = t[7];
                String secondAudioFile = t[8];
                // Taken from the fragment's root view, so rootView must be set before any long
                // press.
                Context context = fragment.rootView.getContext();

                // Prepare options dialog
                if (fragment.translationVisibility == 0)
                {
                    // Reached when translationVisibility is 0: code "4", show translation, is left
                    // out, so the dialog lists four actions.
                    fragment.optionLabels = new CharSequence[]{
                            "AddToReviews",
                            "Practice",
                            "Copy",
                            "ListenSlow"
                    };
                 fragment.optionsVal = new String[]{"1", "2", "3", "5"};
                } else
                {
                    fragment.optionLabels = new CharSequence[]{
                            "AddToReviews",
                            "Practice",
                            "Copy",
                            "ListenSlow",
                            "ShowTran"
                    };
                 // Labels and codes keep the same order, so each label's index matches its code's
                 // index, with "4" last.
                 fragment.optionsVal = new String[]{"1", "2", "3", "5", "4"};
                }

                // The adapter draws each row from its code, not from optionLabels.
                ActionChoiceAdapter adapter = new ActionChoiceAdapter(context, fragment.optionsVal, 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.P.mTitle = "Select to do";
                // The listener gets the parsed texts, the audio key and tag fields 0 and 1
                // unchanged.
                builder.setAdapter(adapter, 
                new UnitOptionsDialogListener(fragment, context, RefNo, speaking, speakingMyan, audioFile4, speaking2, speakingMyan2, secondAudioFile, t[0], t[1]));
                builder.create().show();
            return true;

        }
    }

}
