/*
 * Click handler for the InformationForm screen, with the action chosen by mode: 0 closes the form,
 * 1 increments its index, 2 opens a web page, and 3 counts taps and widens the content view. Any
 * other value opens a contacts dialog built from OptionListAdapter over option codes. Its
 * ChoiceDialogClickListener, in mode 4, receives the matching labels.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.patternspeakingenglish2.InformationForm;
import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.R;

import util.ResourceKeyBuilder;

public final class InfoClickListener implements View.OnClickListener {
    public final int mode;
    public final InformationForm form;

    public InfoClickListener(InformationForm informationForm, int mode) {
        this.mode = mode;
        this.form = informationForm;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        InformationForm informationForm = this.form;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    informationForm.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://sites.google.com/view/example-site")));
                    return;
                }
                if (i != 3) {
                    // Labels and codes pair by position, for example the second entry is the label
                    // Telegram with code "3", so both arrays must be reordered together.
                    CharSequence[] strArr = {"Call_1", "Telegram", "Viber", "Call_2", "VT"};
                    String[] strArr2 = {"1", "3", "6", "2", "5"};
                    OptionListAdapter optionListAdapter = new OptionListAdapter(informationForm, view.getContext(), strArr2, 0);
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    TextView textView = new TextView(view.getContext());
                    // The title resource is looked up by a name built from MyAudio.resourcePrefix
                    // and "contacts"; if no such string exists, getIdentifier returns 0 and
                    // getString throws Resources.NotFoundException.
                    textView.setText(informationForm.getResources().getString(informationForm.getResources().getIdentifier(ResourceKeyBuilder.build(new StringBuilder(), MyAudio.resourcePrefix, "contacts"), "string", informationForm.getPackageName())));
                    // This value is Color.DKGRAY (0xFF444444).
                    textView.setBackgroundColor(-12303292);
                    textView.setPadding(5, 5, 5, 5);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(16.0f);
                    textView.setTypeface(InformationForm.typeface);
                    builder.setCustomTitle(textView);
                    builder.setIcon(R.drawable.mychart);
                    builder.setAdapter(optionListAdapter, new ChoiceDialogClickListener(this, 4, strArr));
                    builder.create().show();
                    return;
                }
                // every third tap expands the content view
                if (informationForm.counter.intValue() >= 3) {
                    LinearLayout linearLayout = informationForm.contentView;
                    // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    informationForm.counter = 0;
                }
                informationForm.counter = Integer.valueOf(informationForm.counter.intValue() + 1);
                return;
            }
            informationForm.index++;
            return;
        }
        informationForm.finish();
    }
}
