/*
 * Shows the top-level unit menu. On create it records in isFreeUser whether the device is online,
 * fills three parallel lists from every row of tbl_Menu through loadMenu, and installs a custom
 * action-bar header titled with app_convo_name. loadMenu replaces all three lists before it binds
 * a new UnitListAdapter and a ListItemClickListener (mode 0), both built on this activity.
 * onRestart repeats the online check and reload only when the REFRESH preference is "YES".
 */
package com.welvodor.patternspeakingenglish2;

import app.core.ClickActionListener;
import app.core.DatabaseHelper;
import app.core.ListItemClickListener;
import app.core.UnitListAdapter;

import util.PrefsHelper;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import network.ConnectivityHelper;

public class EngMainActivity extends AppCompatActivity {

	/**
	 * Parallel lists: index i in each one belongs to the same tbl_Menu row. Each loadMenu call
	 * replaces them with new lists rather than clearing the old ones.
	 */
	public ArrayList<String> refNos, titles, fileIcons;
	/**
	 * Only ever set to true in this class: once an online check succeeds, the flag stays true for
	 * the life of this activity.
	 */
	public boolean isFreeUser = false;
	public ConnectivityHelper freeUsageChecker;
	public ProgressDialog progressDialog;
	public RelativeLayout layout;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please wait while checking your free usage ...");

		// set progress dialog indeterminate
		progressDialog.setIndeterminate(true);

		// enable cancel
		progressDialog.setCancelable(true);

		setContentView(R.layout.activity_main);

		layout = findViewById(R.id.layout_main);

		freeUsageChecker = new ConnectivityHelper();
		if (ConnectivityHelper.isOnline(this)) {
			isFreeUser = true;
		}

		// Must follow setContentView, because loadMenu looks up R.id.listView in the inflated
		// layout.
		loadMenu();

		// ---- for actionbar
		LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View header = li.inflate(R.layout.actionbar_title_home, null);

		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		((TextView) header.findViewById(R.id.title)).setText(getResources().getString(R.string.app_convo_name));
		((TextView) header.findViewById(R.id.title)).setTextColor(Color.BLACK);

		getSupportActionBar().setCustomView(header, params);

		ActionBar actionBar = getSupportActionBar();
		// A mask of DISPLAY_SHOW_TITLE with value 0 clears only that one flag, so the default
		// title is hidden beside the custom header and other display flags are kept.
		actionBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		((ImageButton) header.findViewById(R.id.button_back)).setOnClickListener(new ClickActionListener(2, this));
	}

	@Override
	public final void onRestart() {
		super.onRestart();
		// Reloads only when the preference reads "YES". Writing "NO" after the reload makes later
		// restarts skip it until the preference is set to "YES" again.
		if (PrefsHelper.getPref(EngMainActivity.this, "REFRESH").equals("YES")) {
			if (freeUsageChecker.isOnline(EngMainActivity.this)) {
				isFreeUser = true;
			}
			loadMenu();
			PrefsHelper.setPref(EngMainActivity.this, "REFRESH", "NO");
		}
	}

	public final void loadMenu() {
		refNos = new ArrayList<String>();
		titles = new ArrayList<String>();
		fileIcons = new ArrayList<String>();

		DatabaseHelper myDb = new DatabaseHelper(getApplicationContext());

		SQLiteDatabase db = myDb.openDatabase();
		// There is no ORDER BY, so the menu order is whatever order SQLite returns the rows in.
		Cursor c = db.rawQuery("SELECT * FROM tbl_Menu", null);

		while (c.moveToNext()) {
			refNos.add(c.getString(c.getColumnIndex("RefNo")));
			titles.add(c.getString(c.getColumnIndex("Title_1")));
			fileIcons.add(c.getString(c.getColumnIndex("FileIcon")));
		}
		// The cursor, the database and the helper are closed before the list is bound. From then
		// on the screen depends only on the copied lists.
		c.close();
		db.close();
		myDb.close();

		ListView listView = findViewById(R.id.listView);

		listView.setVerticalFadingEdgeEnabled(true);
		listView.setAdapter(new UnitListAdapter(this, this));
		listView.setOnItemClickListener(new ListItemClickListener(0, this));
	}
}
