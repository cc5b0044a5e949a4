// Stand-in for androidx.emoji2.text.TypefaceEmojiRasterizer (library-only; compile-only members).
package androidx.emoji2.text;

public class TypefaceEmojiRasterizer {
    public int mCache;
}
