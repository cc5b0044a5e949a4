// Stand-in for com.google.android.datatransport.runtime.time.TimeModule (library-only; compile-only members).
package defaults;

import com.google.android.datatransport.runtime.time.Clock;

public final class DefaultConfig {
    public static Clock clock;
}
