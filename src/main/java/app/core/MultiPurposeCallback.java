/*
 * Bundles several unrelated callbacks behind one class, where the kind and target given to the
 * constructor decide what each interface method does and what target is cast to. The task
 * continuation turns a Firebase messaging reply Bundle into a token string or an IOException; the
 * execute cases clean, read or reset the datatransport event store inside transactions; onComplete
 * releases a wake lock, completes a bind request or cancels a future; onActivityResult finishes an
 * audio import or a PDF export picker flow. Each method assumes target has the type its kind
 * expects, so a mismatch surfaces as a ClassCastException.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.WakeLockHolder;
import com.google.firebase.messaging.WithinAppServiceConnection;

import callbacks.CursorRowHandler;
import androidx.core.content.ContextCompat;
import defaults.DefaultValue;
import deps.Container;
import functions.QueryFunction;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import registry.InstanceProvider;
import app.tasks.BackgroundTask;

import com.welvodor.patternspeakingenglish2.EngImportAudio;
import com.welvodor.patternspeakingenglish2.InformationForm;
import com.welvodor.patternspeakingenglish2.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;

// The kind value selects which of the shared callback behaviours an instance performs.
public final class MultiPurposeCallback implements androidx.activity.result.ActivityResultCallback, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, InstanceProvider, Continuation, OnCompleteListener, SupportSQLiteOpenHelper.Factory {
    /**
     * Selects the behaviour only in methods that switch on it; then, apply, create and provide
     * ignore it.
     */
    public final int kind;
    /**
     * Holds the object each method casts and acts on; its type must match what the chosen kind
     * expects.
     */
    public final Object target;

    /**
     * The no-argument form fixes kind 12 and stores DefaultValue.DEFAULT, which provide then hands
     * back for any request.
     */
    public MultiPurposeCallback() {
        this.kind = 12;
        DefaultValue t = DefaultValue.DEFAULT;
        this.target = t;
    }

    public MultiPurposeCallback(int type, Object state) {
        this.kind = type;
        this.target = state;
    }

    @Override
    public final Object then(Task task) throws IOException {
        Object taskResult;
        // Reads the finished task's state under its lock so complete, canceled, exception and
        // result are seen together; calling this before completion is a caller error signalled by
        // IllegalStateException.
        synchronized (task.lock) {
            if (!task.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            // Cancellation is checked before the stored exception, so a canceled task throws
            // CancellationException even when an exception is also set.
            if (task.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            // An IOException is rethrown unchanged so callers keep its own message. Any other
            // failure is wrapped in RuntimeExecutionException.
            if (IOException.class.isInstance(task.exception)) {
                throw IOException.class.cast(task.exception);
            }
            Exception exception = task.exception;
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            taskResult = task.result;
        }
        // A null result means no reply arrived. Keys are checked as registration_id, then
        // unregistered, then error, so a bundle holding both a registration_id and an error still
        // yields the id; error "RST" becomes INSTANCE_ID_RESET and any other error text, such as
        // "TIMEOUT", becomes the IOException message itself.
        Bundle bundle = (Bundle) taskResult;
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String value = bundle.getString("registration_id");
        if (value != null) {
            return value;
        }
        value = bundle.getString("unregistered");
        if (value != null) {
            return value;
        }
        value = bundle.getString("error");
        if ("RST".equals(value)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (value != null) {
            throw new IOException(value);
        }
        // A bundle with none of the three keys is logged with a stack trace and then reported like
        // a missing reply.
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public final Object apply(Object cursor) {
        Cursor rows = (Cursor) cursor;
        SQLiteEventStore store = (SQLiteEventStore) this.target;
        while (rows.moveToNext()) {
            int i = rows.getInt(0);
            String str = rows.getString(1);
            store.recordLogEventDropped(i, LogEventDropped.Reason.MESSAGE_TOO_OLD, str);
        }
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        // The task's outcome is never read here; only the target's type for each kind matters.
        switch (this.kind) {
            case 14:
                WakeLockHolder.completeWakefulIntent((Intent) this.target);
                return;
            case 15:
                ((WithinAppServiceConnection.BindRequest) this.target).taskCompletionSource.setResult(null);
                return;
            // Any kind other than 14 and 15 treats target as a ScheduledFuture and cancels it;
            // false means a run already in progress is not interrupted.
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // Builds a framework helper for the Context held in target, passing the configuration's
        // callback through.
        Context context = (Context) this.target;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        String name = configuration.name;
        // A null or empty name is rejected before any helper is built; the two true flags are
        // passed unchanged for every configuration.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        return new FrameworkSQLiteOpenHelper(context, name, callback, true, true);
    }

    @Override
    public final Object provide(Container request) {
        return this.target;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            // Reads all dropped-event counters into one ClientMetrics inside a transaction.
            case 4: {
                SQLiteEventStore store = (SQLiteEventStore) this.target;
                // The empty map and builder are handed to CursorRowHandler kind 3, and whatever
                // that handler produces from the rows is returned as the ClientMetrics.
                ClientMetrics.Builder schedulerFactory = new ClientMetrics.Builder(1);
                HashMap hashMap = new HashMap();
                SQLiteDatabase db = store.getDb();
                db.beginTransaction();
                try {
                    ClientMetrics metrics = (ClientMetrics) SQLiteEventStore.tryWithCursor(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorRowHandler(store, hashMap, schedulerFactory, 3));
                    // Marking success before returning lets the finally's endTransaction commit;
                    // if the handler throws, the transaction is rolled back.
                    db.setTransactionSuccessful();
                    return metrics;
                } finally {
                    db.endTransaction();
                }
            }
            // Deletes events older than the clean-up age after recording per transport how many
            // are dropped. Example: clock 1,000,000 ms and clean-up age 600,000 ms give cutoff
            // 400,000, so events with timestamp_ms below 400,000 are counted and removed.
            case 5: {
                SQLiteEventStore store = (SQLiteEventStore) this.target;
                long millis = store.wallClock.getTime();
                millis -= store.config.getEventCleanUpAge();
                SQLiteDatabase s = store.getDb();
                s.beginTransaction();
                try {
                    String[] args = new String[1];
                    String l = String.valueOf(millis);
                    args[0] = l;
                    Cursor c = s.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    // Counting must run before the delete within the same transaction, otherwise
                    // the removed rows could no longer be attributed to their transport names.
                    SQLiteEventStore.tryWithCursor(c, new MultiPurposeCallback(8, store));
                    int affected = s.delete("events", "timestamp_ms < ?", args);
                    s.setTransactionSuccessful();
                    // Returns the number of deleted rows, boxed as an Integer.
                    return affected;
                } finally {
                    s.endTransaction();
                }
            }
            // Clears all dropped-event counters and stamps the current time as the last metrics
            // upload in one transaction, so the reset and the timestamp commit or roll back
            // together.
            case 6: {
                Uploader state = (Uploader) this.target;
                SQLiteEventStore store = (SQLiteEventStore) state.clientHealthMetricsStore;
                SQLiteDatabase s = store.getDb();
                s.beginTransaction();
                try {
                    SQLiteStatement q = s.compileStatement("DELETE FROM log_event_dropped");
                    q.execute();
                    // The time is concatenated into the SQL text as a long literal rather than
                    // bound as an argument.
                    s.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.wallClock.getTime()).execute();
                    s.setTransactionSuccessful();
                    return null;
                } finally {
                    s.endTransaction();
                }
            }
            // Every TransportContext the query returns is handed to the work scheduler. An empty
            // result schedules nothing.
            default: {
                WorkInitializer state = (WorkInitializer) this.target;
                // QueryFunction(1) runs inside the store's transaction and its result is iterated
                // as TransportContext values, each scheduled with arguments 1 and false.
                for (TransportContext context : (Iterable<TransportContext>) ((SQLiteEventStore) state.store).inTransaction(new QueryFunction(1))) {
                    state.scheduler.schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        // Stays null unless the export path creates its document, which the second try block
        // checks before writing.
        Uri uri = null;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        switch (this.kind) {
            case 1: {
                EngImportAudio audio = (EngImportAudio) this.target;
                // -1 is Activity.RESULT_OK; a cancelled picker or a missing data Uri leaves the
                // screen unchanged.
                if (activityResult.getResultCode() == -1) {
                    Intent resultData = activityResult.getData();
                    if (resultData != null) {
                        Uri data = resultData.getData();
                        if (data != null) {
                            // Shows progress and hides the import button before any work starts,
                            // and marks importing true.
                            audio.importProgress.setVisibility(View.VISIBLE);
                            audio.statusText.setVisibility(View.VISIBLE);
                            audio.importButton.setVisibility(View.INVISIBLE);
                            audio.statusText.setText("Preparing Audio Files ...");
                            audio.statusText.setTextColor(-16777216);
                            audio.importing = true;
                            audio.notifier = NotificationManagerCompat.from(audio);
                            audio.notificationBuilder = new NotificationCompat.Builder(audio.getApplicationContext(), "channel-03");
                            String id = "channel-03";
                            String name = "eps-topik-listening";
                            // Importance 2 is low importance; creating a channel whose id already
                            // exists does not add a second one.
                            NotificationChannel notificationChannel = new NotificationChannel(id, name, 2);
                            notificationChannel.setDescription("EPS TOPIK Listening");
                            audio.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
                            audio.notificationBuilder.setOngoing(true);
                            NotificationCompat.Builder builder = audio.notificationBuilder;
                            builder.setContentTitle("Extracting Audio Files ... ");
                            builder.setContentText(null);
                            builder.setSmallIcon(R.drawable.small_notification_icon);
                            builder.setPriority(-1);
                            builder.setChannelId("channel-03");
                            // The ongoing notification is posted only when POST_NOTIFICATIONS is
                            // granted (0); without it the import still runs, only without the
                            // notification.
                            if (ContextCompat.checkSelfPermission(audio, "android.permission.POST_NOTIFICATIONS") == 0) {
                                NotificationManagerCompat poster = audio.notifier;
                                Notification notification = audio.notificationBuilder.build();
                                poster.notify(audio.requestCode, notification);
                            }
                            // The extraction runs on its own thread with the picked Uri, through
                            // BackgroundTask kind 2.
                            Thread thread = new Thread(new BackgroundTask(audio, 2, data));
                            thread.start();
                        }
                    }
                }
                return;
            }
            default: {
                // Any kind other than 1 is the export path: the picked tree Uri becomes a
                // directory in which a PDF named pendingText is created and filled from the app's
                // private file of the same name.
                InformationForm form = (InformationForm) this.target;
                if (activityResult.getResultCode() == -1) {
                    Intent resultData = activityResult.getData();
                    if (resultData != null) {
                        Uri treeUri = resultData.getData();
                        if (treeUri != null) {
                            String str = form.pendingText;
                            try {
                                // Errors while creating the document are only logged; uri then
                                // stays null and the next block reports the failure through a
                                // toast.
                                Uri directoryUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
                                Uri documentUri = DocumentsContract.createDocument(form.getContentResolver(), directoryUri, "application/pdf", str);
                                if (documentUri == null) {
                                    throw new IOException("Failed to create file in the selected directory");
                                }
                                uri = documentUri;
                            } catch (Exception exception) {
                                Log.e("createFileInDirectory", "Error creating file", exception);
                            }
                            try {
                                if (uri == null) {
                                    throw new IOException("No file was created in the selected directory");
                                }
                                ParcelFileDescriptor descriptor = form.getContentResolver().openFileDescriptor(uri, "w");
                                if (descriptor != null) {
                                    // The source is read from the app's files directory with
                                    // pendingText as its file name, the same name given to the new
                                    // document.
                                    FileInputStream fileInputStream = new FileInputStream(new File(form.getFilesDir() + File.separator + form.pendingText));
                                    FileOutputStream fileOutputStream = new FileOutputStream(descriptor.getFileDescriptor());
                                    // Copies in 1024-byte chunks; the loop stops on any
                                    // non-positive count, which read returns as -1 at end of file.
                                    final byte[] array = new byte[1024];
                                    for (;;) {
                                        int length = fileInputStream.read(array);
                                        if (length <= 0) {
                                            break;
                                        }
                                        fileOutputStream.write(array, 0, length);
                                    }
                                    fileInputStream.close();
                                    fileOutputStream.close();
                                    descriptor.close();
                                    String path = treeUri.getPath();
                                    // Shows the part after the colon of the tree path, so
                                    // /tree/primary:Documents gives Documents; a path with no text
                                    // after its colon is shown whole.
                                    if (path.contains(":")) {
                                        String[] parts = path.split(":");
                                        if (parts.length > 1) {
                                            path = parts[1];
                                        }
                                    }
                                    Toast.makeText(form, "File saved to " + path, 1).show();
                                }
                            } catch (IOException iOException) {
                                iOException.printStackTrace();
                                Toast.makeText(form, "Failed to save file", 0).show();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
