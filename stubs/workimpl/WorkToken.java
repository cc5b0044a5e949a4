// Stand-in for androidx.work.impl.StartStopToken (library-only; compile-only members).
package workimpl;

public class WorkToken {
}
