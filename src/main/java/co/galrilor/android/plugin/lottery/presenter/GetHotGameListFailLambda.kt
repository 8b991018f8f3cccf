/*
 * Failure handler for the hot game list request; it dismisses the view's loading indicator.
 */
package co.galrilor.android.plugin.lottery.presenter

class GetHotGameListFailLambda(private val presenter: WanfaPresenter, private val errorString: String) :
    Function0<Unit> {

    override fun invoke() {
        presenter.mView?.dismissLoading(-1, "", "")
    }
}
