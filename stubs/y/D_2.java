// Stand-in for androidx.core's NotificationManagerCompat (obfuscated y.D_2) over android.app.NotificationManager:
// a = cancel, b = notify; cancel/post are the same calls under the readable names.
package y;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class D_2 {
    private final NotificationManager manager;

    public D_2(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void a(int id) {
        manager.cancel(id);
    }

    public void b(int id, Notification notification) {
        manager.notify(id, notification);
    }

    public void cancel(int id) {
        a(id);
    }

    public void post(int id, Notification notification) {
        b(id, notification);
    }
}
