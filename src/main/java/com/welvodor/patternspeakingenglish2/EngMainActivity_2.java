/*
 * Shows the second-level menu for one unit. It reads RefNo and UnitTitle from the starting intent
 * and titles the custom action bar with UnitTitle. It loads every tbl_Menu2 row whose RefNo
 * matches into five parallel lists. The list view then gets an ActivityListAdapter and an
 * ItemClickHandler, both built on this activity with mode 0.
 */
package com.welvodor.patternspeakingenglish2;

import app.core.ActivityListAdapter;
import app.core.ClickActionListener;
import app.core.DatabaseHelper;
import app.core.ItemClickHandler;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class EngMainActivity_2 extends AppCompatActivity {
	/**
	 * Parallel lists: index i in each one is the same tbl_Menu2 row, kept in cursor order.
	 */
	public ArrayList<String> refNos, descriptions, groupNos, fileIcons, fileIcons2;
	public String refNo;
	public static final int NONE = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		RelativeLayout layout = findViewById(R.id.layout_main);

		// ---- for actionbar
		LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View header = li.inflate(R.layout.actionbar_title_convo, null);

		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		((TextView) header.findViewById(R.id.title)).setText(getIntent().getStringExtra("UnitTitle"));
		((TextView) header.findViewById(R.id.title)).setTextColor(Color.BLACK);

		getSupportActionBar().setCustomView(header, params);

		getSupportActionBar().setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		
		// Read after the header is built and used only by the query below.
		refNo = getIntent().getStringExtra("RefNo");
		((ImageView) header.findViewById(R.id.imageView1)).setOnClickListener(new ClickActionListener(3, this));

		// --- Loading Database

		refNos = new ArrayList<String>();
		descriptions = new ArrayList<String>();
		groupNos = new ArrayList<String>();
		fileIcons = new ArrayList<String>();
		fileIcons2 = new ArrayList<String>();

		DatabaseHelper myDb = new DatabaseHelper(getApplicationContext());

		SQLiteDatabase db = myDb.openDatabase();
		// If the RefNo extra is missing, String.valueOf(refNo) yields the text "null". The query
		// then matches no row unless a RefNo holds that exact text, and the list stays empty.
		Cursor c = db.rawQuery("SELECT * FROM tbl_Menu2 Where RefNo = ?", new String[]{String.valueOf(refNo)});

		while (c.moveToNext()) {
			refNos.add(c.getString(c.getColumnIndex("RefNo")));
			descriptions.add(c.getString(c.getColumnIndex("Description")));
			groupNos.add(c.getString(c.getColumnIndex("GroupNo")));
			fileIcons.add(c.getString(c.getColumnIndex("FileIcon")));
			fileIcons2.add(c.getString(c.getColumnIndex("FileIcon2")));
		}
		c.close();
		db.close();
		myDb.close();

		ListView listView = findViewById(R.id.listView);

		listView.setVerticalFadingEdgeEnabled(true);
		// Mode 0 is used for both the adapter and the click handler here. The reviews screen
		// passes 1 for the same classes.
		listView.setAdapter(new ActivityListAdapter(this, 0));
		listView.setOnItemClickListener(new ItemClickHandler(this, 0));
	}
}
