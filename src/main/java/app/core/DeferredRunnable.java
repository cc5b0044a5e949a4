/*
 * Runnable whose run reads one of two static int fields, chosen by mode, and discards the value.
 * Mode 0 reads EngFreeOrFull.DEFAULT_VALUE, and every other mode, negative ones included, reads
 * AlarmManagerSchedulerBroadcastReceiver.a.
 */
package app.core;

import com.welvodor.patternspeakingenglish2.EngFreeOrFull;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class DeferredRunnable implements Runnable {
    public final int mode;

    public DeferredRunnable(int i) {
        this.mode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                int value = EngFreeOrFull.DEFAULT_VALUE;
                return;
            default:
                int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }
}
