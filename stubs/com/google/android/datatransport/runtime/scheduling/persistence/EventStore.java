// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.EventStore (library-only; compile-only members).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
}
