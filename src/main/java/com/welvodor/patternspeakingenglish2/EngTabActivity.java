/*
 * Practice screen for one group of a unit, built from the intent extras UnitTitle, GroupNo and
 * RefNo. For listed dialogue titles or group-and-title pairs, it queries tbl_Main, joins each
 * SubUnit's serial numbers and speaking lines into '|'-separated strings, and puts one
 * PracticeFragment per sub-unit into fragment_container_1, fragment_container_2 and so on. Any
 * other unit gets a single PracticeListFragment in fragment_container. In both cases the play
 * button is stored in MyAudio.playIcon and given an AudioClickListener, in mode 0 or 1
 * respectively. onDestroy releases the shared MyAudio.mediaPlayer.
 */
package com.welvodor.patternspeakingenglish2;

import app.core.AudioClickListener;
import app.core.ClickActionListener;
import app.core.DatabaseHelper;
import app.core.PracticeFragment;
import app.core.PracticeListFragment;

import android.app.FragmentTransaction;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class EngTabActivity extends AppCompatActivity {
	public LinearLayout container;
	/**
	 * Reassigned for every commit, because a FragmentTransaction can be committed only once.
	 */
	public FragmentTransaction transaction = null;
	public String groupNo, unitTitle;
	public PracticeListFragment fragment;
	public static final int NONE = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		unitTitle = getIntent().getStringExtra("UnitTitle");
		groupNo = getIntent().getStringExtra("GroupNo");
		setContentView(R.layout.activity_craft_malang);

		// ---- for actionbar
		LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View header = li.inflate(R.layout.actionbar_title_convo, null);

		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		((TextView) header.findViewById(R.id.title)).setText(unitTitle);
		((TextView) header.findViewById(R.id.title)).setTextColor(Color.BLACK);

		getSupportActionBar().setCustomView(header, params);

		getSupportActionBar().setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		((ImageView) header.findViewById(R.id.imageView1)).setOnClickListener(new ClickActionListener(5, this));

		container = findViewById(R.id.fragment_container);
		transaction = getFragmentManager().beginTransaction();
		// Either the title matches exactly, or GroupNo and title concatenated match. For example,
		// GroupNo "13" with UnitTitle "You ~" gives "13You ~". TextUtils.equals accepts a null
		// title, while a null GroupNo concatenates as "null" and so matches none of the pairs.
		if (TextUtils.equals(unitTitle, "Real Situation Dialogue") || TextUtils.equals(unitTitle, "Real Situation Dialogue 1")
				|| TextUtils.equals(unitTitle, "Real Situation Dialogue 2") || TextUtils.equals(unitTitle, "Street Smarts!")
				|| TextUtils.equals((groupNo + unitTitle), "13You ~") || TextUtils.equals((groupNo + unitTitle), "3Watch ~")
				|| TextUtils.equals((groupNo + unitTitle), "8Excuse me")) {

			final DatabaseHelper myDb = new DatabaseHelper(this);

			// Loading Database
			ArrayList<String> speakingsItems = new ArrayList<String>();
			ArrayList<String> serialsItems = new ArrayList<String>();

			SQLiteDatabase db = myDb.openDatabase();
			// RefNo is bound to UnitNo and GroupNo to SubUni. Each result row is one SubUnit, so
			// three rows with serials 4, 5 and 6 become the single string "4|5|6", ordered by
			// SubUnit.
			Cursor c = db.rawQuery("select SubUnit, GROUP_CONCAT(SerialNo, '|') As SerialNo, " +
					"GROUP_CONCAT(Speaking, '|') As Speaking from tbl_Main Where UnitNo = ? " +
					"And SubUni = ? Group By SubUnit Order By SubUnit",
					new String[]{String.valueOf(getIntent().getStringExtra("RefNo")), String.valueOf(getIntent().getStringExtra("GroupNo"))});

			while (c.moveToNext()) {
				// getColumnIndex gives -1 for a missing column, and getString then throws. The
				// catch adds "-" to both lists so they stay the same length and aligned by index.
				try {
					speakingsItems.add(c.getString(c.getColumnIndex("Speaking")));
					serialsItems.add(c.getString(c.getColumnIndex("SerialNo")));
				} catch (Exception ex) {
					speakingsItems.add("-");
					serialsItems.add("-");
				}
			}
			c.close();
			db.close();
			myDb.close();

			// Row i goes to the container named fragment_container_(i+1), so row 0 goes to
			// fragment_container_1. getIdentifier returns 0 when the layout defines no container
			// with that name.
			for (int i = 0; i < speakingsItems.size(); i++) {
				Bundle args = new Bundle();
				args.putString("SpeakingItems", speakingsItems.get(i));
				args.putString("SerialNoItems", serialsItems.get(i));
				args.putString("GroupNo", getIntent().getStringExtra("GroupNo"));
				args.putString("RefNo", getIntent().getStringExtra("RefNo"));

				PracticeFragment fr = new PracticeFragment();

				fr.setArguments(args);

				// Each fragment gets its own new transaction, because committing the same
				// transaction twice throws IllegalStateException.
				transaction = getFragmentManager().beginTransaction();

				int resId = getResources().getIdentifier("fragment_container_" + (i + 1), "id", getPackageName());

				transaction.replace(resId, fr);
				transaction.commit();
				
			}
			
			ImageView play = findViewById(R.id.btnPlay);
			// The button is stored in the shared static field before its listener is attached.
			MyAudio.playIcon = play;
			play.setOnClickListener(new AudioClickListener(EngTabActivity.this, play, 0));
			
		} else {
			Bundle b = new Bundle();

			b.putString("GroupNo", getIntent().getStringExtra("GroupNo"));
			b.putString("RefNo", getIntent().getStringExtra("RefNo"));

			fragment = new PracticeListFragment();
			fragment.setArguments(b);
			transaction.addToBackStack(null);
			transaction = getFragmentManager().beginTransaction();

			transaction.replace(container.getId(), fragment);
			transaction.commit();
			
			ImageView play = findViewById(R.id.btnPlay);
			MyAudio.playIcon = play;
			// Mode 1 here corresponds to the single-list layout, and mode 0 above to the
			// per-sub-unit layout.
			play.setOnClickListener(new AudioClickListener(EngTabActivity.this, play, 1));
		}
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Released and set to null so that later code sees no player instead of a released one.
		// The null check covers the case where nothing was ever played.
		if (MyAudio.mediaPlayer != null) {
			MyAudio.mediaPlayer.release();
			MyAudio.mediaPlayer = null;
		}
	}
}
