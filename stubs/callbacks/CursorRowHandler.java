// Stand-in for SQLiteEventStore's loadClientMetrics row handler (library-only; compile-only members).
package callbacks;

import java.util.HashMap;

import factory.SchedulerFactory;
import persistence.RowFunction;
import persistence.SqlEventStore;

public class CursorRowHandler implements RowFunction {
    public CursorRowHandler(SqlEventStore store, HashMap counts, SchedulerFactory builder, int kind) {}

    @Override
    public Object apply(Object cursor) { return null; }
}
