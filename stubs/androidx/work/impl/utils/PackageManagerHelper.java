// Stand-in for androidx.work.impl.utils.PackageManagerHelper (library-only; compile-only members).
package androidx.work.impl.utils;

import android.content.Context;

public final class PackageManagerHelper {
    /**
     * Empty; WorkManager toggles the component.
     */
    public static void setComponentEnabled(Context context, Class klazz, boolean enabled) {}
}
