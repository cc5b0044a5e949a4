// Stand-in for androidx.core's NotificationCompat.Builder (invented name; extends y.p_2, whose e is the
// same content title as title here): build() hands the readable fields on and builds.
package notifications;

import android.app.Notification;
import android.content.Context;

public class NotificationBuilder extends y.p_2 {
    public CharSequence title;
    public CharSequence contentText;
    public final Notification notification = new Notification();
    public int priority;
    public String channelId;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence text) {
        return b(text);
    }

    public void setOngoing(boolean ongoing) {
        builder.setOngoing(ongoing);
    }

    public Notification build() {
        e = title;
        builder.setContentText(contentText).setSmallIcon(notification.icon).setPriority(priority).setChannelId(channelId);
        return a();
    }
}
