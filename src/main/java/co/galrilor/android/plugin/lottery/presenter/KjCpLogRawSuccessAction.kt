package co.galrilor.android.plugin.lottery.presenter

import co.galrilor.android.plugin.lottery.entry.LottoResult

/**
 * The reply taken as it is, without parsing (the result-is-String branch), then applied like
 * KjCpLogSuccessAction.
 */
class KjCpLogRawSuccessAction(private val callback: KjCpLogCallback, private val res: String) : () -> Unit {
    override fun invoke() {
        KjCpLogSuccessAction(callback, res as LottoResult).invoke()
    }
}
