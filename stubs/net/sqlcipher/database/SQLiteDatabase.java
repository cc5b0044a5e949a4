// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase: wraps a framework
// android.database.sqlite.SQLiteDatabase. SQLCipher's native library does not load on this JVM,
// so loadLibs does nothing and the password is not used (the databases are plain SQLite).
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase {
    public final android.database.sqlite.SQLiteDatabase db;

    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public static void loadLibs(Context context) {
    }

    /**
     * The factory is ignored too, and flags pass unchanged to the framework openDatabase call,
     * with no cursor factory.
     */
    public static SQLiteDatabase openDatabase(String path, String password, Object factory, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    public void close() {
        db.close();
    }
}
