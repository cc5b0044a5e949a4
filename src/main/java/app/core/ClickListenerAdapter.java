/*
 * Handles two button clicks on the EngFreeOrFull screen, chosen by kind: kind 0 swaps the second
 * image for its progress spinner, hides both first-button views and replaces the screen with
 * EngMainActivity; every other kind swaps the first image for its spinner and starts a
 * DeferredRunnable(0) on a new thread.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.welvodor.patternspeakingenglish2.EngFreeOrFull;
import com.welvodor.patternspeakingenglish2.EngMainActivity;

public final class ClickListenerAdapter implements View.OnClickListener {

    public final EngFreeOrFull activity;
    public final int kind;

    public ClickListenerAdapter(EngFreeOrFull activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View clicked) {
        switch (kind) {
            default:
                this.activity.firstImage.setVisibility(View.GONE);
                this.activity.firstProgress.setVisibility(View.VISIBLE);
                // The work runs on a separate thread so this click handler returns at once.
                final Thread thread = new Thread(new DeferredRunnable(0));
                thread.start();
                return;
            case 0:
                this.activity.secondImage.setVisibility(View.GONE);
                this.activity.secondProgress.setVisibility(View.VISIBLE);
                this.activity.firstImage.setVisibility(View.GONE);
                this.activity.firstProgress.setVisibility(View.GONE);
                Intent startMain = new Intent(this.activity.getBaseContext(), EngMainActivity.class);
                this.activity.startActivity(startMain);
                this.activity.finish();
        }
    }
}
