// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory (library-only; compile-only members).
package processing;

import app.core.WrappedTarget;
import refs.ProviderRef;
import registry.ComponentRegistry;

public class ProcessorFactory {
    public ProcessorFactory(WrappedTarget context, ProviderRef backend, ProviderRef store, ComponentRegistry scheduler, ProviderRef executor, ProviderRef guard, ProviderRef clock) {}
}
