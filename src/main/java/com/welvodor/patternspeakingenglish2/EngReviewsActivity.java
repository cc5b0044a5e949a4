/*
 * Lists saved reviews from the user database. loadReviews reads every tbl_Reviews row into five
 * parallel lists, sorted by Favorite when sortByFavorite is set, then binds an ActivityListAdapter
 * and an ItemClickHandler (mode 1) plus a long-click listener. onCreate loads first and then
 * titles the custom header with the row count, so three rows give "Reviews ( 3 )". The header's
 * button_back image gets an AudioClickListener in mode 2, and imageView1 gets a
 * ClickActionListener in mode 4.
 */
package com.welvodor.patternspeakingenglish2;

import app.core.ActivityListAdapter;
import app.core.AudioClickListener;
import app.core.ClickActionListener;
import app.core.ItemClickHandler;
import app.core.ReviewLongClickListener;
import app.core.UserDatabaseHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

public class EngReviewsActivity extends AppCompatActivity {
	public boolean showHeader = true;
	public static final int NONE = 0;
	/**
	 * Read only when loadReviews builds its query, so a change takes effect on the next
	 * loadReviews call.
	 */
	public boolean sortByFavorite = false;
	/**
	 * The inflated header is kept in a field, unlike on the menu screens.
	 */
	public View header;
	/**
	 * Parallel lists: index i in each one is the same tbl_Reviews row.
	 */
	public ArrayList<String> refNos, speakings, speakingsMyan, audioFiles, favorites;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		RelativeLayout layout = findViewById(R.id.layout_main);

		// ---- for actionbar
		loadReviews();
		LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		header = li.inflate(R.layout.actionbar_title_review_with_btn, null);

		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		((TextView) header.findViewById(R.id.title)).setText("Reviews ( "+ refNos.size() +" )");
		((TextView) header.findViewById(R.id.title)).setTextColor(Color.BLACK);

		getSupportActionBar().setCustomView(header, params);

		getSupportActionBar().setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		String refNo = getIntent().getStringExtra("RefNo");
		((ImageView) header.findViewById(R.id.imageView1)).setOnClickListener(new ClickActionListener(4, this));
		
		ImageView delete = header.findViewById(R.id.button_back);
		delete.setOnClickListener(new AudioClickListener(EngReviewsActivity.this, delete, 2));
	}
	
	public final void loadReviews() {
		
		refNos = new ArrayList<String>();
		speakings = new ArrayList<String>();
		speakingsMyan = new ArrayList<String>();
		audioFiles = new ArrayList<String>();
		favorites = new ArrayList<String>();

		UserDatabaseHelper myDb = new UserDatabaseHelper(getApplicationContext());

		// When sorted, rows with a higher Favorite value come first. The unsorted query has no
		// ORDER BY at all.
		String query = sortByFavorite ? "SELECT * FROM tbl_Reviews ORDER BY Favorite DESC" : "SELECT * FROM tbl_Reviews";

		// The database comes from a static call on the helper class, and it is the platform
		// SQLiteDatabase rather than the SQLCipher one used for the content database.
		SQLiteDatabase db = UserDatabaseHelper.openUserDatabase();
		Cursor c = db.rawQuery(query, null);

		while (c.moveToNext()) {
			refNos.add(c.getString(c.getColumnIndex("RefNo")));
			speakings.add(c.getString(c.getColumnIndex("Speaking")));
			speakingsMyan.add(c.getString(c.getColumnIndex("SpeakingMyan")));
			audioFiles.add(c.getString(c.getColumnIndex("AudioFile")));
			favorites.add(c.getString(c.getColumnIndex("Favorite")));
		}
		c.close();
		db.close();
		myDb.close();

		ListView listView = findViewById(R.id.listView);

		listView.setVerticalFadingEdgeEnabled(true);
		// Each reload binds a new adapter and new listeners, so the list reflects the lists just
		// rebuilt.
		listView.setAdapter(new ActivityListAdapter(this, 1));
		listView.setOnItemClickListener(new ItemClickHandler(this, 1));
		listView.setOnItemLongClickListener(new ReviewLongClickListener(this));
	}
}
