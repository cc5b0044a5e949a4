/*
 * Shows the registration form with a collapsible rules panel and a rules link, checks that name
 * and phone are filled in, then hands the submission to TaskRunnable kind 1 on a background
 * thread. While the request runs, the submit button is hidden and the progress bar shown in its
 * place.
 */
package com.welvodor.patternspeakingenglish2;

import app.constraints.TaskRunnable;

import app.core.LayoutToggleClickListener;
import app.core.MessageHandler;
import app.core.StorageHelper;
import app.core.WebsiteLinkSpan;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Registration with the app's server. The answer comes back to handler (mode 5), which always
 * brings the submit button back.
 */
public class InternetRegistrationForm extends Activity implements View.OnClickListener {
    /**
     * Static, so it holds the typeface set by the most recently created instance, copied from
     * MyAudio.appTypeface.
     */
    public static Typeface typeface;
    public StorageHelper prefs;
    public Button submitButton;
    public ProgressBar progressBar;
    public MessageHandler handler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_registration_form);
        typeface = MyAudio.appTypeface;
        prefs = new StorageHelper();
        // Bound to the main looper, so the worker thread's result is handled on the UI thread
        // where views can change.
        handler = new MessageHandler(this, Looper.getMainLooper(), 5);

        // LayoutToggleClickListener kinds: 0 on the back view, 1 hides the rules and 2 shows them.
        findViewById(R.id.reg_back).setOnClickListener(new LayoutToggleClickListener(this, 0));
        findViewById(R.id.reg_rules_hide).setOnClickListener(new LayoutToggleClickListener(this, 1));
        findViewById(R.id.reg_rules_show).setOnClickListener(new LayoutToggleClickListener(this, 2));

        TextView link = (TextView) findViewById(R.id.reg_rules_link);
        SpannableString text = new SpannableString(getString(R.string.reg_rules_link));
        // The span runs from 0 to the string's length, so a tap anywhere on the text reaches
        // WebsiteLinkSpan.
        text.setSpan(new WebsiteLinkSpan(this), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        link.setText(text);
        // Without LinkMovementMethod the TextView would not pass taps on to the clickable span.
        link.setMovementMethod(LinkMovementMethod.getInstance());

        submitButton = (Button) findViewById(R.id.reg_submit);
        submitButton.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.reg_progress);
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed, so text of only spaces counts as empty; name is checked before
        // phone, so each tap shows at most one toast.
        if (((EditText) findViewById(R.id.reg_name)).getText().toString().trim().equals("")) {
            Toast.makeText(this, "Enter Name!", Toast.LENGTH_SHORT).show();
        } else if (((EditText) findViewById(R.id.reg_phone)).getText().toString().trim().equals("")) {
            Toast.makeText(this, "Enter Phone Number!", Toast.LENGTH_SHORT).show();
        } else {
            // Hiding the button before the thread starts keeps a second tap from starting a second
            // request.
            submitButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            new Thread(new TaskRunnable(1, this)).start();
        }
    }
}
