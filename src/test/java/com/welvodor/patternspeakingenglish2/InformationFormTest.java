/*
 * Robolectric tests of InformationForm. Each entry is checked through the intent its click starts.
 * The register entry walks a rules dialog and then a phone-number dialog, five title taps and then
 * a long press log the user out, a guide is exported into a document tree, and a registered device
 * checks with app.server when the screen opens. started and startedScreen each consume one intent,
 * so assertions must follow the order of the clicks. Folder is a minimal ContentProvider that
 * backs the chosen document tree with a temp folder.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.SecureStore;
import server.StandInServer;
import util.PrefsHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** the info screen and its entries. */
public class InformationFormTest extends AppTest {

    private InformationForm open() {
        return Robolectric.buildActivity(InformationForm.class).setup().get();
    }

    private static void press(AlertDialog dialog, int button) {
        // Idling after the click lets work posted by the handler, such as showing the next dialog,
        // run before the test reads the result.
        dialog.getButton(button).performClick();
        idle();
    }

    private void started(String action, String data) {
        // A null intent fails here with NullPointerException and no assertion message.
        Intent intent = nextStarted();
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }

    private String startedScreen() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void eachEntryDoesWhatItSays() {
        InformationForm form = open();
        form.findViewById(R.id.info_login).performClick();
        Intent login = nextStarted();
        assertEquals(UserLoginForm.class.getName(), login.getComponent().getClassName());
        // With ForceDownload unset, login opens UserLoginForm with IsLogin false.
        assertFalse(login.getBooleanExtra("IsLogin", true));
        // commit() writes synchronously, so the next click already reads ON and login opens
        // S_SetupDbs instead.
        app.getSharedPreferences("InformationForm", 0).edit().putString("ForceDownload", "ON").commit();
        form.findViewById(R.id.info_login).performClick();
        assertEquals(S_SetupDbs.class.getName(), startedScreen());
        form.findViewById(R.id.info_channel).performClick();
        started(Intent.ACTION_VIEW, "https://t.me/example_channel");
        form.findViewById(R.id.info_site).performClick();
        started(Intent.ACTION_VIEW, "https://sites.google.com/view/example-site");
        form.findViewById(R.id.info_about).performClick();
        assertEquals(AboutUs.class.getName(), startedScreen());

        form.findViewById(R.id.info_contacts).performClick();
        // The contacts dialog is reopened for each choice: item 0 dials and item 1 starts a web
        // view.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        started(Intent.ACTION_DIAL, "tel:09555010000");
        form.findViewById(R.id.info_contacts).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        started(Intent.ACTION_VIEW, "https://t.me/exampledev");

        for (int tap = 0; tap < 4; tap++) form.contentView.performClick();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so after four taps the content view is at its
        // natural height.
        assertEquals(-2, form.contentView.getLayoutParams().height);
        form.backButton.performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void theRulesComeFirstThenThePhoneNumberOpensTheRegistration() throws Exception {
        InformationForm form = open();
        form.findViewById(R.id.info_register).performClick();
        AlertDialog rules = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.en_read_rules), message(rules));
        String number = message(rules).replaceAll("\\D", ""); // the rules give the number asked for below
        // Accepting opens the site and stores YES under <package>_rules, which skips the rules
        // dialog on the next register click.
        press(rules, DialogInterface.BUTTON_POSITIVE);
        started(Intent.ACTION_VIEW, "https://sites.google.com/view/example-site");
        assertEquals("YES", PrefsHelper.readPref(app, app.getPackageName() + "_rules"));
        // The phone dialog comes after the rules dialog has been handled, so the wait ignores the
        // rules dialog and returns only a newer one.
        AlertDialog phone = await(() -> ShadowAlertDialog.getLatestAlertDialog() != rules ? ShadowAlertDialog.getLatestAlertDialog() : null);
        ((EditText) shadowOf(phone).getView()).setText("0123");
        press(phone, DialogInterface.BUTTON_POSITIVE);
        // A wrong number gives a toast and starts nothing.
        assertEquals("Wrong Number!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        form.findViewById(R.id.info_register).performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // With the rules accepted, the register entry goes straight to the phone dialog.
        assertEquals(app.getString(R.string.info_phone_msg), message(again));
        ((EditText) shadowOf(again).getView()).setText(number);
        press(again, DialogInterface.BUTTON_POSITIVE);
        // The digits taken from the rules text are accepted and open InternetRegistrationForm.
        assertEquals(InternetRegistrationForm.class.getName(), startedScreen());
    }

