// Stand-in for SQLiteEventStore.Function (library-only; compile-only members).
package persistence;

public interface RowFunction {
    Object apply(Object input);
}
