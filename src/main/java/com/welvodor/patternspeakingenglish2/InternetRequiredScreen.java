/*
 * Verifies the device on start and on every retry: verify hides the retry button, shows progress
 * and a verifying message, then runs TaskRunnable kind 0 on a new thread. The menu view shares
 * onClick with the retry button and is told apart by id, opening a dialog of five actions. prefs
 * and deviceInfo are one SecureStore object under two names.
 */
package com.welvodor.patternspeakingenglish2;

import app.constraints.TaskRunnable;

import app.core.ChoiceDialogClickListener;
import app.core.MessageHandler;
import app.core.MessageListAdapter;
import app.core.SecureStore;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks the sign-in server to verify this device. WrappedTarget kind 0 hands the answer to handler
 * (mode 6): a verified device goes on to the main screen, anything else shows the retry button.
 */
public class InternetRequiredScreen extends AppCompatActivity implements View.OnClickListener {
    public SecureStore prefs, deviceInfo;
    public MessageHandler handler;
    public ProgressBar progressBar;
    public Button retryButton;
    public TextView statusText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_required_screen);
        deviceInfo = new SecureStore(this);
        // Both fields point to the same store, so anything written through one is seen through the
        // other.
        prefs = deviceInfo;
        // Bound to the main looper so the worker thread's answer is handled where views may be
        // changed.
        handler = new MessageHandler(this, Looper.getMainLooper(), 6);
        progressBar = (ProgressBar) findViewById(R.id.irs_progress);
        statusText = (TextView) findViewById(R.id.irs_status);
        statusText.setTypeface(MyAudio.appTypeface);
        retryButton = (Button) findViewById(R.id.irs_retry);
        retryButton.setOnClickListener(this);
        findViewById(R.id.irs_menu).setOnClickListener(this);
        // A check starts right away, without waiting for a tap.
        verify();
    }

    public final void verify() {
        // While a check runs the retry button is gone, so the user cannot start another from this
        // screen until it is shown again.
        retryButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText(R.string.irs_verifying);
        new Thread(new TaskRunnable(0, this)).start();
    }

    @Override
    public void onClick(View v) {
        // Any other view is treated as the menu; in this layout only irs_menu reaches here.
        if (v.getId() == R.id.irs_retry) {
            verify();
            return;
        }
        // The rows' codes pair with the labels by position.
        CharSequence[] items = {"Info", "Setting", "Privacy", "ShareThisApp", "Aboutus"};
        String[] codes = {"1", "6", "4", "8", "5"};
        // For example, the second row carries code 6 and the label Setting.
        new AlertDialog.Builder(this).setTitle("Select to do")
                .setAdapter(new MessageListAdapter(this, this, codes, 1), new ChoiceDialogClickListener(this, 5, items))
                .show();
    }
}
