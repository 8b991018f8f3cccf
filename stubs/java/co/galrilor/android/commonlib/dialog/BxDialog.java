// Stand-in for the in-house commonlib's BxDialog: a Dialog that loads a layout and sets texts and
// click listeners on its views by id.
package co.galrilor.android.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class BxDialog extends Dialog {

    public interface OnclickListener {
        void onBackClick(Context context);
    }

    public BxDialog(Context context) {
        super(context);
    }

    public BxDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BxDialog loadLayout(int layoutResId) {
        setContentView(layoutResId);
        return this;
    }

    public BxDialog setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
        return this;
    }

    public BxDialog setOnClickListener(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    public BxDialog setGCCanceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }
}
