// Stand-in for androidx.work.impl.utils.PackageManagerHelper (library-only; compile-only members).
package workutil;

import android.content.Context;

public final class ComponentSwitch {
    public static void set(Context context, Class component, boolean enabled) {}
}
