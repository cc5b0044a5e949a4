// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper, with its Configuration, Factory and Callback
// (library-only; compile-only members).
package androidx.sqlite.db;

public interface SupportSQLiteOpenHelper {
    class Configuration {
        public String name;
        public Callback callback;
    }

    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }

    abstract class Callback {
    }
}
