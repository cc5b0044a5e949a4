/*
 * Builds one row per speaking pair from the fragment arguments. SpeakingItems and SerialNoItems
 * are pipe-separated lists whose consecutive items are grouped two at a time, giving each row a
 * phrase, a translation and a serial id. Each row shows an icon beside a vertical block of phrase
 * and translation. That block carries a tag with the row's id, texts, audio id and translation
 * view id, which its click and long-click listeners receive. Whether translations start visible
 * comes from the "Tran" entry of the InformationForm preferences, and on destroy the shared
 * MediaPlayer in MyAudio is stopped and released.
 */
package app.core;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.R;

import java.util.ArrayList;

public final class PracticeFragment extends Fragment {

    /**
     * These hold the views of the last row built; each loop pass overwrites them.
     */
    public LinearLayout rowLayout, textLayout, sideLayout, listLayout, itemLayout;
    public TextView phraseView, translationView;
    public ImageView firstIcon, secondIcon, thirdIcon, fourthIcon;
    public View rootView;
    /**
     * Filled by ItemLongClickListener on each long press, with labels and values paired by index.
     */
    public CharSequence[] menuLabels;
    public String[] menuValues;
    /**
     * Holds View.VISIBLE (0) or View.INVISIBLE. It is applied to every translation view and read
     * by ItemLongClickListener to choose the menu.
     */
    public int textVisibility = 0;
    public boolean playEnabled = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must carry these four string keys; SpeakingItems and SerialNoItems are
        // split below, so a missing one throws.
        String serialNoItems = getArguments().getString("SerialNoItems");
        String speakingItems = getArguments().getString("SpeakingItems");
        String refNo = getArguments().getString("RefNo");
        String groupNo = getArguments().getString("GroupNo");

        boolean flag = true;
        String speakingJoined = "";
        String serialJoined = "";

        ArrayList<String> speakingList = new ArrayList<>();
        ArrayList<String> serialNoList = new ArrayList<>();

        rootView = inflater.inflate(R.layout.fragment_practice_dialogue, container, false);
        listLayout = rootView.findViewById(R.id.list_layout);

        // The translation is shown only when the "Tran" preference is "1"
        {
            // In effect, an absent or empty value, or "1", leaves translations VISIBLE, and any
            // other stored value makes them INVISIBLE.
            String tranValue = rootView.getContext().getSharedPreferences("InformationForm", 0)
                    .getString("Tran",  "");

            if (TextUtils.equals(tranValue, "")
                    || TextUtils.equals(tranValue, null))
                tranValue = "";

            if (TextUtils.equals("Tran", "TextSize")
                    && (TextUtils.equals(tranValue, "")
                    || TextUtils.equals(tranValue, null))
            ) {
                tranValue = "14";
            }

            if (!TextUtils.equals(tranValue, "")) {

                 // The value is read again with the same key and default, so it matches the first
                 // read.
                 tranValue = rootView.getContext().getSharedPreferences("InformationForm", 0)
                        .getString("Tran",  "");

                if (TextUtils.equals(tranValue, "")
                        || TextUtils.equals(tranValue, null))
                    tranValue = "";

                if (TextUtils.equals("Tran", "TextSize")
                        && (TextUtils.equals(tranValue, "")
                        || TextUtils.equals(tranValue, null))
                ) {
                    tranValue = "14";
                }

                textVisibility = !TextUtils.equals(tranValue, "1") ? View.INVISIBLE : View.VISIBLE;
            } else {
                textVisibility = View.VISIBLE;
            }
        }

        // Pair up consecutive items as "first-div-second|"
        for (String itemSkip : speakingItems.split("\\|")) {
            // e.g. "a|b|c|d" becomes "a-div-b|c-div-d|". The trailing pipe adds no element when
            // split, because String.split drops trailing empty strings. An even item count is
            // expected, since each row later reads both halves of its pair.
            if (flag) {
                speakingJoined = speakingJoined + itemSkip + "-div-";
                flag = false;
            } else {
                speakingJoined = speakingJoined + itemSkip + "|";
                flag = true;
            }
        }

        flag = true;
        // Serials are paired the same way, and only the first serial of each pair is used, as the
        // row's wrtId. This list needs at least as many pairs as the speaking list.
        for (String itemSkip : serialNoItems.split("\\|")) {
            if (flag) {
                serialJoined = serialJoined + itemSkip + "-div-";
                flag = false;
            } else {
                serialJoined = serialJoined + itemSkip + "|";
                flag = true;
            }
        }

        for (String speakingItem : speakingJoined.split("\\|")) {
            speakingList.add(speakingItem);
        }

        for (String serialNoItem : serialJoined.split("\\|")) {
            serialNoList.add(serialNoItem);
        }

        for (int i = 0; i < speakingList.size(); i++) {
            // playState is a shared static counter raised once per row, so audio ids continue from
            // whatever value it already held. For example, refNo 3, groupNo 2 and playState going
            // from 6 to 7 give "unit_3_2_7".
            MyAudio.playState++;

            String phrase = speakingList.get(i).split("-div-")[0];
            String translation = speakingList.get(i).split("-div-")[1];
            String audioId = "unit_" + refNo + "_" + groupNo + "_" + MyAudio.playState;
            String wrtId = serialNoList.get(i).split("-div-")[0];

            LayoutParams listlp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );

