// Stand-in for CloudMessagingReceiver's latch-releasing OnCompleteListener (library-only; compile-only members).
package messaging;

import java.util.concurrent.CountDownLatch;

import async.TaskCompleteListener;
import async.TaskState;

public class LatchReleaseListener implements TaskCompleteListener {
    public LatchReleaseListener(CountDownLatch latch) {}

    @Override
    public void onComplete(TaskState task) {}
}
