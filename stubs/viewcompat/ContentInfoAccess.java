// Stand-in for androidx.core.view.ContentInfoCompat.Compat (library-only; compile-only members).
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoAccess {
    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();

    int getSource();
}
