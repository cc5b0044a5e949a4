/*
 * Reacts to taps on a list whose host screen matches the mode. In mode 0 a tap opens
 * EngTabActivity for the tapped unit; in other modes it plays that review's audio file on a
 * background thread. The mode and host must agree with the adapter of the same list, because the
 * tapped position indexes the host's lists directly.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.patternspeakingenglish2.EngMainActivity_2;
import com.welvodor.patternspeakingenglish2.EngReviewsActivity;
import com.welvodor.patternspeakingenglish2.EngTabActivity;
import com.welvodor.patternspeakingenglish2.MyAudio;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final AppCompatActivity host;
    public final int mode;
    
    public ItemClickHandler(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parentAdapter, View view, int itemPosition, long id) {
        switch (mode) {
            case 0: {
                EngMainActivity_2 activity = (EngMainActivity_2) host;
                // The shared MyAudio playback index and state are reset before the next screen
                // opens, so playback there starts from the beginning rather than where earlier
                // audio stopped.
                MyAudio.currentIndex = 0;
                MyAudio.playState = 0;
                if (itemPosition == 0) {
                    Intent intent = new Intent();
                    intent.setClass(activity, EngTabActivity.class);
                    // RefNo is the host's single value, while GroupNo and UnitTitle come from the
                    // tapped position in the parallel groupNos and descriptions lists.
                    intent.putExtra("RefNo", activity.refNo);
                    intent.putExtra("GroupNo", activity.groupNos.get(itemPosition));
                    intent.putExtra("UnitTitle", activity.descriptions.get(itemPosition));
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity, EngTabActivity.class);
                    intent.putExtra("RefNo", activity.refNo);
                    intent.putExtra("GroupNo", activity.groupNos.get(itemPosition));
                    intent.putExtra("UnitTitle", activity.descriptions.get(itemPosition));
                    activity.startActivity(intent);
                }
                return;
            }
            default: {
                EngReviewsActivity activity = (EngReviewsActivity) host;
                Context c = parentAdapter.getContext();
                String audioFile = activity.audioFiles.get(itemPosition);
                // MyAudio.mediaPlayer is shared static state, and a tap while it is playing starts
                // nothing, so sounds never overlap. Loading runs off the UI thread; the first
                // AudioLoader argument is 0 when no player exists yet and 1 when one exists but is
                // idle.
                MediaPlayer player = MyAudio.mediaPlayer;
                // Start playback only when nothing is currently playing
                if (player == null) {
                    new Thread(new AudioLoader(0, c, audioFile)).start();
                } else if (!player.isPlaying()) {
                    new Thread(new AudioLoader(1, c, audioFile)).start();
                }
            }
        }
    }
}
