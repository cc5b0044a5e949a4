// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (library-only; compile-only members).
package sqlite;

public interface OpenHelper {
}
