/*
 * Tests the download screen against the test server. parts builds a zip of two clips locked with a
 * password and cuts its bytes into 13 consecutive pieces, served as content/pse2audios_1 to
 * 13.zip. The screen must fetch them, join them and extract the clips under audioDir, using the
 * password stored as key_8 in SecureStore. chunked swaps one path for a handler that waits on a
 * latch and sends no length, so a test can hold a part in flight or check the case with no length.
 * setupFiles adds the setup zip, whose access_keys.db brings key_8, for the full setup path.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;

import app.core.SecureStore;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import util.PrefsHelper;

/** S_SetupDbs downloads the 13 parts of the locked audio zip, joins and extracts them. */
public class SetupDownloadTest extends AppTest {

    /**
     * Each clip is written as 3000 bytes, and assertDownloadComplete checks that exact length
     * after extraction.
     */
    private static final String[] CLIPS = {"unit_5_1.mp3", "unit_5_2.mp3"};

    /** The paths and contents of the 13 parts of a zip of CLIPS locked with password. */
    private static Object[] parts(String password) throws Exception {
        File file = new File(Files.createTempDirectory("audio").toFile(), "all.zip");
        ZipFile zip = new ZipFile(file, password.toCharArray());
        for (String name : CLIPS) {
            ZipParameters params = new ZipParameters();
            params.setEncryptFiles(true);
            // ZIP_STANDARD encryption with the given password means the screen can extract only if
            // it reads the same password from key_8.
            params.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
            params.setFileNameInZip(name);
            byte[] clip = new byte[3000];
            Arrays.fill(clip, (byte) name.charAt(5));
            zip.addStream(new ByteArrayInputStream(clip), params);
        }
        byte[] all = Files.readAllBytes(file.toPath());
        ArrayList<Object> parts = new ArrayList<>();
        for (int n = 1; n <= 13; n++) {
            parts.add("content/pse2audios_" + n + ".zip");
            // The cut points use n times the length over 13 with integer division, so the pieces
            // are consecutive and cover every byte. For 1305 bytes, piece 1 is 0..100 and piece 13
            // is 1204..1305.
            parts.add(Arrays.copyOfRange(all, (n - 1) * all.length / 13, n * all.length / 13));
        }
        // The result is flat as path, bytes, path, bytes, so part n's path sits at index 2(n-1)
        // and its bytes just after it. Part 7 therefore sits at indices 12 and 13.
        return parts.toArray();
    }

