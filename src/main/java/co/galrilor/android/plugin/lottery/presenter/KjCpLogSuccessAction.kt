package co.galrilor.android.plugin.lottery.presenter

import co.galrilor.android.plugin.lottery.entry.LottoResult
import co.galrilor.android.plugin.lottery.utils.saveKjCpLogDataToCache

/**
 * Applies a parsed draw log: msg 0 with data goes to onSuccessKjCpLog and is cached under the
 * runnable's tag (when not empty); anything else closes loading with code 998.
 */
class KjCpLogSuccessAction(private val callback: KjCpLogCallback, private val result: LottoResult) : () -> Unit {
    override fun invoke() {
        val presenter = callback.runnable.presenter
        if (result.msg == 0) {
            val data = result.data
            if (data != null) {
                presenter.mView?.onSuccessKjCpLog(data)
                if (callback.runnable.tag.isNotEmpty()) {
                    saveKjCpLogDataToCache(data, callback.runnable.tag)
                }
            } else {
                presenter.mView?.dismissLoading(998, "", "")
            }
        } else {
            presenter.mView?.dismissLoading(998, result.param, "")
        }
    }
}
