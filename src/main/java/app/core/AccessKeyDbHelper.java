/*
 * Opens an SQLCipher-encrypted database file whose folder depends on the app version and whose
 * passphrase comes from SecureStore. The constructor must run first: it sets the shared static
 * path prefix and loads the native libraries that openDatabase needs. close then releases the
 * opened handle.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import util.PrefsHelper;

public final class AccessKeyDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "access_keys.db";
    private static final int DATABASE_VERSION = 2;
    public static String dbPathPrefix = "";
    public SQLiteDatabase database;
    public final Context context;

    public AccessKeyDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.database = null;
        this.context = context;
        // appVersion must parse as an int or the constructor throws; an appVersion of 3 passes "4"
        // to getPath.
        int nextVersion = Integer.parseInt(PrefsHelper.appVersion) + 1;
        dbPathPrefix = PrefsHelper.getPath(context, String.valueOf(nextVersion));
        SQLiteDatabase.loadLibs(context);
    }

    public final SQLiteDatabase openDatabase() {
        try {
            // Opens the file read-write (flag 0) straight from the path. If SQLiteException is
            // thrown, the field keeps its earlier value, which is null on the first call.
            this.database = SQLiteDatabase.openDatabase(dbPathPrefix + DATABASE_NAME, new SecureStore(this.context).decryptString("access_key"), null, 0);
        } catch (SQLiteException ignored) {
        }
        return this.database;
    }

    @Override
    public final synchronized void close() {
        SQLiteDatabase db = this.database;
        if (db != null) {
            db.close();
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
