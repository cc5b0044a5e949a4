// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.EventStore (library-only; compile-only members).
package persistence;

public interface EventRecordStore {
}
