// Stand-in for androidx.appcompat.app.AlertController: its AlertParams, the params (P) of AlertDialog.Builder,
// which apply() hands to the framework's builder; and its button fields (library-only; compile-only members).
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;

public class AlertController {
    public Button mButtonPositive;
    public Message mButtonPositiveMessage;
    public Button mButtonNegative;
    public Message mButtonNegativeMessage;
    public Button mButtonNeutral;
    public Message mButtonNeutralMessage;
    public Handler mHandler;
    public Object mDialog;

    public static class AlertParams {
        public int mIconId;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public ListAdapter mAdapter;
        public DialogInterface.OnClickListener mOnClickListener;
        public View mView;

        /**
         * androidx's apply fills an AlertController and also handles neutral buttons, items and
         * cancel listeners. Here only these fields reach the framework builder, each skipped when
         * null or zero.
         */
        public void apply(android.app.AlertDialog.Builder builder) {
            if (mTitle != null) builder.setTitle(mTitle);
            if (mIconId != 0) builder.setIcon(mIconId);
            if (mMessage != null) builder.setMessage(mMessage);
            if (mPositiveButtonText != null) builder.setPositiveButton(mPositiveButtonText, mPositiveButtonListener);
            if (mNegativeButtonText != null) builder.setNegativeButton(mNegativeButtonText, mNegativeButtonListener);
            if (mAdapter != null) builder.setAdapter(mAdapter, mOnClickListener);
            if (mView != null) builder.setView(mView);
        }
    }
}
