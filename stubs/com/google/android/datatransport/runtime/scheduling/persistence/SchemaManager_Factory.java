// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory (library-only; compile-only members).
package com.google.android.datatransport.runtime.scheduling.persistence;

import app.core.WrappedTarget;
import lazyload.LazyProvider;

public class SchemaManager_Factory {
    public SchemaManager_Factory(WrappedTarget context, int kind, LazyProvider provider) {}
}
