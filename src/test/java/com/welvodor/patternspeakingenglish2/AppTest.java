/*
 * Base class for the Robolectric tests. Before each test it installs AndroidKeyStoreProvider and
 * takes the Application. After each test it stops any server, clears the app.server property and
 * resets the player and MyAudio statics so state does not leak between tests. Subclasses call
 * installContent to run the start-up copy and serve to publish files from a temp folder over a
 * local StandInServer, which app.server then points to. They observe results through await,
 * message and nextScreen, and because looper idling is manual, await keeps idling the main looper
 * until the result appears.
 */
package com.welvodor.patternspeakingenglish2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.core.BackgroundTask;
import keystore.AndroidKeyStoreProvider;
import server.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What every test shares: the host as a device has it, the bundled content, a stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;
    protected StandInServer server;
    protected File served;

    @Before
    public void host() {
        AndroidKeyStoreProvider.install();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void restore() {
        // server stays null in tests that never start one, hence the check.
        if (server != null) server.stop();
        System.clearProperty("app.server");
        LessonTest.Player.started.clear(); // the player, one-way mode and speeds are app-wide state
        LessonTest.Player.made.clear();
        MyAudio.mediaPlayer = null;
        MyAudio.normalSize = false;
        MyAudio.normalSpeed = 1f;
    }

    /** Installs the bundled databases and audio as start-up does (BackgroundTask mode 1). */
    protected void installContent() {
        // Only create() runs on the splash, and run() is called directly on the test thread with
        // the splash as its activity.
        EngSplashActivity splash = Robolectric.buildActivity(EngSplashActivity.class).create().get();
        new BackgroundTask(1, splash).run();
    }

    /** Starts a stand-in server on a free port, serving the given path/content pairs, and points the app at it. */
    protected void serve(Object... pathsAndContents) throws Exception {
        served = Files.createTempDirectory("served").toFile();
        // Arguments alternate path then content, so serve("check", "1") writes a file named check
        // holding the text 1. An odd count throws ArrayIndexOutOfBoundsException, and no arguments
        // leave the folder empty.
        for (int i = 0; i < pathsAndContents.length; i += 2) {
            File file = new File(served, (String) pathsAndContents[i]);
            // Makes folders for nested paths such as a/b.xml; the parent is never null because
            // every file sits under served.
            file.getParentFile().mkdirs();
            Object content = pathsAndContents[i + 1];
            // A byte[] is written as it is; any other content goes through toString and is encoded
            // as UTF-8.
            Files.write(file.toPath(), content instanceof byte[] ? (byte[]) content : content.toString().getBytes("UTF-8"));
        }
        server = new StandInServer(0, served);
        // The URL uses whatever port the server reports, so no test depends on a fixed port.
        System.setProperty("app.server", "http://localhost:" + server.port());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition gives a value other than null or false. */
    protected static <T> T await(Supplier<T> condition) throws InterruptedException {
        // Polls every 20 ms for up to 15 s and idles before each check so posted callbacks have
        // run. A condition that stays null or false fails with "timed out".
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            T value = condition.get();
            // Boolean.FALSE.equals lets a Boolean supplier act as a wait-until, while any other
            // non-null value, such as an Intent or a dialog, is handed back.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
        }
        throw new AssertionError("timed out");
    }

    /** The text of a dialog's message. */
    protected static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The next screen of this app that was started, passing over the system's (e.g. a permission prompt). */
    protected Intent nextScreen() {
        // Each nextStarted call takes one intent off the queue, so skipped system intents are gone
        // afterwards; the result is null once the queue is empty.
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            // Implicit intents, such as a permission prompt, carry no component; the first intent
            // that names a class is returned.
            if (intent.getComponent() != null) return intent;
        }
        return null;
    }
}
