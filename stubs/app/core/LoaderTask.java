// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader load task, merged into app.core (library-only; compile-only members).
package app.core;

import java.util.concurrent.ThreadPoolExecutor;

import androidx.emoji2.text.EmojiCompat;

public final class LoaderTask implements Runnable {
    public LoaderTask(EmojiInitializer loader, EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor, int kind) {}

    @Override
    public void run() {}
}
