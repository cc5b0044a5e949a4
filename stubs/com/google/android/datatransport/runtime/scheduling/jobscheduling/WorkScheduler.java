// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler (library-only; compile-only members).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Only the three-argument schedule exists here; the library also declares a two-argument overload.
 */
public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber, boolean force);
}
