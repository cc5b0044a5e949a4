// Stand-in for Material's Snackbar (BaseTransientBottomBar): view holds the content at the bottom of the
// target parent while SnackbarManager has it shown.
package com.google.android.material.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.R;

public class Snackbar {
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final ViewGroup view;
    public int duration;
    public final AccessibilityManager accessibilityManager;
    public final SnackbarManager.Callback managerCallback;
    private final ViewGroup targetParent;

    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.targetParent = parent;
        this.view = new FrameLayout(context);
        view.addView(content);
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        final Handler main = new Handler(Looper.getMainLooper());
        this.managerCallback = new SnackbarManager.Callback() {
            @Override
            public void show() {
                main.post(Snackbar.this::showView);
            }

            @Override
            public void dismiss(int event) {
                main.post(Snackbar.this::hideView);
            }
        };
    }

    private void showView() {
        if (view.getParent() == null) {
            // Full width at the bottom with no slide-in; Material animates the bar in before
            // reporting it shown.
            targetParent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
        SnackbarManager.getInstance().onShown(managerCallback);
    }

    private void hideView() {
        // Reports dismissal and removes the view at once; Material animates the bar out first.
        SnackbarManager.getInstance().onDismissed(managerCallback);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
