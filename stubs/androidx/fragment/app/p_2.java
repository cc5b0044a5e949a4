// Stand-in for androidx.fragment.app.Fragment (library-only; compile-only members).
package androidx.fragment.app;

import android.content.Intent;
import android.view.View;

public class p_2 {
    public View L;

    public void r(int requestCode, int resultCode, Intent data) {}
}
