package app.constraints;

import util.Strings;

import androidx.work.Logger;

public abstract class TrackingTags {
    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("");
        Strings.requireNonNullValue(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }
}
