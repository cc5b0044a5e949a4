/*
 * Gives access to a local user.db database. Building a helper records the data directory in the
 * static dataDir, and openUserDatabase then opens that file read-write directly, without going
 * through the helper's empty onCreate and onUpgrade. A constructor call must come before
 * openUserDatabase, since the opener reads only the static field.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import util.PrefsHelper;

public final class UserDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Shared by all instances and by the static opener, and overwritten by each new helper. The
     * path is formed by plain concatenation with "user.db", with no separator added.
     */
    public static String dataDir = "";

    public UserDatabaseHelper(Context context) {

        super(context, "user.db", null, 1);
        // get the data directory
        dataDir = PrefsHelper.databaseDir(context);
    }

    @Override
    public final synchronized void close() {
        super.close();

    }

    @Override
    public final void onCreate(SQLiteDatabase db) {

    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public static SQLiteDatabase openUserDatabase() {
        SQLiteDatabase db = null;

        try {
            db = SQLiteDatabase.openDatabase(dataDir + "user.db", null, SQLiteDatabase.OPEN_READWRITE);
            // disable the write ahead mode
            db.disableWriteAheadLogging();
        } catch (SQLiteException e) {
            // null is returned when the database cannot be opened
        }
        return db;
    }


}
