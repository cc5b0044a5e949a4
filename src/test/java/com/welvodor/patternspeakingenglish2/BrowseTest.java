/*
 * Robolectric tests of the main unit list and what its rows open. rows and texts read the list and
 * the view tree, and tap clears earlier started intents, clicks a row and returns what that click
 * started, or null. After installing the bundled content, the tests check that units open in turn,
 * that a later unit stays gated offline until REFRESH is YES and a network is back, and that a
 * force_inter entry in SecureStore asks for a login even when online.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.SecureStore;
import util.PrefsHelper;

/** the unit list, the introduction, a unit's lessons, and the gate on later units. */
public class BrowseTest extends AppTest {

    /** Every TextView's text under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Depth-first with a node before its children, so a row laid out as a title then a
        // subtitle yields them in that order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    static List<String> rows(Activity screen) {
        ListView list = screen.findViewById(R.id.listView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textViewTitle)).getText().toString());
        return out;
    }

    static Intent tap(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.listView);
        while (shadowOf(screen).getNextStartedActivity() != null) ;
        // Fires the list's item listener with the row view, its position, and the position again
        // as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Idling lets any work posted by the click run before the started intent is read.
        idle();
        // Null means the tap started nothing, which the gate tests rely on.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Takes the device offline; returns the network it had. */
    private NetworkInfo offline() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes getActiveNetworkInfo report none; the old NetworkInfo is
        // returned so the test can put it back.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        return network;
    }

    @Test
    public void unitsIntroductionAndLessonsOpenInTurn() throws Exception {
        installContent();
        EngMainActivity main = Robolectric.buildActivity(EngMainActivity.class).setup().get();
        // Row 0 is the introduction, so unit n sits at position n.
        assertEquals(Arrays.asList("Introduction", "Unit 1: Meeting people", "Unit 2: Every day"), rows(main));

        Intent preface = tap(main, 0);
        // The introduction opens through DefaultFragmentContainer with a FragmentName extra and
        // has no screen class of its own.
        assertEquals("PrefaceFragment", preface.getStringExtra("FragmentName"));
        DefaultFragmentContainer intro = Robolectric.buildActivity(DefaultFragmentContainer.class, preface).setup().get();
        idle();
        assertEquals(app.getString(R.string.preface), ((TextView) intro.findViewById(R.id.txtFontTest)).getText().toString());
        // The back button is in the action bar's custom view and not in the content layout, hence
        // getCustomView.
        intro.getActionBar().getCustomView().findViewById(R.id.backBtn).performClick();
        assertTrue(intro.isFinishing());

        Intent unit = tap(main, 1);
        assertEquals(EngMainActivity_2.class.getName(), unit.getComponent().getClassName());
        EngMainActivity_2 lessons = Robolectric.buildActivity(EngMainActivity_2.class, unit).setup().get();
        assertEquals("Unit 1: Meeting people", ((TextView) lessons.getActionBar().getCustomView().findViewById(R.id.title)).getText().toString());
        assertEquals(Arrays.asList("Nice to meet you", "How are you?", "Real Situation Dialogue"), rows(lessons));

        Intent lesson = tap(lessons, 2);
        assertEquals(EngTabActivity.class.getName(), lesson.getComponent().getClassName());
        // Tapping position 2 of unit 1 gives RefNo "1", the unit, and GroupNo "3", one more than
        // the position, both as strings.
        assertEquals("1", lesson.getStringExtra("RefNo"));
        assertEquals("3", lesson.getStringExtra("GroupNo"));
        assertEquals("Real Situation Dialogue", lesson.getStringExtra("UnitTitle"));
        // imageView1 in the action bar closes the lesson list.
        lessons.getActionBar().getCustomView().findViewById(R.id.imageView1).performClick();
        assertTrue(lessons.isFinishing());
    }

    @Test
    public void offlineALaterUnitShowsTheNoticeUntilTheListReloadsOnline() throws Exception {
        installContent();
        NetworkInfo network = offline();
        ActivityController<EngMainActivity> controller = Robolectric.buildActivity(EngMainActivity.class).setup();
        EngMainActivity main = controller.get();
        // Offline, unit 2 starts nothing and the check-internet text appears somewhere in the
        // window instead.
        assertNull(tap(main, 2));
        assertTrue(texts(main.getWindow().getDecorView()).contains(app.getString(R.string.check_internet)));
        // Unit 1 is not gated offline.
        assertEquals("Unit 1: Meeting people", tap(main, 1).getStringExtra("UnitTitle"));

        // A restart without REFRESH keeps the gate; with REFRESH "YES" and a network the list reloads open.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
        controller.pause().stop().restart().start().resume();
        assertNull(tap(main, 2));
        PrefsHelper.setPref(app, "REFRESH", "YES");
        controller.pause().stop().restart().start().resume();
        Intent unit = tap(main, 2);
        assertEquals("2", unit.getStringExtra("RefNo"));
        assertEquals("Unit 2: Every day", unit.getStringExtra("UnitTitle"));
        // After the reload the flag reads NO again.
        assertEquals("NO", PrefsHelper.getPref(app, "REFRESH"));
    }

    @Test
    public void theForceInterFlagAsksToLogInEvenOnline() throws Exception {
        installContent();
        // One byte stored under force_inter is enough here; its value is not what the test checks.
        new SecureStore(app).encryptBytes("force_inter", new byte[]{1});
        EngMainActivity main = Robolectric.buildActivity(EngMainActivity.class).setup().get();
        // Although online, unit 2 starts nothing while the flag is set, and a dialog appears
        // instead.
        assertNull(tap(main, 2));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.en_force_inter), message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(UserLoginForm.class.getName(), login.getComponent().getClassName());
        // IsLogin is true here, unlike the info screen's login entry, which passes false.
        assertTrue(login.getBooleanExtra("IsLogin", false));
        // The main list stays open beneath the login screen.
        assertFalse(main.isFinishing());
    }
}
