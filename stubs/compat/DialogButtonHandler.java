// Stand-in for androidx.appcompat.app.AlertController (its button fields) (library-only; compile-only members).
package compat;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class DialogButtonHandler {
    public View positiveButton;
    public Message positiveMessage;
    public View negativeButton;
    public Message negativeMessage;
    public View neutralButton;
    public Message neutralMessage;
    public Handler messageHandler;
    public Object dialog;
}
