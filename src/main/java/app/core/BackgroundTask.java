/*
 * Worker thread whose job is chosen by the mode given at construction; param holds that mode's
 * input. Mode 0 waits on the splash screen, then reads flags from the InformationForm preferences
 * to open either the phone-expiry screen or the main screen, and finishes the splash. Mode 1
 * copies the bundled databases and unpacks the free audio archive when they are absent, then posts
 * "Done" to the splash handler. Every other mode builds an ad ping URL from a map of query
 * parameters and sends one request, logging non-2xx codes and failures. Exceptions are logged or
 * dropped here and never reach the thread's starter.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.welvodor.patternspeakingenglish2.EngMainActivity;
import com.welvodor.patternspeakingenglish2.EngSplashActivity;
import com.welvodor.patternspeakingenglish2.PhoneExpireScreen;

import archive.ZipExtractor;
import util.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

public final class BackgroundTask extends Thread {
    /**
     * 0 runs the splash routing, 1 runs the install, and any other value sends the ping.
     */
    public final int mode;
    /**
     * An EngSplashActivity for modes 0 and 1, and a map of String keys to String values otherwise;
     * it is cast without a check.
     */
    public final Object param;

    public BackgroundTask(int mode, Object param) {
        this.mode = mode;
        this.param = param;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        int i = this.mode;
        String str = "14";
        Object obj = this.param;
        // mode 0: leave the splash screen after a delay
        if (i == 0) {
            EngSplashActivity engSplashActivity = (EngSplashActivity) obj;
            try {
                // Sleeping here blocks only this worker thread, so the splash stays on screen for
                // about three seconds without freezing the UI.
                Thread.sleep(3000L);
                String string = engSplashActivity.getSharedPreferences("InformationForm", 0).getString("PhoneExpire", "");
                // Null and empty stored values are both reduced to an empty string.
                if (TextUtils.equals(string, "") || TextUtils.equals(string, null)) {
                    string = "";
                }
                // The two key literals differ, so the left test is always true and str takes the
                // stored value; an unset key leaves str empty rather than "14".
                if (!TextUtils.equals("PhoneExpire", "TextSize") || (!TextUtils.equals(string, "") && !TextUtils.equals(string, null))) {
                    str = string;
                }
                if (TextUtils.equals(str, "ON")) {
                    // The splash is finished after each start, so Back does not return to it.
                    engSplashActivity.startActivity(new Intent(engSplashActivity.getBaseContext(), PhoneExpireScreen.class));
                    engSplashActivity.finish();
                    return;
                }
                String string2 = engSplashActivity.getSharedPreferences("InformationForm", 0).getString("Db_Status", "");
                if (TextUtils.equals(string2, "") || TextUtils.equals(string2, null)) {
                    string2 = "";
                }
                String dbStatus = "14";
                if (!TextUtils.equals("Db_Status", "TextSize") || (!TextUtils.equals(string2, "") && !TextUtils.equals(string2, null))) {
                    dbStatus = string2;
                }
                // Both outcomes open the main screen; a status other than "Done" (including unset)
                // first stores an encrypted value under key_4 through SecureStore.
                if (!TextUtils.equals(dbStatus, "Done")) {
                    new SecureStore(engSplashActivity).encryptString("key_4", "tV1QKksMibELNy,kQkWg");
                    engSplashActivity.startActivity(new Intent(engSplashActivity.getBaseContext(), EngMainActivity.class));
                    engSplashActivity.finish();
                    return;
                }
                engSplashActivity.startActivity(new Intent(engSplashActivity.getBaseContext(), EngMainActivity.class));
                engSplashActivity.finish();
                return;
            } catch (Exception e) {
                Log.i("TTTTT", e.getMessage());
                return;
            }
        }
        // any mode other than 0 and 1: ping the ad URL with the given query parameters
        if (i != 1) {
            // The fixed endpoint is parsed once and extended with a builder, which encodes each
            // appended parameter.
            Uri.Builder buildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
            Map map = (Map) obj;
            // Each map entry becomes one query parameter, so a map with three keys adds three
            // parameters.
            for (String str3 : (Set<String>) map.keySet()) {
                buildUpon.appendQueryParameter(str3, (String) map.get(str3));
            }
            String uri = buildUpon.build().toString();
            try {
                URL url = new URL(uri);
                String str4 = "HttpUrlPinger";
                // openConnection does not contact the server; getResponseCode below sends the
                // request and waits for the reply.
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                try {
                    int responseCode = httpURLConnection.getResponseCode();
                    // Any 2xx code is silent, so 204 logs nothing and 404 logs a warning.
                    if (responseCode < 200 || responseCode >= 300) {
                        int length = String.valueOf(uri).length();
                        // The capacity is only a sizing hint for the fixed text plus the URI; the
                        // builder grows if it is short.
                        StringBuilder sb = new StringBuilder(length + 65);
                        sb.append("Received non-success response code ");
                        sb.append(responseCode);
                        sb.append(" from pinging URL: ");
                        sb.append(uri);
                        Log.w(str4, sb.toString());
                    }
                    httpURLConnection.disconnect();
                    return;
                } catch (Throwable th) {
                    // The connection is closed on both paths, and the error is rethrown to the
                    // outer handlers for logging.
                    httpURLConnection.disconnect();
                    throw th;
                }
            } catch (IndexOutOfBoundsException e2) {
                String message = e2.getMessage();
                int length2 = String.valueOf(uri).length();
                StringBuilder sb2 = new StringBuilder(length2 + 32 + String.valueOf(message).length());
                sb2.append("Error while parsing ping URL: ");
                sb2.append(uri);
                sb2.append(". ");
                sb2.append(message);
                Log.w("HttpUrlPinger", sb2.toString(), e2);
                return;
            } catch (IOException | RuntimeException e3) {
                String message2 = e3.getMessage();
                int length3 = String.valueOf(uri).length();
                StringBuilder sb3 = new StringBuilder(length3 + 27 + String.valueOf(message2).length());
                sb3.append("Error while pinging URL: ");
                sb3.append(uri);
                sb3.append(". ");
                sb3.append(message2);
                Log.w("HttpUrlPinger", sb3.toString(), e3);
                return;
            }
        }
        // mode 1: install the bundled databases and the free audio files
        EngSplashActivity engSplashActivity2 = (EngSplashActivity) obj;
        try {
            // Each database is copied only when its file is missing, so an existing copy is never
            // overwritten.
            if (!new File(PrefsHelper.databaseDir(engSplashActivity2.getApplicationContext()) + "pattern.db").exists()) {
                EngSplashActivity.copyAsset(engSplashActivity2, "pattern.db");
            }
            if (!new File(PrefsHelper.databaseDir(engSplashActivity2.getApplicationContext()) + "user.db").exists()) {
                EngSplashActivity.copyAsset(engSplashActivity2, "user.db");
            }
            // The presence of unit_1_1.mp3 serves as the sign that the free audio set was already
            // unpacked.
            File file = new File(PrefsHelper.audioDir(engSplashActivity2.getApplicationContext()) + "unit_1_1.mp3");
            if (!file.exists()) {
                // The asset is first copied into a cache file because ZipExtractor works on a
                // File, not a stream.
                File file2 = new File(engSplashActivity2.getCacheDir(), "temp_audio.zip");
                try (InputStream open = engSplashActivity2.getAssets().open("free_audio.zip");
                     FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                    byte[] bArr2 = new byte[1024];
                    while (true) {
                        int read = open.read(bArr2);
                        // read returns -1 at end of stream; the loop also stops on 0, and each
                        // pass writes only the bytes actually read.
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(bArr2, 0, read);
                    }
                }
                new ZipExtractor(file2).extract(PrefsHelper.audioDir(engSplashActivity2.getApplicationContext()));
                // The temporary archive is deleted only after a successful extraction.
                file2.delete();
            }
            // The message (what 1, obj "Done") is sent only when every step succeeds; any
            // exception skips it, and the empty catch leaves the splash without the message.
            Message obtainMessage = engSplashActivity2.handler.obtainMessage(1, "Done");
            engSplashActivity2.handler.sendMessage(obtainMessage);
        } catch (Exception e4) {
        }
    }
}
