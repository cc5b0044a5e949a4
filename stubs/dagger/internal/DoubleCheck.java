// Stand-in for dagger.internal.DoubleCheck (library-only; compile-only members; it takes any delegate here, as
// the datatransport factories it wraps are stand-ins too).
package dagger.internal;

import javax.inject.Provider;

public final class DoubleCheck {
    /**
     * Always null here, whereas Dagger returns a Provider that wraps the delegate and caches its
     * first result.
     */
    public static Provider provider(Object delegate) { return null; }
}
