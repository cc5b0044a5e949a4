/*
 * Robolectric tests of InternetRequiredScreen. One test points app.server at a StandInServer
 * serving the stubs/server/signin folder and checks that every verification attempt ends in the
 * need-to-verify state. The other stops the server and walks the five rows of the screen's menu
 * dialog. awaitRefusal polls because the answer arrives only as the looper is idled, and it reads
 * the screen's retryButton, progressBar and statusText fields directly.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import server.StandInServer;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** InternetRequiredScreen asks the sign-in stand-in to verify the device. */
public class DeviceVerificationTest extends AppTest {

    private static void awaitRefusal(InternetRequiredScreen screen) throws Exception {
        // A visible retry button marks the end of an attempt; by then the progress bar must be
        // gone and the status must show the need-verify text.
        await(() -> screen.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals(screen.getString(R.string.en_need_verify), screen.statusText.getText().toString());
    }

    @Test
    public void theStandInsRefusalAsksToVerifyAgainAfterEachTry() throws Exception {
        // The server answers from files in stubs/server/signin, resolved from the working
        // directory the tests run in.
        server = new StandInServer(0, new File("stubs/server/signin"));
        System.setProperty("app.server", "http://localhost:" + server.port());
        InternetRequiredScreen screen = Robolectric.buildActivity(InternetRequiredScreen.class).setup().get();
        awaitRefusal(screen);
        // Right after the click, before any idling, the screen is back in its verifying state:
        // retry hidden, progress shown.
        screen.retryButton.performClick();
        assertEquals(View.GONE, screen.retryButton.getVisibility());
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        assertEquals(screen.getString(R.string.irs_verifying), screen.statusText.getText().toString());
        // A second refusal shows that retry starts a fresh attempt and leaves the screen in a
        // usable state.
        awaitRefusal(screen);
    }

    @Test
    public void eachMenuRowDoesWhatItSays() throws Exception {
        serve();
        // The address stays set to a closed port, so any request the screen makes fails while the
        // menu is exercised.
        server.stop();
        InternetRequiredScreen screen = Robolectric.buildActivity(InternetRequiredScreen.class).setup().get();
        String[] labels = {"Info", "Settings", "Privacy", "Share this app", "About us"};
        for (int row = 0; row < labels.length; row++) {
            // A fresh menu is opened for each row, and the latest dialog is the one checked.
            screen.findViewById(R.id.irs_menu).performClick();
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            ListAdapter rows = menu.getListView().getAdapter();
            assertEquals(5, rows.getCount());
            // Each label is read from the row's textViewTo, built through getView without a
            // recycled view.
            TextView label = rows.getView(row, null, menu.getListView()).findViewById(R.id.textViewTo);
            assertEquals(labels[row], label.getText().toString());
            shadowOf(menu).clickOnItem(row);
            Intent started = shadowOf(screen).getNextStartedActivity();
            // Rows 2 and 3 start implicit intents: a web view of the privacy page, and a chooser
            // wrapping a send intent whose text is the store link with this package name. The
            // other rows name a screen class.
            if (row == 2) {
                assertEquals("https://sites.google.com/view/privacy-policy-example", started.getDataString());
            } else if (row == 3) {
                Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
            } else {
                // The nulls fill the two positions handled above so the array lines up with
                // labels.
                Class<?>[] screens = {InformationForm.class, Setting.class, null, null, AboutUs.class};
                assertEquals(screens[row].getName(), started.getComponent().getClassName());
            }
        }
    }
}
