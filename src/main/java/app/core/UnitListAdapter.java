/*
 * Renders the rows of the main unit list from parallel lists on an EngMainActivity. titles sets
 * the row count, refNos selects each row's look, and fileIcons names an optional flag drawable.
 * Each of these lists needs an entry for every title position, and a fresh row is inflated on each
 * getView call.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.patternspeakingenglish2.EngMainActivity;
import com.welvodor.patternspeakingenglish2.R;

/**
 * Adapter class to display the units in the main list
 */
public final class UnitListAdapter extends BaseAdapter {

    public final EngMainActivity activity;
    /**
     * Same type as activity; used only to get the inflater in getView.
     */
    public final EngMainActivity context;

    public UnitListAdapter(EngMainActivity eng1Activity, EngMainActivity host) {
        super();
        activity = eng1Activity;
        LayoutInflater inflater = (LayoutInflater) host
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = host;
    }


    @Override
    public int getCount() {
        return activity.titles.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {

        LayoutInflater inflater2 = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater2.inflate(R.layout.activity_item, parent, false);

        ImageView imageViewLock = (ImageView) view
                .findViewById(R.id.imageViewLock);
        ImageView imageViewFlag = (ImageView) view
                .findViewById(R.id.imageViewFlag);
        LinearLayout llStars = (LinearLayout) view
                .findViewById(R.id.llStars);
        TextView textViewUnitNo = (TextView) view
                .findViewById(R.id.textViewUnitNo);


        // "0" gives a red body with no lock image and no number. "1" and every other value show
        // the zero-based position as the number, so row 2 reads "2". Those other values differ
        // from "1" only in background: unit_item_body for a free user and unit_item_nor otherwise.
        if (TextUtils.equals(activity.refNos.get(i), "0")) {
            llStars.setBackgroundResource(R.drawable.unit_item_body_red);
            imageViewLock.setVisibility(View.INVISIBLE);
            textViewUnitNo.setVisibility(View.GONE);
        } else if (TextUtils.equals(activity.refNos.get(i), "1")) {
            imageViewLock.setImageResource(R.drawable.unlock_yellow);
            imageViewLock.setVisibility(View.GONE);
            textViewUnitNo.setVisibility(View.VISIBLE);
            textViewUnitNo.setText(String.valueOf(i));
            llStars.setBackgroundResource(R.drawable.unit_item_body);
        } else if (activity.isFreeUser) {
            imageViewLock.setImageResource(R.drawable.unlock_yellow);
            imageViewLock.setVisibility(View.GONE);
            textViewUnitNo.setVisibility(View.VISIBLE);
            textViewUnitNo.setText(String.valueOf(i));
            llStars.setBackgroundResource(R.drawable.unit_item_body);
        } else {
            imageViewLock.setImageResource(R.drawable.unlock_yellow);
            imageViewLock.setVisibility(View.GONE);
            textViewUnitNo.setVisibility(View.VISIBLE);
            textViewUnitNo.setText(String.valueOf(i));
            llStars.setBackgroundResource(R.drawable.unit_item_nor);
        }

        // A null name hides the flag but keeps its space; any non-null value is resolved as a
        // drawable name in this package.
        if (TextUtils.equals(activity.fileIcons.get(i), null)) {
            imageViewFlag.setVisibility(View.INVISIBLE);
        } else {
            imageViewFlag.setVisibility(View.VISIBLE);
            int resID = activity.getResources().getIdentifier(activity.fileIcons.get(i),
                    "drawable", activity.getPackageName());
            imageViewFlag.setImageResource(resID);
        }

        TextView textViewTitle = (TextView) view
                .findViewById(R.id.textViewTitle);
        textViewTitle.setText(activity.titles.get(i));
        return view;
    }
}
