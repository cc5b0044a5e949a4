// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore (library-only; compile-only members).
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import clock.ClockSource;
import metrics.DropReason;

public class SqlEventStore implements HealthMetricsStore, EventRecordStore {
    public ClockSource clock;
    public Config config;

    public SQLiteDatabase getDatabase() { return null; }

    public Object runInTransaction(RowFunction function) { return null; }

    public void recordEventDropped(long count, DropReason reason, String logSource) {}

    public static Object tryWithCursor(Cursor cursor, RowFunction function) { return null; }

    public static class Config { public long maxEventAgeMs; }
}
