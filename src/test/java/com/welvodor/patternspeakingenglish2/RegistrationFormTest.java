/*
 * Tests RegistrationForm, which sends the device code to a fixed number by SMS. The code appears
 * in reg_form_key once the form has worked it out from ANDROID_ID. submit() clicks submit, checks
 * that a ProgressDialog shows first, and waits for the result dialog that replaces it. Each of
 * that dialog's three buttons closes it, so the first test submits again for each button. The
 * second test fires the sent and delivery PendingIntents the form handed to SmsManager and checks
 * the toast for each result code.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** registration by SMS on RegistrationForm. */
public class RegistrationFormTest extends AppTest {

    /** Submits the form and returns dialog 2, after checking that dialog 1 showed first. */
    private static AlertDialog submit(RegistrationForm form) throws Exception {
        // The ProgressDialog is the latest dialog right after the click, before the send is
        // handled.
        form.findViewById(R.id.reg_form_submit).performClick();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first instanceof ProgressDialog);
        // The supplier returns null while the ProgressDialog is still the latest dialog. Its first
        // non-null value is the result dialog.
        AlertDialog second = await(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog ? null : ShadowAlertDialog.getLatestAlertDialog());
        // By the time the result dialog shows, the progress dialog has been closed.
        assertTrue(!first.isShowing() && second.isShowing());
        return second;
    }

    @Test
    public void theDeviceCodeIsSentBySmsAndCanBeSharedOrCopied() throws Exception {
        // ANDROID_ID is set before the form is built. The key shown is "5a1b2c3", the same
        // characters with "5" in front.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        RegistrationForm form = Robolectric.buildActivity(RegistrationForm.class).setup().get();
        TextView key = form.findViewById(R.id.reg_form_key);
        // The key field is filled after setup, so the test waits until it has text.
        assertEquals("5a1b2c3", await(() -> key.length() > 0 ? key.getText().toString() : null));
        ((EditText) form.findViewById(R.id.reg_form_name)).setText("Ann");
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        form.findViewById(R.id.reg_form_submit).performClick();
        // Without SEND_SMS the click only asks for the permission, and no message goes out.
        assertEquals(Manifest.permission.SEND_SMS, shadowOf(form).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(sms.getLastSentTextMessageParams());

        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        AlertDialog done = submit(form);
        ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
        assertEquals("09555010000", sent.getDestinationAddress());
        // The SMS text is the typed name, a space, and the code.
        assertEquals("Ann 5a1b2c3", sent.getText());
        assertEquals(app.getString(R.string.reg_form_done, "5a1b2c3"), message(done));
        // The positive button copies the code to the clipboard and shows a toast.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Code was copied into clipboard!", ShadowToast.getTextOfLatestToast());
        assertEquals("5a1b2c3", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        // The negative button opens a share chooser whose inner intent carries the code as its
        // text. The neutral button finishes the form.
        submit(form).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("5a1b2c3", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        submit(form).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void theSendingResultIsToldByToasts() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        RegistrationForm form = Robolectric.buildActivity(RegistrationForm.class).setup().get();
        submit(form);
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // Codes and toasts pair up by index. For example, RESULT_ERROR_RADIO_OFF on the sent
        // intent gives "Radio off".
        int[] codes = {Activity.RESULT_OK, SmsManager.RESULT_ERROR_RADIO_OFF, SmsManager.RESULT_ERROR_GENERIC_FAILURE,
                SmsManager.RESULT_ERROR_NULL_PDU, SmsManager.RESULT_ERROR_NO_SERVICE};
        String[] toasts = {"Sending SMS ....", "Radio off", "Transmission failed", "No PDU defined", "No service"};
        for (int n = 0; n < codes.length; n++) {
            // Firing the sent intent with a result code plays the part of the radio's report. The
            // form answers each report with a toast.
            send(sent.getSentIntent(), codes[n]);
            assertEquals(toasts[n], ShadowToast.getTextOfLatestToast());
        }
        // The delivery intent with RESULT_OK gives its own success toast, separate from the sent
        // intent's.
        send(sent.getDeliveryIntent(), Activity.RESULT_OK);
        assertEquals("Sending SMS is Ok!", ShadowToast.getTextOfLatestToast());
    }

    private void send(PendingIntent intent, int code) throws Exception {
        // idle() lets the fired intent reach the form before the toast is read.
        intent.send(app, code, null);
        idle();
    }
}
