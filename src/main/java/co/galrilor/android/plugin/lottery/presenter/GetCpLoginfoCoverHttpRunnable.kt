/*
 * Fetches the bet-log list and passes it to the presenter's view. On a successful reply with msg 0
 * and non-null data, the list is cached under tag when tag is non-empty and then given to
 * initCpLogInfoList with 0. Null data, failure, parse errors and session timeout all end by
 * dismissing the loading indicator. UI work is posted through HttpUtils.post, and the view is
 * reached with ?. so a detached view is skipped.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.BXRequest
import a.b.c.d.e.http.HttpCallBack
import a.b.c.d.e.http.IHttp
import a.b.c.d.e.http.ext.exec
import a.b.c.d.e.http.utils.HttpUtils
import android.util.Log
import android.widget.Toast
import co.galrilor.android.commonlib.utils.CommonInit
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfoList
import co.galrilor.android.plugin.lottery.utils.saveCpLogListDataToCache
import com.google.gson.Gson

class GetCpLoginfoCoverHttpRunnable(
    private val http: IHttp?,
    private val request: BXRequest,
    private val presenter: WanfaPresenter,
    private val tag: String?
) : Runnable{
    override fun run() {

        val callBack = object : HttpCallBack.Stub() {
            override fun onSuccess(reqObj: String?, res: String) {
                try {
                    // The raw response is only used directly when the result type is String
                    if (CpLogInfoList::class.java == String::class.java) {
                        HttpUtils.post {
                            val p = res as CpLogInfoList
                            if (p.msg == 0) {
                                if (p.data != null) {
                                    if (!tag.isNullOrEmpty()) {
                                        saveCpLogListDataToCache(p.data, tag)
                                    }
                                    presenter.mView?.initCpLogInfoList(p.data, 0)
                                } else {
                                    presenter.mView?.dismissLoading(-1, "数据加载失败！", "")
                                }
                            } else {
                                Toast.makeText(CommonInit.ctx, p.param, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        // A null parse result (for example an empty body) is turned into an
                        // exception so the catch block dismisses loading.
                        val p = Gson().fromJson(res, CpLogInfoList::class.java)
                            ?: throw IllegalStateException("empty response")
                        HttpUtils.post {
                            if (p.msg == 0) {
                                if (p.data != null) {
                                    // Without a tag there is no cache key, so caching is skipped
                                    // but the view still gets the data.
                                    if (!tag.isNullOrEmpty()) {
                                        saveCpLogListDataToCache(p.data, tag)
                                    }
                                    presenter.mView?.initCpLogInfoList(p.data, 0)
                                } else {
                                    // msg 0 with no data is reported through dismissLoading with a
                                    // load-failure message, not a Toast.
                                    presenter.mView?.dismissLoading(-1, "数据加载失败！", "")
                                }
                            } else {
                                // A non-zero msg shows the server's param text as a Toast.
                                Toast.makeText(CommonInit.ctx, p.param, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from parsing or posting logs its message and dismisses loading
                    // with empty texts.
                    HttpUtils.post {
                        Log.d("errLog", e.message)
                        presenter.mView?.dismissLoading(-1, "", "")
                    }
                }
            }

            override fun onFail(reqObj: String?, errorString: String) {
                // A transport failure only dismisses loading; no message is shown.
                HttpUtils.post {
                    presenter.mView?.dismissLoading(-1, "", "")
                }
            }

            override fun on40000Page(reqObj: String) {
                // A 40000-page reply means the session expired: loading is dismissed, then the
                // presenter's login-timeout handling runs.
                HttpUtils.post {
                    presenter.mView?.dismissLoading(-1, "", "")
                    presenter.loginTimeOut()
                }
            }
        }
        // When no IHttp is supplied, the request runs itself through exec with the same callback.
        if (http == null) request.exec(callBack) else http.callHttp(request, callBack)
    }
}
