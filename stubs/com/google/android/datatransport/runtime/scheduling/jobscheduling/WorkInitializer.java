// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer (library-only; compile-only members).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class WorkInitializer {
    public EventStore store;
    public WorkScheduler scheduler;
}
