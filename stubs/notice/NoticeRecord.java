// Stand-in for Material's SnackbarManager.SnackbarRecord: a queued notice and its duration.
package notice;

import java.lang.ref.WeakReference;

public class NoticeRecord {
    public final WeakReference<NoticeCallback> callback;
    public int duration;

    public NoticeRecord(int duration, NoticeCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
