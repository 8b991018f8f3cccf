// Stand-in for the in-house tocleanmvp BaseMvpActivity: a BaseActivity holding the presenter, which
// the view receives through BaseView.setPresenter; the presenter's onDestory() runs when the
// Activity is destroyed.
package co.galrilor.ui.tocleanmvp.base;

import android.os.Bundle;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    protected abstract void initPresenter();

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
        super.onDestroy();
    }
}
