package app.core;

import android.content.Context;
import android.media.MediaPlayer;

import com.welvodor.patternspeakingenglish2.MyAudio;

import java.io.File;

import util.PrefsHelper;

public final class AudioLoader  implements Runnable {

    public final Context mContext;
    public final String mName;
    public final int mode;

    /**
     * Mode 0 installs PlayerReleaseListener(3) and any other mode installs (4). The loading
     * steps are otherwise the same.
     */
    public AudioLoader(int mode,Context context, String name) {

        this.mode=mode;
        this.mContext=context;this.mName=name;
    }





    @Override
    public final void run() {

        switch (mode){
            case 0:
                // Any failure below is swallowed, so a missing file plays nothing and reports
                // nothing.
                try {
                    // The old shared player is released and replaced before loading; a new player
                    // whose loading fails is released too.
                    MyAudio.releasePlayer();
                    MyAudio.mediaPlayer =new MediaPlayer();
                    // get the path into a file
                    String parentPath = PrefsHelper.audioDir(mContext);
                    // The path is <audio dir>/<name>.mp3.
                    File fp = new File(parentPath+File.separator+mName+".mp3");
                    MyAudio.mediaPlayer.setDataSource(fp.getPath());
                    // prepare() is synchronous and blocks this thread until the file is ready.
                    MyAudio.mediaPlayer.prepare();
                    MyAudio.mediaPlayer.setPlaybackParams(MyAudio.mediaPlayer.getPlaybackParams().
                            setSpeed(MyAudio.normalSpeed));

                    // start playing
                    MyAudio.mediaPlayer.start();
                    MyAudio.mediaPlayer.setOnCompletionListener(new PlayerReleaseListener(3));
                }catch (Exception e){ MyAudio.releasePlayer(); }
                break;

            default:
                try {
                    MyAudio.releasePlayer();
                    MyAudio.mediaPlayer =new MediaPlayer();
                    // get the path into a file
                    String parentPath = PrefsHelper.audioDir(mContext);
                    File fp = new File(parentPath+File.separator+mName+".mp3");
                    MyAudio.mediaPlayer.setDataSource(fp.getPath());
                    MyAudio.mediaPlayer.prepare();
                    MyAudio.mediaPlayer.setPlaybackParams(MyAudio.mediaPlayer.getPlaybackParams().
                            setSpeed(MyAudio.normalSpeed));

                    // start playing
                    MyAudio.mediaPlayer.start();
                    MyAudio.mediaPlayer.setOnCompletionListener(new PlayerReleaseListener(4));
                }catch (Exception e){ MyAudio.releasePlayer(); }

        }
    }
}
