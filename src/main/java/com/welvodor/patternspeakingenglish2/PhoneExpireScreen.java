/*
 * Shows the expiry message, records in the static statusCode how it was opened, and hands its OK
 * button to PhoneExpireClickListener.
 */
package com.welvodor.patternspeakingenglish2;

import app.core.PhoneExpireClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Tells the user that this device's access has expired. It opens instead of the main screen while
 * PhoneExpire is "ON", and leaving it closes the app's task rather than going back past it.
 */
public class PhoneExpireScreen extends Activity {
    // 1 when opened by a login answered "Device Expired", 0 otherwise.
    public static int statusCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_expire_screen);
        // Only a mode extra exactly equal to Login gives 1; a missing extra is null and gives 0.
        statusCode = TextUtils.equals(getIntent().getStringExtra("mode"), "Login") ? 1 : 0;
        ((TextView) findViewById(R.id.expire_text)).setTypeface(MyAudio.appTypeface);
        findViewById(R.id.expire_ok).setOnClickListener(new PhoneExpireClickListener());
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity together with the ones below it in the task that
        // share its affinity.
        finishAffinity();
    }
}
