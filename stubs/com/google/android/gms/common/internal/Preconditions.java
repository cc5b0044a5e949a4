// Stand-in for com.google.android.gms.common.internal.Preconditions (library-only; compile-only members).
package com.google.android.gms.common.internal;

public final class Preconditions {
    /**
     * No null check; Play services throws on null.
     */
    public static <T> T checkNotNull(T reference) { return reference; }
}
