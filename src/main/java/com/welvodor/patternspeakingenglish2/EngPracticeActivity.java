/*
 * Practice dialog for a single phrase. It shows MyAudio.lastName and MyAudio.lastPath in two text
 * views and wires the microphone image to an ActionClickListener (mode 3). It also creates a
 * SpeechRecognizer whose listener is given the result text view to write into.
 */
package com.welvodor.patternspeakingenglish2;

import app.core.ActionClickListener;
import app.core.SpeechRecognitionListener;

import android.app.Activity;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.widget.ImageView;
import android.widget.TextView;

public class EngPracticeActivity extends Activity {
	public SpeechRecognizer speechRecognizer;
	public static final int NONE = 0;
	public boolean listening = false;
	public ImageView micButton;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_practice);

		micButton = findViewById(R.id.image_mic);

		TextView speakingItem = findViewById(R.id.to_say_text);
		TextView speakingItemMyan = findViewById(R.id.text_guesstion);
		TextView speakingResult = findViewById(R.id.result);

		speakingItem.setText(MyAudio.lastName);
		speakingItemMyan.setText(MyAudio.lastPath);

		micButton.setOnClickListener(new ActionClickListener(3, this));

		// Each activity instance creates its own recognizer, and onDestroy releases it.
		this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(EngPracticeActivity.this);
		this.speechRecognizer.setRecognitionListener(new SpeechRecognitionListener(this, speakingResult));

	}

	@Override
	public void onDestroy() {
		// The recognizer is destroyed before super.onDestroy so that it does not outlive this
		// activity.
		speechRecognizer.destroy();
		super.onDestroy();
	}
}
