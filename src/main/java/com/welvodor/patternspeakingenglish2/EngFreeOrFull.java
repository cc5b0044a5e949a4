/*
 * Screen with two progress bars and two update images. The first image gets ClickListenerAdapter
 * code 1 and the second code 0. A background thread runs HandlerCallbackTask with a main-looper
 * Handler and a MultiPurposeCallback, so that work posted through that handler runs on the UI
 * thread.
 */
package com.welvodor.patternspeakingenglish2;

import core.HandlerCallbackTask;
import app.core.ClickListenerAdapter;
import app.core.MultiPurposeCallback;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class EngFreeOrFull extends Activity {
    public static final int DEFAULT_VALUE=0;
    public ProgressBar firstProgress;
    public ProgressBar secondProgress;
    public ImageView firstImage;
    public ImageView secondImage;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eng_free_or_full);
        firstProgress = ((ProgressBar)findViewById
                (R.id.progressBar_free_resume));
        firstImage = ((ImageView)findViewById
                (R.id.imageView_core_update));
        secondProgress =
                ((ProgressBar)findViewById(R.id.progressBar_ispp_resume));
        secondImage = ((ImageView)findViewById(R.id.imageView_ispp_update));
        firstImage.setOnClickListener(new ClickListenerAdapter(this, 1));
        secondImage.setOnClickListener(new ClickListenerAdapter(this, 0));
        // A plain Thread is started on every onCreate, including after the activity is recreated.
        new Thread(new HandlerCallbackTask(this,new Handler
                (Looper.getMainLooper()),new MultiPurposeCallback(DEFAULT_VALUE, this), 0)).start();
    }
}
