// Stand-in for com.google.android.datatransport.runtime.time.TimeModule (library-only; compile-only members).
package defaults;

import clock.ClockSource;

public final class DefaultConfig {
    public static ClockSource clock;
}
