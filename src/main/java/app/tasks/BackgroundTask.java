/*
 * Runs long file jobs on a worker thread and reports to the owning activity's handler with integer
 * codes. The audio import copies the picked document to a cache file and opens it as a zip using
 * the key_8 password. It then extracts every entry into the audio folder, posting a percentage
 * after each one, and deletes the copy. The setup path downloads a zip over HTTP and streams it to
 * the cache through a body that reports progress. It unzips the archive with the stored zip_pass
 * into AccessKeyDbHelper's folder, moves the keys into SecureStore and marks Db_Status done.
 */
package app.tasks;

import android.app.Activity;
import android.net.Uri;

import app.core.AccessKeyDbHelper;
import app.core.EmojiInitializer;
import app.core.MessageHandler;
import app.core.MultiPurposeCallback;
import app.core.ProgressResponseBody;
import app.core.SecureStore;

import com.welvodor.patternspeakingenglish2.EngImportAudio;
import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.S_SetupDbs;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import util.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Work off the UI thread. Mode 2 imports the audio zip picked in EngImportAudio (arg is its Uri)
 * and reports to uiHandler; mode 4 fetches S_SetupDbs' setup files for the content index in arg.
 */
public final class BackgroundTask implements Runnable {
    /**
     * run() casts owner to EngImportAudio for mode 2 and to S_SetupDbs for any other mode.
     */
    public final Activity owner;
    public final int mode;
    public final Object arg;

    public BackgroundTask(Activity owner, int mode, Object arg) {
        this.owner = owner;
        this.mode = mode;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Any mode other than 2 runs the setup download, mode 4 included.
        switch (mode) {
            case 2: {
                EngImportAudio audio = (EngImportAudio) owner;
                MessageHandler ui = audio.uiHandler;
                File copy = new File(audio.getCacheDir(), "import_audio.zip");
                try {
                    // Codes for ui: 1 carries a status line, 3 a percentage string, 2 completion
                    // and 5 an error message.
                    ui.sendMessage(ui.obtainMessage(1, "Copying Audio Files ..."));
                    // The document is copied to a file first because ZipFile works on a file, not
                    // on a stream.
                    copy(audio.getContentResolver().openInputStream((Uri) arg), copy);
                    // The full audio zip is locked with key_8; a zip without a password opens too.
                    String key = new SecureStore(audio).decryptString("key_8");
                    ZipFile unzipper = new ZipFile(copy);
                    unzipper.setPassword(key == null ? null : key.toCharArray());
                    List<FileHeader> entries = unzipper.getFileHeaders();
                    // done starts at 1, so the last entry reports 100.
                    for (int done = 1; done <= entries.size(); done++) {
                        unzipper.extractFile(entries.get(done - 1), PrefsHelper.audioDir(audio));
                        // With 4 entries this posts 25, 50, 75 and 100; integer division rounds
                        // down, so 1 of 3 posts 33.
                        ui.sendMessage(ui.obtainMessage(3, String.valueOf(done * 100 / entries.size())));
                    }
                    // The copy is deleted on both success and failure, so no archive stays in the
                    // cache.
                    copy.delete();
                    ui.sendMessage(ui.obtainMessage(2, "Done"));
                } catch (Exception e) {
                    copy.delete();
                    // String.valueOf turns a null message into the text "null" instead of passing
                    // null.
                    ui.sendMessage(ui.obtainMessage(5, String.valueOf(e.getMessage())));
                }
                return;
            }
            default: {
                S_SetupDbs setup = (S_SetupDbs) owner;
                // For example, arg 3 fetches pse2setup_3.zip from baseUrl.
                String name = "pse2setup_" + arg + ".zip";
                File archive = new File(setup.getCacheDir(), name);
                try {
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(setup.baseUrl + "/" + name);
                    // A new client is built for each download, and execute blocks until the
                    // response arrives.
                    Response response = new OkHttpClient().newCall(requestBuilder.build()).execute();
                    if (!response.isSuccessful()) {
                        // On a status that is not successful, code 2 carries the HTTP reason
                        // phrase, and nothing is written to the cache.
                        setup.lastMessage = setup.handler.obtainMessage(2, response.message());
                        setup.handler.sendMessage(setup.lastMessage);
                        return;
                    }
                    // Reads go through ProgressSource, which posts each percentage as code 300.
                    ProgressResponseBody body = new ProgressResponseBody(response.body(), new MultiPurposeCallback(3, setup));
                    copy(body.byteStream(), archive);
                } catch (IOException e) {
                    // A partly written archive is deleted before code 4 is posted.
                    archive.delete();
                    setup.lastMessage = setup.handler.obtainMessage(4, String.valueOf(e.getMessage()));
                    setup.handler.sendMessage(setup.lastMessage);
                    return;
                }
                try {
                    // The archive is locked with the zip_pass the login stored, if there is one.
                    byte[] pass = new SecureStore(setup).decryptBytes("zip_pass");
                    ZipFile unzipper = new ZipFile(archive);
                    // As in the audio import, no stored pass means the zip is opened without a
                    // password.
                    unzipper.setPassword(pass == null ? null : new String(pass, StandardCharsets.UTF_8).toCharArray());
                    List<FileHeader> entries = unzipper.getFileHeaders();
                    // The helper's constructor sets dbPathPrefix, the folder it opens access_keys.db in.
                    new AccessKeyDbHelper(setup).close();
                    for (FileHeader entry : entries) {
                        unzipper.extractFile(entry, AccessKeyDbHelper.dbPathPrefix);
                    }
                    archive.delete();
                    // access_keys.db's tbl_Keys becomes key_1..key_10 in SecureStore.
                    EmojiInitializer keys = new EmojiInitializer();
                    keys.context = setup.getApplicationContext();
                    // A false result is turned into an exception so it reaches the Setup Error!
                    // branch and its cleanup.
                    if (!keys.migrateKeys()) {
                        throw new IOException("tbl_Keys");
                    }
                    // Db_Status is marked done only after the keys have moved.
                    MyAudio.appUtils.savePref(setup, "Db_Status", "Done");
                    // Code 3 starts the download again, now for the audio.
                    setup.lastMessage = setup.handler.obtainMessage(3, "Setup Complete!");
                } catch (Exception e) {
                    // Code 2 also ends setup mode, so back can leave the screen again.
                    archive.delete();
                    // The archive may already be gone when the failure came after its delete
                    // above.
                    setup.lastMessage = setup.handler.obtainMessage(2, "Setup Error!");
                }
                // Sent for both outcomes of the unzip step; the download failures returned earlier
                // after sending their own message.
                setup.handler.sendMessage(setup.lastMessage);
            }
        }
    }

    private static void copy(InputStream in, File target) throws IOException {
        // Any existing file at target is truncated, and data is copied 8 KB at a time until the
        // stream ends.
        OutputStream out = new FileOutputStream(target);
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        out.close();
    }
}
