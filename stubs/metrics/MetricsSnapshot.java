// Stand-in for com.google.android.datatransport.runtime.firebase.transport.ClientMetrics (library-only; compile-only members).
package metrics;

public class MetricsSnapshot {
}
