/*
 * Runs when a clip finishes and starts the next one on a new shared MyAudio player, reading the
 * file from the audio directory given by PrefsHelper. The file suffix, the speed and the expected
 * target type all depend on mode, and the target is cast to match, so a mismatched pairing throws
 * ClassCastException.
 */
package app.core;

import android.content.Context;
import android.media.MediaPlayer;

import util.PrefsHelper;

import com.welvodor.patternspeakingenglish2.MyAudio;

import java.io.File;
import java.io.IOException;

/**
 * Chains playback when a clip ends. Mode 0 plays fileName + "b.mp3" at the fragment's slowSpeed.
 * Other modes play fileName + ".mp3" at normalSpeed and then hand off to
 * PlayerReleaseListener(2).
 */
public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final int mode;
    /**
     * Cast by mode: a PracticeListFragment in mode 0, for its activity and slowSpeed; any Context
     * otherwise.
     */
    public final Object target;
    /**
     * Base name without suffix; for "unit_1_2_3", mode 0 plays "unit_1_2_3b.mp3" and other modes
     * play "unit_1_2_3.mp3".
     */
    public final String fileName;

    public AudioCompletionListener(int mode, Object target, String fileName)
    {
        this.mode = mode;
        this.target = target;
        this.fileName = fileName;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer1)
    {
        String file = fileName;
        Object t = target;

        switch(mode)
        {
            case 0:
                PracticeListFragment frag = (PracticeListFragment) t;

                File audioFile = new File(PrefsHelper.audioDir(frag.getActivity()) + File.separator + file + "b.mp3");
                // The finished player and the shared one are released; the shared
                // MyAudio.mediaPlayer is replaced by a new instance.
                mediaPlayer1.release();
                MyAudio.releasePlayer();
                MyAudio.mediaPlayer = new MediaPlayer();

                try
                {
                    MyAudio.mediaPlayer.setDataSource(audioFile.getPath());
                    // prepare runs synchronously, so the player is ready before its speed is set
                    // and start is called.
                    MyAudio.mediaPlayer.prepare();
                } catch (IOException e)
                {
                    // A missing or unreadable file is rethrown unchecked from inside the
                    // completion callback.
                    throw new RuntimeException(e);
                }

                MyAudio.mediaPlayer.setPlaybackParams(MyAudio.mediaPlayer.getPlaybackParams().setSpeed(frag.slowSpeed));
                // No completion listener is attached in mode 0, so playback stops after this clip.
                MyAudio.mediaPlayer.start();
                break;
            default:
                Context context = (Context) t;
                File f = new File(PrefsHelper.audioDir(context) + File.separator + file + ".mp3");
                mediaPlayer1.release();
                MyAudio.releasePlayer();
                MyAudio.mediaPlayer = new MediaPlayer();
                try
                {
                    MyAudio.mediaPlayer.setDataSource(f.getPath());
                    MyAudio.mediaPlayer.prepare();
                } catch (IOException e)
                {
                    throw new RuntimeException(e);
                }
                MyAudio.mediaPlayer.setPlaybackParams(MyAudio.mediaPlayer.getPlaybackParams().setSpeed(MyAudio.normalSpeed));
                MyAudio.mediaPlayer.start();
                // Set after start, so the end of this second clip is handled by a
                // PlayerReleaseListener in mode 2.
                MyAudio.mediaPlayer.setOnCompletionListener(new PlayerReleaseListener(2));
        }
    }
}
