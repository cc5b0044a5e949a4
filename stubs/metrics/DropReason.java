// Stand-in for com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason (library-only; compile-only members).
package metrics;

public enum DropReason {
    MESSAGE_TOO_OLD
}
