package app.constraints;

import util.Strings;

import work.WorkInfoFactory;

public abstract class TrackingTags {
    public static final String TAG;

    static {
        String tag = WorkInfoFactory.tagWithPrefix("");
        Strings.requireNonNullValue(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }
}
