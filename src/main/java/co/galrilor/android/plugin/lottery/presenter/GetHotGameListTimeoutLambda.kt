/*
 * Session-timeout handler for the hot game list: dismisses loading, then runs the presenter's
 * login-timeout handling.
 */
package co.galrilor.android.plugin.lottery.presenter

class GetHotGameListTimeoutLambda(private val presenter: WanfaPresenter, private val reqObj: String) :
    Function0<Unit> {

    override fun invoke() {
        presenter.mView?.dismissLoading(-1, "", "")
        presenter.loginTimeOut()
    }
}
