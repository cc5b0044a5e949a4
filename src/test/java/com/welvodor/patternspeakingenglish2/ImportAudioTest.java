/*
 * Robolectric tests of EngImportAudio importing a zip the user picks. screen opens it with
 * DownMethod "1" and expects the options shown; pick taps import and answers the picker request
 * with a result and a file Uri. A good zip is unpacked into PrefsHelper.audioDir and sets
 * AudioDown to Done and ForceDownload to OFF. A cancelled pick leaves the screen as it was, a file
 * that is not a zip ends in an error with the import button still shown, and the importing flag
 * decides what back does.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import util.PrefsHelper;

/** EngImportAudio imports the audio clips from a zip the user picks. */
public class ImportAudioTest extends AppTest {

    private EngImportAudio screen() {
        // With DownMethod "1" the options layout must be visible, which screen() checks before
        // returning.
        Intent start = new Intent(app, EngImportAudio.class).putExtra("DownMethod", "1");
        EngImportAudio audio = Robolectric.buildActivity(EngImportAudio.class, start).setup().get();
        assertEquals(View.VISIBLE, audio.optionsLayout.getVisibility());
        return audio;
    }

    /** Taps import and answers the document picker with the given result. */
    private static void pick(EngImportAudio audio, int result, File picked) {
        audio.importButton.performClick();
        // The picker request is taken from the for-result queue so that the reply below is matched
        // to its request code.
        Intent request = shadowOf(audio).getNextStartedActivityForResult().intent;
        // A null file sends a result with no data Intent at all.
        shadowOf(audio).receiveResult(request, result, picked == null ? null : new Intent().setData(Uri.fromFile(picked)));
    }

    @Test
    public void aZipOfTwoClipsEndsInTheAudioFolder() throws Exception {
        File zip = File.createTempFile("clips", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"unit_9_1.mp3", "unit_9_2.mp3"}) {
                out.putNextEntry(new ZipEntry(name));
                // Each entry's bytes are its own name, so the check below can tell the two
                // extracted files apart.
                out.write(name.getBytes("UTF-8"));
            }
        }
        EngImportAudio audio = screen();
        pick(audio, Activity.RESULT_OK, zip);
        // importing is already true right after the result and before any idling, so the
        // extraction is under way when back is pressed.
        assertTrue(audio.importing);
        // Back during an import shows the wait toast and keeps the screen open.
        audio.onBackPressed();
        assertEquals("Please, wait!", ShadowToast.getTextOfLatestToast());
        assertFalse(audio.isFinishing());

        AlertDialog done = await(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals(app.getString(R.string.en_paid_msg), message(done));
        // The status ends at 100% once both entries are out.
        assertEquals("Extracting Audio Files ... 100%", audio.statusText.getText().toString());
        for (String name : new String[]{"unit_9_1.mp3", "unit_9_2.mp3"}) {
            // audioDir ends in a separator, so the entry name is appended directly.
            assertEquals(name, new String(Files.readAllBytes(new File(PrefsHelper.audioDir(app) + name).toPath()), "UTF-8"));
        }
        assertEquals("Done", PrefsHelper.getPref(app, "AudioDown"));
        assertEquals("OFF", PrefsHelper.getPref(app, "ForceDownload"));
    }

    @Test
    public void aCancelledPickChangesNothingAndANonZipEndsInError() throws Exception {
        EngImportAudio audio = screen();
        pick(audio, Activity.RESULT_CANCELED, null);
        // A cancel never sets importing, and the status text stays invisible.
        assertFalse(audio.importing);
        assertEquals(View.INVISIBLE, audio.statusText.getVisibility());
        assertEquals(View.VISIBLE, audio.importButton.getVisibility());

        File notZip = File.createTempFile("notes", ".zip");
        // Only the name ends in .zip; the content is plain text.
        Files.write(notZip.toPath(), "not a zip".getBytes("UTF-8"));
        pick(audio, Activity.RESULT_OK, notZip);
        // importing goes back to false when the attempt fails, so waiting on it marks the end.
        await(() -> !audio.importing);
        assertEquals("Error! Try Again.", audio.statusText.getText().toString());
        assertEquals(View.VISIBLE, audio.importButton.getVisibility());
        // Once nothing is importing, back closes the screen.
        audio.onBackPressed();
        assertTrue(audio.isFinishing());
    }
}
