/*
 * Turns coded messages from background work into UI changes for one of nine screens, and otherwise
 * acts as a relay for dialog button events. The screen is fixed by the mode given at construction,
 * and the action within that screen by message.what, with any text payload in message.obj. Each
 * branch casts target to the type its mode expects, then toggles progress and button views, writes
 * preferences, updates a progress notification, shows an alert dialog or starts another activity.
 * Mode 8 goes through handleLoginMessage, and every mode outside 0..8 forwards button presses to a
 * listener carried in the message. The mode and the object in target must match, or the first
 * message fails with a ClassCastException.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.core.StorageHelper;

import com.welvodor.patternspeakingenglish2.CheckApkUpdate;
import com.welvodor.patternspeakingenglish2.EngFreeOrFull;
import com.welvodor.patternspeakingenglish2.EngImportAudio;
import com.welvodor.patternspeakingenglish2.EngMainActivity;
import com.welvodor.patternspeakingenglish2.EngSplashActivity;
import com.welvodor.patternspeakingenglish2.InformationForm;
import com.welvodor.patternspeakingenglish2.InternetRegistrationForm;
import com.welvodor.patternspeakingenglish2.InternetRequiredScreen;
import com.welvodor.patternspeakingenglish2.MyAudio;
import com.welvodor.patternspeakingenglish2.PhoneExpireScreen;
import com.welvodor.patternspeakingenglish2.R;
import com.welvodor.patternspeakingenglish2.S_SetupDbs;
import com.welvodor.patternspeakingenglish2.UserLoginForm;

import java.lang.ref.WeakReference;

/**
 * One handler class serves every screen. Behaviour is chosen at run time by the final mode field
 * rather than by subclassing, so a new screen needs a new case in handleMessage and a matching
 * mode value at construction.
 */
public final class MessageHandler extends Handler {
    // Selects which screen's messages this handler processes; 9 handles dialog button dispatch.
    public final int mode;
    /**
     * In modes 0..8 this holds the activity whose views are updated. In the default branch it is
     * read as a WeakReference to a DialogInterface, so it must be set to one before button
     * messages are posted in that mode.
     */
    public Object target;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper and throws if that
     * thread has none. Mode 9 sends every message to the default branch of handleMessage.
     */
    public MessageHandler() {
        super();
        this.mode = 9;
    }

    /**
     * Handles results for the login screen (mode 8). Code 1 means login succeeded, 2 carries an
     * error text, 301 reports that the account is tied to another device, and 500 reports an
     * expired phone. Other codes change nothing.
     */
    private void handleLoginMessage(Message message) {
        // The base Handler implementation does nothing, so this call has no effect on the outcome.
        super.handleMessage(message);
        int what = message.what;
        // Cast without a check: a handler built for mode 8 must be given a UserLoginForm.
        UserLoginForm form = (UserLoginForm) this.target;

        if (what == 1) {
            // startActivity only queues the launch, so the credential and preference writes below
            // still run inside this same message before the setup screen is created.
            Intent intent = new Intent();
            intent.setClass(form.getApplicationContext(), S_SetupDbs.class);
            form.startActivity(intent);
            // Both values are trimmed before being encrypted and stored under user_name and
            // user_password. These are the same keys the code-500 branch removes.
            form.prefs.encryptString("user_name", form.uName.getText().toString().trim());
            form.prefs.encryptString("user_password", form.uPassword.getText().toString().trim());
            form.uLogin.setVisibility(View.VISIBLE);
            form.spinner.setVisibility(View.GONE);
            // These three flags record a logged-in user and request a download. PhoneExpire is set
            // back to OFF here, the opposite of what the code-500 branch writes.
            MyAudio.appUtils.savePref(form.getApplicationContext(), "User", "YES");
            MyAudio.appUtils.savePref(form.getApplicationContext(), "ForceDownload", "ON");
            MyAudio.appUtils.savePref(form.getApplicationContext(), "PhoneExpire", "OFF");
        } else if (what == 2) {
            // obj must be a String here. Any other type throws a ClassCastException before the
            // views are restored.
            String text = (String) message.obj;
            form.uLogin.setVisibility(View.VISIBLE);
            form.spinner.setVisibility(View.GONE);
            form.errorMsg.setText(text);
        } else if (what == 301) {
            // The login button and spinner are restored first, so the form stays usable whichever
            // way the dialog is closed.
            form.uLogin.setVisibility(View.VISIBLE);
            form.spinner.setVisibility(View.GONE);
            AlertClickListener listener = new AlertClickListener(3, this);
            // The dialog is built with a non-empty message so that its android.R.id.message
            // TextView exists. show() has to run before findViewById can find that view, and the
            // text is then replaced by the localized string.
            Dialog dlg = new AlertDialog.Builder(form).setTitle("Info!").setIcon(R.drawable.ic_error).setMessage("Hello world").setNegativeButton("Ok", listener).show();
            TextView textView = (TextView) dlg.findViewById(android.R.id.message);
            Resources res = form.getResources();
            // The resource name is MyAudio.resourcePrefix plus a fixed suffix, looked up by name
            // at run time. If no such string exists, getIdentifier returns 0 and getString throws
            // Resources.NotFoundException.
            textView.setText(res.getString(res.getIdentifier(MyAudio.resourcePrefix + "only_one_device", "string", form.getPackageName())));
            textView.setTextSize(15.0f);
            textView.setTypeface(MyAudio.appTypeface);
            // Cancelling with back or an outside tap goes to DialogCancelListener(2), while the Ok
            // button goes to AlertClickListener(3). The two ways of closing are routed separately.
            dlg.setOnCancelListener(new DialogCancelListener(2, this));
            dlg.show();
        } else if (what == 500) {
            // Expired phone: the expiry screen is opened with the extra mode=Login. The stored
            // login keys are then deleted so that no saved credentials survive, PhoneExpire is set
            // ON, and the login form is finished so it drops off the back stack.
            form.uLogin.setVisibility(View.VISIBLE);
            form.spinner.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra("mode", "Login");
            intent.setClass(form, PhoneExpireScreen.class);
            form.startActivity(intent);
            form.prefs.remove("key_5");
            form.prefs.remove("value_one");
            form.prefs.remove("user_name");
            form.prefs.remove("user_password");
            MyAudio.appUtils.savePref(form, "PhoneExpire", "ON");
            form.finish();
        }
    }

