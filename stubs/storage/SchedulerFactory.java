// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory (library-only; compile-only members).
package storage;

import refs.ProviderRef;
import registry.ComponentRegistry;

public class SchedulerFactory {
    public SchedulerFactory(ProviderRef executor, ProviderRef store, ComponentRegistry scheduler, ProviderRef guard) {}
}
