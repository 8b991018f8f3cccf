package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.BXRequest
import a.b.c.d.e.http.IHttp
import a.b.c.d.e.http.ext.AidlHttpKt

/**
 * Sends the bet submission; CommitTouzhuCallback hands the reply to presenter. Without an IHttp
 * binder it goes through AidlHttpKt.exec.
 */
class CommitTouzhuTask constructor(val iHttpBinder: IHttp?,
                                   val bx: BXRequest,
                                   val presenter: WanfaPresenter,
                                   presenter1: WanfaPresenter,
                                   presenter2: WanfaPresenter) : Runnable {
    override fun run() {
        val callback = CommitTouzhuCallback(this)
        when {
            iHttpBinder == null -> AidlHttpKt.exec(bx, callback)
            else -> iHttpBinder.callHttp(bx, callback)
        }
    }
}
