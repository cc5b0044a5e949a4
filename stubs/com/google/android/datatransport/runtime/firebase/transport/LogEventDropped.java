// Stand-in for com.google.android.datatransport.runtime.firebase.transport.LogEventDropped (its Reason)
// (library-only; compile-only members).
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
