/*
 * Routes a choice made in one of several dialogs to its action: copying text to the clipboard,
 * opening a web page, dialer or other app, granting full access in preferences, or launching
 * another screen. A single listener class serves every dialog, and the integer index passed at
 * construction picks the branch. That index also fixes how owner and options must be cast, so the
 * caller has to pair each index with the right owner type. In the list-based branches, the tapped
 * row is matched by comparing its label text, not by its position.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.welvodor.patternspeakingenglish2.AboutUs;
import com.welvodor.patternspeakingenglish2.EngFreeOrFull;
import com.welvodor.patternspeakingenglish2.EngMainActivity;
import com.welvodor.patternspeakingenglish2.InformationForm;
import com.welvodor.patternspeakingenglish2.InternetRequiredScreen;
import com.welvodor.patternspeakingenglish2.Setting;
import com.welvodor.patternspeakingenglish2.UserLoginForm;

/**
 * Every field is set once in the constructor, and onClick only reads them.
 */
public final class ChoiceDialogClickListener implements android.content.DialogInterface.OnClickListener {

    /**
     * Its type depends on index: a CharSequence array of row labels for 0, 3, 4 and the default
     * branch, a Context for 1, and a View for 2.
     */
    public final Object options;
    /**
     * Its type also depends on index: AboutUs, EngFreeOrFull, ListItemClickListener,
     * InformationForm, InfoClickListener or InternetRequiredScreen.
     */
    public final Object owner;
    public final int index;

