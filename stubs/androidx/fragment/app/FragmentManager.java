// Stand-in for androidx.fragment.app.FragmentManager (library-only; compile-only members). Its back-press callback
// is app.core.BackPressHandler, the app's OnBackPressedCallback.
package androidx.fragment.app;

import androidx.activity.OnBackPressedDispatcher;

import java.util.ArrayDeque;

import app.core.BackPressHandler;
import registry.ComponentRegistry;

public class FragmentManager {
    public ArrayDeque mLaunchedFragments;
    public ComponentRegistry mFragmentStore;
    public BackPressHandler mOnBackPressedCallback;
    public OnBackPressedDispatcher mOnBackPressedDispatcher;

    public boolean execPendingActions(boolean allowStateLoss) { return false; }

    /**
     * Always false and pops nothing; AndroidX pops the top entry and returns true.
     */
    public boolean popBackStackImmediate() { return false; }

    public static class LaunchedFragmentInfo {
        public String mWho;
        public int mRequestCode;
    }
}
