/*
 * Handles the reply to the LotteryTime request. When msg is zero and data is present, it fills the
 * view through initWfView and caches the list with the reply's timestamp. Other outcomes hide the
 * loading state or show a toast. All view work is posted through HttpUtils, while parsing happens
 * inside the try.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.HttpCallBack
import a.b.c.d.e.http.utils.HttpUtils
import android.util.Log
import android.widget.Toast
import co.galrilor.android.commonlib.utils.CommonInit
import co.galrilor.android.plugin.lottery.entry.LotteryTime
import co.galrilor.android.plugin.lottery.utils.CacheUtils_saveCacheLotteryWanfa
import com.google.gson.Gson

class LotteryWanfaCallback constructor(private val runnable: LotteryWanfaRunnable) : HttpCallBack.Stub() {

    override fun onSuccess(reqObj: String?, res: String) {
        try {
            // The body is cast directly only when LotteryTime is the String class itself.
            // Otherwise it is parsed with Gson below.
            if (LotteryTime::class.java == String::class.java) {
                HttpUtils.post {
                    val lottoResult = res as LotteryTime
                    if (lottoResult.msg == 0) {
                        if (lottoResult.data != null) {
                            runnable.presenter.mView?.initWfView(lottoResult.data?.list)
                            // The view receives the list before it is cached. The cache entry is
                            // saved with the server's timestamp rather than the local clock.
                            CacheUtils_saveCacheLotteryWanfa(lottoResult.data!!.timestamp, lottoResult.data?.list)
                        } else {
                            runnable.presenter.mView?.dismissLoading(-1, "获取数据失败！", "")
                        }
                    } else {
                        // A non-zero msg shows param as a toast. The string concatenation turns a
                        // null param into the text "null".
                        Toast.makeText(CommonInit.ctx, "" + lottoResult.param, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                val obj: LotteryTime = Gson().fromJson(res, LotteryTime::class.java)
                HttpUtils.post {

                    val lottoResult = obj
                    if (lottoResult.msg == 0) {
                        if (lottoResult.data != null) {
                            runnable.presenter.mView?.initWfView(lottoResult.data?.list)
                            CacheUtils_saveCacheLotteryWanfa(lottoResult.data!!.timestamp, lottoResult.data?.list)
                        } else {
                            runnable.presenter.mView?.dismissLoading(-1, "获取数据失败！", "")
                        }
                    } else {
                        Toast.makeText(CommonInit.ctx, "" + lottoResult.param, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions raised in the try, such as malformed JSON rejected by Gson, are logged
            // here. Loading is then dismissed with code -1 and empty texts.
            HttpUtils.post {
                Log.d("errLog", e.message)
                runnable.presenter.mView?.dismissLoading(-1, "", "")
            }
        }
    }

    override fun onFail(reqObj: String?, errorString: String) {
        HttpUtils.post {
            runnable.presenter.mView?.dismissLoading(-1, "", "")
        }
    }

    override fun on40000Page(reqObj: String) {
        // login expired
        HttpUtils.post {
            runnable.presenter.mView?.dismissLoading(-1, "", "")
            runnable.presenter.loginTimeOut()
        }
    }
}
