// Stand-in for androidx.core's NotificationManagerCompat (invented name; the work is in y.D_2).
package notifications;

import android.content.Context;

public class NotificationPoster extends y.D_2 {
    public NotificationPoster(Context context) {
        super(context);
    }
}
