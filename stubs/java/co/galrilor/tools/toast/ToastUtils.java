// Stand-in for the in-house ToastUtils: short toasts on the application context.
package co.galrilor.tools.toast;

import android.app.Application;
import android.widget.Toast;

public class ToastUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(String text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
