// Stand-in for androidx.profileinstaller.ProfileInstaller (its DiagnosticsCallback) (library-only; compile-only
// members; onProfileCompressed is its onDiagnosticReceived for the compressed-profile diagnostic, as R8 left it).
package androidx.profileinstaller;

import java.io.Serializable;

public class ProfileInstaller {
    public interface DiagnosticsCallback {
        void onResultReceived(int code, Serializable data);

        void onProfileCompressed();
    }
}
