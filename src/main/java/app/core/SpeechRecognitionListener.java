/*
 * Receives speech recognizer callbacks for EngPracticeActivity and writes the first recognized
 * phrase into a text view. When recognition ends or fails, it restores the mic icon and clears the
 * activity's listening flag. Only the error and result callbacks act; the others are empty.
 */
package app.core;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.util.Log;
import android.widget.TextView;

import com.welvodor.patternspeakingenglish2.EngPracticeActivity;
import com.welvodor.patternspeakingenglish2.R;

import java.util.ArrayList;

public final class SpeechRecognitionListener implements RecognitionListener {
    public final TextView resultView;
    public final EngPracticeActivity activity;
    
    public SpeechRecognitionListener(EngPracticeActivity eoActivity, TextView resultTextView) {
        this.activity = eoActivity;
        resultView = resultTextView;
    }
    
    @Override
    public void onReadyForSpeech(Bundle params) {}
    
    @Override
    public void onBeginningOfSpeech() {}
    
    @Override
    public void onRmsChanged(float rmsdB) {}
    
    @Override
    public void onBufferReceived(byte[] buffer) {}
    
    @Override
    public void onEndOfSpeech() {}
    
    @Override
    public void onError(int error) {
        Log.d("ERROR",String.valueOf(error));
        // Stops recognition only while the activity marks itself as listening, so an error after
        // listening has already ended changes nothing.
        if (activity.micButton != null && activity.listening) {
            activity.speechRecognizer.stopListening();
            activity.listening = false;
            activity.micButton.setImageResource(R.drawable.mic_icon);
        }
    }
    
    @Override
    public void onResults(Bundle results) {
        // "results_recognition" is the key SpeechRecognizer uses for its result list; only the
        // first entry is shown.
        ArrayList<String> matches = results.getStringArrayList("results_recognition");
        if (matches != null && !matches.isEmpty()) {
            String recognizedText = matches.get(0);
            if (resultView != null) {
                resultView.setText(recognizedText);
            }
        }
        // Listening is cleared even when no match came back, so the next mic press can start
        // again.
        activity.listening = false;
        if (activity.micButton != null) {
            activity.micButton.setImageResource(R.drawable.mic_icon);
        }
    }
    
    @Override
    public void onPartialResults(Bundle partialResults) {}
    
    @Override
    public void onEvent(int eventType, Bundle params) {}
}
