/*
 * On the positive button, inserts one row into tbl_Reviews holding a reference number, the
 * sentence, its translation and an audio name, which is stored exactly as given. The mode only
 * picks between two switch branches that run the same insert. Every failure ends up swallowed, so
 * the caller gets no signal whether the row was saved.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public final class ReviewSaveListener implements
        DialogInterface.OnClickListener
{
    /**
     * Both branches of onClick behave the same for every value.
     */
    public final int mode;
    public final Context context;
    public final String refNo;
    public final String speaking;
    public final String speakingMyan;
    public final String audioFile;

    public ReviewSaveListener(Context context, String refNo, String speaking,
                              String speakingMyan, String audioFile, int mode)
    {
        this.mode = mode;
        this.context = context;
        this.refNo = refNo;
        this.speaking = speaking;
        this.speakingMyan = speakingMyan;
        this.audioFile = audioFile;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch(mode)
        {
            case 0:
                // Negative or neutral buttons write nothing.
                if (which != DialogInterface.BUTTON_POSITIVE)
                    return;

                // A new helper is made per click and closed when the block ends, after the
                // transaction has been ended.
                try (UserDatabaseHelper dbHelper = new UserDatabaseHelper(context))
                {
                    SQLiteDatabase db = UserDatabaseHelper.openUserDatabase();
                    String sql = "INSERT INTO tbl_Reviews (RefNo, Speaking, SpeakingMyan, AudioFile) VALUES (?,?,?,?)";

                    try
                    {
                        db.beginTransaction();
                        SQLiteStatement statement = db.compileStatement(sql);
                        statement.clearBindings();
                        statement.bindString(1, refNo);
                        statement.bindString(2, speaking);
                        statement.bindString(3, speakingMyan);
                        // No "a" or "b" is appended here, so the stored name is the caller's full
                        // audio key.
                        statement.bindString(4, audioFile);
                        statement.executeInsert();
                        statement.close();
                        // Only reached when the insert succeeded; without it endTransaction rolls
                        // the row back.
                        db.setTransactionSuccessful();
                    } catch (SQLException e)
                    {
                        // Rethrown only after the finally runs endTransaction, which rolls back
                        // because setTransactionSuccessful was not reached; the outer catch then
                        // discards it.
                        throw e;
                    } finally
                    {
                        db.endTransaction();
                    }
                } catch (Exception e)
                {
                    // insert failures are ignored
                }
                break;
            default:
                // Same button check and insert as mode 0.
                if (which != DialogInterface.BUTTON_POSITIVE)
                    return;

                try (UserDatabaseHelper dbHelper = new UserDatabaseHelper(context))
                {
                    SQLiteDatabase db = UserDatabaseHelper.openUserDatabase();
                    String sql = "INSERT INTO tbl_Reviews (RefNo, Speaking, SpeakingMyan, AudioFile) VALUES (?,?,?,?)";

                    try
                    {
                        db.beginTransaction();
                        SQLiteStatement statement = db.compileStatement(sql);
                        statement.clearBindings();
                        statement.bindString(1, refNo);
                        statement.bindString(2, speaking);
                        statement.bindString(3, speakingMyan);
                        statement.bindString(4, audioFile);
                        statement.executeInsert();
                        statement.close();
                        db.setTransactionSuccessful();
                    } catch (SQLException e)
                    {
                        // As in mode 0, the rethrow ends in the outer catch, so the click handler
                        // itself never throws.
                        throw e;
                    } finally
                    {
                        db.endTransaction();
                    }
                } catch (Exception e)
                {
                    // insert failures are ignored
                }
                break;
        }
    }
}
