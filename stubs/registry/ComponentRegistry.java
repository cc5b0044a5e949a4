// Stand-in for one R8 name given to several library classes: Material's SnackbarManager (the app's
// unit-list notice: getInstance, lock, current, next, handler, isCurrent, scheduleTimeout, cancel,
// showNext, onShown, onDismissed), androidx.fragment's FragmentStore (find) and a datatransport
// component (context, provider, delegate, clock). Only the SnackbarManager part is reached by the app.
package registry;

import android.os.Handler;
import android.os.Looper;

import notice.NoticeCallback;
import notice.NoticeRecord;

public class ComponentRegistry {
    private static ComponentRegistry instance;
    public final Object lock = new Object();
    public Object handler;
    public Object current;
    public Object next;
    public Object context;
    public javax.inject.Provider provider;
    public Object delegate;
    public com.google.android.datatransport.runtime.time.Clock clock;

    public static synchronized ComponentRegistry getInstance() {
        if (instance == null) {
            instance = new ComponentRegistry();
            instance.handler = new Handler(Looper.getMainLooper(), message -> {
                instance.handleTimeout((NoticeRecord) message.obj);
                return true;
            });
        }
        return instance;
    }

    public boolean isCurrent(NoticeCallback callback) {
        return current != null && ((NoticeRecord) current).callback.get() == callback;
    }

    // LENGTH_INDEFINITE (-2) never times out; LENGTH_SHORT (-1) is 1.5 s, LENGTH_LONG (0) 2.75 s
    public void scheduleTimeout(NoticeRecord record) {
        if (record.duration == -2) return;
        int millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        ((Handler) handler).removeCallbacksAndMessages(record);
        ((Handler) handler).sendMessageDelayed(((Handler) handler).obtainMessage(0, record), millis);
    }

    public boolean cancel(NoticeRecord record, int event) {
        NoticeCallback callback = record.callback.get();
        if (callback == null) return false;
        ((Handler) handler).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNext() {
        if (next == null) return;
        current = next;
        next = null;
        NoticeCallback callback = ((NoticeRecord) current).callback.get();
        if (callback != null) callback.show();
        else current = null;
    }

    public void onShown(NoticeCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) scheduleTimeout((NoticeRecord) current);
        }
    }

    public void onDismissed(NoticeCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                current = null;
                showNext();
            }
        }
    }

    private void handleTimeout(NoticeRecord record) {
        synchronized (lock) {
            if (current == record || next == record) cancel(record, 2);
        }
    }

    // FragmentStore.findFragmentByWho: no fragments are kept here
    public androidx.fragment.app.Fragment find(String who) {
        return null;
    }
}
