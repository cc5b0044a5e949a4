// Stand-in for androidx.core.os.CancellationSignal (its OnCancelListener) (library-only; compile-only members).
package androidx.core.os;

public final class CancellationSignal {
    public interface OnCancelListener {
        void onCancel();
    }
}
