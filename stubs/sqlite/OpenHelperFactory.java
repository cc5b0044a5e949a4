// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Factory (library-only; compile-only members).
package sqlite;

public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfiguration configuration);
}
