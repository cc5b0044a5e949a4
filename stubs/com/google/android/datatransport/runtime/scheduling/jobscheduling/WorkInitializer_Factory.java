// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory (library-only; compile-only members).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import javax.inject.Provider;

import registry.ComponentRegistry;

public class WorkInitializer_Factory {
    public WorkInitializer_Factory(Provider executorProvider, Provider storeProvider, ComponentRegistry schedulerProvider, Provider guardProvider) {}
}
