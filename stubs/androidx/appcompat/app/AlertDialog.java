// Stand-in for androidx.appcompat.app.AlertDialog and its Builder: the one base of the app's dialog
// builders (G.i_2, alert./dialog./support./app.dialog.AlertDialogBuilder), over android.app.AlertDialog.
// The dialog's content is built at create time (as appcompat does), so findViewById works before show().
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

import alert.AlertParams;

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
        public final AlertParams params;
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            this(context, new AlertParams());
        }

        protected Builder(Context context, AlertParams params) {
            this.builder = new android.app.AlertDialog.Builder(context);
            this.params = params;
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setIcon(int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            builder.setAdapter(adapter, listener);
            return this;
        }

        // the framework dialog, with its content already built
        protected android.app.AlertDialog build() {
            params.apply(builder);
            android.app.AlertDialog created = builder.create();
            created.create();
            return created;
        }

        public AlertDialog create() {
            return new AlertDialog(build());
        }

        public AlertDialog show() {
            AlertDialog shown = create();
            shown.show();
            return shown;
        }
    }
}
