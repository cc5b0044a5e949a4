// Stand-in for com.google.android.gms.common.wrappers.Wrappers (library-only; compile-only members).
package com.google.android.gms.common.wrappers;

import android.content.Context;

public final class Wrappers {
    /**
     * Null here; Play services returns a wrapper.
     */
    public static PackageManagerWrapper packageManager(Context context) { return null; }
}
