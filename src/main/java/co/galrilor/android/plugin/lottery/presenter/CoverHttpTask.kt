/*
 * Implements Runnable so that one BXRequest can run as a task. The JSON reply is parsed with Gson
 * into a CpLogInfoList and passed to the CommitTouzhuPresenter. A parse error, onFail or
 * on40000Page dismisses the view's loading with -1 and empty strings. Every presenter or view call
 * is wrapped in HttpUtils.post.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.BXRequest
import a.b.c.d.e.http.HttpCallBack
import a.b.c.d.e.http.IHttp
import a.b.c.d.e.http.ext.exec
import a.b.c.d.e.http.utils.HttpUtils
import android.util.Log
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfoList
import com.google.gson.Gson

class CoverHttpTask(var iHttpBinder : IHttp?, val bx : BXRequest,val presenter: CommitTouzhuPresenter) : Runnable{
    override fun run() {
        val callBack = object : HttpCallBack.Stub() {
            override fun onSuccess(reqObj: String?, res: String) {
                try {
                    if (CpLogInfoList::class.java == String::class.java) {
                        HttpUtils.post {
                            presenter.onCoverHttpStringSuccess(res)
                        }
                        return
                    }
                    // A malformed body makes fromJson throw, and the catch below turns that into a
                    // dismissLoading call, so onCoverHttpSuccess never runs.
                    val result = Gson().fromJson(res, CpLogInfoList::class.java)
                    HttpUtils.post {
                        presenter.onCoverHttpSuccess(result)
                    }
                }catch (e : Exception){
                    HttpUtils.post {
                        Log.d("errLog",e.message)
                        presenter.mView?.dismissLoading(-1,"","")
                    }
                }
            }

            override fun onFail(reqObj: String?, errorString: String) {
                HttpUtils.post {
                    presenter.mView?.dismissLoading(-1,"","")
                }
            }

            override fun on40000Page(reqObj: String) {
                HttpUtils.post {
                    presenter.mView?.dismissLoading(-1,"","")
                    // Both calls sit in one posted block, so loading is dismissed before
                    // loginTimeOut runs.
                    presenter.loginTimeOut()
                }
            }
        }
        // With no binder, the exec extension on bx sends the request; otherwise the binder's
        // callHttp does. The same callback is used on both paths.
        if(iHttpBinder == null){
            bx.exec(callBack)
            return
        }
        iHttpBinder?.callHttp(bx,callBack)
    }
}
