// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper (library-only; compile-only members).
package framework;

import android.content.Context;

import sqlite.OpenHelper;
import tasks.DatabaseCallback;

public class DatabaseOpenHelper implements OpenHelper {
    public DatabaseOpenHelper(Context context, String name, DatabaseCallback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {}
}
