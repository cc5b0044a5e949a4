// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper (library-only; compile-only members).
package androidx.sqlite.db.framework;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    /**
     * Ignores all arguments; AndroidX keeps them.
     */
    public FrameworkSQLiteOpenHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {}
}