            listLayout.setOrientation(LinearLayout.HORIZONTAL);

            itemLayout = new LinearLayout(getActivity());
            itemLayout.setOrientation(LinearLayout.HORIZONTAL);

            listlp.gravity = Gravity.CENTER;
            itemLayout.setLayoutParams(listlp);

            sideLayout = new LinearLayout(getActivity());
            sideLayout.setOrientation(LinearLayout.HORIZONTAL);

            sideLayout.setLayoutParams(listlp);

            rowLayout = new LinearLayout(getActivity());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);

            listlp.gravity = Gravity.CENTER;
            rowLayout.setPadding(0, 20, 0, 20);

            textLayout = new LinearLayout(getActivity());
            textLayout.setOrientation(LinearLayout.VERTICAL);

            LayoutParams textLayoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );

            // listLayout was set HORIZONTAL a few lines above; this later call wins, so rows stack
            // vertically.
            listLayout.setOrientation(LinearLayout.VERTICAL);

            textLayoutParams.leftMargin = 20;

            firstIcon = new ImageView(getActivity().getApplicationContext());

            LayoutParams firstIconParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );

            // Sizes and margins here are raw pixel values, not density-scaled.
            firstIconParams.width = 30;
            firstIconParams.height = 30;

            firstIconParams.setMargins(0, 13, 10, 0);
            firstIconParams.gravity = Gravity.TOP;

            firstIcon.setLayoutParams(firstIconParams);
            // Only the first row gets play_audio; every later row gets speaker.
            if (i == 0) {
                firstIcon.setImageResource(R.drawable.play_audio);
            } else {
                firstIcon.setImageResource(R.drawable.speaker);
            }

            secondIcon = new ImageView(getActivity().getApplicationContext());

            LayoutParams firstIconParams1 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );

            firstIconParams1.setMargins(0, 3, 10, 0);
            firstIconParams1.gravity = Gravity.TOP;

            secondIcon.setLayoutParams(firstIconParams1);

            secondIcon.setImageResource(R.drawable.speaker);

            thirdIcon = new ImageView(getActivity().getApplicationContext());

            LayoutParams firstIconParams2 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );

            firstIconParams2.setMargins(0, 3, 10, 0);
            firstIconParams2.gravity = Gravity.TOP;

            thirdIcon.setLayoutParams(firstIconParams2);

            thirdIcon.setImageResource(R.drawable.speaker);

            fourthIcon = new ImageView(getActivity().getApplicationContext());

            LayoutParams firstIconParams3 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );

            firstIconParams3.setMargins(0, 3, 10, 0);
            firstIconParams3.gravity = Gravity.TOP;

            fourthIcon.setLayoutParams(firstIconParams3);
            fourthIcon.setImageResource(R.drawable.speaker);

            LayoutParams speakingparam = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );

            phraseView = new TextView(getActivity());
            phraseView.setText(phrase);
            phraseView.setTextColor(Color.BLACK);
            speakingparam.leftMargin = 25;
            phraseView.setTextSize(18);

            translationView = new TextView(getActivity());

            // Ids start at 9000, e.g. row 2 gets 9002. The id is the last tag field, so it
            // identifies this translation view to the listeners.
            translationView.setId(i + 9000);
            translationView.setText(translation);

            LayoutParams translationparam = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );

            translationparam.setMargins(0, 2, 0, 10);
            translationparam.gravity = Gravity.TOP;

            translationView.setLayoutParams(translationparam);
            // Both text views share one LayoutParams object, so a later change to it affects both.
            phraseView.setLayoutParams(translationparam);

            translationView.setTextSize(18);
            translationView.setTypeface(MyAudio.appTypeface);
            // INVISIBLE keeps the row's layout space, so hiding translations does not shift the
            // rows.
            translationView.setVisibility(textVisibility);

            // The phrase and translation cannot contain a pipe, since they came from splitting on
            // one, so the five fields split back cleanly in ItemLongClickListener.
            textLayout.setTag(wrtId + "|" + phrase + "|" + translation + "|" + audioId + "|" + translationView.getId());

            textLayout.setOnClickListener(new ActionClickListener(1, this));

            textLayout.setOnLongClickListener(new ItemLongClickListener(this));
            textLayout.addView(phraseView);
            textLayout.addView(translationView);

            rowLayout.addView(firstIcon);
            rowLayout.addView(textLayout);

            listLayout.addView(rowLayout);
        }

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // mediaPlayer is static and shared, so destroying this fragment stops whatever it is
        // playing.
        if (MyAudio.mediaPlayer != null) {
            try {
                // stop() throws IllegalStateException in some player states; the exception is
                // ignored so that release is still attempted.
                MyAudio.mediaPlayer.stop();
            } catch (Exception e) {
            }

            try {
                MyAudio.mediaPlayer.release();
                // The field is cleared only when release returns normally.
                MyAudio.mediaPlayer = null;
            } catch (Exception e) {
            }
        }
    }
}
