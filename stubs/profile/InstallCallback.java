// Stand-in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (library-only; compile-only members).
package profile;

import java.io.Serializable;

public interface InstallCallback {
    void onResultReceived(int code, Serializable data);

    void onProfileCompressed();
}
