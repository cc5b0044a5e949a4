/*
 * Builds the information screen and wires each button to a listener from app.core; listeners of
 * the same class are told apart by the number passed with the activity. refreshContent rebuilds
 * the status text from two stored facts: whether SecureStore can decrypt key_5, and whether the
 * preference named after the package with the suffix _reg equals Done. The same Done check in
 * onCreate swaps the back button for the progress bar and starts TaskRunnable kind 3 on a
 * background thread. The guide button is the one view handled by this class's own onClick, which
 * offers two PDFs in a dialog.
 */
package com.welvodor.patternspeakingenglish2;

import app.constraints.TaskRunnable;

import app.core.ChoiceDialogClickListener;
import app.core.CodeCheckClickListener;
import app.core.InfoClickListener;
import app.core.InfoDialogLongClickListener;
import app.core.MenuClickListener;
import app.core.MessageHandler;
import app.core.MultiPurposeCallback;
import app.core.OptionListAdapter;
import app.core.SecureStore;

import util.PrefsHelper;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Information screen: login, registration, links, contacts and the PDF guides. A registered
 * device asks the sign-in server for its state, and the answer comes back to handler (mode 4).
 */
public class InformationForm extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so it holds the typeface set by the most recently created instance; onCreate copies
     * it from MyAudio.appTypeface.
     */
    public static Typeface typeface;
    public View backButton, progressBar;
    public LinearLayout contentView;
    public Integer counter = 0;
    public int index = 0;
    public String pendingText = "";
    public ActivityResultLauncher activityLauncher;
    /**
     * Encrypted store read by refreshContent, where a non-null key_5 counts as logged in.
     */
    public SecureStore deviceInfo;
    public MessageHandler handler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_form);
        typeface = MyAudio.appTypeface;
        deviceInfo = new SecureStore(this);
        // Bound to the main looper, so messages sent from the worker thread are handled on the UI
        // thread and may touch views.
        handler = new MessageHandler(this, Looper.getMainLooper(), 4);
        // Any kind other than 1 sends the folder chosen for a PDF to this form.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiPurposeCallback(0, this));

        backButton = findViewById(R.id.info_back);
        // InfoClickListener kinds on this screen are 0 back, 1 title, 2 site, 3 content area and 4
        // contacts; only the number tells them apart.
        backButton.setOnClickListener(new InfoClickListener(this, 0));
        progressBar = findViewById(R.id.info_progress);
        TextView title = (TextView) findViewById(R.id.info_title);
        title.setOnClickListener(new InfoClickListener(this, 1));
        title.setOnLongClickListener(new InfoDialogLongClickListener(this));
        contentView = (LinearLayout) findViewById(R.id.info_content);
        contentView.setOnClickListener(new InfoClickListener(this, 3));
        ((TextView) findViewById(R.id.info_text)).setTypeface(typeface);

        // MenuClickListener kinds 0 to 3 go with login, register, channel and about, by the view
        // each is attached to.
        findViewById(R.id.info_login).setOnClickListener(new MenuClickListener(this, 0));
        findViewById(R.id.info_register).setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.info_channel).setOnClickListener(new MenuClickListener(this, 2));
        findViewById(R.id.info_about).setOnClickListener(new MenuClickListener(this, 3));
        findViewById(R.id.info_site).setOnClickListener(new InfoClickListener(this, 2));
        findViewById(R.id.info_contacts).setOnClickListener(new InfoClickListener(this, 4));
        // The guide button is the only view using this activity as its listener, so onClick does
        // not check the view id.
        findViewById(R.id.info_guide).setOnClickListener(this);

        // Runs before the registration check, so the status text is filled in whether or not the
        // background task ever replies.
        refreshContent();
        // A registered device asks the server whether its purchase went through.
        if (TextUtils.equals(PrefsHelper.readPref(this, getPackageName() + "_reg"), "Done")) {
            // The back button is hidden and the progress shown before the thread starts, so the
            // wait is visible from the first frame.
            backButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            new Thread(new TaskRunnable(3, this)).start();
        }
    }

    /** Shows whether this device holds a login and whether it was registered. */
    public final void refreshContent() {
        // Only whether key_5 decrypts to something non-null matters here; the decrypted string
        // itself is not kept.
        String text = getString(deviceInfo.decryptString("key_5") != null ? R.string.info_logged_in : R.string.info_logged_out);
        // Same Done check as in onCreate, so a registered device gets a second line under the
        // login state.
        if (TextUtils.equals(PrefsHelper.readPref(this, getPackageName() + "_reg"), "Done")) {
            text = text + "\n" + getString(R.string.info_registered);
        }
        ((TextView) findViewById(R.id.info_text)).setText(text);
    }

    /** Asks for the number given in the rules; the right one opens the registration form. */
    public final void showPhoneNumberDialog() {
        EditText editText = new EditText(this);
        // TYPE_CLASS_PHONE brings up the phone keypad for the number entry.
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        // The expected number comes from the info_rules_number string and is handed with the field
        // to CodeCheckClickListener, which compares them when OK is tapped. Cancel has a null
        // listener, so it only closes the dialog.
        new AlertDialog.Builder(this).setTitle(R.string.info_phone_title).setMessage(R.string.info_phone_msg)
                .setView(editText)
                .setPositiveButton("OK", new CodeCheckClickListener(this, getString(R.string.info_rules_number), editText))
                .setNegativeButton("Cancel", null).show();
    }

    /** The guide button: pick a PDF, then the folder it is saved into. */
    @Override
    public void onClick(View v) {
        // OptionListAdapter gets the row codes 1 and 2 while ChoiceDialogClickListener kind 3 gets
        // pdf_1 and pdf_2; the two arrays pair by position, so both must keep the same length and
        // order.
        new AlertDialog.Builder(this).setTitle(R.string.info_guide)
                .setAdapter(new OptionListAdapter(this, this, new String[]{"1", "2"}, 1),
                        new ChoiceDialogClickListener(this, 3, new CharSequence[]{"pdf_1", "pdf_2"}))
                .show();
    }
}
