// Stand-in for the host (RePlugin) with no other plug-in loaded: no binder is served, activities of
// other plug-ins open nothing (logged and toasted), and no plug-in version is known.
package com.qihoo360.replugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class RePlugin {
    public static IBinder fetchBinder(String pluginName, String module) {
        return null;
    }

    public static Intent createIntent(String pluginName, String cls) {
        return new Intent().setComponent(new ComponentName(pluginName, cls));
    }

    public static boolean startActivity(Context context, Intent intent) {
        ComponentName component = intent.getComponent();
        return startActivity(context, intent, component.getPackageName(), component.getClassName());
    }

    public static boolean startActivity(Context context, Intent intent, String pluginName, String activity) {
        String message = "Plug-in " + pluginName + " is not installed: " + activity + " not opened";
        Log.w("RePlugin", message);
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show());
        return false;
    }

    // -1: the plug-in is not installed.
    public static int getPluginVersion(String pluginName) {
        return -1;
    }
}
