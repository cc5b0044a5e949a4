/*
 * Robolectric test that opens AboutUs and checks the version label against the installed package's
 * versionName. It then drives the choice dialog opened by the back button twice: item 0 copies the
 * support address to the clipboard and shows a toast, and item 1 starts a view intent for the
 * website.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** AboutUs shows the installed version and offers email or website. */
public class AboutUsTest extends AppTest {

    @Test
    public void showsTheManifestVersionAndBothChoicesWork() throws Exception {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // The label is "v " followed by the versionName, so a versionName of 2.1 must show "v
        // 2.1".
        assertEquals("v " + version, ((TextView) about.findViewById(R.id.tvAppVersion)).getText().toString());

        // backBtn opens the choice dialog instead of closing the screen; the latest dialog is
        // taken right after the click.
        about.findViewById(R.id.backBtn).performClick();
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choices).clickOnItem(0);
        assertEquals("Email Copied!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("support@developer.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A second click gives a new dialog, so item 1 is chosen on that one and not on the first.
        about.findViewById(R.id.backBtn).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent site = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.developer.example", site.getDataString());
    }
}