    public ChoiceDialogClickListener(Object owner,int index,Object options) {
        this.index = index;
        this.options = options;
        this.owner = owner;
    }
    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // Any index other than 0 to 4 falls into the default branch, which casts owner to
        // InternetRequiredScreen.
        switch (index){
            case 0:{
                CharSequence[] i_tems = (CharSequence[] )options;
                AboutUs context = (AboutUs) owner;
                // which is the tapped row's position, used to read its label. A row labelled
                // "Email us" copies the address, and any other row opens the web page.
                boolean isSelected = (TextUtils.equals("Email us", i_tems[which]));

                if (isSelected) {
                    ClipboardManager clipboardManager=(ClipboardManager)context.getSystemService(
                            Context.CLIPBOARD_SERVICE);
                    // The empty string is the clip's label, and only the text is put on the
                    // clipboard.
                    ClipData clipData=ClipData.newPlainText("","support@developer.example");
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(context,"Email Copied!", Toast.LENGTH_LONG).show();
                }else {
                    String url = "http://www.developer.example";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    context.startActivity(i);
                }
                break;
            }
            // This branch acts on the negative button only, and any other button leaves the screen
            // unchanged.
            case 1:{
                if (which ==DialogInterface.BUTTON_NEGATIVE){
                    EngFreeOrFull context = (EngFreeOrFull) owner;
                    context.firstImage.setVisibility(View.GONE);
                    context.secondImage.setVisibility(View.GONE);
                    context.secondProgress.setVisibility(View.GONE);
                    // Both images and the second progress view are hidden and the first progress
                    // view is shown, so only one indicator is visible while the next screen
                    // starts.
                    context.firstProgress.setVisibility(View.VISIBLE);

                    // options must be a Context here, and the flag is written to the
                    // "InformationForm" preferences file in private mode.
                    SharedPreferences.Editor edit = ((Context) options).getSharedPreferences("InformationForm", 0).edit();
                    edit.putString("FULL_VERSION_ACCESS", "GRANT");
                    // commit writes synchronously, so the flag is stored before EngMainActivity
                    // starts and this activity finishes.
                    edit.commit();

                    context.startActivity(new Intent(context.getBaseContext(), EngMainActivity.class));
                    context.finish();
                }
                break;
            }
            case 2:{
                // Only the positive button opens the login form, with both login flags set to
                // true. owner must be a ListItemClickListener whose target is an EngMainActivity.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Intent intent = new Intent();
                    // options is the clicked View, and its Context is used to build the explicit
                    // intent.
                    intent.setClass(((View) options).getContext(), UserLoginForm.class);
                    intent.putExtra("IsLogin", true);
                    intent.putExtra("AutoLogin", true);
                    ((EngMainActivity) ((ListItemClickListener) owner).target).startActivity(intent);
                }
                break;
            }
            case 3:{
                CharSequence[] i_tems = (CharSequence[]) options;
                InformationForm context = (InformationForm) owner;
                boolean isSelected = (TextUtils.equals("pdf_1", i_tems[which]));

                // For any label other than "pdf_1" or "pdf_2", pendingText keeps whatever value it
                // had before.
                if (isSelected) {
                    context.pendingText = "EPS-ToPIK_Listening_1-960.pdf";
                } else if (TextUtils.equals("pdf_2", i_tems[which])) {
                    context.pendingText = "EPS-TOPIK_LIstening_Voice_Data_Answers.pdf";
                }

                // The folder picker opens for every row, matched or not, and its result returns
                // through the form's activityLauncher.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                context.activityLauncher.launch(intent);
                break;
            }
            case 4:{
                CharSequence[] i_tems = (CharSequence[]) options;
                InfoClickListener listener = (InfoClickListener) owner;
                boolean isSelected = (TextUtils.equals("Call_1", i_tems[which]));
                // The label picks the action: "Call_1" opens the dialer, and "Call_2" and
                // "Telegram" open web links.
                if (isSelected){
                    Uri uri = Uri.parse("tel:" + "09555010000");
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    listener.form.startActivity(intent);
                }else if (TextUtils.equals("Call_2", i_tems[which])){
                    Uri uri = Uri.parse("https://m.me/exampledev");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    listener.form.startActivity(intent);
                }else if (TextUtils.equals("Telegram", i_tems[which])){
                    Uri uri = Uri.parse("https://t.me/exampledev");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    listener.form.startActivity(intent);
                }else if (!TextUtils.equals("SMS_2", i_tems[which])){
                    if (TextUtils.equals("Viber", i_tems[which])){
                        Uri uri = Uri.parse("viber://contact?number=%2B959555010000");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        listener.form.startActivity(intent);
                    }else {
                        ClipboardManager clipboardManager=(ClipboardManager)listener.form.getSystemService(
                                Context.CLIPBOARD_SERVICE);
                        ClipData clipData=ClipData.newPlainText("Viber/Telegram No.","+959555010000");
                        clipboardManager.setPrimaryClip(clipData);
                        Toast.makeText(listener.form.getApplicationContext(),"Copied!",Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            default:{
                CharSequence[] i_tems = (CharSequence[] )options;
                InternetRequiredScreen context = (InternetRequiredScreen) owner;
                // Labels are checked in order, and a label matching none of the five does nothing.
                boolean isSelected = (TextUtils.equals("Info", i_tems[which]));
                if (isSelected){
                    Intent intent = new Intent();
                    intent.setClass(context, InformationForm.class);
                    context.startActivity(intent);
                }
                else if (TextUtils.equals("Setting", i_tems[which])){
                    Intent intent = new Intent();
                    intent.setClass(context, Setting.class);
                    context.startActivity(intent);
                }
                else if (TextUtils.equals("Privacy", i_tems[which])){
                    String url = "https://sites.google.com/view/privacy-policy-example";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    context.startActivity(i);
                }
                else if (TextUtils.equals("ShareThisApp", i_tems[which])){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The shared text ends with this app's own package name, so the store link
                    // follows the installed package.
                    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+context.getPackageName());
                    context.startActivity(Intent.createChooser(intent,"Share"));
                }
                else if (TextUtils.equals("Aboutus", i_tems[which])) {
                    Intent intent = new Intent();
                    intent.setClass(context, AboutUs.class);
                    context.startActivity(intent);
                }
                break;
            }
        }
    }
}
