// Stand-in for androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver (library-only; compile-only members).
package androidx.work.impl.background.systemalarm;

public class ConstraintProxyUpdateReceiver {
    public static final String TAG = "ConstraintProxyUpdateReceiver";
}