    /** Has the server answer `path` from its folder without a length (chunked), once `gate` is open. */
    private void chunked(String path, CountDownLatch gate) {
        // The handler still reads the file from the served folder, so its bytes match what the
        // other parts expect.
        server.http.createContext("/" + path, exchange -> {
            try {
                // This blocks the server thread until the test opens the gate. An interrupt
                // returns without sending any response.
                gate.await();
            } catch (InterruptedException e) {
                return;
            }
            // A length of 0 makes the JDK HTTP server use chunked encoding, so no Content-Length
            // header is sent.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(Files.readAllBytes(new File(served, path).toPath()));
            }
        });
    }

    private S_SetupDbs start(boolean audioOnly) {
        Intent intent = new Intent(app, S_SetupDbs.class);
        if (audioOnly) intent.putExtra("AudioOnly", "YES");
        return Robolectric.buildActivity(S_SetupDbs.class, intent).setup().get();
    }

    private void assertDownloadComplete(S_SetupDbs setup) throws Exception {
        // The download runs off the main thread, so await polls until the title reads "Download
        // Complete!".
        await(() -> "Download Complete!".equals(setup.titleText.getText().toString()));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.en_success_msg), message(done));
        for (String name : CLIPS) {
            assertEquals(3000, new File(PrefsHelper.audioDir(app) + name).length());
        }
        // While joining, the parts are stored under getFilesPath; none may remain once the clips
        // are extracted.
        for (int n = 1; n <= 13; n++) {
            assertFalse(new File(PrefsHelper.getFilesPath(app) + "pse2audios_" + n + ".zip").exists());
        }
        assertEquals("Done", PrefsHelper.getPref(app, "AudioDown"));
    }

    @Test
    public void thirteenPartsEndAsTheClipsAndBackAsksWhileDownloading() throws Exception {
        // The password is stored under key_8 before start, so the audio-only path finds it without
        // the setup files.
        new SecureStore(app).encryptString("key_8", "part-secret");
        serve(parts("part-secret"));
        S_SetupDbs setup = start(true);
        // While downloading, back asks en_cancel_down_2, and No keeps the screen open.
        setup.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.en_cancel_down_2), message(ask));
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(setup.isFinishing());

        assertDownloadComplete(setup);
        // After completion, back leaves without asking.
        setup.onBackPressed();
        assertTrue(setup.isFinishing());
    }

    @Test
    public void yesWhileAPartIsStillComingLeavesTheScreenFreeUntilTheWorkStops() throws Exception {
        new SecureStore(app).encryptString("key_8", "part-secret");
        serve(parts("part-secret"));
        CountDownLatch gate = new CountDownLatch(1);
        // Part 1 is held until the gate opens, so the Yes below arrives while that part is still
        // in flight.
        chunked("content/pse2audios_1.zip", gate);
        try {
            S_SetupDbs setup = start(true);
            setup.onBackPressed();
            // Yes shows "Please, wait a moment!", and the screen finishes only once the work has
            // stopped.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals("Please, wait a moment!", ShadowToast.getTextOfLatestToast());
            assertFalse(setup.isFinishing()); // the click returned while the work still stops
            await(setup::isFinishing);
        } finally {
            // Opening the gate in finally releases the server thread even when an assertion fails.
            gate.countDown();
        }
    }

    @Test
    public void aPartWithoutALengthEndsInDownloadError() throws Exception {
        new SecureStore(app).encryptString("key_8", "part-secret");
        serve(parts("part-secret"));
        // A latch of 0 never waits, so part 7 arrives in full but with no length. The screen must
        // end with the error title and status, and no clip may be extracted.
        chunked("content/pse2audios_7.zip", new CountDownLatch(0));
        S_SetupDbs setup = start(true);
        await(() -> "Please, Try Again.".equals(setup.titleText.getText().toString()));
        assertEquals("Download Error!", setup.statusText.getText().toString());
        assertFalse(new File(PrefsHelper.audioDir(app) + CLIPS[0]).exists());
    }

    @Test
    public void aMissingPartEndsInDownloadErrorAndTheRetryCompletes() throws Exception {
        new SecureStore(app).encryptString("key_8", "part-secret");
        Object[] all = parts("part-secret");
        ArrayList<Object> withoutPart7 = new ArrayList<>(Arrays.asList(all));
        // subList(12, 14) removes part 7's path and bytes.
        withoutPart7.subList(12, 14).clear();
        serve(withoutPart7.toArray());
        S_SetupDbs setup = start(true);
        await(() -> "Please, Try Again.".equals(setup.titleText.getText().toString()));
        assertEquals("Download Error!", setup.statusText.getText().toString());
        assertFalse(new File(PrefsHelper.audioDir(app) + CLIPS[0]).exists());
        setup.onBackPressed();
        assertTrue(setup.isFinishing());

        // Writing part 7 into the served folder lets a freshly started screen complete the
        // download.
        Files.write(new File(served, (String) all[12]).toPath(), (byte[]) all[13]);
        assertDownloadComplete(start(true));
    }

    /** The audio's parts and the setup file whose access_keys.db holds key_8 "part-secret". */
    private static ArrayList<Object> setupFiles() throws Exception {
        File db = new File(Files.createTempDirectory("keys").toFile(), "access_keys.db");
        SQLiteDatabase keys = SQLiteDatabase.openOrCreateDatabase(db, null);
        keys.execSQL("CREATE TABLE tbl_Keys (id INTEGER, name TEXT, value TEXT)");
        for (int n = 1; n <= 10; n++) {
            // The table has ten keys, and only key_8 holds the part password, so the screen must
            // take that row.
            keys.execSQL("INSERT INTO tbl_Keys VALUES (?, ?, ?)", new Object[]{n, "key_" + n, n == 8 ? "part-secret" : "k" + n});
        }
        keys.close();
        File setupZip = new File(db.getParentFile(), "setup.zip");
        // The setup zip itself has no password.
        new ZipFile(setupZip).addFile(db);
        ArrayList<Object> files = new ArrayList<>(Arrays.asList(parts("part-secret")));
        // The setup file's number is currentIndex plus one, so "0" gives pse2setup_1.zip.
        files.add("content/pse2setup_" + (Integer.parseInt(PrefsHelper.currentIndex) + 1) + ".zip");
        files.add(Files.readAllBytes(setupZip.toPath()));
        return files;
    }

    @Test
    public void theSetupFilesBringTheKeyAndTheAudioFollows() throws Exception {
        serve(setupFiles().toArray());
        S_SetupDbs setup = start(false);
        setup.onBackPressed();
        // During the full setup, back shows "Please, wait!" and does not leave.
        assertEquals("Please, wait!", ShadowToast.getTextOfLatestToast());
        assertFalse(setup.isFinishing());
        assertDownloadComplete(setup);
        // The key is copied from the setup file's database into SecureStore, and Db_Status becomes
        // "Done".
        assertEquals("part-secret", new SecureStore(app).decryptString("key_8"));
        assertEquals("Done", PrefsHelper.getPref(app, "Db_Status"));
    }

    @Test
    public void aSetupFileWithoutALengthShowsNoPercentageAndTheSetupCompletes() throws Exception {
        ArrayList<Object> files = setupFiles();
        serve(files.toArray());
        CountDownLatch gate = new CountDownLatch(1);
        // Index 26 is the setup file's path, right after the 26 audio entries.
        chunked((String) files.get(26), gate);
        S_SetupDbs setup = start(false);
        ArrayList<String> shown = new ArrayList<>();
        // The listener is added before the gate opens, so it records every status text the setup
        // shows.
        setup.statusText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        gate.countDown();
        assertDownloadComplete(setup);
        // No status may start with "Downloading Setup Files ... -", meaning a file with no length
        // shows no percentage.
        assertFalse(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("Downloading Setup Files ... -")));
    }

    @Test
    public void aBrokenSetupFileEndsInTheErrorDialogAndBackLeaves() throws Exception {
        // Only a setup file that is not a zip is served; no audio parts are served.
        serve("content/pse2setup_" + (Integer.parseInt(PrefsHelper.currentIndex) + 1) + ".zip", "not a zip");
        S_SetupDbs setup = start(false);
        // await returns as soon as any alert dialog exists.
        AlertDialog error = await(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals("Download Error!", setup.statusText.getText().toString());
        assertEquals(app.getString(R.string.en_server_error), message(error));
        setup.onBackPressed();
        assertTrue(setup.isFinishing());
    }
}
