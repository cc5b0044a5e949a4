// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader (library-only; compile-only members).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

public class Uploader {
    public ClientHealthMetricsStore clientHealthMetricsStore;
}
