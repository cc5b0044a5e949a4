// Stand-in for androidx.recyclerview.widget.RecyclerView (its LayoutManager and LayoutParams) (library-only;
// compile-only members).
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView {
    public static class LayoutManager {
        public int mWidth;

        /**
         * Always null here; RecyclerView returns the attached child.
         */
        public View getChildAt(int index) { return null; }

        public int getPaddingLeft() { return 0; }

        public int getPaddingRight() { return 0; }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public Rect mDecorInsets;

        public LayoutParams(int width, int height) { super(width, height); }
    }
}
