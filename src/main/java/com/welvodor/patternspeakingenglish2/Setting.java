/*
 * Shows the settings screen. onCreate builds a custom action bar and binds the layout's views to
 * public fields. It then reads stored preferences through PrefsHelper to set each checkbox and
 * radio group, and attaches click listeners that each receive this activity and a numeric code.
 * Stored values are strings, so each control is set by comparing text such as "1", "ON" or "OFF",
 * and an empty value falls back to a default. selectOneWay and selectSpeed set a radio group from
 * an int and need the radio fields that onCreate assigns. onActivityResult handles request code 0
 * by confirming TTS voice data or opening the installer.
 */
package com.welvodor.patternspeakingenglish2;

import app.core.SettingsClickListener;
import app.core.SpeedClickListener;
import app.core.SettingClickListener;

import network.ConnectivityHelper;

import util.PrefsHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class Setting extends AppCompatActivity {

    /**
     * Assigned in onCreate; selectOneWay throws NullPointerException if called before that.
     */
    public RadioButton oneWayRadio1,oneWayRadio2,oneWayRadio3,oneWayRadio4;
    public RadioButton speedRadio1;
	public RadioButton speedRadio2;
	public RadioButton speedRadio3;
	public RadioButton speedRadio4;
	public CheckBox ttsCheckBox;
	public CheckBox vocCheckBox;
	public CheckBox tranCheckBox;

	public TextView newVersionText, speechPlayText, ttsSettingText;
	public Button ttsSettingsButton, extraButton;
	public LinearLayout bannerLayout;
	public TextView first, second, third,boldfirst, boldsecond, boldthird;
	/**
	 * Created in onCreate and null until then.
	 */
	public PrefsHelper preferences;
	/**
	 * Static, so one value is shared by every instance; it is copied from MyAudio.appTypeface in
	 * onCreate, and a null value leaves labels in the default face (the bold ones in default
	 * bold).
	 */
	public static Typeface typeface;

	// Checks the one-way radio button that matches the given mode; unknown modes select the first one
	public final void selectOneWay(int mode) {
		// Mode values are 1, 2, 20 and 18 in radio order; e.g. selectOneWay(20) checks the third
		// button and clears the other three.
		if (mode == 1) {
			oneWayRadio1.setChecked(true);
			oneWayRadio2.setChecked(false);
			oneWayRadio3.setChecked(false);
			oneWayRadio4.setChecked(false);
		} else if (mode == 2) {
			oneWayRadio1.setChecked(false);
			oneWayRadio2.setChecked(true);
			oneWayRadio3.setChecked(false);
			oneWayRadio4.setChecked(false);
		} else if (mode == 20) {
			oneWayRadio1.setChecked(false);
			oneWayRadio2.setChecked(false);
			oneWayRadio3.setChecked(true);
			oneWayRadio4.setChecked(false);
		} else if (mode == 18) {
			oneWayRadio1.setChecked(false);
			oneWayRadio2.setChecked(false);
			oneWayRadio3.setChecked(false);
			oneWayRadio4.setChecked(true);
		} else {
			// Any other mode, 0 included, lands here and checks the first button.
			oneWayRadio1.setChecked(true);
			oneWayRadio2.setChecked(false);
			oneWayRadio3.setChecked(false);
			oneWayRadio4.setChecked(false);
		}
	}

	// Checks the speed radio button that matches the given speed
	public final void selectSpeed(int speed) {
		// Speeds 1 to 4 map straight to the four buttons, each branch clearing the other three.
		if (speed == 1) {
			speedRadio1.setChecked(true);
			speedRadio2.setChecked(false);
			speedRadio3.setChecked(false);
			speedRadio4.setChecked(false);
		} else if (speed == 2) {
			speedRadio1.setChecked(false);
			speedRadio2.setChecked(true);
			speedRadio3.setChecked(false);
			speedRadio4.setChecked(false);
		} else if (speed == 3) {
			speedRadio1.setChecked(false);
			speedRadio2.setChecked(false);
			speedRadio3.setChecked(true);
			speedRadio4.setChecked(false);
		} else if (speed == 4) {
			speedRadio1.setChecked(false);
			speedRadio2.setChecked(false);
			speedRadio3.setChecked(false);
			speedRadio4.setChecked(true);
		} else if (speed == -1) {
			// -1 also selects the first button; any value outside 1 to 4 and -1 changes nothing.
			speedRadio1.setChecked(true);
			speedRadio2.setChecked(false);
			speedRadio3.setChecked(false);
		}
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 is handled; other codes only reach the superclass call above.
		switch (requestCode) {
		case 0:
			// CHECK_VOICE_DATA_PASS means the speech engine already has its voice data.
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				Toast.makeText(getApplicationContext(), "Already Installed",
						Toast.LENGTH_LONG).show();
			} else {
				// Any other result opens the engine's installer activity; startActivity returns at
				// once, so the toast appears as the installer starts, not after installing
				// finishes.
				Intent installVoice = new Intent();
				installVoice
						.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installVoice);
				Toast.makeText(getApplicationContext(), "Installed Now",
						Toast.LENGTH_LONG).show();
			}
		}
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
    	LayoutInflater inflator = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View cView = inflator.inflate(R.layout.custom_action_bar, null);
		// The inflated bar view has no parent, so these full-width, full-height params decide how
		// it fills the action bar.
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

    	((TextView) cView.findViewById(R.id.title)).setText("Settings");
		((TextView) cView.findViewById(R.id.title)).setTextColor(Color.BLACK);
		getSupportActionBar().setCustomView(cView, params);

		ActionBar mActionBar = getSupportActionBar();
		// Mask 8 is ActionBar.DISPLAY_SHOW_TITLE; setting that bit to 0 hides the default title so
		// only the custom view's title shows.
		mActionBar.setDisplayOptions(0, 8);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

    	((ImageView) cView.findViewById(R.id.menuButton)).setOnClickListener(new SettingClickListener(this,0));
    	((ImageButton) cView.findViewById(R.id.backButton)).setVisibility(View.INVISIBLE);
    	
    	preferences = new PrefsHelper();

		final RadioButton allOn = (RadioButton) findViewById(R.id.all_on);
		final RadioButton TTSOnly = (RadioButton) findViewById(R.id.tts_only);
		final RadioButton VOCOnly = (RadioButton) findViewById(R.id.voc_only);
		final RadioButton TRANOnly = (RadioButton) findViewById(R.id.tran_only);


	oneWayRadio1 = (RadioButton) findViewById(R.id.radio_spanish);
	oneWayRadio2 = (RadioButton) findViewById(R.id.radio_portuguese);
	oneWayRadio3 = (RadioButton) findViewById(R.id.radio_span);
	oneWayRadio4 = (RadioButton) findViewById(R.id.radio_port);

		bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);

		// The banner is only made visible when online; offline it keeps the visibility the layout
		// gives it.
		if(ConnectivityHelper.isOnline(Setting.this))
			bannerLayout.setVisibility(View.VISIBLE);
    	
    	 ((Button) findViewById(R.id.settings_link)).setOnClickListener(new SettingsClickListener(this, 0));
		 ((Button) findViewById(R.id.credit_link)).setOnClickListener(new SettingsClickListener(this, 3));

		// Must run before the setTypeface calls below, which read this static field.
		typeface = MyAudio.appTypeface;
		 
		boldfirst = (TextView) findViewById(R.id.audio_play);
		boldsecond = (TextView) findViewById(R.id.audio_play_eltips);
		boldthird = (TextView) findViewById(R.id.audio_play_vocabulary);
		first = (TextView) findViewById(R.id.tts_onoff);
		second = (TextView) findViewById(R.id.audioplay);
		third = (TextView) findViewById(R.id.all_on_modes);
		
		boldfirst.setTypeface(typeface, Typeface.BOLD);
		boldsecond.setTypeface(typeface, Typeface.BOLD);
		boldthird.setTypeface(typeface, Typeface.BOLD);
		
		first.setTypeface(typeface);
		second.setTypeface(typeface);
		third.setTypeface(typeface);

		((TextView) findViewById(R.id.tran_onoff)).setTypeface(typeface);

		((Button) findViewById(R.id.setting_home)).setOnClickListener(new SettingClickListener(
				this, 1));

		newVersionText = (TextView) findViewById(R.id.new_version_modes);
		newVersionText.setTypeface(typeface);
		// The string resource name is built at runtime from MyAudio.resourcePrefix plus
		// "new_version"; if no such resource exists getIdentifier returns 0 and getString throws
		// Resources.NotFoundException. The two texts below use the same lookup.
		newVersionText.setText(getResources().getString(
				getResources().getIdentifier(
						MyAudio.resourcePrefix + "new_version", "string",
						getPackageName())));

		ttsSettingText = (TextView) findViewById(R.id.tts_setting_modes);
		ttsSettingText.setTypeface(typeface);
		ttsSettingText.setText(getResources().getString(
				getResources().getIdentifier(
						MyAudio.resourcePrefix + "tts_setting", "string",
						getPackageName())));

		speechPlayText = (TextView) findViewById(R.id.speech_play_modes);
		speechPlayText.setTypeface(typeface);
		speechPlayText.setText(getResources().getString(
				getResources().getIdentifier(
						MyAudio.resourcePrefix + "speech_play", "string",
						getPackageName())));


	((Button) findViewById(R.id.oneway_translate)).setOnClickListener(new SettingsClickListener(this, 4));
	((Button) findViewById(R.id.oneway_translate1)).setOnClickListener(new SettingsClickListener(this, 5));
	((Button) findViewById(R.id.oneway_translate2)).setOnClickListener(new SettingsClickListener(this, 6));

		ttsSettingsButton = (Button) findViewById(R.id.select_allon);
		extraButton = (Button) findViewById(R.id.allon_button);

		ttsSettingsButton.setOnClickListener(new SettingClickListener(this, 2));
		extraButton.setOnClickListener(new SettingClickListener(this, 3));

		ttsCheckBox = (CheckBox) findViewById(R.id.voice_on);
		vocCheckBox = (CheckBox) findViewById(R.id.voc_on);
		tranCheckBox = (CheckBox) findViewById(R.id.tran_on);

		speedRadio1 = (RadioButton) findViewById(R.id.speed1);
		speedRadio2 = (RadioButton) findViewById(R.id.speed2);
		speedRadio3 = (RadioButton) findViewById(R.id.speed3);
		speedRadio4 = (RadioButton) findViewById(R.id.speed4);

	// Resets the REFRESH flag to "NO" each time this screen is created.
	preferences.setValue(Setting.this, "REFRESH", "NO");
	tranCheckBox.setOnClickListener(new SettingsClickListener(this, 7));
		// Tran: an empty value or "1" checks the box; any other stored value unchecks it.
		if (!TextUtils.equals(preferences.getValue(Setting.this,
					"Tran"), "")) {
			if (!TextUtils.equals(preferences.getValue(Setting.this,
					"Tran"), "1")) {
				tranCheckBox.setChecked(false);
			} else {
				tranCheckBox.setChecked(true);
			}
		} else {
			tranCheckBox.setChecked(true);
		}

	
	// Speed: empty or "1" selects the first button and "2" to "4" the matching one, as selectSpeed
	// does for ints; any other stored value leaves the buttons as the layout set them.
	if (!TextUtils.equals(preferences.getValue(Setting.this,
				"Speed"), "")) {
		if (!TextUtils.equals(preferences.getValue(Setting.this,
				"Speed"), "1")) {
			if (TextUtils.equals(preferences.getValue(Setting.this,
					"Speed"), "2")) {
				speedRadio1.setChecked(false);
				speedRadio2.setChecked(true);
				speedRadio3.setChecked(false);
				speedRadio4.setChecked(false);
			} else if (TextUtils.equals(preferences.getValue(Setting.this,
					"Speed"), "3")) {
				speedRadio1.setChecked(false);
				speedRadio2.setChecked(false);
				speedRadio3.setChecked(true);
				speedRadio4.setChecked(false);
			} else if (TextUtils.equals(preferences.getValue(Setting.this,
					"Speed"), "4")) {
				speedRadio1.setChecked(false);
				speedRadio2.setChecked(false);
				speedRadio3.setChecked(false);
				speedRadio4.setChecked(true);
			}
		} else {
			speedRadio1.setChecked(true);
			speedRadio2.setChecked(false);
			speedRadio3.setChecked(false);
			speedRadio4.setChecked(false);
		}
	} else {
		speedRadio1.setChecked(true);
		speedRadio2.setChecked(false);
		speedRadio3.setChecked(false);
		speedRadio4.setChecked(false);
	}



	// OneWay: only "1" selects the first button; every other value, empty included, selects the
	// second, so the third and fourth are never chosen here.
	if (TextUtils.equals(preferences.getValue(Setting.this,
			"OneWay"), "1")) {
		oneWayRadio1.setChecked(true);
		oneWayRadio2.setChecked(false);
		oneWayRadio3.setChecked(false);
		oneWayRadio4.setChecked(false);
	}  else {
		if (TextUtils.equals(preferences.getValue(Setting.this,
				"OneWay"), "2")) {
			oneWayRadio1.setChecked(false);
			oneWayRadio2.setChecked(true);
			oneWayRadio3.setChecked(false);
			oneWayRadio4.setChecked(false);
		} else {
			oneWayRadio1.setChecked(false);
			oneWayRadio2.setChecked(true);
			oneWayRadio3.setChecked(false);
			oneWayRadio4.setChecked(false);
		}
	}


		// The codes passed do not follow button order (2, 3, 0, 1), so keep each pairing if the
		// buttons are reordered.
		speedRadio1.setOnClickListener(new SpeedClickListener(this,cView, 2));
		speedRadio2.setOnClickListener(new SpeedClickListener(this,cView, 3));
		speedRadio3.setOnClickListener(new SpeedClickListener(this,cView, 0));
		speedRadio4.setOnClickListener(new SpeedClickListener(this,cView, 1));


		oneWayRadio1.setOnClickListener(new SettingsClickListener(this, 1));
		oneWayRadio2.setOnClickListener(new SettingsClickListener(this, 2));

	
	// TTS: "ON" checks and "OFF" unchecks; any other value, such as empty on first run, checks the
	// box and writes "ON" back so later reads find a defined value.
	if (TextUtils.equals(preferences.getValue(Setting.this,
			"TTS"), "ON")) {
		ttsCheckBox.setChecked(true);
	} else {
		if (TextUtils.equals(preferences.getValue(Setting.this,
				"TTS"), "OFF")) {
			ttsCheckBox.setChecked(false);
		} else {
			ttsCheckBox.setChecked(true);
			preferences.setValue(Setting.this,
					"TTS", "ON");
		}
	}

	
	// VOC follows the same rule as TTS, also writing "ON" back when the stored value is neither.
	if (TextUtils.equals(preferences.getValue(Setting.this,
			"VOC"), "ON")) {
		vocCheckBox.setChecked(true);
	} else {
		if (TextUtils.equals(preferences.getValue(Setting.this,
				"VOC"), "OFF")) {
			vocCheckBox.setChecked(false);
		} else {
			vocCheckBox.setChecked(true);
			preferences.setValue(Setting.this,
					"VOC", "ON");
		}
	}

	
		ttsCheckBox.setOnClickListener(new SettingClickListener(this, 4));
		vocCheckBox.setOnClickListener(new SettingClickListener(this, 5));	

	}
	
}
