/*
 * Draws rows for the form's option lists, each with a label from a string resource and an icon.
 * The items array holds codes such as "1" to "6", and viewType picks which set of resource names
 * and icons those codes map to. Each call to getView inflates a fresh contact_list_layout row and
 * styles its label with the form's shared typeface.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvodor.patternspeakingenglish2.InformationForm;
import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.R;

/**
 * Backed by the same values array it keeps in items, so getCount follows its length.
 */
public final class OptionListAdapter extends ArrayAdapter {

    public final InformationForm form;
    public final int viewType;
    public final Context context;
    public final String[] items;

    public OptionListAdapter(final InformationForm activity,final Context context,
                             final String[] values, final int view_type) {
        // The resource id is -1 because getView inflates its own layout, so ArrayAdapter's default
        // view is never used.
        super(context, -1, values);
        this.viewType = view_type;
        this.form=activity;
        this.context = context;
        this.items = values;

    }

    /**
     * The recycled view is ignored and a new row is inflated every time, which the annotation
     * silences the lint warning about.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int i,View view, ViewGroup viewGroup) {
        // viewType 0 is the contact list with six codes, and any other value is the two-entry
        // list.
        switch (viewType){
            case 0:
            {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rowView = inflater.inflate(R.layout.contact_list_layout, viewGroup, false);
                final TextView textItem = (TextView) rowView.findViewById(R.id.lab_item);
                final ImageView imageItem = (ImageView) rowView.findViewById(R.id.image_item);

                // Each code selects a string resource name and an icon: "1" gives call_1 with the
                // phone icon, "5" gives vib_1 with the gmail icon, and the rest give the messenger
                // icon. A code outside 1 to 6 leaves the row's text and icon as inflated.
                if (TextUtils.equals("1", items[i])) {
                    // The string is found by name at runtime with MyAudio.resourcePrefix in front,
                    // so the prefixed name must exist in the package's string resources.
                    int resourceId = form.getResources().getIdentifier(MyAudio.resourcePrefix + "call_1", "string", form.getPackageName());
                    final String call1 = form.getResources().getString(resourceId);
                    textItem.setText(call1);
                    imageItem.setImageResource(R.drawable.phone_call);

                } else if (TextUtils.equals("2", items[i])) {
                    int resourceId = form.getResources().getIdentifier(MyAudio.resourcePrefix + "call_2", "string", form.getPackageName());
                    final String call2 = form.getResources().getString(resourceId);
                    textItem.setText(call2);
                    imageItem.setImageResource(R.drawable.messenger);

                } else if (TextUtils.equals("3", items[i])) {
                    int resourceId = form.getResources().getIdentifier(MyAudio.resourcePrefix + "telegram", "string", form.getPackageName());
                    final String telegram = form.getResources().getString(resourceId);
                    textItem.setText(telegram);
                    imageItem.setImageResource(R.drawable.messenger);

                } else if (TextUtils.equals("4", items[i])) {
                    int resourceId = form.getResources().getIdentifier(MyAudio.resourcePrefix + "sms_2", "string", form.getPackageName());
                    final String sms_2 = form.getResources().getString(resourceId);
                    textItem.setText(sms_2);
                    imageItem.setImageResource(R.drawable.messenger);

                } else if (TextUtils.equals("5", items[i])) {
                    int resourceId = form.getResources().getIdentifier(MyAudio.resourcePrefix + "vib_1", "string", form.getPackageName());
                    final String vib_1 = form.getResources().getString(resourceId);
                    textItem.setText(vib_1);
                    imageItem.setImageResource(R.drawable.gmail);

                } else if (TextUtils.equals("6", items[i])) {
                    int resourceId = form.getResources().getIdentifier(MyAudio.resourcePrefix + "vib_2", "string", form.getPackageName());
                    final String vib_2 = form.getResources().getString(resourceId);
                    textItem.setText(vib_2);
                    imageItem.setImageResource(R.drawable.messenger);
                }
                // Typeface and size apply to every row, including rows with an unmatched code.
                textItem.setTypeface(InformationForm.typeface);
                textItem.setTextSize(16);
                return rowView;
            }
            default:{
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rowView = inflater.inflate(R.layout.contact_list_layout, viewGroup, false);
                final TextView textItem = (TextView) rowView.findViewById(R.id.lab_item);
                final ImageView imageItem = (ImageView) rowView.findViewById(R.id.image_item);
                // Only codes "1" and "2" are mapped here, to one_1 and one_2, both with the
                // exclamation icon.
                if (TextUtils.equals("1", items[i])) {
                    int resourceId = form.getResources().getIdentifier(MyAudio.resourcePrefix + "one_1", "string", form.getPackageName());
                    final String en_name = form.getResources().getString(resourceId);
                    textItem.setText(en_name);
                    imageItem.setImageResource(R.drawable.exclamation);
                }
                else if (TextUtils.equals("2", items[i])) {
                    int resourceId = form.getResources().getIdentifier(MyAudio.resourcePrefix + "one_2", "string", form.getPackageName());
                    final String mm_name = form.getResources().getString(resourceId);
                    textItem.setText(mm_name);
                    imageItem.setImageResource(R.drawable.exclamation);
                }
                textItem.setTypeface(InformationForm.typeface);
                textItem.setTextSize(16);
                return rowView;
            }
        }
    }
}
