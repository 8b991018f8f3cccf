/*
 * Receives the outcome of one HTTP call started by KjCpLogRunnable. It hands each outcome to its
 * own action posted through HttpUtils: raw success, parsed success, parse error, failure, or
 * expired login.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.HttpCallBack
import a.b.c.d.e.http.utils.HttpUtils
import co.galrilor.android.plugin.lottery.entry.LottoResult
import com.google.gson.Gson

class KjCpLogCallback constructor(val runnable: KjCpLogRunnable) : HttpCallBack.Stub() {

    override fun onSuccess(reqObj: String?, res: String) {
        try {
            // The body is passed on unparsed only when LottoResult is the String class itself.
            // Otherwise Gson turns it into a LottoResult.
            if (LottoResult::class.java == String::class.java) {
                HttpUtils.post(KjCpLogRawSuccessAction(this, res))
            } else {
                val obj: LottoResult = Gson().fromJson(res, LottoResult::class.java)
                  HttpUtils.post(KjCpLogSuccessAction(this, obj))
            }
        } catch (e: Exception) {
            HttpUtils.post(KjCpLogErrorAction(this, e))
        }
    }

    override fun onFail(reqObj: String?, errorString: String) {
        HttpUtils.post(KjCpLogFailAction(this, errorString))
    }

    override fun on40000Page(reqObj: String) {
        // login expired
        HttpUtils.post {
            runnable.presenter.mView?.dismissLoading(998, "", "")
            runnable.presenter.loginTimeOut()
        }
    }
}
