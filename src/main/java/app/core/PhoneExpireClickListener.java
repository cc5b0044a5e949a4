/*
 * Click handler that only reads PhoneExpireScreen.statusCode into a local and does nothing more.
 */
package app.core;

import android.view.View;

import com.welvodor.patternspeakingenglish2.PhoneExpireScreen;

public final class PhoneExpireClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int statusCode = PhoneExpireScreen.statusCode;
    }
}
