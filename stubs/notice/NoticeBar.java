// Stand-in for Material's Snackbar (BaseTransientBottomBar): view holds the content at the bottom of the
// target parent while registry.ComponentRegistry (the SnackbarManager) has it shown.
package notice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

import registry.ComponentRegistry;

public class NoticeBar {
    public static final int[] LAYOUT_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final ViewGroup view;
    public int duration;
    public final AccessibilityManager accessibilityManager;
    public final NoticeCallback callback;
    private final ViewGroup targetParent;

    public NoticeBar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.targetParent = parent;
        this.view = new FrameLayout(context);
        view.addView(content);
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        final Handler main = new Handler(Looper.getMainLooper());
        this.callback = new NoticeCallback() {
            @Override
            public void show() {
                main.post(NoticeBar.this::showView);
            }

            @Override
            public void dismiss(int event) {
                main.post(NoticeBar.this::hideView);
            }
        };
    }

    private void showView() {
        if (view.getParent() == null) {
            targetParent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
        ComponentRegistry.getInstance().onShown(callback);
    }

    private void hideView() {
        ComponentRegistry.getInstance().onDismissed(callback);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
