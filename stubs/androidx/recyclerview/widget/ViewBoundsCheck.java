// Stand-in for androidx.recyclerview.widget.ViewBoundsCheck (its Callback) (library-only; compile-only members).
package androidx.recyclerview.widget;

import android.view.View;

public class ViewBoundsCheck {
    public interface Callback {
        View getChildAt(int index);

        int getParentStart();

        int getParentEnd();

        int getChildStart(View view);

        int getChildEnd(View view);
    }
}
