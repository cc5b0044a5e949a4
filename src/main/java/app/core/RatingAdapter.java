/*
 * Array adapter that shows each rating code as a row with a star image and a label, using the
 * dialog_raw layout. Codes are not in star order: "1" gives five stars, "2" one, "3" three, "4"
 * four and "5" two. isLessonMode changes only the label for code "1". Each call inflates a new row
 * and does not reuse the recycled view.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvodor.patternspeakingenglish2.R;

public final class RatingAdapter extends ArrayAdapter {
    public final Context context;
    public final String[] values;
    public final boolean isLessonMode;

    public RatingAdapter(Context context, String[] values, boolean isLessonMode) {
        // The resource id -1 is passed because getView is overridden and never uses the base
        // class's layout.
        super(context, -1, values);
        this.context = context;
        this.values = values;
        this.isLessonMode = isLessonMode;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View inflate = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.dialog_raw, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.tV_ContactName);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.img_ContactImage);
        // A value outside "1" to "5" leaves the row's text and image as the inflated layout
        // defines them.
        if (TextUtils.equals(this.values[i], "1")) {
            if (this.isLessonMode) {
                textView.setText(this.context.getResources().getString(R.string.excellent_lesson));
            } else {
                textView.setText(this.context.getResources().getString(R.string.excellent));
            }
            imageView.setImageResource(R.drawable.five_stars);
        } else if (TextUtils.equals(this.values[i], "2")) {
            textView.setText(this.context.getResources().getString(R.string.very_bad));
            imageView.setImageResource(R.drawable.one_stars);
        } else if (TextUtils.equals(this.values[i], "3")) {
            textView.setText(this.context.getResources().getString(R.string.good));
            imageView.setImageResource(R.drawable.three_stars);
        } else if (TextUtils.equals(this.values[i], "4")) {
            textView.setText(this.context.getResources().getString(R.string.very_good));
            imageView.setImageResource(R.drawable.four_stars);
        } else if (TextUtils.equals(this.values[i], "5")) {
            textView.setText(this.context.getResources().getString(R.string.bad));
            imageView.setImageResource(R.drawable.two_stars);
        }
        textView.setTextSize(16.0f);
        return inflate;
    }
}
