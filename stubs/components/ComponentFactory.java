// Stand-in for datatransport Dagger *_Factory classes (library-only; compile-only members).
package components;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;

import lazyload.LazyProvider;
import registry.ComponentRegistry;

public class ComponentFactory {
    /**
     * Every constructor here drops its arguments, whereas Dagger factories keep their providers
     * for get().
     */
    public ComponentFactory(LazyProvider provider, Provider config) {}

    public ComponentFactory(Provider executor, Provider backend, ComponentRegistry scheduler, Provider guard, Provider store) {}

    public ComponentFactory(ComponentFactory scheduler, Uploader_Factory uploader, WorkInitializer_Factory initializer) {}
}
