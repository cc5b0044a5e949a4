// Stand-in for androidx.work.impl.background.systemalarm.ConstraintProxy (library-only; compile-only members).
package androidx.work.impl.background.systemalarm;

public class ConstraintProxy {
    public static class BatteryChargingProxy extends ConstraintProxy {}

    public static class BatteryNotLowProxy extends ConstraintProxy {}

    public static class StorageNotLowProxy extends ConstraintProxy {}

    public static class NetworkStateProxy extends ConstraintProxy {}
}
