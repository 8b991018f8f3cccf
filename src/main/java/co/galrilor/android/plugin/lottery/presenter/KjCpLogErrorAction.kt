package co.galrilor.android.plugin.lottery.presenter

import android.util.Log

/**
 * The reply could not be parsed: logs it and closes loading with code 998.
 */
class KjCpLogErrorAction(private val callback: KjCpLogCallback, private val e: Exception) : () -> Unit {
    override fun invoke() {
        Log.d("errLog", e.message)
        callback.runnable.presenter.mView?.dismissLoading(998, "", "")
    }
}
