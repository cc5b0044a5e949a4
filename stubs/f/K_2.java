// Stand-in for androidx.appcompat's ActionBar (obfuscated f.K_2): hands on to the activity's framework
// ActionBar; with no action bar (theme without one) every call does nothing.
package f;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;

public class K_2 {
    // the context the bar belongs to (read only for a null check)
    public final Object f;

    public K_2(Activity activity) {
        this.f = activity;
    }

    private ActionBar bar() {
        return ((Activity) f).getActionBar();
    }

    // setCustomView(view, layoutParams)
    public void I(View view, a_2 params) {
        ActionBar bar = bar();
        if (bar != null) bar.setCustomView(view, params);
    }

    // setDisplayOptions(options, mask)
    public void J(int options, int mask) {
        ActionBar bar = bar();
        if (bar != null) bar.setDisplayOptions(options, mask);
    }

    // setDisplayShowCustomEnabled(true)
    public void K() {
        ActionBar bar = bar();
        if (bar != null) bar.setDisplayShowCustomEnabled(true);
    }

    // hide()
    public void G() {
        ActionBar bar = bar();
        if (bar != null) bar.hide();
    }
}
