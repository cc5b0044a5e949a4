/*
 * Shows the login form. onCreate fills the username and password from SecureStore. When the
 * IsLogin extra is false and the device is online, it locks the fields and offers sign-up and
 * forgot-password links in place of the login button; otherwise the form stays editable. Pressing
 * the login button runs onClick, which checks the input and then either opens S_SetupDbs when the
 * ForceDownload preference is "ON" or calls startLogin. startLogin runs TaskRunnable with code 4
 * on a new thread, and the AutoLogin extra calls it directly from onCreate. onRestart closes the
 * activity when the REFRESH preference reads "YES".
 */
package com.welvodor.patternspeakingenglish2;

import app.constraints.TaskRunnable;

import app.core.ClickActionListener;
import app.core.LoginClickListener;
import app.core.MessageHandler;
import app.core.SecureStore;

import network.ConnectivityHelper;

import util.PrefsHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class UserLoginForm extends AppCompatActivity implements View.OnClickListener {
    public EditText uName, uPassword, eCode;
    public Button okButton, uLogin = null;
    public TextView uShowName, uShowPass, uSignUp, uForgot, guestLink, errorMsg;
    public ProgressBar spinner;
    public LinearLayout contentLayout, footerLayout;
    
    public boolean ready = true;
    public MessageHandler handler;
    public static final Random random = new Random();
    public SecureStore prefs;
    

    @Override
	public final void onRestart() {
		super.onRestart();

		// Reads the stored flag; the "TextSize" fallback never applies to this key
		String value = getSharedPreferences("InformationForm", 0)
				.getString("REFRESH", "");
		// A missing key yields the empty string, which can never equal "YES".
		if (TextUtils.equals(value, "")
				|| TextUtils.equals(value, null))
			value = "";
		// The condition reduces to value equals "YES", so the activity finishes only for that
		// exact string.
		if (TextUtils.equals(
				TextUtils.equals("REFRESH",
						"TextSize")
						&& (TextUtils.equals(value, "") || TextUtils
								.equals(value, null)) ? "14" : value,
				"YES"))
			finish();
	}
    
    @Override
    public final void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.form_acticity);
        
        prefs = new SecureStore(this);

        LayoutInflater inflator = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View cView = inflator.inflate(R.layout.custom_action_bar, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

    	((TextView) cView.findViewById(R.id.title)).setText("User Login");
		((TextView) cView.findViewById(R.id.title)).setTextColor(Color.BLACK);
		getSupportActionBar().setCustomView(cView, params);

		ActionBar mActionBar = getSupportActionBar();
		// Clears DISPLAY_SHOW_TITLE (mask 8) so only the custom title view shows.
		mActionBar.setDisplayOptions(0, 8);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

    	((ImageView) cView.findViewById(R.id.menuButton)).setOnClickListener(new ClickActionListener(6, this));
    	((ImageButton) cView.findViewById(R.id.backButton)).setVisibility(View.INVISIBLE);
    	
    	spinner = (ProgressBar) findViewById(R.id.loginprogress);        
        errorMsg = (TextView) findViewById(R.id.loginerror);
        errorMsg.setTextColor(Color.RED);
                
        uShowName = (TextView) findViewById(R.id.login_username);        
        uShowPass = (TextView) findViewById(R.id.login_password);

        uName = (EditText) findViewById(R.id.username);
        uPassword = (EditText) findViewById(R.id.userpassword);
                
        uSignUp = (TextView) findViewById(R.id.login_signup);
        uForgot = (TextView) findViewById(R.id.login_forgot);
        
	// Each field is filled only when SecureStore returns non-null for its key; each value is
	// decrypted twice, once to test and once to set.
	if(prefs.decryptString("user_name") != null)
        	uName.setText(prefs.decryptString("user_name"));
        if (prefs.decryptString("user_password") != null)
		uPassword.setText(prefs
				.decryptString("user_password"));
        
        uLogin = (Button) findViewById(R.id.loginbutton);        
        // The activity itself handles login presses through onClick.
        uLogin.setOnClickListener(this);
        

        eCode = (EditText) findViewById(R.id.ecode);
        okButton = (Button) findViewById(R.id.dcode);
        okButton.setText("OK");
        okButton.setOnClickListener(new LoginClickListener(this, 0));
        
        contentLayout = (LinearLayout) findViewById(R.id.maincontent);
        footerLayout = (LinearLayout) findViewById(R.id.l_footer);
        guestLink = (TextView) findViewById(R.id.guestlink);
        guestLink.setOnClickListener(new LoginClickListener(this, 1));

        
        // Without the IsLogin extra (it defaults to false) and with a connection, the fields stay
        // visible in black but cannot be edited, and the login button is hidden while keeping its
        // space; offline, the form stays fully usable.
        if((!getIntent().getBooleanExtra("IsLogin", false))
				&& ConnectivityHelper.isOnline(getApplicationContext())){
        	
        	guestLink.setVisibility(View.GONE);
	        	uLogin.setVisibility(View.INVISIBLE);
	                uName.setEnabled(false); uName.setTextColor(Color.BLACK);
	                uPassword.setEnabled(false); uPassword.setTextColor(Color.BLACK);
	                  
	                uSignUp.setVisibility(View.VISIBLE);
	                uSignUp.setOnClickListener(new LoginClickListener(this, 2));
	                uForgot.setVisibility(View.VISIBLE);      
	                uForgot.setOnClickListener(new LoginClickListener(this, 3));
        }        
        // Created before the AutoLogin branch, so it already exists when startLogin launches the
        // background task.
        handler = new MessageHandler(this, Looper.getMainLooper(), 8);
        
        // AutoLogin skips onClick's input checks and the ForceDownload test, logging in straight
        // away with whatever was prefilled.
        if(getIntent().getBooleanExtra("AutoLogin", false)){
        	guestLink.setVisibility(View.INVISIBLE);
        	startLogin();
        }
    }
    
	@Override
	public void onClick(View v) {
		String name = uName.getText().toString();
        String pass = uPassword.getText().toString();
        
        // Checks run in this order and stop at the first failure; e.g. "user@host" passes the
        // first three but fails the "." test, while "a.b@c" passes all four.
        if (name.equals("")) {
        	Toast.makeText(this, "Enter Username!", Toast.LENGTH_SHORT).show();
        	uShowName.requestFocus();
        } else if (pass.equals("")) {
        	Toast.makeText(this, "Enter Password!", Toast.LENGTH_SHORT).show();
        	uShowPass.requestFocus();
        } else if (!name.contains("@")) {
        	Toast.makeText(this, "Wrong Username!", Toast.LENGTH_SHORT).show(); 
        	uShowName.requestFocus(); 
        } else if (!name.contains(".")) {
        	Toast.makeText(this, "Wrong Username!", Toast.LENGTH_SHORT).show();
        	uShowName.requestFocus();
        } else {
        	 InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	        if (imm != null) {
	            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	        }
        	// ForceDownload is read and compared as REFRESH is in onRestart: only the exact value
        	// "ON" opens S_SetupDbs, and login is not started on that path.
        	String value = getSharedPreferences("InformationForm", 0)
    				.getString("ForceDownload", "");
    		if (TextUtils.equals(value, "")
    				|| TextUtils.equals(value, null))
    			value = "";
    		if (TextUtils.equals(
    				TextUtils.equals("ForceDownload",
    						"TextSize")
    						&& (TextUtils.equals(value, "") || TextUtils
    								.equals(value, null)) ? "14" : value,
    				"ON")) {
    			startActivity(new Intent(getBaseContext(),
    					S_SetupDbs.class));
    		} else {
    			startLogin();
    		}
        }
	}

	public final void startLogin() {
		errorMsg.setText("");

		// Offline, only a toast is shown and the button and spinner stay as they were.
		if (PrefsHelper.isNetworkAvailable(getApplicationContext())) {
			// The button leaves the layout and the spinner appears before the thread starts;
			// nothing in this class shows the button again.
			uLogin.setVisibility(View.GONE);
			spinner.setVisibility(View.VISIBLE);
			// TaskRunnable receives code 4 and this activity and runs off the UI thread.
			new Thread(new TaskRunnable(4, this)).start();
		} else {
			Toast.makeText(getApplicationContext(),
					"Please, check your network connection.",
					Toast.LENGTH_SHORT).show();
		}
	}
}
