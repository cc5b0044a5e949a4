// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory (library-only; compile-only members).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import javax.inject.Provider;

import app.core.WrappedTarget;
import registry.ComponentRegistry;

public class Uploader_Factory {
    public Uploader_Factory(WrappedTarget contextProvider, Provider backendRegistryProvider, Provider eventStoreProvider, ComponentRegistry workSchedulerProvider, Provider executorProvider, Provider guardProvider, Provider clockProvider) {}
}
