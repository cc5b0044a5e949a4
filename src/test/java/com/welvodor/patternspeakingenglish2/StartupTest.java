/*
 * Tests launching from EngSplashActivity through to the screen where start-up ends. launch builds
 * the splash screen, feeds it a notifications permission result, answers the refusal notice when
 * one appears, and returns the class name of the next started activity. The tests check four
 * things: a first launch copies content into place, and a second copies nothing. An expired device
 * always lands on PhoneExpireScreen, and both answers to the notice still reach the unit list.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import util.PrefsHelper;

/** start-up from the launcher, EngSplashActivity. */
public class StartupTest extends AppTest {

    private static final String[] NOTIFICATIONS = {Manifest.permission.POST_NOTIFICATIONS};

    /**
     * Launches the splash screen and answers the notification prompt; a refusal is followed by the given
     * button of the notice and, after "Yes", by Allow. Returns the screen start-up ends on.
     */
    private String launch(int answer, int noticeButton) throws Exception {
        EngSplashActivity splash = Robolectric.buildActivity(EngSplashActivity.class).setup().get();
        // The permission result is delivered directly with request code 2017, in place of the
        // system prompt's answer.
        splash.onRequestPermissionsResult(2017, NOTIFICATIONS, new int[]{answer});
        if (answer == PackageManager.PERMISSION_DENIED) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(app.getString(R.string.en_words_to_noti), message(dialog));
            dialog.getButton(noticeButton).performClick();
            // After Yes on the notice, a second result grants the permission; No goes straight on.
            if (noticeButton == DialogInterface.BUTTON_POSITIVE) {
                splash.onRequestPermissionsResult(2017, NOTIFICATIONS, new int[]{PackageManager.PERMISSION_GRANTED});
            }
        }
        // nextScreen is polled because the next screen is started by work that finishes after this
        // call returns.
        return await(this::nextScreen).getComponent().getClassName();
    }

    private String launch(int answer) throws Exception {
        return launch(answer, DialogInterface.BUTTON_NEGATIVE);
    }

    /** The main screen that start-up reaches opens and lists the bundled units. */
    private void assertUnitListOpens() {
        EngMainActivity main = Robolectric.buildActivity(EngMainActivity.class).setup().get();
        // The unit list's first row must read "Introduction".
        assertEquals("Introduction", BrowseTest.rows(main).get(0));
    }

    @Test
    public void freshInstallEndsOnTheUnitListWithTheContentInPlace() throws Exception {
        assertEquals(EngMainActivity.class.getName(), launch(PackageManager.PERMISSION_GRANTED));
        assertTrue(new File(PrefsHelper.databaseDir(app) + "pattern.db").isFile());
        assertTrue(new File(PrefsHelper.databaseDir(app) + "user.db").isFile());
        assertTrue(new File(PrefsHelper.audioDir(app) + "unit_1_1.mp3").isFile());
    }

    @Test
    public void aSecondLaunchCopiesNothingAgain() throws Exception {
        launch(PackageManager.PERMISSION_GRANTED);
        File userDb = new File(PrefsHelper.databaseDir(app) + "user.db");
        File clip = new File(PrefsHelper.audioDir(app) + "unit_1_1.mp3");
        // The copied files get an old timestamp, so a second copy would change their modification
        // times.
        assertTrue(userDb.setLastModified(1000000L) && clip.setLastModified(1000000L));
        assertEquals(EngMainActivity.class.getName(), launch(PackageManager.PERMISSION_GRANTED));
        assertEquals(1000000L, userDb.lastModified());
        assertEquals(1000000L, clip.lastModified());
    }

    @Test
    public void anExpiredDeviceEndsOnPhoneExpireScreenOnEveryLaunch() throws Exception {
        // PhoneExpire set to "ON" in the InformationForm preferences sends both launches to
        // PhoneExpireScreen.
        app.getSharedPreferences("InformationForm", 0).edit().putString("PhoneExpire", "ON").commit();
        assertEquals(PhoneExpireScreen.class.getName(), launch(PackageManager.PERMISSION_GRANTED));
        assertEquals(PhoneExpireScreen.class.getName(), launch(PackageManager.PERMISSION_GRANTED));
    }

    @Test
    public void refusedNotificationsShowTheNoticeAndEitherAnswerEndsOnTheUnitList() throws Exception {
        // The test first refuses and answers No, then refuses, answers Yes and grants. Both paths
        // must end on EngMainActivity with the unit list opening.
        assertEquals(EngMainActivity.class.getName(), launch(PackageManager.PERMISSION_DENIED));
        assertUnitListOpens();
        assertEquals(EngMainActivity.class.getName(),
                launch(PackageManager.PERMISSION_DENIED, DialogInterface.BUTTON_POSITIVE));
        assertUnitListOpens();
    }
}
