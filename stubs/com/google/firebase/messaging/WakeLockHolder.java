// Stand-in for com.google.firebase.messaging.WakeLockHolder (library-only; compile-only members).
package com.google.firebase.messaging;

import android.content.Intent;

public final class WakeLockHolder {
    /**
     * Does nothing here, whereas the library releases the wake lock it holds for this intent.
     */
    public static void completeWakefulIntent(Intent intent) {}
}
