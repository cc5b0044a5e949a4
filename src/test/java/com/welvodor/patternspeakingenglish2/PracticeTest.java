/*
 * Tests EngPracticeActivity, which shows the sentence and translation it finds in MyAudio.lastName
 * and MyAudio.lastPath when it is built. Tapping the mic asks Robolectric's speech recognizer
 * shadow to listen in English. Each test then fires results or errors on that shadow and checks
 * the result text, the listening flag and the mic icon. The mic permission is granted before each
 * test so a tap starts listening. One test withdraws it to see the form ask for it instead.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/** EngPracticeActivity shows the sentence and hears it through the host's recognizer. */
public class PracticeTest extends AppTest {

    @Before
    public void mayRecord() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    private static EngPracticeActivity open(String sentence, String translation) {
        // The statics are set before buildActivity, so they are in place when the activity is
        // created.
        MyAudio.lastName = sentence;
        MyAudio.lastPath = translation;
        return Robolectric.buildActivity(EngPracticeActivity.class).setup().get();
    }

    private static String text(EngPracticeActivity practice, int id) {
        return ((TextView) practice.findViewById(id)).getText().toString();
    }

    private static int icon(EngPracticeActivity practice) {
        return shadowOf(practice.micButton.getDrawable()).getCreatedFromResId();
    }

    /** Taps the mic and gives back the host's recognizer, checking it was asked to listen for English. */
    private static ShadowSpeechRecognizer tapToListen(EngPracticeActivity practice) {
        practice.micButton.performClick();
        // Shadow.extract gives the shadow of the activity's own recognizer. Its last recognizer
        // intent is the one the mic tap passed when it started listening.
        ShadowSpeechRecognizer recognizer = Shadow.extract(practice.speechRecognizer);
        Intent asked = recognizer.getLastRecognizerIntent();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // Checking only the "en" prefix accepts any English language tag.
        assertTrue(asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE).startsWith("en"));
        assertTrue(practice.listening);
        assertEquals(R.drawable.mic_listening, icon(practice));
        return recognizer;
    }

    @Test
    public void showsEachSentenceAndWritesWhatWasHeard() {
        String[][] sentences = {{"Hello, my name is Anna.", "Hola, me llamo Anna."}, {"I am from Mexico.", "Soy de México."}};
        for (String[] s : sentences) {
            EngPracticeActivity practice = open(s[0], s[1]);
            assertEquals(s[0], text(practice, R.id.to_say_text));
            assertEquals(s[1], text(practice, R.id.text_guesstion));
            assertEquals(R.drawable.mic_icon, icon(practice));

            ShadowSpeechRecognizer recognizer = tapToListen(practice);
            Bundle results = new Bundle();
            // The sentence comes first among the two results, and the result view shows that first
            // one.
            results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(s[0], "other")));
            recognizer.triggerOnResults(results);
            // idle() lets the result be handled before the result text and the flag are read.
            idle();
            assertEquals(s[0], text(practice, R.id.result));
            assertFalse(practice.listening);
            assertEquals(R.drawable.mic_icon, icon(practice));
        }
    }

    @Test
    public void withoutTheMicPermissionItAsksAndAnErrorOrASecondTapStopsListening() {
        EngPracticeActivity practice = open("How are you today?", "¿Cómo estás hoy?");
        // Permission is withdrawn only after the activity is open, so the tap asks for
        // RECORD_AUDIO and does not start listening.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        practice.micButton.performClick();
        assertFalse(practice.listening);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(practice).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // ERROR_NO_MATCH ends listening, restores the mic icon and leaves the result empty.
        tapToListen(practice).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        idle();
        assertFalse(practice.listening);
        assertEquals(R.drawable.mic_icon, icon(practice));
        assertEquals("", text(practice, R.id.result));

        tapToListen(practice);
        // A second tap while listening stops it without any result.
        practice.micButton.performClick();
        assertFalse(practice.listening);
        assertEquals(R.drawable.mic_icon, icon(practice));
    }
}
