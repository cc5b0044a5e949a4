// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (library-only; compile-only members).
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
