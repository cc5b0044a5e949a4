/*
 * Screen that checks for a newer app version. onCreate reads the installed versionName and wires
 * the back and retry buttons to OwnerClickListener with codes 0 and 1. It shows a "checking"
 * string chosen through MyAudio.resourcePrefix and installs a custom action bar. It then creates a
 * MessageHandler on the main looper and runs a VersionCheckTask, given the installed version and
 * its executor, on a new single-thread executor, so the check stays off the UI thread.
 */
package com.welvodor.patternspeakingenglish2;

import app.core.ActionClickListener;
import app.core.MessageHandler;
import app.core.OwnerClickListener;
import core.VersionCheckTask;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CheckApkUpdate extends AppCompatActivity {
    /**
     * Zero, used both as the getPackageInfo flags and as the MessageHandler mode.
     */
    public static final int DEFAULT_STATE=0;
    public int retryCount = DEFAULT_STATE;

    public ProgressBar progressBar; public MessageHandler updateHandler;
    public TextView statusText;
    public TextView versionText;
    public Button retryButton;
    public final ArrayList updateItems =new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_apk_update);
        Context context = getApplicationContext();
        PackageManager manager = context.getPackageManager();
        // Stays as shown if the package lookup throws; this value, not a real version, is then
        // passed to the task.
        String appVersion = "not available";
        String appPackageName = context.getPackageName();
        try {
            PackageInfo info =
                    manager.getPackageInfo(appPackageName,
                            DEFAULT_STATE);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ImageView imgbutton_cau = ((ImageView)findViewById(R.id.backBtn));

        imgbutton_cau.setOnClickListener(new OwnerClickListener(this,0));
        progressBar = ((ProgressBar)findViewById(R.id.progressBar_checkupdate_upnum));
        statusText = ((TextView)findViewById(R.id.textView_checkapkupdat_status));
        // The string id is found by name at runtime: resourcePrefix plus "checking_new_version".
        // getIdentifier returns 0 when no such string exists, and getString then throws
        // Resources.NotFoundException.
        statusText.setText(getResources().
                getString(getResources().getIdentifier
                        ((MyAudio.
                                resourcePrefix+"checking_new_version"), "string", getPackageName())));
        retryButton = ((Button)findViewById(R.id.buttonRetry));
        retryButton.setOnClickListener(new OwnerClickListener(this,1));
        versionText = ((TextView)findViewById(R.id.tvNewVersion));
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View appTitleview = li.inflate(R.layout.app_actionbar_title,null);
        ActionBar.LayoutParams lp =
                new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        ((TextView)appTitleview.findViewById(R.id.title)).setText("Check Version Update");
        ((TextView)appTitleview.findViewById(R.id.title)).setTextColor(Color.BLACK);
        getSupportActionBar().setCustomView(appTitleview,lp);
        // Clearing option bit 8 (DISPLAY_SHOW_TITLE) leaves only the custom title view.
        getSupportActionBar().setDisplayOptions(0,8);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        ((ImageView)appTitleview.findViewById(R.id.backBtn)).setOnClickListener(new ActionClickListener(0, this));
        // Created on the main looper, so messages sent to it are handled on the UI thread; it is
        // assigned before the task is submitted.
        updateHandler = new MessageHandler(this, Looper.getMainLooper(),DEFAULT_STATE);
        // Each onCreate makes a new single-thread executor, and the task receives it as well.
        final Executor executor =
                Executors.newSingleThreadExecutor();
        executor.execute(new VersionCheckTask(this,
                appVersion,executor, 0));
    }
}
