// Stand-in for androidx.emoji2.viewsintegration.EmojiEditTextHelper (its HelperInternal19) (library-only;
// compile-only members).
package androidx.emoji2.viewsintegration;

import android.widget.EditText;

public class EmojiEditTextHelper {
    public static class HelperInternal19 {
        public EditText mEditText;
        public EmojiTextWatcher mTextWatcher;
    }
}
