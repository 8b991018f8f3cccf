/*
 * Runs the LotteryTime request. It creates a LotteryWanfaCallback bound to this runnable, so
 * replies reach presenter. It then sends bx through the given binder, or through AidlHttpKt.exec
 * when the binder is null.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.BXRequest
import a.b.c.d.e.http.IHttp
import a.b.c.d.e.http.ext.AidlHttpKt

class LotteryWanfaRunnable constructor(val iHttpBinder: IHttp?,
                                       val bx: BXRequest,
                                       val presenter: WanfaPresenter,
                                       presenter1: WanfaPresenter,
                                       presenter2: WanfaPresenter) : Runnable {
    override fun run() {
        val callback = LotteryWanfaCallback(this)
        when {
            iHttpBinder == null -> AidlHttpKt.exec(bx, callback)
            else -> iHttpBinder.callHttp(bx, callback)
        }
    }

}
