/*
 * Runs the update screen under Robolectric: each case serves a reply for "version", builds a fresh
 * CheckApkUpdate, waits until a view shows that the check has ended, then checks texts,
 * visibilities and the intents that taps start. serve, await, app and server come from AppTest.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** CheckApkUpdate asks the version server and offers the newer version's links. */
public class VersionCheckTest extends AppTest {

    private CheckApkUpdate check() {
        return Robolectric.buildActivity(CheckApkUpdate.class).setup().get();
    }

    private static String shown(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void aNewerVersionShowsItsTextAndRetryOpensItsLinks() throws Exception {
        // Reply lines as the assertions read them: the first is the status, the third is opened by
        // the first retry tap, the fourth is opened once the button says Download, and the last is
        // the version text.
        serve("version", "A new version is out!\n2.0\nhttp://store.example/app\nhttp://files.example/app.apk\nFixes\nVersion 2.0\n");
        CheckApkUpdate check = check();
        await(() -> check.retryButton.getVisibility() == View.VISIBLE);
        assertEquals("A new version is out!", shown(check.statusText));
        assertEquals("Version 2.0", shown(check.versionText));
        assertEquals(View.VISIBLE, check.versionText.getVisibility());

        check.retryButton.performClick();
        Intent opened = shadowOf(check).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://store.example/app", opened.getDataString());

        View back = check.findViewById(R.id.backBtn);
        // Taps one to four leave the label other than Download and the fifth sets it. After that,
        // the same button opens the fourth reply line rather than the third.
        for (int tap = 1; tap < 5; tap++) back.performClick();
        assertFalse("Download".equals(shown(check.retryButton)));
        back.performClick();
        assertEquals("Download", shown(check.retryButton));
        check.retryButton.performClick();
        assertEquals("http://files.example/app.apk", shadowOf(check).getNextStartedActivity().getDataString());

        check.getActionBar().getCustomView().findViewById(R.id.backBtn).performClick();
        assertTrue(check.isFinishing());
    }

    @Test
    public void noNewerVersionOrServerDownEndTheWait() throws Exception {
        serve("version", "NONE\n");
        CheckApkUpdate none = check();
        await(() -> none.progressBar.getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.en_no_version), shown(none.statusText));
        assertEquals(View.GONE, none.retryButton.getVisibility());

        // The request now fails. The status text doubles as the assertion message, so a mismatch
        // shows what did appear.
        server.stop();
        CheckApkUpdate down = check();
        await(() -> down.progressBar.getVisibility() == View.GONE);
        assertTrue(shown(down.statusText), shown(down.statusText).startsWith("Version check failed!"));
    }
}
