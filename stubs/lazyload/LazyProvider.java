// Stand-in for a datatransport Dagger factory (library-only; compile-only members).
package lazyload;

import app.core.WrappedTarget;

public class LazyProvider {
    public LazyProvider(WrappedTarget context, int kind) {}
}
