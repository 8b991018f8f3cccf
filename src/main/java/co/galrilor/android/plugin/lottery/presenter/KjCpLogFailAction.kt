package co.galrilor.android.plugin.lottery.presenter

/**
 * The request failed: closes loading with code 998, no message.
 */
class KjCpLogFailAction(private val callback: KjCpLogCallback, private val errorString: String) : () -> Unit {
    override fun invoke() {
        callback.runnable.presenter.mView?.dismissLoading(998, "", "")
    }
}
