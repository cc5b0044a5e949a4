/*
 * Handles taps on the registration form: code 0 closes the form, code 1 hides the re_link_lay row,
 * and any other code shows it again.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import com.welvodor.patternspeakingenglish2.InternetRegistrationForm;
import com.welvodor.patternspeakingenglish2.R;

public final class LayoutToggleClickListener implements View.OnClickListener {

    public final int index;
    public final InternetRegistrationForm target;

    public LayoutToggleClickListener(InternetRegistrationForm asker,int index) {
        this.index = index;
        this.target = asker;
    }
    @Override
    public void onClick(View v) {
        switch (index){
            case 0:{
                target.finish();
                break;
            }
            case 1:{
                // The row is set INVISIBLE and its height to 0, so it also gives up its space.
                // INVISIBLE alone would leave an empty gap.
                LinearLayout button = (LinearLayout) target.findViewById(R.id.re_link_lay);
                button.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                param.height=0;
                button.setLayoutParams(param);
                button.getLayoutParams();
                break;
            }
            default:{
                LinearLayout button = (LinearLayout) target.findViewById(R.id.re_link_lay);
                button.setVisibility(View.VISIBLE);
                // New wrap_content parameters restore the row's size. Because the parameters are
                // fresh, margins or weights set in the layout file are not restored.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                button.setLayoutParams(param);
                button.getLayoutParams();
                break;
            }
        }
    }
}
