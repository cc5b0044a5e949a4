/*
 * On create it registers receivers for the sent and delivered broadcasts and starts
 * MultiPurposeRunnable kind 0 on a new thread. A tap checks the SEND_SMS permission, sends the
 * name and deviceKey as one SMS, then starts RegistrationTask. onCreateDialog builds the progress
 * and result dialogs by id, and onDestroy removes the two receivers.
 */
package com.welvodor.patternspeakingenglish2;

import app.core.MultiPurposeRunnable;
import app.core.RegistrationDialogListener;
import app.core.RegistrationTask;
import app.core.SmsStatusReceiver;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;

/**
 * Registration by SMS: the device code (MultiPurposeRunnable kind 0, delivered by ResultTask) is sent
 * with the user's name to the publisher's number. SmsStatusReceiver reports the sending result.
 */
public class RegistrationForm extends Activity implements View.OnClickListener {
    public static final String SMS_SENT = "com.welvodor.patternspeakingenglish2.SMS_SENT";
    public static final String SMS_DELIVERED = "com.welvodor.patternspeakingenglish2.SMS_DELIVERED";
    /**
     * Starts empty, so a tap before the device code arrives sends the name followed by a single
     * space.
     */
    public String deviceKey = "";
    public Dialog submitDialog;
    public SmsStatusReceiver sentReceiver, deliveredReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_form);
        findViewById(R.id.reg_form_submit).setOnClickListener(this);
        sentReceiver = new SmsStatusReceiver(this, 0);
        deliveredReceiver = new SmsStatusReceiver(this, 1);
        // RECEIVER_NOT_EXPORTED keeps these receivers from taking other apps' broadcasts; the
        // intents built in onClick name this package, so they still arrive.
        registerReceiver(sentReceiver, new IntentFilter(SMS_SENT), Context.RECEIVER_NOT_EXPORTED);
        registerReceiver(deliveredReceiver, new IntentFilter(SMS_DELIVERED), Context.RECEIVER_NOT_EXPORTED);
        // The device code is worked out off the UI thread and posted back to the main looper.
        new Thread(new MultiPurposeRunnable(this, new Handler(Looper.getMainLooper()), this, 0)).start();
    }

    @Override
    public final void onDestroy() {
        // Each receiver registered in onCreate is removed exactly once; unregistering one that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(sentReceiver);
        unregisterReceiver(deliveredReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Without permission a tap only asks for it, with request code 1; nothing is sent, and
        // nothing in this class sends on grant, so the user must tap again.
        if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.SEND_SMS}, 1);
            return;
        }
        String name = ((EditText) findViewById(R.id.reg_form_name)).getText().toString().trim();
        // Both PendingIntents use request code 0, but their intent actions differ, so they stay
        // two separate broadcasts.
        PendingIntent sent = PendingIntent.getBroadcast(this, 0, new Intent(SMS_SENT).setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent delivered = PendingIntent.getBroadcast(this, 0, new Intent(SMS_DELIVERED).setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        // The body is the trimmed name, a space and deviceKey, so name N with key K gives N K; the
        // destination is the reg_form_number string. Sending is asynchronous, and its outcome
        // reaches the two receivers.
        SmsManager.getDefault().sendTextMessage(getString(R.string.reg_form_number), null, name + " " + deviceKey, sent, delivered);
        // Starts without waiting for the sent or delivered broadcast.
        new RegistrationTask(this).execute();
    }

    // Dialog 1 shows while submitting; dialog 2 offers to share or copy deviceKey, or to close.
    @Override
    public final Dialog onCreateDialog(int id) {
        // The progress dialog is kept in submitDialog so it can be reached after it is created.
        if (id == 1) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getString(R.string.reg_form_sending));
            submitDialog = dialog;
            return dialog;
        }
        // Copy and Share share one kind 1 listener, which must tell the two apart by the button it
        // is given; Close uses kind 0.
        RegistrationDialogListener listener = new RegistrationDialogListener(this, 1);
        // deviceKey is read when the dialog is first created and filled into the reg_form_done
        // format.
        return new AlertDialog.Builder(this).setTitle("Info!").setMessage(getString(R.string.reg_form_done, deviceKey))
                .setPositiveButton("Copy", listener).setNegativeButton("Share", listener)
                .setNeutralButton("Close", new RegistrationDialogListener(this, 0)).create();
    }
}
