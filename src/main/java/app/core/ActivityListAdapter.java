/*
 * Supplies list rows for two host screens, chosen by the mode given at construction. Mode 0 reads
 * the unit lists of an EngMainActivity_2 host, and any other mode reads the saved-review lists of
 * an EngReviewsActivity host. getCount sizes the list from one host list, while getView reads the
 * other parallel lists at the same position. So every list that getView indexes must hold at least
 * as many entries as the list that sets the count. The host must match the mode, or each cast
 * throws ClassCastException.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.patternspeakingenglish2.EngMainActivity_2;
import com.welvodor.patternspeakingenglish2.EngReviewsActivity;
import com.welvodor.patternspeakingenglish2.R;

public final class ActivityListAdapter extends BaseAdapter {
    public final AppCompatActivity host;
    /**
     * Selects the branch in every method: 0 means the main-unit host, and every other value means
     * the reviews host.
     */
    public final int mode;
    
    public ActivityListAdapter(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }
    
    @Override
    public int getCount() {
        // Mode 0 counts descriptions and other modes count refNos. getView then indexes fileIcons,
        // fileIcons2 and descriptions, or favorites, speakings and speakingsMyan, at the same
        // position.
        switch (mode) {
            case 0:
                return ((EngMainActivity_2) host).descriptions.size();
            default:
                return ((EngReviewsActivity) host).refNos.size();
        }
    }
    
    @Override
    public Object getItem(int position) {
        // The position itself serves as both item and id in both modes, so callers get back an
        // index into the host's lists, not a data object.
        switch (mode) {
            case 0:
                return position;
            default:
                return position;
        }
    }
    
    @Override
    public long getItemId(int position) {
        switch (mode) {
            case 0:
                return position;
            default:
                return position;
        }
    }
    
    @Override
    public View getView(int i, View view, ViewGroup parent) {
        switch (mode) {
            case 0: {
                EngMainActivity_2 master = (EngMainActivity_2) host;
                LayoutInflater inflater = (LayoutInflater) master.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The view argument is replaced by a fresh inflation on each call, so a row's
                // content comes only from the code below, never from an earlier row.
                view = inflater.inflate(R.layout.activity_item, parent, false);
                ImageView imageViewLock = (ImageView) view.findViewById(R.id.imageViewLock);
                ImageView imageViewFlag = (ImageView) view.findViewById(R.id.imageViewFlag);
                LinearLayout llStars = (LinearLayout) view.findViewById(R.id.llStars);
                TextView textViewUnitNo = (TextView) view.findViewById(R.id.textViewUnitNo);
                // A value of "0" hides the flag but keeps its space (INVISIBLE). Any other value
                // is taken as a drawable name and resolved by getIdentifier against this package.
                if (TextUtils.equals(master.fileIcons2.get(i), "0")) {
                    imageViewFlag.setVisibility(View.INVISIBLE);
                } else {
                    int resID;
                    imageViewFlag.setVisibility(View.VISIBLE);
                    resID = master.getResources().getIdentifier(master.fileIcons2.get(i),
                            "drawable", master.getPackageName());
                    imageViewFlag.setImageResource(resID);
                }
                // With "0" the row shows its one-based number, so position 0 reads "1". Otherwise
                // the string names the lock drawable, which takes the number's place; GONE frees
                // the number's space.
                if (TextUtils.equals(master.fileIcons.get(i), "0")) {
                    textViewUnitNo.setText(String.valueOf(i + 1));
                    imageViewLock.setVisibility(View.GONE);
                    textViewUnitNo.setVisibility(View.VISIBLE);
                } else {
                    int resID;
                    resID = master.getResources().getIdentifier(master.fileIcons.get(i),
                            "drawable", master.getPackageName());
                    imageViewLock.setImageResource(resID);
                    imageViewLock.setVisibility(View.VISIBLE);
                    textViewUnitNo.setVisibility(View.GONE);
                }
                // Mode 0 rows always use this one background, whatever the row's data.
                llStars.setBackgroundResource(R.drawable.event_supper_good_item_body);
                TextView textViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
                textViewTitle.setText(master.descriptions.get(i));
                break;
            }
            default: {
                EngReviewsActivity master = (EngReviewsActivity) host;
                LayoutInflater inflater = (LayoutInflater) master.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.activity_list_my_speaking, parent, false);
                LinearLayout llStars = (LinearLayout) view.findViewById(R.id.llStars);
                TextView textViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
                TextView textViewSubMyan = (TextView) view.findViewById(R.id.textViewSubTitleMyan);
                // "0" picks the starless background and any other favorites value picks the
                // starred one.
                if (TextUtils.equals(master.favorites.get(i), "0")) {
                    llStars.setBackgroundResource(R.drawable.event_supper_good_item_body_withoutstar);
                } else {
                    llStars.setBackgroundResource(R.drawable.event_supper_good_item_body_withstar);
                }
                textViewTitle.setText(master.speakings.get(i));
                textViewTitle.setTextColor(Color.BLACK);
                textViewSubMyan.setText(master.speakingsMyan.get(i));
                break;
            }
        }
        return view;
    }
}
