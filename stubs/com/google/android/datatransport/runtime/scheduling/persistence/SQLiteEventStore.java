// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore (library-only; compile-only members).
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.time.Clock;

public class SQLiteEventStore implements EventStore, ClientHealthMetricsStore {
    public Clock wallClock;
    public EventStoreConfig config;

    public SQLiteDatabase getDb() { return null; }

    /**
     * Returns null without running the function, unlike the library, which runs it inside a
     * database transaction.
     */
    public Object inTransaction(Function function) { return null; }

    public void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource) {}

    public static Object tryWithCursor(Cursor c, Function function) { return null; }

    public interface Function<T, U> {
        U apply(T input);
    }
}
