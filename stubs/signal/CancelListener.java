// Stand-in for androidx.core.os.CancellationSignal.OnCancelListener (library-only; compile-only members).
package signal;

public interface CancelListener {
    void onCancel();
}
