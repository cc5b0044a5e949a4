// Stand-in for androidx.emoji2.viewsintegration.EmojiEditTextHelper.HelperInternal19 (library-only; compile-only members).
package emoji;

import android.widget.EditText;

import emojiwidget.EditTextWatcher;

public class EditTextHelper {
    public EditText editText;
    public EditTextWatcher textWatcher;
}
