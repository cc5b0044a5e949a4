/*
 * Drives the content download from onCreate. It prepares the status views, a notification channel
 * and builder, and a back-press callback, then calls startDownload, which picks setup or audio
 * mode and runs AudioDownloader on its own thread with a fresh cached thread pool. Worker threads
 * share pendingFiles, downloadedFiles, the executor and the two flags with this activity and
 * report through handler on the main looper. mergeFiles concatenates downloaded parts into one
 * file, and finishSetup records in preferences that the audio is done and a forced download is
 * off.
 */
package com.welvodor.patternspeakingenglish2;

import app.core.AudioDownloader;
import app.core.BackPressHandler;
import app.core.MessageHandler;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import util.PrefsHelper;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads and sets up the full content. Until the setup files are in (Db_Status "Done") they are
 * fetched first; then the 13 audio parts are downloaded, merged and extracted. "AudioOnly" = "YES"
 * goes straight to the audio. Every step reports through handler (MessageHandler mode 7).
 */
public class S_SetupDbs extends AppCompatActivity {
    public final int requestCode = 103;
    /**
     * handler and progressHandler are one object, both set in onCreate.
     */
    public MessageHandler handler, progressHandler;
    public Message lastMessage, progressMessage;
    public ExecutorService executor;
    /**
     * Both lists are emptied at the start of every run, so they hold only the current run's files.
     */
    public final ArrayList<File> pendingFiles = new ArrayList<>();
    public final ArrayList<String> downloadedFiles = new ArrayList<>();
    /**
     * The server comes from the app.server system property, falling back to a local default, and
     * content paths sit under /content.
     */
    public final String baseUrl = System.getProperty("app.server", "http://localhost:8765") + "/content";
    /**
     * downloading is true from startDownload until finishSetup; setupMode is true while the setup
     * files still have to be fetched.
     */
    public boolean downloading, setupMode;
    public TextView statusText, titleText;
    public ProgressBar progressBar;
    public NotificationManagerCompat notifier;
    public NotificationCompat.Builder notificationBuilder;

    // Joins the parts, in list order, into target.
    public static void mergeFiles(ArrayList<File> parts, File target) throws IOException {
        // The target is written from scratch, replacing any old content, and each part is appended
        // whole before the next. Parts of 3 and 5 bytes give an 8-byte file with the first part's
        // bytes first.
        FileOutputStream out = new FileOutputStream(target);
        byte[] buffer = new byte[8192];
        for (File part : parts) {
            FileInputStream in = new FileInputStream(part);
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes filled by this read are written, so the last, partial chunk adds
                // no leftover bytes from the reused buffer.
                out.write(buffer, 0, read);
            }
            in.close();
        }
        out.close();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_setup_dbs);
        titleText = (TextView) findViewById(R.id.setup_title);
        statusText = (TextView) findViewById(R.id.setup_status);
        progressBar = (ProgressBar) findViewById(R.id.setup_progress);
        handler = new MessageHandler(this, Looper.getMainLooper(), 7);
        progressHandler = handler;
        NotificationChannel channel = new NotificationChannel("channel-03", "eps-topik-listening", 2);
        // Creating a channel whose id already exists does not add a second one, so this can run on
        // every start.
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
        notifier = NotificationManagerCompat.from(this);
        // The builder uses the same channel id, so its notifications go to the channel created
        // above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "channel-03");
        builder.setSmallIcon(R.drawable.small_notification_icon);
        builder.setPriority(-1);
        builder.build();
        notificationBuilder = builder;
        // Back presses go to BackPressHandler kind 1 instead of the default close while this
        // activity is started.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 1));
        startDownload();
    }

    // Also called again by the handler (codes 3 and 70), so every run gets fresh lists and executor.
    public final void startDownload() {
        // Audio mode when the AudioOnly extra is exactly YES or Db_Status is exactly Done, and
        // setup mode otherwise, including when both are missing. With Db_Status Done and no extra,
        // audio is true, setupMode false, and AudioDownloader gets kind 0.
        boolean audio = TextUtils.equals(getIntent().getStringExtra("AudioOnly"), "YES")
                || TextUtils.equals(PrefsHelper.getPref(this, "Db_Status"), "Done");
        downloading = true;
        setupMode = !audio;
        pendingFiles.clear();
        downloadedFiles.clear();
        executor = Executors.newCachedThreadPool();
        progressBar.setVisibility(View.VISIBLE);
        // AudioDownloader waits for the parts it hands to executor, so it runs on its own thread.
        new Thread(new AudioDownloader(this, audio ? 0 : 1)).start();
    }

    // Runs on the download thread once the audio is in place.
    public final void finishSetup() {
        // Only a field and preferences change here, no views, which suits the non-UI thread it
        // runs on.
        downloading = false;
        // AudioDown Done and ForceDownload OFF go through the shared PrefsHelper held in MyAudio.
        MyAudio.appUtils.savePref(this, "AudioDown", "Done");
        MyAudio.appUtils.savePref(this, "ForceDownload", "OFF");
    }
}
