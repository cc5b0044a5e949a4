/*
 * On a long press of a review, opens a dialog of five actions and passes the chosen one, with the
 * pressed position, to ReviewOptionClickListener.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.welvodor.patternspeakingenglish2.EngReviewsActivity;

public final class ReviewLongClickListener implements AdapterView.OnItemLongClickListener {
    public final EngReviewsActivity activity;
    
    public ReviewLongClickListener(EngReviewsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onItemLongClick(AdapterView<?> parentAdapter, View view, int itemPosition, long id) {
        // favorite is the value to write if MarkStar is chosen. A review stored as "1" gets "0"
        // and any other gets "1", so the action toggles the star.
        boolean isFav = false;
        String favorite = "1";
        if (TextUtils.equals(activity.favorites.get(itemPosition), "1")) {
            isFav = true;
            favorite = "0";
        }
        CharSequence[] choices = {"MarkStar", "Practice", "Remove", "Copy", "ListenSlow"};
        // Paired by index with choices. RatingAdapter draws rows from these codes and the star
        // state, while the click listener reads the label at the same index.
        String[] files = {"1", "4", "2", "3", "5"};
        RatingAdapter ls = new RatingAdapter(activity, files, isFav);
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.P.mTitle = "Select to do";
        b.setAdapter(ls, new ReviewOptionClickListener(activity, choices, favorite, itemPosition));
        b.create().show();
        // Returning true consumes the long press, so the list's ordinary item click does not also
        // fire.
        return true;
    }
}
