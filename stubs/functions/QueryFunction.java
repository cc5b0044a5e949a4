// Stand-in for SQLiteEventStore's loadActiveContexts query (library-only; compile-only members).
package functions;

import persistence.RowFunction;

public class QueryFunction implements RowFunction {
    public QueryFunction(int kind) {}

    @Override
    public Object apply(Object database) { return null; }
}
