package com.welvodor.patternspeakingenglish2;
import android.content.Intent;
import org.junit.Test;
import org.robolectric.Robolectric;
public class DbgTmpTest extends AppTest {
    @Test public void dbg() {
        UserLoginForm form = Robolectric.buildActivity(UserLoginForm.class, new Intent(app, UserLoginForm.class).putExtra("IsLogin", true)).setup().get();
        System.out.println("DBG rf=" + form.uPassword.requestFocus() + " shown=" + form.uPassword.isShown() + " att=" + form.getWindow().getDecorView().isAttachedToWindow()
          + " vis=" + form.uPassword.getVisibility() + " focusable=" + form.uPassword.isFocusable() + " enabled=" + form.uPassword.isEnabled() + " focus=" + form.getCurrentFocus()
          + " decorvis=" + form.getWindow().getDecorView().getVisibility() + " parent=" + form.uPassword.getParent());
        android.view.View v = form.uPassword;
        while (v != null) { System.out.println("DBG  " + v.getClass().getSimpleName() + " vis=" + v.getVisibility()); v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null; }
    }
}
