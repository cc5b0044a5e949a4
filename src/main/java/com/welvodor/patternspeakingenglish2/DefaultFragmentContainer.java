/*
 * Hosts a fragment chosen by the "FragmentName" intent extra inside lnrlayoutContainer; only
 * "PrefaceFragment" is handled, by showing an IntroductionFragment. onCreate also installs a
 * custom action bar with a fixed title and a ClickActionListener on the back image, and hides
 * backBtnEx. When state is saved, "onetab" is stored as -1.
 */
package com.welvodor.patternspeakingenglish2;

import app.core.ClickActionListener;
import app.core.IntroductionFragment;

import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class DefaultFragmentContainer extends AppCompatActivity
{
    public IntroductionFragment prefaceFragment;
    public FragmentTransaction transaction=null;
    public LinearLayout container;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_fragment_container);
        LayoutInflater li = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View appTitleview = li.inflate(R.layout.app_actionbar_title,null);
        ActionBar.LayoutParams lp = new
                ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        ((TextView)appTitleview.findViewById(R.id.title)).setText("နိဒါန်း");
        ((TextView)appTitleview.findViewById(R.id.title)).setTextColor(Color.BLACK);
        getSupportActionBar().setCustomView(appTitleview,lp);
        getSupportActionBar().setDisplayOptions
                (0,
                        8);
        // Custom view on and bit 8 (DISPLAY_SHOW_TITLE) off, so only the inflated title shows.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        ImageView bckView =
                (ImageView)appTitleview.findViewById(R.id.backBtn);
        bckView.setOnClickListener(new ClickActionListener(1,this));
        ImageButton bckBtn = (ImageButton)appTitleview.findViewById(R.id.backBtnEx);
        // INVISIBLE keeps the button's space in the title layout while hiding it.
        bckBtn.setVisibility(View.INVISIBLE);
        try{
            container=(LinearLayout)findViewById(R.id.lnrlayoutContainer);
            transaction = getFragmentManager().beginTransaction();
            getSupportActionBar();
        }catch(Exception e){
            e.getMessage();
        }
        // getStringExtra returns null when the extra is absent, so the activity must be started
        // with FragmentName set, or equals throws NullPointerException.
        if(getIntent().getStringExtra("FragmentName").equals("PrefaceFragment")) {
            prefaceFragment = new IntroductionFragment(0);
            transaction.addToBackStack(null);
            transaction = getFragmentManager().beginTransaction();
            // replace removes whatever fragment is already in the container before adding the new
            // one.
            transaction.replace(container.getId(), prefaceFragment);
            transaction.commit();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle
            outState) {
        super.onSaveInstanceState(outState);
        getSupportActionBar().f.getClass();
        // Stored on every save, whatever the current screen shows.
        outState.putInt("onetab",
                -1);
    }
}
