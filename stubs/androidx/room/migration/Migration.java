// Stand-in for androidx.room.migration.Migration (library-only; compile-only members).
package androidx.room.migration;

public class Migration {
    public int startVersion;
    public int endVersion;
}
