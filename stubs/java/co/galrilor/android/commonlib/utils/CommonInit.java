// Stand-in for the in-house commonlib's CommonInit: keeps the application context for the code
// that has no Activity at hand (toasts, caches, preferences).
package co.galrilor.android.commonlib.utils;

import android.app.Application;
import android.content.Context;

public class CommonInit {
    public static Context ctx;

    public static void init(Application application) {
        ctx = application;
    }

    public static Context getCtx() {
        return ctx;
    }
}
