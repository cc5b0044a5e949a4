// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper: the app's helpers open their
// databases with SQLiteDatabase.openDatabase, never through this base, so it has nothing to open or close.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {
    public SQLiteOpenHelper(Context context, String name, Object factory, int version) {
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public synchronized void close() {
    }
}
