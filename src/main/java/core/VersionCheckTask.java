/*
 * Runs on the executor's thread. It sends a GET with appVersion as the current query parameter,
 * reads the body as lines, and either appends six of them to owner.updateItems or finds there is
 * no update. Every path ends with one message to owner.updateHandler and a shutdown of the
 * executor, which is cast to ExecutorService and so must be one.
 */
package core;

import android.os.Message;

import com.welvodor.patternspeakingenglish2.CheckApkUpdate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the version server about appVersion. Its plain-text answer is the line "NONE" (no newer
 * version: code 2), or six lines that become updateItems: status text, version name, store link,
 * download link, notes, version text (code 1). A failure fills updateItems with the failure text
 * and the store link, so the screen shows it instead of waiting.
 */
public final class VersionCheckTask implements Runnable {
    public final CheckApkUpdate owner;
    public final String appVersion;
    public final Executor executor;

    public VersionCheckTask(CheckApkUpdate owner, String appVersion, Executor executor, int mode) {
        this.owner = owner;
        this.appVersion = appVersion;
        this.executor = executor;
    }

    @Override
    public final void run() {
        // This is the owner's own list, not a copy, so lines added here are seen by the screen; it
        // is appended to and never cleared here.
        ArrayList items = owner.updateItems;
        Message message;
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(System.getProperty("app.server", "http://localhost:8765") + "/version?current=" + appVersion);
            Response response = new OkHttpClient().newCall(requestBuilder.build()).execute();
            // A status outside the success range becomes an IOException, so it takes the same
            // failure path as a network error.
            if (!response.isSuccessful()) {
                throw new IOException(response.message());
            }
            // The pattern accepts both line endings, and split drops trailing empty lines.
            String[] lines = response.body().string().split("\r?\n");
            // NONE is checked first, so that answer needs no other lines: a body of NONE gives
            // message 2 with NONE as its object.
            if (lines[0].equals("NONE")) {
                message = owner.updateHandler.obtainMessage(2, lines[0]);
            } else if (lines.length >= 6) {
                items.addAll(Arrays.asList(lines).subList(0, 6));
                // The message object is the second line, the version name.
                message = owner.updateHandler.obtainMessage(1, lines[1]);
            } else {
                throw new IOException("Unexpected answer");
            }
        } catch (IOException e) {
            // The store link built from the package name fills both link slots of the failure
            // entry.
            String store = "https://play.google.com/store/apps/details?id=" + owner.getPackageName();
            items.addAll(Arrays.asList("Version check failed! Please, check your network connection.",
                    appVersion, store, store, String.valueOf(e.getMessage()), "Installed version: " + appVersion));
            // Code 1 with appVersion as the object, so the failure is shown through the same path
            // as an update.
            message = owner.updateHandler.obtainMessage(1, appVersion);
        }
        owner.updateHandler.sendMessage(message);
        // The executor was made for this one check, so its thread ends here.
        ((ExecutorService) executor).shutdown();
    }
}
