// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback (library-only; compile-only members).
package callbacks;

public class InitCallback {
}
