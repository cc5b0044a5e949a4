// Stand-in for datatransport Dagger *_Factory classes (library-only; compile-only members).
package components;

import lazyload.LazyProvider;
import processing.ProcessorFactory;
import refs.ProviderRef;
import registry.ComponentRegistry;
import storage.SchedulerFactory;

public class ComponentFactory {
    public ComponentFactory(LazyProvider provider, ProviderRef config) {}

    public ComponentFactory(ProviderRef executor, ProviderRef backend, ComponentRegistry scheduler, ProviderRef guard, ProviderRef store) {}

    public ComponentFactory(ComponentFactory scheduler, ProcessorFactory uploader, SchedulerFactory initializer) {}
}
