/*
 * Holds the NONE constant and creates a Paint once, when the class is first loaded.
 */
package app.core;

import android.graphics.Paint;

public abstract class DefaultValues {
    public static final int NONE =0;

    static {
        new Paint();
    }
}
