// Stand-in for com.google.firebase.messaging.WakeLockHolder (library-only; compile-only members).
package messaging;

import android.content.Intent;

public final class WakefulIntents {
    public static void complete(Intent intent) {}
}
