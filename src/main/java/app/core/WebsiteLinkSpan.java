/*
 * Opens a fixed web page when the span is clicked, records in preferences that the page was
 * opened, and shows a short toast.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.welvodor.patternspeakingenglish2.InternetRegistrationForm;

public final class WebsiteLinkSpan extends ClickableSpan {

    public final InternetRegistrationForm form;

    public WebsiteLinkSpan(InternetRegistrationForm asker) {
        this.form = asker;

    }

    @Override
    public void onClick(View widget) {
        String url = "https://sites.google.com/view/exampledev";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        form.startActivity(i);
        // Remember that the rules page was opened
        form.prefs.savePref(form,form.getPackageName()+"_rules","YES");
        Toast.makeText(form,"Opening a website...",Toast.LENGTH_SHORT).show();
    }
}
