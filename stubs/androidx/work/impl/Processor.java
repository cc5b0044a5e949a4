// Stand-in for androidx.work.impl.Processor (library-only; compile-only members).
package androidx.work.impl;

import androidx.work.WorkerParameters;

public class Processor {
    /**
     * Always false; WorkManager starts the work.
     */
    public boolean startWork(StartStopToken startStopToken, WorkerParameters.RuntimeExtras runtimeExtras) { return false; }
}
