/*
 * Invoked as a function, it applies a PeilvList reply to the view of the owning runnable's
 * presenter. It follows the same branches as PeilvListParsedAction but receives its reply as a
 * String.
 */
package co.galrilor.android.plugin.lottery.presenter

import android.widget.Toast
import co.galrilor.android.commonlib.utils.CommonInit
import co.galrilor.android.plugin.lottery.entry.PeilvList
import co.galrilor.android.plugin.lottery.utils.CacheUtils_savePeilvList

class PeilvListSuccessAction(private val callback: PeilvListCallback, private val res: String) : () -> Unit {
    override fun invoke() {
        val lottoResult = res as PeilvList
        if (lottoResult.msg == 0) {
            callback.runnable.presenter.mView?.initPeilv(lottoResult.data)
            if (lottoResult.data != null) {
                CacheUtils_savePeilvList(callback.runnable.gameId, callback.runnable.uid, System.currentTimeMillis(), lottoResult.data)
              } else {
                // When msg is zero but data is missing, initPeilv(null) is called a second time
                // after the earlier call. Loading is then dismissed with param as its text.
                callback.runnable.presenter.mView?.initPeilv(null)
                callback.runnable.presenter.mView?.dismissLoading(-1, lottoResult.param, "")
            }
        } else {
            callback.runnable.presenter.mView?.apply {
                initPeilv(null)
            }
            Toast.makeText(CommonInit.ctx, "" + lottoResult.param, Toast.LENGTH_SHORT).show()
        }
    }
}
