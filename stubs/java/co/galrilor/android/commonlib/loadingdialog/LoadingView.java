// Stand-in for the in-house commonlib's LoadingView: one global loading dialog (a spinner), bound to
// the Activity last given to initForcibly and dropped by cancel().
package co.galrilor.android.commonlib.loadingdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import co.galrilor.android.commonlib.dialog.BxDialog;

public class LoadingView {
    private static Dialog dialog;
    private static Context owner;
    private static BxDialog.OnclickListener keyBackListener;

    public static void initForcibly(Context context) {
        dismiss();
        keyBackListener = null;
        owner = context;
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        // Back while loading closes the spinner and tells the listener, if one is set.
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            d.dismiss();
            if (keyBackListener != null) {
                keyBackListener.onBackClick(context);
            }
            return true;
        });
    }

    public static void setKeyBackListener(BxDialog.OnclickListener listener) {
        keyBackListener = listener;
    }

    public static void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // Called from onDestroy: drops the dialog unless it belongs to another Activity still running.
    public static void cancel() {
        if (owner instanceof Activity && !((Activity) owner).isFinishing() && !((Activity) owner).isDestroyed()) {
            return;
        }
        dismiss();
        dialog = null;
        owner = null;
        keyBackListener = null;
    }
}
