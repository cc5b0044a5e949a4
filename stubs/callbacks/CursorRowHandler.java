// Stand-in for SQLiteEventStore's loadClientMetrics row handler (library-only; compile-only members).
package callbacks;

import java.util.HashMap;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public class CursorRowHandler implements SQLiteEventStore.Function {
    public CursorRowHandler(SQLiteEventStore store, HashMap counts, ClientMetrics.Builder builder, int kind) {}

    @Override
    public Object apply(Object cursor) { return null; }
}
