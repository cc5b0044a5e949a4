/*
 * Confirm handler for deleting one review. On the positive button (-1) it deletes, inside a
 * transaction, the tbl_Reviews row whose RefNo sits at position in the activity's refNos. It then
 * reloads the list and rewrites the header count. Any other button does nothing.
 */
package app.core;

import android.content.DialogInterface;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.widget.TextView;

import com.welvodor.patternspeakingenglish2.EngReviewsActivity;
import com.welvodor.patternspeakingenglish2.R;

public final class ReviewDeleteListener implements DialogInterface.OnClickListener {
    public final EngReviewsActivity activity;
    public final int position;

    public ReviewDeleteListener(EngReviewsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int position = this.position;
        EngReviewsActivity activity = this.activity;
        if (which == -1) {
            // try-with-resources closes the helper after the block, while the database itself
            // comes from the static openUserDatabase call.
            try (UserDatabaseHelper helper = new UserDatabaseHelper(activity)) {
                SQLiteDatabase database = UserDatabaseHelper.openUserDatabase();
                try {
                    database.beginTransaction();
                    SQLiteStatement statement = database.compileStatement("DELETE FROM tbl_Reviews WHERE RefNo = ?");
                    statement.clearBindings();
                    // position must still index refNos; an out-of-range index throws, the outer
                    // catch swallows it, and the reload is skipped.
                    statement.bindString(1, (String) activity.refNos.get(position));
                    statement.executeInsert();
                    // endTransaction commits only if this line was reached; on any earlier throw
                    // the delete is rolled back.
                    database.setTransactionSuccessful();
                } catch (SQLException e) {
                    throw e;
                } finally {
                    database.endTransaction();
                }
                activity.loadReviews();
                ((TextView) activity.header.findViewById(R.id.title)).setText("Reviews ( " + activity.refNos.size() + " )");
            } catch (Exception e) {
                // a failed delete leaves the list unchanged
            }
        }
    }
}
