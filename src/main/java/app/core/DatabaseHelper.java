/*
 * Wraps the SQLCipher open helper but opens the file directly, not through getWritableDatabase,
 * which is why onCreate and onUpgrade are empty. openDatabase must be called before the database
 * field is used, and close shuts both the database and the helper.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import util.PrefsHelper;

/**
 * Opens the content database pattern.db, copied from the assets into the databases folder, keyed
 * with the "key_4" value from SecureStore.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "pattern.db";
    public SQLiteDatabase database;
    public final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
        // The native SQLCipher libraries must be loaded before any database is opened.
        SQLiteDatabase.loadLibs(context);
    }

    public final SQLiteDatabase openDatabase() {
        try {
            // Flags 0 open the file read-write without asking to create it, so the file must
            // already exist in that folder. If the open throws SQLiteException, database keeps its
            // earlier value (null on first use), so callers must check the return value.
            this.database = SQLiteDatabase.openDatabase(PrefsHelper.databaseDir(context) + DATABASE_NAME, new SecureStore(this.context).decryptString("key_4"), null, 0);
        } catch (SQLiteException ignored) {
        }
        return this.database;
    }

    @Override
    public final synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
