// Stand-in for androidx.fragment.app.FragmentManager (library-only; compile-only members). BackCallback and
// Dispatcher stand for androidx.activity.OnBackPressedCallback and OnBackPressedDispatcher.
package androidx.fragment.app;

import java.util.ArrayDeque;

import registry.ComponentRegistry;

public class FragmentManager {
    public ArrayDeque mLaunchedFragments;
    public ComponentRegistry mFragmentStore;
    public BackCallback mOnBackPressedCallback;
    public Dispatcher mOnBackPressedDispatcher;

    public boolean execPendingActions(boolean allowStateLoss) { return false; }

    public boolean popBackStackImmediate() { return false; }

    public static class LaunchedFragmentInfo {
        public String mWho;
        public int mRequestCode;
    }

    public static class BackCallback { public boolean isEnabled() { return false; } }

    public static class Dispatcher { public void onBackPressed() {} }
}
