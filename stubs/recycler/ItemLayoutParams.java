// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutParams (library-only; compile-only members).
package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public Rect decorInsets;

    public ItemLayoutParams(int width, int height) { super(width, height); }
}
