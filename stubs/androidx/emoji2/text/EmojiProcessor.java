// Stand-in for androidx.emoji2.text.EmojiProcessor (its EmojiProcessCallback) (library-only; compile-only members).
package androidx.emoji2.text;

public class EmojiProcessor {
    public interface EmojiProcessCallback<T> {
        boolean handleEmoji(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer metadata);

        T getResult();
    }
}
