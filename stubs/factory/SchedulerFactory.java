// Stand-in for com.google.android.datatransport.runtime.firebase.transport.ClientMetrics.Builder (library-only; compile-only members).
package factory;

public class SchedulerFactory {
    public SchedulerFactory(int kind) {}
}
