// Stand-in for androidx.emoji2.viewsintegration.EmojiEditableFactory (library-only; compile-only members).
package androidx.emoji2.viewsintegration;

import android.text.Editable;

public class EmojiEditableFactory extends Editable.Factory {
    public static Object INSTANCE_LOCK;
    public static volatile Editable.Factory sInstance;
    public static Class sWatcherClass;
}
