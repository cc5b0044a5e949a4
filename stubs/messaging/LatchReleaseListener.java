// Stand-in for CloudMessagingReceiver's latch-releasing OnCompleteListener (library-only; compile-only members).
package messaging;

import java.util.concurrent.CountDownLatch;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LatchReleaseListener implements OnCompleteListener {
    public LatchReleaseListener(CountDownLatch latch) {}

    /**
     * Never counts down the latch here, unlike the library listener, so threads waiting on the
     * latch are not released by this listener.
     */
    @Override
    public void onComplete(Task task) {}
}
