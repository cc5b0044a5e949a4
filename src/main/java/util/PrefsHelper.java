/*
 * Resolves the app's storage folders under the Context's database and files directories and reads
 * and writes strings in the "InformationForm" shared preferences. Every folder getter goes through
 * folder(), which creates the directory and appends a separator, so callers can add a file name
 * directly. Each read alias calls getPref and each write alias calls setPref, so a change to the
 * defaulting rule or the storage mode there reaches all of them.
 */
package util;

import android.content.Context;

import java.io.File;

import network.ConnectivityHelper;

/**
 * The app's folders and its "InformationForm" preferences. Every folder path ends in a separator.
 * A read never gives null: an absent value is "", and an empty "TextSize" is "14".
 */
public class PrefsHelper {

    /**
     * Process-wide mutable statics: they live only in memory, start again at these values on each
     * launch and are never written to the preferences.
     */
    public static String appVersion = "1";
    public static String currentIndex = "0";

    /** The databases folder, where pattern.db and user.db are copied. */
    public static String getStoragePath(Context context) {
        // getDatabasePath only builds a path, so its parent is the databases folder, which
        // folder() creates even before either database has been copied.
        return folder(context.getDatabasePath("pattern.db").getParentFile());
    }

    public static String databaseDir(Context context) {
        return getStoragePath(context);
    }

    /** The audio folder: free_audio.zip and the downloaded audio are unpacked here. */
    public static String audioDir(Context context) {
        return folder(new File(context.getFilesDir(), "audio"));
    }

    public static String getFilesPath(Context context) {
        return audioDir(context);
    }

    /** The folder of a content version's access database. */
    public static String getPath(Context context, String version) {
        // getStoragePath already ends in a separator, so version "3" gives <databases>/v3/ and an
        // empty version gives <databases>/v/.
        return folder(new File(getStoragePath(context) + "v" + version));
    }

    private static String folder(File dir) {
        // The result of mkdirs is ignored, so the path comes back even when the folder could not
        // be made, and the failure only shows when a file is later opened there.
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    public static boolean isNetworkAvailable(Context context) {
        return ConnectivityHelper.isOnline(context);
    }

    public static String getPref(Context context, String key) {
        // Mode 0 is Context.MODE_PRIVATE; getString throws ClassCastException if the key holds a
        // value that is not a String.
        String value = context.getSharedPreferences("InformationForm", 0).getString(key, "");
        if (value == null) value = "";
        // The default applies only to "TextSize" and only when the value is empty: a missing or
        // empty TextSize reads as "14", and any other missing key reads as "". A stored empty
        // TextSize therefore can't be told apart from an absent one.
        return value.isEmpty() && key.equals("TextSize") ? "14" : value;
    }

    public static String readPref(Context context, String key) {
        return getPref(context, key);
    }

    public static String getValue(Context context, String key) {
        return getPref(context, key);
    }

    public static String load(Context context, String key) {
        return getPref(context, key);
    }

    public static void setPref(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk later, so a getPref
        // right after this sees the new value before it is persisted.
        context.getSharedPreferences("InformationForm", 0).edit().putString(key, value).apply();
    }

    public static void writePref(Context context, String key, String value) {
        setPref(context, key, value);
    }

    public static void savePref(Context context, String key, String value) {
        setPref(context, key, value);
    }

    public static void setValue(Context context, String key, String value) {
        setPref(context, key, value);
    }

    public static void save(Context context, String key, String value) {
        setPref(context, key, value);
    }
}
