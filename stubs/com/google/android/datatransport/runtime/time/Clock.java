// Stand-in for com.google.android.datatransport.runtime.time.Clock (library-only; compile-only members).
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
