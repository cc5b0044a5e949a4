// Stand-in for dagger.internal.DoubleCheck (library-only; compile-only members).
package injection;

import refs.ProviderRef;

public final class Providers {
    public static ProviderRef singleton(Object delegate) { return null; }
}
