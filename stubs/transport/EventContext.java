// Stand-in for com.google.android.datatransport.runtime.TransportContext (library-only; compile-only members).
package transport;

public class EventContext {
}
