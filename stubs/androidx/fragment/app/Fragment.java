// Stand-in for androidx.fragment.app.Fragment (library-only; compile-only members).
package androidx.fragment.app;

import android.content.Intent;
import android.view.View;

public class Fragment {
    public View mView;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
