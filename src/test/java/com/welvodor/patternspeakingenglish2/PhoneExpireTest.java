/*
 * Has the server answer a login with "Device Expired" and status 400, then auto-logs in a stored
 * user. It checks that the form starts PhoneExpireScreen, finishes itself, sets the PhoneExpire
 * preference and clears the stored user name. The screen is then built from the started intent,
 * and the test checks that neither its OK button nor back leads to another screen.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.core.SecureStore;

import org.junit.Test;
import org.robolectric.Robolectric;

/** a login answered "Device Expired" ends on PhoneExpireScreen, which lets no one past it. */
public class PhoneExpireTest extends AppTest {

    @Test
    public void anExpiredLoginClearsTheLoginAndTheScreenLeadsNowhere() throws Exception {
        // The arguments pair each request with its answer: the login body and the status 400 it
        // comes back with.
        serve("login", "Device Expired", "login.status", "400");
        // A user name is stored so the test can see the expired answer remove it.
        new SecureStore(app).encryptString("user_name", "ann@mail.example");
        Intent login = new Intent(app, UserLoginForm.class).putExtra("IsLogin", true).putExtra("AutoLogin", true);
        UserLoginForm form = Robolectric.buildActivity(UserLoginForm.class, login).setup().get();
        // The test waits until the form has started an activity and takes the intent it started.
        Intent expired = await(this::nextStarted);
        assertEquals(PhoneExpireScreen.class.getName(), expired.getComponent().getClassName());
        assertTrue(form.isFinishing());
        assertEquals("ON", app.getSharedPreferences("InformationForm", 0).getString("PhoneExpire", ""));
        // After the expired answer the stored user name no longer decrypts to a value.
        assertNull(new SecureStore(app).decryptString("user_name"));

        PhoneExpireScreen screen = Robolectric.buildActivity(PhoneExpireScreen.class, expired).setup().get();
        // statusCode is a static, and it reads 1 once the screen has been set up.
        assertEquals(1, PhoneExpireScreen.statusCode);
        screen.findViewById(R.id.expire_ok).performClick();
        screen.onBackPressed();
        // Neither the OK click nor back starts anything, and back leaves the screen finishing.
        assertNull(nextStarted());
        assertTrue(screen.isFinishing());
    }
}
