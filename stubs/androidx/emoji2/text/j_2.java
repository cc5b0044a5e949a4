// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoader (library-only; compile-only members).
package androidx.emoji2.text;

import callbacks.InitCallback;

public interface j_2 {
    void a(InitCallback callback);
}
