/*
 * About screen. onCreate shows the installed version name in tvAppVersion and installs a custom
 * action-bar view titled "About us", whose back image gets a ClickActionListener. It also
 * registers the activity as click listener on the backBtn view in its content layout. onClick
 * offers two choices in a dialog and hands the picked index, with the items array, to
 * ChoiceDialogClickListener.
 */
package com.welvodor.patternspeakingenglish2;

import app.core.ChoiceDialogClickListener;
import app.core.ClickActionListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class AboutUs extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The order matters: ChoiceDialogClickListener receives the picked position together with
        // this same array.
        final CharSequence[] items = { "Email us",
                "Visit our website"
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this);
        builder.setTitle("Make your selection");
        builder.setItems(items, new ChoiceDialogClickListener(this,0, items));

        AlertDialog alert = builder.create();
        alert.show();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Context context = getApplicationContext();
        PackageManager manager = context.getPackageManager();
        // Shown if the package lookup throws.
        String appVersion = "not available";
        String appPackageName = context.getPackageName();
        try {
            PackageInfo info = manager.getPackageInfo(appPackageName, 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView)findViewById(R.id.tvAppVersion)).setText("v "+appVersion);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View appTitleView = li.inflate(R.layout.app_actionbar_title,null);
        ActionBar.LayoutParams lp = new
                ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT) ;
        ((TextView)appTitleView.findViewById(R.id.title)).setText("About us");
        ((TextView)appTitleView.findViewById(R.id.title)).setTextColor(Color.BLACK);
        getSupportActionBar().setCustomView(appTitleView,lp);
        // Clearing option bit 8 (DISPLAY_SHOW_TITLE) hides the default title, so only the custom
        // view appears.
        getSupportActionBar().setDisplayOptions(0,
                8);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        ImageView backButton= (ImageView)appTitleView.findViewById(R.id.backBtn);
        backButton.setOnClickListener(new ClickActionListener(0, this));
        // Found in the activity's content layout, not in the inflated title view, so clicks on it
        // open the choice dialog in onClick.
        final ImageView emailBtn = ((ImageView)findViewById(R.id.backBtn));
        emailBtn.setOnClickListener(this);
    }
}
