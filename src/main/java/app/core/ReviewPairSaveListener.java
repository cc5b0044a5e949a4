/*
 * On the positive button, stores a pair of review rows in tbl_Reviews, one for each half of a
 * sentence pair, whose audio names share one base and differ by an "a" or "b" suffix. Each insert
 * opens its own UserDatabaseHelper and transaction, so a failure in the first does not stop the
 * second, and all errors are swallowed without any notice to the user.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public final class ReviewPairSaveListener implements DialogInterface.OnClickListener
{
    public final Context context;
    public final String refNo;
    public final String speaking;
    public final String speakingMyan;
    public final String audioFile;
    public final String speaking2;
    public final String speakingMyan2;
    public final String audioFile2;

    public ReviewPairSaveListener(
            Context context,
            String refNo,
            String speaking,
            String speakingMyan,
            String audioFile,
            String speaking2,
            String speakingMyan2,
            String audioFile2
    )
    {
        this.context = context;
        this.refNo = refNo;
        this.speaking = speaking;
        this.speakingMyan = speakingMyan;
        this.audioFile = audioFile;
        this.speaking2 = speaking2;
        this.speakingMyan2 = speakingMyan2;
        this.audioFile2 = audioFile2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Any other button leaves the table untouched.
        if (which != DialogInterface.BUTTON_POSITIVE)
            return;

        // One statement text serves both inserts; each insert compiles its own statement on its
        // own database handle.
        final String SQL = "INSERT INTO tbl_Reviews (RefNo, Speaking, SpeakingMyan, AudioFile) VALUES (?,?,?,?)";

        // first insert
        try (UserDatabaseHelper helper = new UserDatabaseHelper(context))
        {
            // The helper is closed when the try-with-resources block ends, after the finally has
            // ended the transaction.
            SQLiteDatabase db = UserDatabaseHelper.openUserDatabase();
            try
            {
                db.beginTransaction();
                SQLiteStatement stmt = db.compileStatement(SQL);
                stmt.clearBindings();
                stmt.bindString(1, refNo);
                stmt.bindString(2, speaking);
                stmt.bindString(3, speakingMyan);
                // For audioFile "unit_1_2_3" this row gets "unit_1_2_3a" and the second row gets
                // "unit_1_2_3b".
                stmt.bindString(4, audioFile + "a");
                stmt.executeInsert();
                stmt.close();
                // If a bind or the insert throws before this line, endTransaction rolls the insert
                // back and the outer catch drops the exception.
                db.setTransactionSuccessful();
            } finally
            {
                db.endTransaction();
            }
        } catch (Exception ignored) {}

        // second insert
        try (UserDatabaseHelper helper = new UserDatabaseHelper(context))
        {
            SQLiteDatabase db = UserDatabaseHelper.openUserDatabase();
            try
            {
                db.beginTransaction();
                SQLiteStatement stmt = db.compileStatement(SQL);
                stmt.clearBindings();
                // The second row's values sit one place on: speaking2 holds its RefNo,
                // speakingMyan2 its sentence and audioFile2 its translation.
                stmt.bindString(1, speaking2);
                stmt.bindString(2, speakingMyan2);
                stmt.bindString(3, audioFile2);
                // Uses the first row's audio base, not audioFile2, so both rows share one base
                // name.
                stmt.bindString(4, audioFile + "b");
                stmt.executeInsert();
                stmt.close();
                db.setTransactionSuccessful();
            } finally
            {
                db.endTransaction();
            }
        } catch (Exception ignored) {}
    }
}
