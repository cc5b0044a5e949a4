// Stand-in for Material's R class: its resources are the app's own (given by the app's res), as a
// library's R carries the app's values in a real build.
package com.google.android.material;

public final class R {
    public static final class id {
        public static final int snackbar_text = com.welvodor.patternspeakingenglish2.R.id.snackbar_text;
    }

    public static final class attr {
        public static final int snackbarButtonStyle = com.welvodor.patternspeakingenglish2.R.attr.snackbarButtonStyle;
        public static final int snackbarTextViewStyle = com.welvodor.patternspeakingenglish2.R.attr.snackbarTextViewStyle;
    }
}
