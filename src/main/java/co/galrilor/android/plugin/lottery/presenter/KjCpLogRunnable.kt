/*
 * Runs one request. It creates a KjCpLogCallback that holds this runnable, so the callback can
 * reach presenter. It then sends bx through the given binder, or through AidlHttpKt.exec when the
 * binder is null.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.BXRequest
import a.b.c.d.e.http.IHttp
import a.b.c.d.e.http.ext.AidlHttpKt

class KjCpLogRunnable constructor(val iHttpBinder: IHttp?,
                                  val bx: BXRequest,
                                  val presenter: WanfaPresenter,
                                  val tag: String,
                                  presenter1: WanfaPresenter,
                                  presenter2: WanfaPresenter) : Runnable {
    override fun run() {
        val callback = KjCpLogCallback(this)
        when {
            iHttpBinder == null -> AidlHttpKt.exec(bx, callback)
            else -> iHttpBinder.callHttp(bx, callback)
        }
    }

}
