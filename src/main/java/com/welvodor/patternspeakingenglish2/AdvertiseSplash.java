/*
 * Shows the splash layout and starts a FeedLoaderTask bound to this activity as soon as it is
 * created; onClick does nothing.
 */
package com.welvodor.patternspeakingenglish2;

import app.core.FeedLoaderTask;
import app.core.IpPattern;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class AdvertiseSplash extends Activity implements View.OnClickListener
{
    public final String xmlUrl = "http://www.publisher.example/LearningBurmese"+
            ".xml";
    public IpPattern loadTask=null;
    @Override  public void onClick(View v) {
    } @Override public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise_splash);
        // A new task is created and executed on every onCreate, so a recreated activity starts
        // another load.
        FeedLoaderTask task = new FeedLoaderTask(this);
        task.execute();
    }
}
