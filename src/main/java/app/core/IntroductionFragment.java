/*
 * Fragment that sets the activity title and shows the preface text in a TextViewEx, using the
 * app-wide typeface at size 18.
 */
package app.core;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.R;
import com.welvodor.patternspeakingenglish2.TextViewEx;

public final class IntroductionFragment extends Fragment {

    public IntroductionFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Activity activity = getActivity();
        activity.setTitle("Introduction");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_preface, viewGroup, false);
        TextViewEx textViewEx = (TextViewEx) inflate.findViewById(R.id.txtFontTest);
        textViewEx.applyText(getResources().getString(R.string.preface));
        textViewEx.setTypeface(MyAudio.appTypeface);
        textViewEx.setTextSize(18.0f);
        return inflate;
    }

    /**
     * The int argument is ignored; this builds the same fragment as the no-arg constructor.
     */
    public IntroductionFragment(int i) {
    }
}
