/*
 * Click handler shared by several screens. The int mode picks the action, and owner is cast to the
 * screen type that action needs, so an owner that does not match its mode throws
 * ClassCastException on click. Clip playback goes through the static MyAudio player. The speech
 * branch keeps the activity's listening flag in step with the recognizer and with the mic icon.
 */
package app.core;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;
import android.view.View;

import com.welvodor.patternspeakingenglish2.CheckApkUpdate;
import com.welvodor.patternspeakingenglish2.EngImportAudio;
import com.welvodor.patternspeakingenglish2.EngPracticeActivity;
import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.R;

/**
 * Mode 0 closes CheckApkUpdate, 1 plays a PracticeFragment row's clip, 2 opens the document picker
 * of EngImportAudio and 3 starts or stops EngPracticeActivity's speech recognizer.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public ActionClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Any mode other than 0, 1 and 2 falls through to the speech branch.
        switch (mode) {
            case 0:
                ((CheckApkUpdate) owner).finish();
                break;
            case 1: {
                // Tag format is wrtId|phrase|translation|audioId|viewId; the clip plays once at
                // normal speed and a missing file plays nothing.
                String audioId = v.getTag().toString().split("\\|")[3];
                try {
                    MyAudio.start(v.getContext(), audioId, MyAudio.normalSpeed);
                    // The listener is set after start so it attaches to the player that start just
                    // set up; on completion it releases that player.
                    MyAudio.mediaPlayer.setOnCompletionListener(new PlayerReleaseListener(1));
                } catch (Exception ignored) {
                }
                break;
            }
            case 2: {
                // The picked Uri comes back to MultiPurposeCallback kind 1.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                ((EngImportAudio) owner).requestLauncher.launch(intent);
                break;
            }
            default: {
                EngPracticeActivity activity = (EngPracticeActivity) owner;
                if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // Without the permission, the click only asks for it with request code 1.
                    // Nothing here starts listening once permission is granted, so the user must
                    // tap again.
                    activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else if (activity.listening) {
                    activity.speechRecognizer.stopListening();
                    // The flag and the icon change at once, not when the recognizer reports back.
                    activity.listening = false;
                    activity.micButton.setImageResource(R.drawable.mic_icon);
                } else {
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    // Recognition is fixed to US English, whatever the device locale.
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
                    activity.speechRecognizer.startListening(intent);
                    activity.listening = true;
                    activity.micButton.setImageResource(R.drawable.mic_listening);
                }
            }
        }
    }
}
