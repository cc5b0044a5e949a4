/*
 * Robolectric tests of the first-run database copy in FullVersionSplash and of the purchase check
 * in EngFreeOrFull. check clears earlier dialogs, launches EngFreeOrFull and waits for the dialog
 * its check ends in. The FailedCount preference carries the number of unpaid checks from one
 * launch to the next: the message names the attempt number, and a launch after three failures
 * shows the error dialog instead.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import util.PrefsHelper;

/** FullVersionSplash sets up the databases, then EngFreeOrFull runs the purchase check. */
public class FreeOrFullTest extends AppTest {

    /** Launches EngFreeOrFull and returns the dialog its check ends in. */
    private AlertDialog check() throws Exception {
        // Reset first so that await cannot return a dialog left over from an earlier launch.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(EngFreeOrFull.class).setup();
        return await(ShadowAlertDialog::getLatestAlertDialog);
    }

    @Test
    public void theSplashCopiesBothDatabasesAndTheUnpaidCheckCountsAttempts() throws Exception {
        FullVersionSplash splash = Robolectric.buildActivity(FullVersionSplash.class).setup().get();
        assertEquals("Setting up ...", splash.statusText.getText().toString()); // shown while the copies run
        // The status moves from "Setting up ..." to "Done. Please, wait!", then the splash
        // finishes and starts EngFreeOrFull.
        await(() -> "Done. Please, wait!".equals(splash.statusText.getText().toString()));
        await(splash::isFinishing);
        assertEquals(EngFreeOrFull.class.getName(), nextStarted().getComponent().getClassName());
        for (String name : app.getResources().getStringArray(R.array.assetFiles)) {
            // length() is 0 for a missing file, so this catches both an absent copy and an empty
            // one for every name in R.array.assetFiles.
            assertTrue(name, app.getDatabasePath(name).length() > 0);
        }

        // Attempts 1 and 2 join verify_one, the count and verify_two with spaces; the second
        // launch showing 2 proves the count persists between launches.
        for (int attempt = 1; attempt <= 2; attempt++) {
            assertEquals(app.getString(R.string.verify_one) + " " + attempt + " " + app.getString(R.string.verify_two),
                    message(check()));
        }
    }

    @Test
    public void aFourthUnpaidCheckShowsTheErrorAndOpensNothing() throws Exception {
        // Three failures already stored, so this launch is the fourth.
        PrefsHelper.writePref(app, "FailedCount", "3");
        AlertDialog dialog = check();
        assertEquals(app.getString(R.string.verify_error), message(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(nextStarted());
        // Read straight from SharedPreferences with a null default, so absence is seen directly
        // instead of as getPref's empty string.
        assertNull(app.getSharedPreferences("InformationForm", 0).getString("FULL_VERSION_ACCESS", null));
        // The failing check still counts itself, so 3 becomes 4.
        assertEquals("4", PrefsHelper.readPref(app, "FailedCount"));
    }
}
