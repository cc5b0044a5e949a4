// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Callback (library-only; compile-only members).
package tasks;

public class DatabaseCallback {
}
