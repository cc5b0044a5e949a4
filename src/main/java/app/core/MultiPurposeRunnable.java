/*
 * Runs one of several unrelated jobs, chosen by kind. Kind 0 works out a device code from the
 * advertising ID or android_id, and kind 1 runs a callable. Kind 2 starts an insets animation, and
 * kind 3 acknowledges a cloud message, then hands its latch to a listener. Kind 4 applies a
 * fragment operation's final state, kind 5 switches WorkManager's constraint proxy receivers, and
 * kind 6 starts work in a Processor. Kinds 0 and 1 post a ResultTask back to the Handler kept in
 * the handler field.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.welvodor.patternspeakingenglish2.R;

import androidx.core.util.Consumer;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.work.Logger;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;
import androidx.work.impl.utils.PackageManagerHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import messaging.ImmediateExecutor;
import messaging.LatchReleaseListener;
import messaging.MessageRequest;
import messaging.MessengerClient;

/**
 * Runnable whose work is chosen by kind. The three Object fields hold different types for each
 * kind, set by the matching constructor, and run() casts them back.
 */
public final class MultiPurposeRunnable implements Runnable {
    /**
     * For kind 0 this holds the RegistrationForm that ResultTask reads back. Other kinds keep a
     * callback, animator, latch, pending result or runtime extras here.
     */
    public Object extra;
    public Object payload;
    /**
     * A Handler for kinds 0 and 1. For the other kinds it holds the animation callback, cloud
     * message, operation, intent or token.
     */
    public Object handler;
    /**
     * Final and set only by the constructors, so a runnable's job never changes after it is built.
     */
    public final int kind;

    @Override
    public final void run() {
        // Each case casts payload, handler and extra to the types its constructor stored, so a
        // kind paired with the wrong constructor throws ClassCastException.
        switch (this.kind) {
            case 0:
                // payload is the Context stored by the four-argument constructor.
                Context context = (Context) this.payload;
                // Starts empty so a failed ad ID lookup falls through to the android_id branch
                // below.
                String adId = "";
                try {
                    // getAdvertisingIdInfo blocks, so kind 0 must run off the main thread.
                    adId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                } catch (GooglePlayServicesNotAvailableException | IOException ignored) {
                }
                String deviceId;
                // A non-empty ad ID wins. It is prefixed with "9" and its dashes are stripped,
                // e.g. "12-34" becomes "91234".
                if (!TextUtils.equals(adId, "") && !TextUtils.equals(adId, null)) {
                    deviceId = "9" + adId.replaceAll("-", "");
                } else {
                    String androidId = null;
                    try {
                        // Any exception here is printed and leaves androidId null, which leads to
                        // "Error".
                        androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    context.getString(R.string.app_name);
                    // The "5" prefix marks an android_id value, so the first character tells which
                    // source was used. "Error" is posted when neither source gave a value.
                    if (androidId != null) {
                        deviceId = "5" + androidId;
                    } else {
                        deviceId = "Error";
                    }
                }
                // ResultTask kind 0 gets this runnable itself, so on the handler's thread it can
                // read the RegistrationForm from extra.
                ResultTask idTask = new ResultTask(this, 0, deviceId);
                ((Handler) this.handler).post(idTask);
                return;
            case 1:
                Object result = null;
                try {
                    // An exception from the callable is swallowed, and the callback is then handed
                    // null.
                    result = ((Callable) this.payload).call();
                } catch (Exception ignored) {
                }
                Consumer callback = (Consumer) this.extra;
                // Kind 2 sends ResultTask to its callback branch; that constructor does not store
                // the boolean.
                ResultTask resultTask = new ResultTask(callback, result, 2, false);
                ((Handler) this.handler).post(resultTask);
                return;
            case 2:
                WindowInsetsAnimationCompat animationCallback = (WindowInsetsAnimationCompat) this.handler;
                // The callback is attached to the view before the animator starts.
                WindowInsetsAnimationCompat.Impl21.dispatchOnStart((View) this.payload, animationCallback);
                ((ValueAnimator) this.extra).start();
                return;
            case 3:
                // For kind 3, handler holds the CloudMessage and extra the CountDownLatch.
                CloudMessage envelope = (CloudMessage) this.handler;
                Intent messageIntent = envelope.getIntent();
                String messageId = messageIntent.getStringExtra("google.message_id");
                // Falls back to the plain "message_id" extra when "google.message_id" is absent.
                if (messageId == null) {
                    messageId = messageIntent.getStringExtra("message_id");
                }
                Task pendingTask;
                // With no id, no request is sent. An already-resolved task stands in, so the latch
                // listener below is still attached.
                if (TextUtils.isEmpty(messageId)) {
                    pendingTask = Tasks.forResult(null);
                } else {
                    Bundle bundle = new Bundle();
                    // Repeats the same lookup order against the envelope's intent to fill the
                    // bundle.
                    String currentId = envelope.getIntent().getStringExtra("google.message_id");
                    bundle.putString("google.message_id",
                            currentId == null ? envelope.getIntent().getStringExtra("message_id") : currentId);
                    Integer productId = null;
                    // The product id goes in only when the extra exists, because getIntExtra would
                    // otherwise report the default 0 as if it were real.
                    if (envelope.getIntent().hasExtra("google.product_id")) {
                        productId = envelope.getIntent().getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId);
                    }
                    bundle.putBoolean("supports_message_handled", true);
                    MessengerClient client = MessengerClient.getInstance((Context) this.payload);
                    int requestId;
                    // The id is read and incremented under the client's lock so concurrent senders
                    // never share a request id.
                    synchronized (client) {
                        requestId = client.nextRequestId++;
                    }
                    pendingTask = client.send(new MessageRequest(requestId, 2, bundle, 0));
                }
                ImmediateExecutor executor = ImmediateExecutor.INSTANCE;
                // The latch comes from extra, as stored by the four-argument constructor.
                CountDownLatch countDownLatch = (CountDownLatch) this.extra;
                // Both branches reach here, so the latch listener is attached whether or not a
                // request went out.
                pendingTask.addOnCompleteListener(executor, new LatchReleaseListener(countDownLatch));
                return;
            case 4:
                // payload is the shared list of operations that still wait to be applied.
                List list = (List) this.payload;
                androidx.fragment.app.SpecialEffectsController.Operation operation = (androidx.fragment.app.SpecialEffectsController.Operation) this.handler;
                // The operation is removed before the call, so a second run for the same operation
                // does nothing.
                if (list.contains(operation)) {
                    list.remove(operation);
                    operation.mFinalState.applyState(operation.mFragment.mView);
                    return;
                }
                return;
            case 5:
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.extra;
                Context receiverContext = (Context) this.payload;
                Intent updateIntent = (Intent) this.handler;
                try {
                    // A missing extra reads as false, which switches that proxy component off.
                    boolean batteryNotLow = updateIntent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = updateIntent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = updateIntent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = updateIntent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    // The log line is built before any component changes, so it records the
                    // requested states even if a switch then throws.
                    StringBuilder sb = new StringBuilder("Updating proxies: (BatteryNotLowProxy (");
                    sb.append(batteryNotLow);
                    sb.append("), BatteryChargingProxy (");
                    sb.append(batteryCharging);
                    sb.append("), StorageNotLowProxy (");
                    sb.append(storageNotLow);
                    sb.append("), NetworkStateProxy (");
                    sb.append(networkState);
                    sb.append("), ");
                    Logger.get().debug(ConstraintProxyUpdateReceiver.TAG, sb.toString());
                    // The four proxy receivers are switched in a fixed order; a throw part-way
                    // leaves the later ones unchanged.
                    PackageManagerHelper.setComponentEnabled(receiverContext, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLow);
                    PackageManagerHelper.setComponentEnabled(receiverContext, ConstraintProxy.BatteryChargingProxy.class, batteryCharging);
                    PackageManagerHelper.setComponentEnabled(receiverContext, ConstraintProxy.StorageNotLowProxy.class, storageNotLow);
                    PackageManagerHelper.setComponentEnabled(receiverContext, ConstraintProxy.NetworkStateProxy.class, networkState);
                    // Returning inside the try still runs the finally block, so finish comes after
                    // the last switch.
                    return;
                } finally {
                    // Finishing in finally releases the broadcast's pending result even when
                    // logging or a component switch throws.
                    pendingResult.finish();
                }
            // Reached for kind 6 from the Processor constructor, and for any other kind value.
            default:
                StartStopToken token = (StartStopToken) this.handler;
                WorkerParameters.RuntimeExtras extras = (WorkerParameters.RuntimeExtras) this.extra;
                ((Processor) this.payload).startWork(token, extras);
                return;
        }
    }

