// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager (library-only; compile-only members).
package recycler;

import android.view.View;

public class LayoutManager {
    public int width;

    public View getChildAt(int index) { return null; }

    public int getPaddingLeft() { return 0; }

    public int getPaddingRight() { return 0; }
}
