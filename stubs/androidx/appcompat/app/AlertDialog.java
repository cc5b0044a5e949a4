// Stand-in for androidx.appcompat.app.AlertDialog and its Builder, over android.app.AlertDialog. The builder's
// setters fill its params P (AlertController.AlertParams), which create() hands to the framework's builder.
// The dialog's content is built at create time (as appcompat does), so findViewById works before show().
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Not a Dialog here, unlike androidx's AlertDialog; it wraps a framework dialog and has no
 * dismiss, cancel or getButton.
 */
public class AlertDialog {
    public final android.app.AlertDialog dialog;

    public AlertDialog(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public <T extends View> T findViewById(int id) {
        return dialog.findViewById(id);
    }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setIcon(int iconId) {
            P.mIconId = iconId;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            P.mMessage = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            P.mAdapter = adapter;
            P.mOnClickListener = listener;
            return this;
        }

        public AlertDialog create() {
            // The framework builder takes its theme from the platform's alertDialogTheme, not from
            // appcompat's attribute of that name.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
            P.apply(builder);
            android.app.AlertDialog created = builder.create();
            created.create();
            return new AlertDialog(created);
        }

        public AlertDialog show() {
            AlertDialog shown = create();
            shown.show();
            return shown;
        }
    }
}
