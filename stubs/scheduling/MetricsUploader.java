// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader (library-only; compile-only members).
package scheduling;

public class MetricsUploader {
    public Object metricsStore;
}
