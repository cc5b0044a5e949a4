// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore (library-only; compile-only members).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
}
