/*
 * Tests UserLoginForm: its checks on typed input, its calls to the sign-in server, auto-login and
 * the login-code view. login() types into the fields, moves focus to the password as a user would,
 * and clicks login. The form's state is read back from toasts, errorMsg, the login button, the
 * spinner and the activities it starts. The form's behaviour depends on the "IsLogin" and
 * "AutoLogin" extras, the "InformationForm" preferences, the network state and the credentials in
 * SecureStore, and each test arranges these before open() builds the form.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import app.core.SecureStore;
import server.StandInServer;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** logging in on UserLoginForm against the sign-in stand-in. */
public class LoginTest extends AppTest {

    /** Points the app at the sign-in stand-in with its fixed answers. */
    private void signIn() throws Exception {
        // Port 0 gives any free port, and the property carries it to the form. The answers come
        // from the files under "stubs/server/signin".
        server = new StandInServer(0, new File("stubs/server/signin"));
        System.setProperty("app.server", "http://localhost:" + server.port());
    }

    private UserLoginForm open(Intent intent) {
        // setClass aims the intent at UserLoginForm, so callers pass only the extras.
        return Robolectric.buildActivity(UserLoginForm.class, intent.setClass(app, UserLoginForm.class)).setup().get();
    }

    /** Types a name and a password, as a user does, and taps the login button. */
    private static void login(UserLoginForm form, String name, String password) {
        form.uName.setText(name);
        form.uPassword.setText(password);
        // Focus is moved to the password field, where typing would have left it, before the click.
        shadowOf(form).setCurrentFocus(form.uPassword);
        form.uLogin.performClick();
    }

    @Test
    public void eachInputMistakeShowsItsToastAndSendsNothing() {
        UserLoginForm form = open(new Intent().putExtra("IsLogin", true));
        // Each row holds a name, a password and the toast expected for them. The last two rows
        // show a name is refused when it lacks either "@" or ".".
        String[][] mistakes = {{"", "p", "Enter Username!"}, {"a@b.c", "", "Enter Password!"},
                {"ab.c", "p", "Wrong Username!"}, {"a@bc", "p", "Wrong Username!"}};
        for (String[] mistake : mistakes) {
            login(form, mistake[0], mistake[1]);
            assertEquals(mistake[2], ShadowToast.getTextOfLatestToast());
            // A refused input leaves the login button visible and the spinner hidden, so the user
            // can try again at once.
            assertEquals(View.VISIBLE, form.uLogin.getVisibility());
            assertEquals(View.GONE, form.spinner.getVisibility());
        }
        // With ForceDownload ON, a well-formed login starts S_SetupDbs. commit() writes at once,
        // so the next click already sees the value.
        app.getSharedPreferences("InformationForm", 0).edit().putString("ForceDownload", "ON").commit();
        login(form, "a@b.c", "p");
        assertEquals(S_SetupDbs.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(View.VISIBLE, form.uLogin.getVisibility());

        app.getSharedPreferences("InformationForm", 0).edit().putString("ForceDownload", "OFF").commit();
        // A null active network makes the form see no connection, so the login below gets the
        // network toast instead of a request.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        UserLoginForm offline = open(new Intent().putExtra("IsLogin", false));
        // With nothing stored in SecureStore the name field stays enabled even when IsLogin is
        // false. The last test shows it disabled once credentials are stored.
        assertTrue(offline.uName.isEnabled());
        login(offline, "a@b.c", "p");
        assertEquals("Please, check your network connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, offline.uLogin.getVisibility());
    }

    @Test
    public void wellFormedLoginsAreRefusedByTheStandIn() throws Exception {
        signIn();
        UserLoginForm form = open(new Intent().putExtra("IsLogin", true));
        for (String user : new String[]{"ann@mail.example", "bob@mail.example"}) {
            login(form, user, "secret");
            // Right after the click the button has given way to the spinner, because the request
            // is still out.
            assertEquals(View.GONE, form.uLogin.getVisibility());
            assertEquals(View.VISIBLE, form.spinner.getVisibility());
            // The supplier returns null until errorMsg has text, and then returns that text.
            assertEquals("Wrong username or password.", await(() -> form.errorMsg.getText().length() > 0 ? form.errorMsg.getText().toString() : null));
            assertEquals(View.VISIBLE, form.uLogin.getVisibility());
            assertEquals(View.GONE, form.spinner.getVisibility());
        }
    }

    @Test
    public void autoLoginWithTheServerDownShowsTheConnectionProblem() throws Exception {
        serve();
        server.stop();
        // AutoLogin makes the form try to log in as soon as it opens, with no click, so the
        // stopped server's error shows by itself.
        UserLoginForm form = open(new Intent().putExtra("IsLogin", true).putExtra("AutoLogin", true));
        assertEquals("Connection Problem!", await(() -> form.errorMsg.getText().length() > 0 ? form.errorMsg.getText().toString() : null));
        assertEquals(View.VISIBLE, form.uLogin.getVisibility());
    }

    @Test
    public void aLoginCodeIsRefusedAndTheLinksCopyTheStoredLogin() {
        UserLoginForm form = open(new Intent().putExtra("IsLogin", true));
        // guestLink swaps the name view for the code view. Clicking it again swaps them back.
        form.guestLink.performClick();
        assertTrue(form.eCode.isShown());
        assertFalse(form.uName.isShown());
        form.eCode.setText("0123-4567-89AB");
        // A code of this form is refused with the toast "Error!".
        form.okButton.performClick();
        assertEquals("Error!", ShadowToast.getTextOfLatestToast());
        form.guestLink.performClick();
        assertTrue(form.uName.isShown());
        // The menu button in the action bar's custom view finishes the form.
        form.getActionBar().getCustomView().findViewById(R.id.menuButton).performClick();
        assertTrue(form.isFinishing());

        // Credentials are stored before the form opens. Opened with IsLogin false, it then
        // disables the name field and hides the login button.
        SecureStore store = new SecureStore(app);
        store.encryptString("user_name", "ann@mail.example");
        store.encryptString("user_password", "secret");
        form = open(new Intent().putExtra("IsLogin", false));
        assertFalse(form.uName.isEnabled());
        assertEquals(View.INVISIBLE, form.uLogin.getVisibility());
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // In this state uSignUp copies the stored user name and uForgot copies the stored password
        // to the clipboard, each with its own toast.
        form.uSignUp.performClick();
        assertEquals("Username Copied!", ShadowToast.getTextOfLatestToast());
        assertEquals("ann@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        form.uForgot.performClick();
        assertEquals("Password Copied!", ShadowToast.getTextOfLatestToast());
        assertEquals("secret", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
