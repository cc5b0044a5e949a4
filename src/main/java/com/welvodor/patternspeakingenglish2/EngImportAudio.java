/*
 * Screen for importing audio. onCreate hides the action bar and reads "DownMethod" from the
 * intent, keeping the progress bar and status text hidden at first. It registers an
 * activity-result launcher and a back-press callback and wires the import button to
 * ActionClickListener code 2. It then sets title texts chosen through MyAudio.resourcePrefix in
 * the app typeface. DownMethod "1" shows the voice options container and "2" hides it. Any other
 * value, including null, leaves the subtitle and container as the layout defines them. Finally it
 * clears importing and creates a main-looper MessageHandler.
 */
package com.welvodor.patternspeakingenglish2;

import app.core.ActionClickListener;
import app.core.BackPressHandler;
import app.core.MessageHandler;
import app.core.MultiPurposeCallback;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class EngImportAudio extends AppCompatActivity {
    public final int requestCode =102;
    public boolean importing=false;
    public MessageHandler uiHandler;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManagerCompat notifier;
    public ProgressBar importProgress;
    public TextView statusText;
    public String downMethod="";
    public Button importButton;
    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout optionsLayout;
    /**
     * Zero, passed as the BackPressHandler mode.
     */
    public ActivityResultLauncher requestLauncher; public static final int DEFAULT_REQUEST=0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature is allowed only before setContentView. Under AppCompat, getActionBar can
        // return null; any exception here falls back to hiding only the support action bar.
        try{
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            getActionBar().hide();  getSupportActionBar().hide();
        } catch(Exception e) {  getSupportActionBar().hide();  }
        setContentView(R.layout.activity_eng_import_audio);
        downMethod = getIntent().getStringExtra("DownMethod");
        importProgress = (ProgressBar)findViewById
                (R.id.progressBar_checkupdate_upnum);
        statusText = (TextView)findViewById(R.id.textView_import_status);
        importProgress.setVisibility(View.INVISIBLE);
        statusText.setVisibility(View.INVISIBLE);
        // launcher for activity results
        requestLauncher = registerForActivityResult
                ( new ActivityResultContracts.StartActivityForResult(),
                        new MultiPurposeCallback (1, this));
        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // at least STARTED and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback (this,
                new BackPressHandler (this, DEFAULT_REQUEST));
        importButton = (Button)findViewById(R.id.buttonSecBrowseImport);
        importButton.setOnClickListener(new  ActionClickListener
                (2,this));
        optionsLayout = (LinearLayout) findViewById(R.id.linear_layout_voices_container);
        titleText = (TextView)findViewById(R.id.title_textview);
        titleText.setTypeface(MyAudio.appTypeface);
        titleText.setText (getResources().getString
                (getResources().getIdentifier((MyAudio.resourcePrefix+"msg_sec_text_1"),"string",getPackageName())));
        subtitleText = (TextView)findViewById(R.id.subtitle_textview);
        subtitleText.setTypeface(MyAudio.appTypeface);
        subtitleText.setTextColor(Color.BLACK);
        // TextUtils.equals accepts null, so a missing DownMethod matches neither branch instead of
        // throwing.
        if(TextUtils.equals(downMethod, "1")) {
            subtitleText.setText (getResources().getString(getResources().getIdentifier((MyAudio.resourcePrefix + "msg_sec_title_2"), "string", getPackageName())));
            optionsLayout.setVisibility(LinearLayout.VISIBLE);
        } else if(TextUtils.equals(downMethod, "2")) {
            subtitleText.setText (getResources().getString(getResources().getIdentifier((MyAudio.resourcePrefix + "msg_sec_title_2"), "string", getPackageName())));
            // Both branches set the same subtitle string and differ only in whether the options
            // container is shown.
            optionsLayout.setVisibility(LinearLayout.GONE);
        }
        importing= false;
        // Created last on the main looper, so its messages are handled on the UI thread; mode 2 is
        // passed to MessageHandler.
        uiHandler = new MessageHandler(this, Looper.getMainLooper(), 2);
    }
}
