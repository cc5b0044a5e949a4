// Stand-in for androidx.core's NotificationCompat.Builder (obfuscated y.p_2) over android.app.Notification.Builder:
// e = content title, m/n/o = progress max/progress/indeterminate, a() = build(), b() = limitCharSequenceLength.
package y;

import android.app.Notification;
import android.content.Context;

public class p_2 {
    protected final Notification.Builder builder;
    public CharSequence e;
    public int m;
    public int n;
    public boolean o;

    public p_2(Context context, String channelId) {
        this.builder = new Notification.Builder(context, channelId);
    }

    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public Notification a() {
        return builder.setContentTitle(e).setProgress(m, n, o).build();
    }
}
