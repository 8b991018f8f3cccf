// Stand-in for the in-house tocleanmvp BasePresenter.
package co.galrilor.ui.tocleanmvp.base;

public interface BasePresenter {
    void start();

    void onDestory();
}
