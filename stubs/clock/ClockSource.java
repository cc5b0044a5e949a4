// Stand-in for com.google.android.datatransport.runtime.time.Clock (library-only; compile-only members).
package clock;

public interface ClockSource {
    long getTime();
}
