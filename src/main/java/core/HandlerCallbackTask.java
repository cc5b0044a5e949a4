/*
 * Queries PurchaseService on the calling thread, counts a failure in the FailedCount preference
 * when the answer is not PURCHASED, and posts the reply to the handler's thread. There it builds a
 * mode 1 MessageHandler for the screen that callback supplies and sends it message 1 with the
 * reply.
 */
package core;

import android.os.Handler;
import android.text.TextUtils;

import app.core.MessageHandler;
import app.core.MultiPurposeCallback;

import billing.PurchaseService;

import com.welvodor.patternspeakingenglish2.EngFreeOrFull;

import util.PrefsHelper;

/**
 * EngFreeOrFull's purchase check, run on its own thread. An unpaid answer counts one more failed
 * attempt (FailedCount) and replies "answer|package|attempts before this one"; the reply is shown
 * on the UI thread by MessageHandler mode 1.
 */
public final class HandlerCallbackTask implements Runnable {
    public final EngFreeOrFull owner;
    public final Handler handler;
    public final MultiPurposeCallback callback;

    public HandlerCallbackTask(EngFreeOrFull owner, Handler handler, MultiPurposeCallback callback, int mode) {
        this.owner = owner;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String answer = PurchaseService.query(owner, owner.getPackageName());
        String reply = answer;
        // A PURCHASED answer is passed on unchanged and leaves FailedCount as it is.
        if (!TextUtils.equals(answer, PurchaseService.PURCHASED)) {
            String count = PrefsHelper.readPref(owner, "FailedCount");
            // A missing or empty count starts at 0; the stored value goes up by one, and the reply
            // carries the old value. With 2 stored, 3 is written and the reply ends in |2.
            int attempts = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
            PrefsHelper.writePref(owner, "FailedCount", String.valueOf(attempts + 1));
            reply = answer + "|" + owner.getPackageName() + "|" + attempts;
        }
        // reply is reassigned above, so a final copy is needed for the anonymous Runnable to use
        // it.
        final String result = reply;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The callback hands back its target, the screen; its mode 1 handler shows the reply.
                MessageHandler screenHandler = new MessageHandler((EngFreeOrFull) callback.provide(null), handler.getLooper(), 1);
                screenHandler.sendMessage(screenHandler.obtainMessage(1, result));
            }
        });
    }
}
