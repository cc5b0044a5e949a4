// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory (library-only; compile-only members).
package storage;

import app.core.WrappedTarget;
import lazyload.LazyProvider;

public class DatabaseProvider {
    public DatabaseProvider(WrappedTarget context, int kind, LazyProvider provider) {}
}
