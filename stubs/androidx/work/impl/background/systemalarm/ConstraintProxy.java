// Stand-in for androidx.work.impl.background.systemalarm.ConstraintProxy (library-only; compile-only members).
package androidx.work.impl.background.systemalarm;

/**
 * Not a BroadcastReceiver here, unlike WorkManager's, and the nested proxies do not extend it.
 */
public class ConstraintProxy {
    public static class BatteryChargingProxy {}

    public static class BatteryNotLowProxy {}

    public static class StorageNotLowProxy {}

    public static class NetworkStateProxy {}
}
