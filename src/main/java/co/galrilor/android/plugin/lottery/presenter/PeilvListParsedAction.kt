/*
 * Applies a PeilvList reply to the view of the owning runnable's presenter. A zero msg shows the
 * data and caches it when present. Any other msg clears the view and shows param in a toast.
 */
package co.galrilor.android.plugin.lottery.presenter

import android.widget.Toast
import co.galrilor.android.commonlib.utils.CommonInit
import co.galrilor.android.plugin.lottery.entry.PeilvList
import co.galrilor.android.plugin.lottery.utils.CacheUtils_savePeilvList

class PeilvListParsedAction(private val callback: PeilvListCallback,
                            private val item: Any) : () -> Unit {
    override fun invoke() {
        // item must be a PeilvList; any other type makes this cast throw.
        val lottoResult = item as PeilvList
        if (lottoResult.msg == 0) {
            callback.runnable.presenter.mView?.initPeilv(lottoResult.data)
            if (lottoResult.data != null) {
                // The cache entry is stored under this request's gameId and uid, with the local
                // time of saving.
                CacheUtils_savePeilvList(callback.runnable.gameId, callback.runnable.uid, System.currentTimeMillis(), lottoResult.data)
              } else {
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
