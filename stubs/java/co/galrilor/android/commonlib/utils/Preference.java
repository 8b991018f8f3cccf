// Stand-in for the in-house commonlib's Preference: the settings store shared with the host,
// kept in the SharedPreferences file "commonlib_preference".
package co.galrilor.android.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
    private static SharedPreferences sp() {
        return CommonInit.getCtx().getSharedPreferences("commonlib_preference", Context.MODE_PRIVATE);
    }

    public static String spGetString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void spSetString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean spGetBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void spSetBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
