// Stand-in for androidx.work.impl.Processor (library-only; compile-only members).
package workimpl;

import work.WorkExtras;

public class WorkProcessor {
    public boolean startWork(WorkToken token, WorkExtras extras) { return false; }
}