    /**
     * Sets kind 1 but leaves every field null. Callers must assign payload, extra and handler
     * before run().
     */
    public MultiPurposeRunnable() {
        this.kind = 1;
    }

    /**
     * The context always goes into payload. What handler and extra must hold depends on kind.
     */
    public MultiPurposeRunnable(Context context, Object handler, Object extra, int kind) {
        // In the shown code this constructor serves kinds 0 and 3. Kind 0 needs a Handler and the
        // RegistrationForm; kind 3 needs a CloudMessage and a CountDownLatch. Kind 1 casts payload
        // to Callable, so it cannot use this constructor.
        this.kind = kind;
        this.payload = context;
        this.handler = handler;
        this.extra = extra;
    }

    /**
     * Builds kind 2. insets is not stored; only the view, the callback and the animator are kept.
     */
    public MultiPurposeRunnable(View view, WindowInsetsAnimationCompat.BoundsCompat insets, WindowInsetsAnimationCompat callback, ValueAnimator valueAnimator) {
        this.kind = 2;
        this.payload = view;
        this.handler = callback;
        this.extra = valueAnimator;
    }

    /**
     * Builds kind 4, keeping the operation list and one operation so that run() applies that
     * operation at most once.
     */
    public MultiPurposeRunnable(androidx.fragment.app.DefaultSpecialEffectsController controller, ArrayList operations, androidx.fragment.app.SpecialEffectsController.Operation operation) {
        this.kind = 4;
        this.extra = controller;
        this.payload = operations;
        this.handler = operation;
    }

    /**
     * Builds kind 5. The pending result must come from the receiver's goAsync, because run()
     * finishes it.
     */
    public MultiPurposeRunnable(Intent intent, Context context, BroadcastReceiver.PendingResult pendingResult) {
        this.kind = 5;
        this.handler = intent;
        this.payload = context;
        this.extra = pendingResult;
    }

    /**
     * Builds kind 6, which has no case of its own and is handled by default in run().
     */
    public MultiPurposeRunnable(Processor processor, StartStopToken token, WorkerParameters.RuntimeExtras extras) {
        this.kind = 6;
        this.payload = processor;
        this.handler = token;
        this.extra = extras;
    }
}
