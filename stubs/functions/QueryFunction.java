// Stand-in for SQLiteEventStore's loadActiveContexts query (library-only; compile-only members).
package functions;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public class QueryFunction implements SQLiteEventStore.Function {
    public QueryFunction(int kind) {}

    /**
     * Returns null without querying, whereas the SQLiteEventStore query reads the stored contexts
     * from the database.
     */
    @Override
    public Object apply(Object database) { return null; }
}
