// Stand-in for androidx.core.util.Preconditions (library-only; compile-only members).
package androidx.core.util;

public final class Preconditions {
    /**
     * Never throws; androidx throws NullPointerException with errorMessage when reference is null.
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) { return reference; }
}
