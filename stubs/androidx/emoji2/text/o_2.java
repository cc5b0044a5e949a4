// Stand-in for androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback (library-only; compile-only members).
package androidx.emoji2.text;

public interface o_2 {
    boolean o(CharSequence text, int start, int end, v_2 metadata);

    Object b();
}
