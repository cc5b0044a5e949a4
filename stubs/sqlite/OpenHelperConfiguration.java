// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration (library-only; compile-only members).
package sqlite;

import tasks.DatabaseCallback;

public class OpenHelperConfiguration {
    public String name;
    public DatabaseCallback callback;
}