    @Test
    public void fiveTapsOnTheTitleThenALongPressLogsOut() {
        new SecureStore(app).encryptString("key_5", "stored");
        InformationForm form = open();
        TextView text = form.findViewById(R.id.info_text);
        // With key_5 stored, the screen shows the logged-in text.
        assertEquals(app.getString(R.string.info_logged_in), text.getText().toString());
        View title = form.findViewById(R.id.info_title);
        for (int tap = 0; tap < 4; tap++) title.performClick();
        title.performLongClick();
        // Four taps then a long press is one tap short and opens nothing. The tap count survives
        // the long press, so one more tap followed by a long press opens the log-out dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        title.performClick();
        title.performLongClick();
        AlertDialog logOut = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.en_log_out), message(logOut));
        press(logOut, DialogInterface.BUTTON_POSITIVE);
        // Logging out removes key_5, sets REFRESH to YES (the flag the main list reloads on),
        // shows the logged-out text and closes the screen.
        assertNull(new SecureStore(app).decryptString("key_5"));
        assertEquals("YES", app.getSharedPreferences("InformationForm", 0).getString("REFRESH", ""));
        assertEquals(app.getString(R.string.info_logged_out), text.getText().toString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aPdfGuideIsSavedIntoTheChosenFolder() throws Exception {
        byte[] pdf = "%PDF-1.4 guide".getBytes("UTF-8");
        // The guide is read from the files folder under this fixed name; its bytes only need to
        // round-trip.
        Files.write(new File(app.getFilesDir(), "EPS-ToPIK_Listening_1-960.pdf").toPath(), pdf);
        // dir is static so that the provider instance Robolectric creates writes into this test's
        // temp folder.
        Folder.dir = Files.createTempDirectory("folder").toFile();
        // The authority matches the tree Uri handed back below, so the export reaches Folder.
        Robolectric.setupContentProvider(Folder.class, "host.documents");
        InformationForm form = open();
        form.findViewById(R.id.info_guide).performClick();
        AlertDialog guides = ShadowAlertDialog.getLatestAlertDialog();
        // The guide dialog lists two guides, and item 0 is the one written above.
        assertEquals(2, guides.getListView().getAdapter().getCount());
        shadowOf(guides).clickOnItem(0);
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, chooser.getAction());
        Uri tree = Uri.parse("content://host.documents/tree/primary%3ADocuments");
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(tree));
        // The toast names the last part of the tree's document id.
        assertEquals("File saved to Documents", ShadowToast.getTextOfLatestToast());
        // The copy lands in Folder.dir under the same file name, through Folder.call and then
        // openFile.
        assertEquals("%PDF-1.4 guide", new String(Files.readAllBytes(new File(Folder.dir, "EPS-ToPIK_Listening_1-960.pdf").toPath()), "UTF-8"));
    }

    @Test
    public void aRegisteredDeviceShowsTheServersAnswers() throws Exception {
        // Done under <package>_reg marks the device as registered, which makes opening the screen
        // contact the server.
        PrefsHelper.writePref(app, app.getPackageName() + "_reg", "Done");
        server = new StandInServer(0, new File("stubs/server/signin"));
        System.setProperty("app.server", "http://localhost:" + server.port());
        InformationForm refused = open();
        // The signin folder's answer is a refusal: the back button shows, the progress bar hides
        // and no screen starts.
        await(() -> refused.backButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, refused.progressBar.getVisibility());
        assertNull(nextStarted());
        server.stop();

        serve("check", "1");
        open();
        // A check file holding 1 opens S_SetupDbs and sets ForceDownload to ON.
        assertEquals(S_SetupDbs.class.getName(), await(this::nextStarted).getComponent().getClassName());
        assertEquals("ON", app.getSharedPreferences("InformationForm", 0).getString("ForceDownload", ""));
        server.stop();

        serve("check", "500");
        open();
        // A check file holding 500 opens PhoneExpireScreen and sets PhoneExpire to ON.
        assertEquals(PhoneExpireScreen.class.getName(), await(this::nextStarted).getComponent().getClassName());
        assertEquals("ON", app.getSharedPreferences("InformationForm", 0).getString("PhoneExpire", ""));
    }

    /** The device's documents provider, as a folder chooser hands it back. */
    public static class Folder extends ContentProvider {
        static File dir;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Only the display name in extras is used; the method name and arg are ignored, so
            // every call yields a Uri. extras must not be null.
            String name = extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
            out.putParcelable(DocumentsContract.EXTRA_URI, Uri.parse("content://host.documents/document/" + name));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // MODE_CREATE is added to whatever mode is asked for, so a missing file is created on
            // first open.
            return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment()),
                    ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }

        /**
         * Returning true reports the provider as ready once it is set up.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }
}
