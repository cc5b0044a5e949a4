/*
 * Handles four controls of UserLoginForm, one per mode. Mode 0 turns an entered code into a
 * username and password. Mode 1 switches between the code entry and the credential footer. Mode 2
 * copies the username to the clipboard, and any higher mode copies the password. Modes 0 and 1
 * keep form.ready in step with which layout is visible: when ready is true, contentLayout is
 * hidden and footerLayout is shown.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.welvodor.patternspeakingenglish2.UserLoginForm;

import codec.CodeDecoder;

public final class LoginClickListener implements View.OnClickListener {
    public final UserLoginForm form;
    public final int mode;

    public LoginClickListener(UserLoginForm form, final int mode) {
        this.mode = mode;
        this.form = form;

    }

    @Override
    public final void onClick(View view) {
        final UserLoginForm form = this.form;
        switch (mode) {
            case 0:
                try {
                    String code = form.eCode.getText().toString();
                    // CodeDecoder.decode must return the username and password joined by -div-. If
                    // it throws, the catch shows Error before any field changes.
                    code = CodeDecoder.decode(code);
                    // Example: a decoded "user1-div-pass1" fills user1 and pass1. A result without
                    // -div- sets only the username, then fails on credentials[1] and shows Error
                    // with the layouts unchanged.
                    final String[] credentials = code.split("-div-");
                    form.uName.setText(credentials[0]);
                    form.uPassword.setText(credentials[1]);
                    form.guestLink.setText("Login with code?");
                    form.contentLayout.setVisibility(View.GONE);
                    form.footerLayout.setVisibility(View.VISIBLE);
                    form.ready = true;
                } catch (Exception e1) {
                    Toast.makeText(form, "Error!", Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                // Each click flips ready and swaps which of contentLayout and footerLayout is
                // visible, so repeated clicks alternate between the two states.
                if (form.ready) {
                    form.guestLink.setText("Just login.");
                    form.ready = false;
                    form.contentLayout.setVisibility(View.VISIBLE);
                    form.footerLayout.setVisibility(View.GONE);
                } else {
                    form.guestLink.setText("Login with code?");
                    form.ready = true;
                    form.contentLayout.setVisibility(View.GONE);
                    form.footerLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                ClipboardManager clipboard2 = (ClipboardManager)form.getSystemService(form.CLIPBOARD_SERVICE);
                // The clip label is empty, and only the field's current text is copied.
                ClipData clip2 = ClipData.newPlainText("", form.uName.getText().toString());
                clipboard2.setPrimaryClip(clip2);
                Toast.makeText(form, "Username Copied!", Toast.LENGTH_SHORT).show();
                break;
            default:
                // Any mode above 2 lands here and copies the password.
                ClipboardManager clipboard3 = (ClipboardManager)form.getSystemService(form.CLIPBOARD_SERVICE);
                ClipData clip3 = ClipData.newPlainText("", form.uPassword.getText().toString());
                clipboard3.setPrimaryClip(clip3);
                Toast.makeText(form, "Password Copied!", Toast.LENGTH_SHORT).show();
                break;

        }
    }

}
