// Stand-in for CloudMessagingReceiver's latch-releasing OnCompleteListener (library-only; compile-only members).
package messaging;

import java.util.concurrent.CountDownLatch;

import async.TaskCompleteListener;
import async.TaskState;

public class LatchReleaseListener implements TaskCompleteListener {
    private final CountDownLatch latch;

    public LatchReleaseListener(CountDownLatch latch) { this.latch = latch; }

    @Override
    public void onComplete(TaskState task) { latch.countDown(); }
}
