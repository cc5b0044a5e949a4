// Stand-in for androidx.emoji2.viewsintegration.EmojiEditableFactory (library-only; compile-only members).
package emojiwidget;

import android.text.Editable;

public class WatcherEditableFactory extends Editable.Factory {
    public static Object lock;
    public static volatile WatcherEditableFactory instance;
    public static Class watcherClass;
}
