// Stand-in for com.google.android.datatransport.runtime.firebase.transport.ClientMetrics and its Builder
// (library-only; compile-only members; the Builder's int argument is R8's).
package com.google.android.datatransport.runtime.firebase.transport;

public final class ClientMetrics {
    public static final class Builder {
        public Builder(int kind) {}
    }
}