    /**
     * Each numbered case calls the empty base method, reads what, casts target to its screen type
     * and reacts only to the codes it knows. Unknown codes leave the screen unchanged, except in
     * mode 5, which always restores its submit controls, and mode 6, where every code other than 1
     * shows the retry state.
     */
    @Override
    public final void handleMessage(Message message) {


        // Mode to screen: 0 CheckApkUpdate, 1 EngFreeOrFull, 2 EngImportAudio, 3
        // EngSplashActivity, 4 InformationForm, 5 InternetRegistrationForm, 6
        // InternetRequiredScreen, 7 S_SetupDbs, 8 UserLoginForm.
        switch (this.mode) {
            case 0:
                super.handleMessage(message);
                int x = message.what;
                CheckApkUpdate checkApkUpdate = (CheckApkUpdate) this.target;

                // The inverted test puts code 1 in the else branch. Code 2 shows the no_version
                // text, and any other code is ignored.
                if (x != 1) {
                    if (x == 2) {
                        String string = (String) message.obj;
                        checkApkUpdate.progressBar.setVisibility(View.GONE);
                        checkApkUpdate.statusText.setText(checkApkUpdate.getResources().getString(checkApkUpdate.getResources().getIdentifier(MyAudio.resourcePrefix + "no_version", "string", checkApkUpdate.getPackageName())));
                    }
                } else {
                    // Update found: the spinner hides and the retry button and version label
                    // appear, filled from the screen's updateItems list.
                    checkApkUpdate.progressBar.setVisibility(View.GONE);
                    checkApkUpdate.retryButton.setVisibility(View.VISIBLE);
                    checkApkUpdate.versionText.setVisibility(View.VISIBLE);
                    // Index 0 supplies the status text and index 5 the version text, so
                    // updateItems must hold at least six entries or get throws
                    // IndexOutOfBoundsException. The entries are cast to CharSequence.
                    checkApkUpdate.statusText.setText((CharSequence) checkApkUpdate.updateItems.get(0));
                    checkApkUpdate.versionText.setText((CharSequence) checkApkUpdate.updateItems.get(5));
                }
                break;
            case 1:
                super.handleMessage(message);
                int x2 = message.what;
                EngFreeOrFull engFreeOrFull = (EngFreeOrFull) this.target;

                if (x2 == 1) {
                    String obj = (String) message.obj;
                    // Only replies containing a pipe are handled. Any other reply leaves every
                    // view unchanged, including firstProgress, which then stays visible.
                    if (obj.contains("|")) {
                        // The third field of the reply is the number of attempts made so far.
                        int tryCounts = Integer.parseInt(obj.split("\\|")[2]) + 1;
                        // The split uses the escaped pattern because a bare | in a regex means
                        // alternation and would split between every character. Example: "a|b|2"
                        // gives 3, which is at most 3, so the count dialog shows 3. "a|b|3" gives
                        // 4 and the error dialog appears. A non-numeric third field throws
                        // NumberFormatException, and fewer than three fields throws
                        // ArrayIndexOutOfBoundsException.
                        if (tryCounts <= 3) {
                            String string9 = String.valueOf(tryCounts);
                            ChoiceDialogClickListener listener = new ChoiceDialogClickListener(engFreeOrFull, 1, engFreeOrFull);
                            Dialog dlgChoice = new AlertDialog.Builder(engFreeOrFull).setTitle("Info!").setIcon(R.drawable.ic_error).setMessage("Hello world").setNegativeButton("OK", listener).show();
                            TextView textView5 = (TextView) dlgChoice.findViewById(android.R.id.message);
                            // The text reads verify_one, the attempt number and verify_two, joined
                            // with single spaces.
                            textView5.setText(engFreeOrFull.getResources().getString(R.string.verify_one) + " " + string9 + " " + engFreeOrFull.getResources().getString(R.string.verify_two));
                            textView5.setTextSize(15.0f);
                            dlgChoice.show();
                        } else {
                            // Past three attempts, the dialog shows verify_error and its OK button
                            // goes to DialogClickHandler(0) instead of the choice listener.
                            DialogClickHandler handler = new DialogClickHandler(0);
                            Dialog dlg6 = new AlertDialog.Builder(engFreeOrFull).setTitle("Info!").setIcon(R.drawable.ic_error).setMessage("Hello world").setNegativeButton("OK", handler).show();
                            TextView textView6 = (TextView) dlg6.findViewById(android.R.id.message);
                            textView6.setText(engFreeOrFull.getResources().getString(R.string.verify_error));
                            textView6.setTextSize(15.0f);
                            dlg6.show();
                        }
                        // Runs after either dialog, so the image comes back and the spinner hides
                        // whatever the attempt count was.
                        engFreeOrFull.firstImage.setVisibility(View.VISIBLE);
                        engFreeOrFull.firstProgress.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                super.handleMessage(message);
                int x3 = message.what;
                EngImportAudio importAudio = (EngImportAudio) this.target;

                if (x3 == 1) {
                    // Code 1 is a plain status line passed as a String.
                    String string10 = (String) message.obj;
                    importAudio.statusText.setText(string10);
                } else if (x3 == 2) {
                    // Code 2 means the import finished. AudioDown becomes Done and ForceDownload
                    // becomes OFF, then the paid_msg dialog appears and the progress notification
                    // is removed.
                    MyAudio.appUtils.savePref(importAudio, "AudioDown", "Done");
                    MyAudio.appUtils.savePref(importAudio, "ForceDownload", "OFF");
                    String msg9 = importAudio.getResources().getString(importAudio.getResources().getIdentifier(MyAudio.resourcePrefix + "paid_msg", "string", importAudio.getPackageName()));
                    AlertClickListener listener2 = new AlertClickListener(0, importAudio);
                    Dialog dlg = new AlertDialog.Builder(importAudio).setTitle("Info!").setIcon(R.drawable.ic_error).setMessage("Hello world").setNegativeButton("Ok", listener2).show();
                    TextView textView = (TextView) dlg.findViewById(android.R.id.message);
                    textView.setText(msg9);
                    textView.setTextSize(15.0f);
                    textView.setTypeface(MyAudio.appTypeface);
                    dlg.setOnCancelListener(new DialogCancelListener(0, importAudio));
                    dlg.show();
                    importAudio.notifier.cancel(importAudio.requestCode);
                } else if (x3 == 3) {
                    // Code 3 carries the percent as a decimal String. The same value feeds the
                    // on-screen text, the notification title and the progress bar.
                    String importProgress = (String) message.obj;
                    importAudio.importProgress.setVisibility(View.VISIBLE);
                    importAudio.statusText.setText("Extracting Audio Files ... " + importProgress + "%");
                    importAudio.statusText.setVisibility(View.VISIBLE);
                    NotificationCompat.Builder builder = importAudio.notificationBuilder;
                    builder.setContentTitle("Extracting Audio Files ... " + importProgress + "%");
                    int percent = Integer.parseInt(importProgress);
                    // The progress is the percent of a maximum of 100, so 42 shows 42 of 100.
                    builder.setProgress(100, percent, false);
                    // 0 is PackageManager.PERMISSION_GRANTED. Without notification permission the
                    // screen text still updates and only the notification is skipped.
                    if (ContextCompat.checkSelfPermission(importAudio, "android.permission.POST_NOTIFICATIONS") == 0) {
                        importAudio.notifier.notify(importAudio.requestCode, importAudio.notificationBuilder.build());
                    }
                } else if (x3 == 4) {
                    // Code 4 only removes the notification and leaves the screen as it is.
                    importAudio.notifier.cancel(importAudio.requestCode);
                } else if (x3 == 5) {
                    // Code 5 is a failure. Progress hides, the import button returns, a red error
                    // line replaces the status, and importing is set to false so the screen state
                    // matches the re-shown button.
                    String contents = (String) message.obj;
                    importAudio.importProgress.setVisibility(View.GONE);
                    importAudio.statusText.setVisibility(View.VISIBLE);
                    importAudio.importButton.setVisibility(View.VISIBLE);
                    importAudio.statusText.setText("Error! Try Again.");
                    importAudio.statusText.setTextColor(Color.RED);
                    importAudio.notifier.cancel(importAudio.requestCode);
                    importAudio.importing = false;
                }
                break;
            case 3:
                super.handleMessage(message);
                int x4 = message.what;
                EngSplashActivity splashActivity = (EngSplashActivity) this.target;

                if (x4 == 1) {
                    // Code 1 swaps the spinner for the logo and then starts BackgroundTask(0) with
                    // the splash screen. Other codes are ignored.
                    splashActivity.progressBar.setVisibility(View.GONE);
                    splashActivity.logo.setVisibility(View.VISIBLE);
                    new BackgroundTask(0, splashActivity).start();
                }
                break;
            case 4:
                super.handleMessage(message);
                int x5 = message.what;
                InformationForm infoForm = (InformationForm) this.target;

                if (x5 == 1) {
                    // Code 1 opens the setup screen, clears Reviewer to an empty String, sets
                    // ForceDownload ON and stores force_inter as false through deviceInfo.
                    Intent intent = new Intent();
                    intent.setClass(infoForm, S_SetupDbs.class);
                    infoForm.startActivity(intent);
                    infoForm.backButton.setVisibility(View.VISIBLE);
                    infoForm.progressBar.setVisibility(View.GONE);
                    MyAudio.appUtils.savePref(infoForm.getApplicationContext(), "Reviewer", "");
                    MyAudio.appUtils.savePref(infoForm, "ForceDownload", "ON");
                    infoForm.deviceInfo.saveEmptyValue("force_inter", false);
                } else if (x5 == 2) {
                    // Code 2 shows the not_bought dialog after clearing one value in the private
                    // "InformationForm" preferences file. Mode 0 is MODE_PRIVATE, and apply writes
                    // asynchronously.
                    String string6 = (String) message.obj;
                    infoForm.backButton.setVisibility(View.VISIBLE);
                    infoForm.progressBar.setVisibility(View.GONE);
                    // The value is set to an empty String rather than removed, so contains() for
                    // that key still returns true afterwards.
                    infoForm.getApplicationContext().getSharedPreferences("InformationForm", 0).edit().putString(String.valueOf(new char[]{'P', 'h', 'o', 'n', 'e', 'C', 'h', 'a', 'n', 'g', 'e', 'U', 'U', 'I', 'D'}), "").apply();
                    String msg5 = infoForm.getResources().getString(infoForm.getResources().getIdentifier(MyAudio.resourcePrefix + "not_bought", "string", infoForm.getPackageName()));
                    DialogClickHandler handler2 = new DialogClickHandler(2);
                    Dialog dlg3 = new AlertDialog.Builder(infoForm).setTitle("Info!").setIcon(R.drawable.ic_error).setMessage("Hello world").setNegativeButton("Ok", handler2).show();
                    TextView textView3 = (TextView) dlg3.findViewById(android.R.id.message);
                    textView3.setText(msg5);
                    textView3.setTextSize(15.0f);
                    textView3.setTypeface(InformationForm.typeface);
                    dlg3.show();
                } else if (x5 == 3) {
                    // Code 3 shows the text from obj as a toast, then opens the app's Play Store
                    // page, built from this package name.
                    infoForm.backButton.setVisibility(View.VISIBLE);
                    infoForm.progressBar.setVisibility(View.GONE);
                    String versionInfo = (String) message.obj;
                    Toast.makeText(infoForm.getApplicationContext(), versionInfo, Toast.LENGTH_SHORT).show();
                    infoForm.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + infoForm.getPackageName())));
                } else if (x5 == 300) {
                    // Code 300 only restores the back button and hides the spinner.
                    String string7 = (String) message.obj;
                    infoForm.backButton.setVisibility(View.VISIBLE);
                    infoForm.progressBar.setVisibility(View.GONE);
                } else if (x5 == 307) {
                    infoForm.backButton.setVisibility(View.VISIBLE);
                    infoForm.progressBar.setVisibility(View.GONE);
                    // Code 307 restores the controls and then hands the form to
                    // StorageHelper.showNotice.
                    StorageHelper.showNotice(infoForm);
                } else if (x5 == 500) {
                    // Code 500 opens the expiry screen without a mode extra and does not finish
                    // the form, unlike the login path. It also sets PhoneExpire ON.
                    infoForm.backButton.setVisibility(View.VISIBLE);
                    infoForm.progressBar.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.setClass(infoForm, PhoneExpireScreen.class);
                    infoForm.startActivity(intent);
                    MyAudio.appUtils.savePref(infoForm, "PhoneExpire", "ON");
                }
                break;
            case 5:
                super.handleMessage(message);
                int x6 = message.what;
                InternetRegistrationForm regForm = (InternetRegistrationForm) this.target;

                if (x6 == 101) {
                    // Codes 101 to 104 all save "Done" under the package name followed by "_reg"
                    // (package a.b gives key a.b_reg). They differ only in the message string and
                    // in the OK and cancel listeners passed an index.
                    StorageHelper prefs11 = regForm.prefs;
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append(regForm.getPackageName());
                    sb6.append("_reg");
                    prefs11.savePref(regForm, sb6.toString(), "Done");
                    // Any exception while building the dialog, such as a missing string resource,
                    // is printed and swallowed. The registration flag has already been saved, and
                    // the submit controls are still restored below.
                    try {
                        DialogOkClickListener listener3 = new DialogOkClickListener(this, 0);
                        Dialog dlg6 = new AlertDialog.Builder(regForm).setTitle("Info!").setIcon(R.drawable.ic_mail).setMessage("Hello world").setNegativeButton("OK", listener3).show();
                        TextView textView6 = (TextView) dlg6.findViewById(android.R.id.message);
                        Resources resources3 = regForm.getResources();
                        textView6.setText(resources3.getString(resources3.getIdentifier(MyAudio.resourcePrefix + "reg_done_msg_1", "string", regForm.getPackageName())));
                        textView6.setTextSize(15.0f);
                        // Code 101 cancels through DialogCancelListener(1), while codes 102 to 104
                        // use RegistrationCancelListener with indexes 0 to 2.
                        dlg6.setOnCancelListener(new DialogCancelListener(1, this));
                        textView6.setTypeface(InternetRegistrationForm.typeface);
                        dlg6.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (x6 == 102) {
                    // Code 102: same save as 101, but the OK listener uses index 1 and the message
                    // is reg_done_msg_2.
                    StorageHelper prefs6 = regForm.prefs;
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(regForm.getPackageName());
                    sb4.append("_reg");
                    prefs6.savePref(regForm, sb4.toString(), "Done");
                    try {
                        DialogOkClickListener listener2 = new DialogOkClickListener(this, 1);
                        Dialog dlg2 = new AlertDialog.Builder(regForm).setTitle("Info!").setIcon(R.drawable.ic_mail).setMessage("Hello world").setNegativeButton("OK", listener2).show();
                        TextView textView2 = (TextView) dlg2.findViewById(android.R.id.message);
                        Resources resources2 = regForm.getResources();
                        textView2.setText(resources2.getString(resources2.getIdentifier(MyAudio.resourcePrefix + "reg_done_msg_2", "string", regForm.getPackageName())));
                        textView2.setTextSize(15.0f);
                        dlg2.setOnCancelListener(new RegistrationCancelListener(this, 0));
                        textView2.setTypeface(InternetRegistrationForm.typeface);
                        dlg2.show();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else if (x6 == 103) {
                    // Code 103: OK listener index 2, message full_found.
                    StorageHelper prefs2 = regForm.prefs;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(regForm.getPackageName());
                    sb2.append("_reg");
                    prefs2.savePref(regForm, sb2.toString(), "Done");
                    try {
                        DialogOkClickListener listener4 = new DialogOkClickListener(this, 2);
                        Dialog dlg3 = new AlertDialog.Builder(regForm).setTitle("Info!").setIcon(R.drawable.ic_mail).setMessage("Hello world").setNegativeButton("OK", listener4).show();
                        TextView textView3 = (TextView) dlg3.findViewById(android.R.id.message);
                        Resources resources4 = regForm.getResources();
                        textView3.setText(resources4.getString(resources4.getIdentifier(MyAudio.resourcePrefix + "full_found", "string", regForm.getPackageName())));
                        textView3.setTextSize(15.0f);
                        dlg3.setOnCancelListener(new RegistrationCancelListener(this, 1));
                        textView3.setTypeface(InternetRegistrationForm.typeface);
                        dlg3.show();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                } else if (x6 == 104) {
                    // Code 104: OK listener index 3, message need_contact.
                    StorageHelper prefs31 = regForm.prefs;
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(regForm.getPackageName());
                    sb5.append("_reg");
                    prefs31.savePref(regForm, sb5.toString(), "Done");
                    try {
                        DialogOkClickListener listener5 = new DialogOkClickListener(this, 3);
                        Dialog dlg4 = new AlertDialog.Builder(regForm).setTitle("Info!").setIcon(R.drawable.ic_mail).setMessage("Hello world").setNegativeButton("OK", listener5).show();
                        TextView textView4 = (TextView) dlg4.findViewById(android.R.id.message);
                        Resources resources5 = regForm.getResources();
                        textView4.setText(resources5.getString(resources5.getIdentifier(MyAudio.resourcePrefix + "need_contact", "string", regForm.getPackageName())));
                        textView4.setTextSize(15.0f);
                        dlg4.setOnCancelListener(new RegistrationCancelListener(this, 2));
                        textView4.setTypeface(InternetRegistrationForm.typeface);
                        dlg4.show();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                } else if (x6 == 307) {
                    // Code 307 passes the form to StorageHelper.showNotice and then falls through
                    // to the control reset below.
                    StorageHelper.showNotice(regForm);
                } else if (x6 == 1) {
                    // Code 1 shows the server text from obj, which must be a String.
                    Toast.makeText(regForm.getApplicationContext(), (String) message.obj, Toast.LENGTH_SHORT).show();
                } else if (x6 == 2) {
                    // Code 2 shows a fixed connection-error toast and ignores obj.
                    Toast.makeText(regForm.getApplicationContext(), "Connection Error! or Server Down! Please, try again.", Toast.LENGTH_SHORT).show();
                } else if (x6 == 3) {
                    // Code 3 shows the text from obj and then opens the app's Play Store page.
                    String url2 = (String) message.obj;
                    Toast.makeText(regForm.getApplicationContext(), url2, Toast.LENGTH_SHORT).show();
                    regForm.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + regForm.getPackageName())));
                }
                // These two lines sit after the if chain, so every message in mode 5, known or
                // not, re-enables the submit button and hides the spinner.
                regForm.submitButton.setVisibility(View.VISIBLE);
                regForm.progressBar.setVisibility(View.GONE);
                break;
            case 6:
                super.handleMessage(message);
                int x7 = message.what;
                InternetRequiredScreen screen = (InternetRequiredScreen) this.target;

                if (x7 == 1) {
                    // Code 1 means verification passed. The temporary bytes must be read before
                    // temp_pass is removed three lines down.
                    byte[] credential = screen.deviceInfo.decryptBytes("temp_pass");
                    SecureStore store2 = screen.deviceInfo;
                    // The bytes are stored again, encrypted, under a name that is itself decrypted
                    // from key_5. If key_5 is absent, the name comes from whatever decryptString
                    // returns for a missing key.
                    store2.encryptBytes(store2.decryptString("key_5"), credential);
                    screen.deviceInfo.remove("temp_pass");
                    // Clearing force_inter and ForceInternet lets the main screen open normally.
                    // finish() removes this screen from the back stack.
                    screen.deviceInfo.saveEmptyValue("force_inter", false);
                    Intent intent3 = new Intent();
                    intent3.setClass(screen, EngMainActivity.class);
                    screen.startActivity(intent3);
                    MyAudio.appUtils.savePref(screen, "ForceInternet", "");
                    screen.finish();
                } else {
                    // Any code other than 1 shows the retry button with the need_verify text.
                    screen.progressBar.setVisibility(View.GONE);
                    screen.retryButton.setVisibility(View.VISIBLE);
                    Resources res = screen.getResources();
                    screen.statusText.setText(res.getString(res.getIdentifier(MyAudio.resourcePrefix + "need_verify", "string", screen.getPackageName())));
                }
                break;
            case 7:
                super.handleMessage(message);
                int x8 = message.what;
                S_SetupDbs setupDbs = (S_SetupDbs) this.target;

                if (x8 == 1) {
                    // Code 1 is a status line. Code 3 also shows a status line but then calls
                    // startDownload again.
                    String string4 = (String) message.obj;
                    setupDbs.statusText.setText(string4);
                } else if (x8 == 2) {
                    // Code 2 is a server error: a dialog with server_error, and both downloading
                    // and setupMode reset to false.
                    setupDbs.statusText.setText("Download Error!");
                    setupDbs.progressBar.setVisibility(View.GONE);
                    String msg5 = setupDbs.getResources().getString(setupDbs.getResources().getIdentifier(MyAudio.resourcePrefix + "server_error", "string", setupDbs.getPackageName()));
                    DialogClickListener listener24 = new DialogClickListener(setupDbs, 1);
                    Dialog dlg7 = new AlertDialog.Builder(setupDbs).setTitle("Info!").setIcon(R.drawable.ic_error).setMessage("Hello world").setNegativeButton("OK", listener24).show();
                    TextView textView7 = (TextView) dlg7.findViewById(android.R.id.message);
                    textView7.setText(msg5);
                    textView7.setTextSize(15.0f);
                    textView7.setTypeface(MyAudio.appTypeface);
                    dlg7.show();
                    // Resetting both flags together lets a new download start from the beginning.
                    setupDbs.downloading = false;
                    setupDbs.setupMode = false;
                    setupDbs.notifier.cancel(setupDbs.requestCode);
                } else if (x8 == 3) {
                    String message25 = (String) message.obj;
                    setupDbs.statusText.setText(message25);
                    setupDbs.startDownload();
                } else if (x8 == 4) {
                    // Code 4 shows a network error in the title and status. It resets the same two
                    // flags as code 2 but shows no dialog.
                    setupDbs.progressBar.setVisibility(View.GONE);
                    setupDbs.titleText.setText("Download Error!");
                    setupDbs.statusText.setText("Please, check your network connection.");
                    setupDbs.downloading = false;
                    setupDbs.setupMode = false;
                    setupDbs.notifier.cancel(setupDbs.requestCode);
                } else if (x8 == 10) {
                    // Code 10 shows the error text from obj and resets only downloading. setupMode
                    // keeps its value.
                    setupDbs.progressBar.setVisibility(View.GONE);
                    setupDbs.titleText.setText("Download Error!");
                    String nomseg = (String) message.obj;
                    setupDbs.statusText.setText(nomseg);
                    setupDbs.downloading = false;
                } else if (x8 == 20) {
                    // Code 20 is the paid-content dialog. OK goes to DialogClickListener(0) and
                    // cancel to SetupCancelListener(0), and the notification is then removed.
                    String msg6 = setupDbs.getResources().getString(setupDbs.getResources().getIdentifier(MyAudio.resourcePrefix + "paid_msg", "string", setupDbs.getPackageName()));
                    DialogClickListener listener10 = new DialogClickListener(setupDbs, 0);
                    Dialog dlg8 = new AlertDialog.Builder(setupDbs).setTitle("Info!").setIcon(R.drawable.ic_error).setMessage("Hello world").setNegativeButton("Ok", listener10).show();
                    TextView textView8 = (TextView) dlg8.findViewById(android.R.id.message);
                    textView8.setText(msg6);
                    textView8.setTextSize(15.0f);
                    textView8.setTypeface(MyAudio.appTypeface);
                    dlg8.setOnCancelListener(new SetupCancelListener(setupDbs, 0));
                    dlg8.show();
                    setupDbs.notifier.cancel(setupDbs.requestCode);
                } else if (x8 == 30) {
                    // Codes 30, 300 and 301 share one pattern with different wording: audio
                    // download, setup-file download and audio extraction. Each puts the percent
                    // String into the status text and the notification.
                    String percent5 = (String) message.obj;
                    setupDbs.titleText.setText("Please, wait for a moment!");
                    setupDbs.statusText.setText("Downloading Audio Files ... " + percent5 + " %");
                    NotificationCompat.Builder messageBuilder = setupDbs.notificationBuilder;
                    messageBuilder.setContentTitle("Downloading Audio Files ... " + percent5 + " %");
                    // As in mode 2, the percent must parse as a whole number, and 100 is the
                    // maximum, so "75" shows three quarters full.
                    int percent3 = Integer.parseInt(percent5);
                    messageBuilder.setProgress(100, percent3, false);
                    if (ContextCompat.checkSelfPermission(setupDbs, "android.permission.POST_NOTIFICATIONS") == 0) {
                        setupDbs.notifier.notify(setupDbs.requestCode, setupDbs.notificationBuilder.build());
                    }
                } else if (x8 == 300) {
                    // Code 300: setup-file download progress.
                    String percent4 = (String) message.obj;
                    setupDbs.titleText.setText("Please, wait for a moment!");
                    setupDbs.statusText.setText("Downloading Setup Files ... " + percent4 + " %");
                    NotificationCompat.Builder dataBuilder = setupDbs.notificationBuilder;
                    dataBuilder.setContentTitle("Downloading Setup Files ... " + percent4 + " %");
                    int percent2 = Integer.parseInt(percent4);
                    dataBuilder.setProgress(100, percent2, false);
                    if (ContextCompat.checkSelfPermission(setupDbs, "android.permission.POST_NOTIFICATIONS") == 0) {
                        setupDbs.notifier.notify(setupDbs.requestCode, setupDbs.notificationBuilder.build());
                    }
                } else if (x8 == 301) {
                    // Code 301: extraction progress.
                    String percent3 = (String) message.obj;
                    setupDbs.titleText.setText("Please, wait for a moment!");
                    setupDbs.statusText.setText("Extracting Audio Files ... " + percent3 + " %");
                    NotificationCompat.Builder messageBuilder2 = setupDbs.notificationBuilder;
                    messageBuilder2.setContentTitle("Extracting Audio Files ... " + percent3 + " %");
                    messageBuilder2 = setupDbs.notificationBuilder;
                    int percent4 = Integer.parseInt(percent3);
                    messageBuilder2.setProgress(100, percent4, false);
                    if (ContextCompat.checkSelfPermission(setupDbs, "android.permission.POST_NOTIFICATIONS") == 0) {
                        setupDbs.notifier.notify(setupDbs.requestCode, setupDbs.notificationBuilder.build());
                    }
                } else if (x8 == 40) {
                    // Code 40 only removes the notification.
                    setupDbs.notifier.cancel(setupDbs.requestCode);
                } else if (x8 == 50) {
                    // Code 50 is a user-visible stop. The title turns red with the text from obj,
                    // downloading is reset, the notification is removed and a long toast appears.
                    String errorMsg = (String) message.obj;
                    setupDbs.titleText.setText(errorMsg);
                    setupDbs.titleText.setTextColor(Color.RED);
                    setupDbs.downloading = false;
                    setupDbs.notifier.cancel(setupDbs.requestCode);
                    Toast.makeText(setupDbs, "Download Stop!", Toast.LENGTH_LONG).show();
                } else if (x8 == 60) {
                    // Code 60 only turns the existing title red and leaves its text unchanged.
                    setupDbs.titleText.setTextColor(Color.RED);
                } else if (x8 == 70) {
                    // Code 70 shows the text from obj in red and resets both flags before calling
                    // startDownload. The reset must come first so the restarted download begins
                    // from a cleared state.
                    String newApk = (String) message.obj;
                    setupDbs.titleText.setText(newApk);
                    setupDbs.titleText.setTextColor(Color.RED);
                    setupDbs.downloading = false;
                    setupDbs.setupMode = false;
                    setupDbs.notifier.cancel(setupDbs.requestCode);
                    setupDbs.startDownload();
                } else if (x8 == 80) {
                    // Code 80 is success. The title turns black with the text from obj, the
                    // notification is removed, and one of two completion dialogs appears.
                    String newSuccess = (String) message.obj;
                    setupDbs.titleText.setText(newSuccess);
                    setupDbs.titleText.setTextColor(Color.BLACK);
                    // Any exception from cancel is ignored, so the completion dialog below still
                    // appears.
                    try {
                        setupDbs.notifier.cancel(setupDbs.requestCode);
                    } catch (Exception e) {

                    }
                    // TextUtils.equals accepts null, so an unset Reviewer preference counts as not
                    // YES and leads to the success_msg dialog. The InformationForm code 1 path
                    // writes an empty String, which also fails this test.
                    if (TextUtils.equals(MyAudio.appUtils.getPref(setupDbs.getApplicationContext(), "Reviewer"), "YES")) {
                        AlertClickListener listener7 = new AlertClickListener(1, this);
                        Dialog dlg14 = new AlertDialog.Builder(setupDbs).setTitle("Info!").setIcon(R.drawable.ic_error).setMessage("Hello world").setNegativeButton("OK", listener7).show();
                        TextView textView14 = (TextView) dlg14.findViewById(android.R.id.message);
                        textView14.setText("Now, the rest of the chapters are available for your review. Thank you.");
                        textView14.setTextSize(16.0f);
                        dlg14.setOnCancelListener(new CancelListenerAdapter(0, this));
                        dlg14.show();
                    } else {
                        // Normal completion shows success_msg. OK goes to DialogClickListener(2)
                        // and cancel to SetupCancelListener(1).
                        String msgDone = setupDbs.getResources().getString(setupDbs.getResources().getIdentifier(MyAudio.resourcePrefix + "success_msg", "string", setupDbs.getPackageName()));
                        DialogClickListener listener15 = new DialogClickListener(setupDbs, 2);
                        Dialog dlg15 = new AlertDialog.Builder(setupDbs).setTitle("Info!").setIcon(R.drawable.ic_error).setMessage("Hello world").setNegativeButton("OK", listener15).show();
                        TextView textView15 = (TextView) dlg15.findViewById(android.R.id.message);
                        textView15.setText(msgDone);
                        textView15.setTextSize(15.0f);
                        textView15.setTypeface(MyAudio.appTypeface);
                        dlg15.setOnCancelListener(new SetupCancelListener(setupDbs, 1));
                        dlg15.show();
                    }

                } else if (x8 == 90) {
                    // Code 90 shows a red "Download Error!" status and a retry prompt in the
                    // title, then removes the notification. It leaves the download flags
                    // untouched.
                    String newError = (String) message.obj;
                    setupDbs.progressBar.setVisibility(View.GONE);
                    setupDbs.statusText.setText("Download Error!");
                    setupDbs.statusText.setTextColor(Color.RED);
                    setupDbs.titleText.setText("Please, Try Again.");
                    setupDbs.notifier.cancel(setupDbs.requestCode);
                }
                break;
            case 8:
                handleLoginMessage(message);
                break;
            default:
                // Dialog button codes (-1..-3) are forwarded to the listener; 1 dismisses the dialog.
                int what = message.what;
                // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
                // BUTTON_NEUTRAL. For these, obj must be the listener; for code 1, obj must be the
                // dialog itself.
                if (what == -3 || what == -2 || what == -1) {
                    DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) message.obj;
                    // get() returns null once the dialog has been garbage-collected, and the
                    // listener then receives null as its dialog argument.
                    listener.onClick(((WeakReference<DialogInterface>) this.target).get(), message.what);
                } else if (what == 1) {
                    ((DialogInterface) message.obj).dismiss();
                }
        }

    }

    /**
     * Binds the handler to the given Looper, so every view change runs on that Looper's thread.
     * For views that has to be the main Looper.
     */
    public MessageHandler(Activity activity, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        // The activity is kept as a strong reference and cast per mode, so mode must be the number
        // listed for its screen type in handleMessage.
        this.target = activity;
    }
}
