// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig (library-only; compile-only members).
package com.google.android.datatransport.runtime.scheduling.persistence;

public abstract class EventStoreConfig {
    public abstract long getEventCleanUpAge();
}
