// Stand-in for com.google.android.gms.common.wrappers.PackageManagerWrapper (library-only; compile-only members).
package com.google.android.gms.common.wrappers;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageManagerWrapper {
    /**
     * Always null; Play services returns the package's info.
     */
    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException { return null; }
}
