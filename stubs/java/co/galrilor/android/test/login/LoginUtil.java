// Stand-in for the host's sign-in cache (LoginUtil): the signed-in user's values ("User-uid",
// "User-token", "User-price" ...) kept in the SharedPreferences file "host_login_cache"; signed in
// when a uid and a token are cached.
package co.galrilor.android.test.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import co.galrilor.android.commonlib.utils.CommonInit;

public class LoginUtil {
    private static SharedPreferences sp() {
        return CommonInit.getCtx().getSharedPreferences("host_login_cache", Context.MODE_PRIVATE);
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getCacheValue("User-uid")) && !TextUtils.isEmpty(getCacheValue("User-token"));
    }

    public static String getCacheValue(String key) {
        return getCacheValue(key, "");
    }

    public static String getCacheValue(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setCacheValue(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
