/*
 * Deferred error handler for the hot game list: logs the exception message, then dismisses the
 * view's loading state.
 */
package co.galrilor.android.plugin.lottery.presenter

import android.util.Log

class GetHotGameListErrorLambda(private val presenter: WanfaPresenter, private val e: Exception) :
    Function0<Unit> {

    override fun invoke() {
        Log.d("errLog", e.message)
        presenter.mView?.dismissLoading(-1, "", "")
    }
}
