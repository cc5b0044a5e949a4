// Stand-in for androidx.emoji2.text.EmojiCompat (its MetadataRepoLoader and MetadataRepoLoaderCallback)
// (library-only; compile-only members).
package androidx.emoji2.text;

public class EmojiCompat {
    public interface MetadataRepoLoader {
        void load(MetadataRepoLoaderCallback loaderCallback);
    }

    public abstract static class MetadataRepoLoaderCallback {
    }
}
