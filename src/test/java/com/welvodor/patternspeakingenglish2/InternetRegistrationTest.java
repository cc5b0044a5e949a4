/*
 * Drives InternetRegistrationForm under Robolectric, with the app pointed at a local StandInServer
 * through the "app.server" system property, and checks the toasts, dialog, stored preferences and
 * view visibility that follow. Each test builds its own form with open(). submit() fills the three
 * fields and clicks submit. When both name and phone are filled, it also checks that the button
 * gives way to the progress bar while the request is out, and that the two swap back once a new
 * toast appears. The tests cover the input checks, the server's refusal, a stopped server, an
 * accepted registration, and the rules toggle and link.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import server.StandInServer;
import util.PrefsHelper;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** registering with the app's server on InternetRegistrationForm. */
public class InternetRegistrationTest extends AppTest {

    /**
     * setup() runs the activity through create, start and resume, so its views and click listeners
     * exist before a test touches them.
     */
    private InternetRegistrationForm open() {
        return Robolectric.buildActivity(InternetRegistrationForm.class).setup().get();
    }

    /** Fills the form, submits it and returns the toast that answers it. */
    private static String submit(InternetRegistrationForm form, String name, String phone) throws Exception {
        ((EditText) form.findViewById(R.id.reg_name)).setText(name);
        ((EditText) form.findViewById(R.id.reg_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.reg_email)).setText(name + "@mail.example");
        // Counting toasts before the click lets the wait spot a toast newer than any left from an
        // earlier submission on the same form. The text of the latest toast alone cannot do this
        // when two answers are identical, as with the two refusals in the first test.
        int shown = ShadowToast.shownToastCount();
        form.submitButton.performClick();
        // An empty name or phone is caught on the form without a request, so its toast is already
        // showing and there is no pending state to check.
        if (name.isEmpty() || phone.isEmpty()) return ShadowToast.getTextOfLatestToast();
        assertEquals(View.GONE, form.submitButton.getVisibility());
        assertEquals(View.VISIBLE, form.progressBar.getVisibility());
        // The toast count only grows once the server's answer has been handled, so the visibility
        // checks after this line see the form after the request is finished.
        await(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(View.VISIBLE, form.submitButton.getVisibility());
        assertEquals(View.GONE, form.progressBar.getVisibility());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachSubmissionShowsTheStandInsRefusal() throws Exception {
        // Port 0 lets the server take any free port, which port() reports for the property. The
        // property is set before open(), so the activity is created with it in place.
        server = new StandInServer(0, new File("stubs/server/signin"));
        System.setProperty("app.server", "http://localhost:" + server.port());
        InternetRegistrationForm form = open();
        // With an empty name the name message wins even though the phone is filled. The next line
        // shows the phone message when only the phone is empty.
        assertEquals("Enter Name!", submit(form, "", "0912345678"));
        assertEquals("Enter Phone Number!", submit(form, "Ann", ""));
        // Two different name and phone pairs get the same refusal, so the answer does not depend
        // on what was entered.
        assertEquals("Registration is not open to this device.", submit(form, "Ann", "0912345678"));
        assertEquals("Registration is not open to this device.", submit(form, "Bob", "0987654321"));
    }

    @Test
    public void theServerDownShowsTheConnectionError() throws Exception {
        // Starting the server and then stopping it leaves the app aimed at a port where nothing
        // answers, so the request fails.
        serve();
        server.stop();
        assertEquals("Connection Error! or Server Down! Please, try again.", submit(open(), "Ann", "0912345678"));
    }

    @Test
    public void anAcceptedRegistrationIsStoredAndOkClosesTheForm() throws Exception {
        // The server is given "101" as its answer to "register", and the form treats that answer
        // as an accepted registration.
        serve("register", "101");
        InternetRegistrationForm form = open();
        ((EditText) form.findViewById(R.id.reg_name)).setText("Ann");
        ((EditText) form.findViewById(R.id.reg_phone)).setText("0912345678");
        // The test clicks directly instead of using submit() because success ends in a dialog, not
        // a toast.
        form.submitButton.performClick();
        AlertDialog done = await(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals(app.getString(R.string.en_reg_done_msg_1), message(done));
        // The result is stored under the package name plus "_reg", so code reading that key sees
        // "Done".
        assertEquals("Done", PrefsHelper.readPref(app, app.getPackageName() + "_reg"));
        // The negative button closes the form. idle() runs whatever the click queued before
        // isFinishing() is checked.
        done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void theToggleHidesAndShowsTheRulesAndTheLinkOpensThem() {
        InternetRegistrationForm form = open();
        View rules = form.findViewById(R.id.re_link_lay);
        form.findViewById(R.id.reg_rules_hide).performClick();
        // Hiding sets both INVISIBLE and a height of 0, so the layout stops reserving space for
        // the rules as well as not drawing them.
        assertEquals(View.INVISIBLE, rules.getVisibility());
        assertEquals(0, rules.getLayoutParams().height);
        form.findViewById(R.id.reg_rules_show).performClick();
        assertEquals(View.VISIBLE, rules.getVisibility());

        TextView link = form.findViewById(R.id.reg_rules_link);
        // The link text is a Spanned. Its first ClickableSpan is called directly, the way a tap on
        // the linked words would reach it.
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        spans[0].onClick(link);
        Intent site = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://sites.google.com/view/exampledev", site.getDataString());
        // Following the link also records "YES" under the package name plus "_rules" and shows a
        // toast, besides starting an ACTION_VIEW intent.
        assertEquals("YES", PrefsHelper.readPref(app, app.getPackageName() + "_rules"));
        assertEquals("Opening a website...", ShadowToast.getTextOfLatestToast());
        // The back view finishes the form.
        form.findViewById(R.id.reg_back).performClick();
        assertTrue(form.isFinishing());
    }
}
