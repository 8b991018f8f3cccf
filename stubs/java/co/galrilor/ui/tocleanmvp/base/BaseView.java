// Stand-in for the in-house tocleanmvp BaseView.
package co.galrilor.ui.tocleanmvp.base;

public interface BaseView<T> {
    void setPresenter(T presenter);

    boolean isActive();
}
