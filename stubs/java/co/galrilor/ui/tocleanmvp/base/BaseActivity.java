// Stand-in for the in-house tocleanmvp BaseActivity: onCreate sets the layout of bindLayout(), then
// calls initView(root), initData() and initEvent().
package co.galrilor.ui.tocleanmvp.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseActivity extends Activity {
    // The Activity itself.
    public Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(bindLayout());
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        initView(root);
        initData();
        initEvent();
    }

    protected abstract int bindLayout();

    protected abstract void initView(View rootView);

    protected void initData() {
    }

    protected void initEvent() {
    }
}
