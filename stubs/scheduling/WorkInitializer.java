// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer (library-only; compile-only members).
package scheduling;

import transport.EventContext;

public class WorkInitializer {
    public Object eventStore;
    public Scheduler workScheduler;

    public interface Scheduler { void schedule(EventContext context, int attempt, boolean force); }
}
