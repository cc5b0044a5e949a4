// Stand-in for androidx.appcompat.app.ActionBar: hands on to the activity's framework ActionBar; with no
// action bar (theme without one) every call does nothing.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

/**
 * Concrete here, while androidx's ActionBar is an abstract class.
 */
public class ActionBar {
    public static final int DISPLAY_SHOW_TITLE = android.app.ActionBar.DISPLAY_SHOW_TITLE;

    // the context the bar belongs to (read only for a null check; its real member is not known)
    public final Object f;

    public ActionBar(Activity activity) {
        this.f = activity;
    }

    private android.app.ActionBar bar() {
        return ((Activity) f).getActionBar();
    }

    public void setCustomView(View view, LayoutParams layoutParams) {
        android.app.ActionBar bar = bar();
        if (bar != null) bar.setCustomView(view, layoutParams);
    }

    public void setDisplayOptions(int options, int mask) {
        android.app.ActionBar bar = bar();
        if (bar != null) bar.setDisplayOptions(options, mask);
    }

    public void setDisplayShowCustomEnabled(boolean showCustom) {
        android.app.ActionBar bar = bar();
        if (bar != null) bar.setDisplayShowCustomEnabled(showCustom);
    }

    public void hide() {
        android.app.ActionBar bar = bar();
        if (bar != null) bar.hide();
    }

    // ActionBar.LayoutParams, handed on as the framework's
    public static class LayoutParams extends android.app.ActionBar.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
