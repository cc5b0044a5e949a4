// Stand-in for com.google.android.datatransport.runtime.DaggerTransportRuntimeComponent (library-only; compile-only members).
package components;

import app.core.WrappedTarget;
import lazyload.LazyProvider;
import refs.ProviderRef;

public class AppComponents {
    public ProviderRef threadPoolProvider;
    public WrappedTarget contextTarget;
    public ProviderRef databaseProvider;
    public LazyProvider lazyProvider;
    public ProviderRef componentProvider;
    public ProviderRef runtimeProvider;
}
