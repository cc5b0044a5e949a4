/*
 * Inflated from layout XML through the two-argument constructor; applyText sets the shared
 * typeface, when there is one, before setting the text.
 */
package com.welvodor.patternspeakingenglish2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that shows a long text in the app's typeface. */
public class TextViewEx extends TextView {

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyText(String text) {
        if (MyAudio.appTypeface != null) setTypeface(MyAudio.appTypeface);
        setText(text);
    }
}
