/*
 * Renders a list of action codes, the strings "1" to "5", as rows of the select_to_do_row layout,
 * each with a localized label and an icon chosen by the code. The codes come in as the adapter's
 * array, and getView reads them by position, so a row's place in the list equals the code's index
 * in that array. The mode field only chooses between two switch branches that build the same row,
 * and UnitLongClickListener builds this adapter with mode 0 for its options dialog.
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

public final class ActionChoiceAdapter extends ArrayAdapter
{
    /**
     * Used to reach the inflater service and the string resources for every row.
     */
    public final Context context;
    /**
     * Action codes indexed by position in getView; the same array goes to the base class, which
     * uses its length as the row count.
     */
    public final String[] choices;
    public final int mode;

    public ActionChoiceAdapter(Context context, String[] choices, int mode)
    {
        // getView does not use the base class's row-layout id, since it inflates select_to_do_row
        // itself.
        super(context, -1, choices);
        this.mode = mode;
        this.context = context;
        this.choices = choices;
    }


    /**
     * Inflates a new row on every call, ignoring convertView, then fills text and icon from
     * choices[position]; for the codes {"1","2","3","5"}, position 3 holds "5" and gets the
     * listen_slow label with the play_audio icon.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        switch(mode)
        {
            case 0:
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rowView = inflater.inflate(R.layout.select_to_do_row, parent, false);
                TextView textView = rowView.findViewById(R.id.text_choice);
                ImageView imageView = rowView.findViewById(R.id.ic_choice);
                // TextUtils.equals compares by content and treats a null entry as unequal to each
                // code, so a null or unknown code such as "6" matches no branch and the row keeps
                // the text and icon the layout itself declares.
                if(TextUtils.equals(choices[position], "1"))
                {
                    textView.setText(context.getResources().getString(R.string.add_to_reviews));
                    imageView.setImageResource(R.drawable.plus_review);
                }
                else if(TextUtils.equals(choices[position], "2"))
                {
                    textView.setText(context.getResources().getString(R.string.practice));
                    imageView.setImageResource(R.drawable.ic_practice);
                }
                else if(TextUtils.equals(choices[position], "3"))
                {
                    textView.setText(context.getResources().getString(R.string.copy));
                    imageView.setImageResource(R.drawable.ic_copy);
                }
                else if(TextUtils.equals(choices[position], "4"))
                {
                    textView.setText(context.getResources().getString(R.string.show_translation));
                    imageView.setImageResource(R.drawable.translate);
                }
                else if(TextUtils.equals(choices[position], "5"))
                {
                    textView.setText(context.getResources().getString(R.string.listen_slow));
                    imageView.setImageResource(R.drawable.play_audio);
                }
                // Applied after the branches, so every row, matched or not, gets 16sp text.
                textView.setTextSize(16.0f);
                return rowView;
            // Builds the same row as mode 0 for any other mode value.
            default:
                LayoutInflater inflater2 = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rowView2 = inflater2.inflate(R.layout.select_to_do_row, parent, false);
                TextView textView2 = rowView2.findViewById(R.id.text_choice);
                ImageView imageView2 = rowView2.findViewById(R.id.ic_choice);
                if(TextUtils.equals(choices[position], "1"))
                {
                    textView2.setText(context.getResources().getString(R.string.add_to_reviews));
                    imageView2.setImageResource(R.drawable.plus_review);
                }
                else if(TextUtils.equals(choices[position], "2"))
                {
                    textView2.setText(context.getResources().getString(R.string.practice));
                    imageView2.setImageResource(R.drawable.ic_practice);
                }
                else if(TextUtils.equals(choices[position], "3"))
                {
                    textView2.setText(context.getResources().getString(R.string.copy));
                    imageView2.setImageResource(R.drawable.ic_copy);
                }
                else if(TextUtils.equals(choices[position], "4"))
                {
                    textView2.setText(context.getResources().getString(R.string.show_translation));
                    imageView2.setImageResource(R.drawable.translate);
                }
                else if(TextUtils.equals(choices[position], "5"))
                {
                    textView2.setText(context.getResources().getString(R.string.listen_slow));
                    imageView2.setImageResource(R.drawable.play_audio);
                }
                textView2.setTextSize(16.0f);
                return rowView2;
        }
    }

}
