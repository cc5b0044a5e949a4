// Stand-in for androidx.appcompat's ActionBar.LayoutParams (obfuscated f.a_2): a custom view filling the bar.
package f;

import android.app.ActionBar;

public class a_2 extends ActionBar.LayoutParams {
    public a_2() {
        super(MATCH_PARENT, MATCH_PARENT);
    }
}
