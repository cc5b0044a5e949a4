// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (library-only; compile-only members).
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
