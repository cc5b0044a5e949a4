/*
 * Computes one logging tag through WorkManager's Logger prefix helper, once, in a static
 * initializer, and checks it is non-null before publishing it.
 */
package app.constraints;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

public abstract class TrackingTags {
    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }
}
