// Stand-in for com.google.android.datatransport.runtime.DaggerTransportRuntimeComponent (library-only; compile-only members).
package com.google.android.datatransport.runtime;

import javax.inject.Provider;

import app.core.WrappedTarget;
import lazyload.LazyProvider;

public class DaggerTransportRuntimeComponent {
    public Provider threadPoolProvider;
    public WrappedTarget contextTarget;
    public Provider databaseProvider;
    public LazyProvider lazyProvider;
    public Provider componentProvider;
    public Provider runtimeProvider;
}
