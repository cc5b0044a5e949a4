// Stand-in for com.google.android.datatransport.runtime.TransportContext (library-only; compile-only members).
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
}
