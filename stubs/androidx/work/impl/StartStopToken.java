// Stand-in for androidx.work.impl.StartStopToken (library-only; compile-only members).
package androidx.work.impl;

public class StartStopToken {
}
