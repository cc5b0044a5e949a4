/*
 * Timer task that, when it fires, posts a mode-2 TaskRunnable to the given handler and then
 * cancels its own timer, so the timer runs it only once.
 */
package app.core;

import android.os.Handler;

import com.welvodor.patternspeakingenglish2.InformationForm;

import java.util.Timer;
import java.util.TimerTask;

import app.constraints.TaskRunnable;

public final class DelayedPostTask extends TimerTask {
    public final InformationForm form;
    public final Handler handler;
    public final Timer timer;

    public DelayedPostTask(InformationForm informationForm, Handler handler, Timer timer) {
        this.form = informationForm;
        this.handler = handler;
        this.timer = timer;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.handler.post(new TaskRunnable(2, this));
        this.timer.cancel();
    }
}
