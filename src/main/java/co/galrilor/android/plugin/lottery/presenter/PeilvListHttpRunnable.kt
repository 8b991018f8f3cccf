/*
 * Fetches betting odds for one game and user and passes the parsed result on for the view. run
 * builds one callback, then sends bx through the IHttp binder or, when none is given, through the
 * local exec extension. Every callback branch does its view work inside HttpUtils.post. The
 * success branch does nothing once presenter.mView is null.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.BXRequest
import a.b.c.d.e.http.HttpCallBack
import a.b.c.d.e.http.IHttp
import a.b.c.d.e.http.ext.exec
import a.b.c.d.e.http.utils.HttpUtils
import android.util.Log
import co.galrilor.android.plugin.lottery.entry.PeilvList
import com.google.gson.Gson

/**
 * Runnable that requests PeilvList data; the odds are cached under gameId and uid. Every outcome
 * dismisses loading inside HttpUtils.post.
 */
class PeilvListHttpRunnable(val iHttpBinder: IHttp?, private val bx: BXRequest, val presenter: WanfaPresenter, val gameId: Int, val uid: Int, wanfaPresenter: WanfaPresenter, wanfaPresenter1: WanfaPresenter) : Runnable {
    override fun run() {
        val callBack = object : HttpCallBack.Stub() {
            override fun onSuccess(reqObj: String?, res: String) {
                try {
                    var o: PeilvList? = null
                    //特例 检查返回值是否是json
                    if (PeilvList::class.java != String::class.java) {
                        // Gson throws on malformed JSON and returns null for an empty body. Both
                        // cases reach the catch below; the null one fails Kotlin's check against
                        // the non-null type of parsed.
                        val parsed: PeilvList = Gson().fromJson(res, PeilvList::class.java)
                        o = parsed
                    }
                    HttpUtils.post {
                        if (presenter.mView != null) {//presenter中该对象仍在使用，说明activity没有finish
                            presenter.mView?.dismissLoading(-1, "", "")
                            Log.d("successLog", res)
                            // This second parse of res is only for logging, and gameId and uid are
                            // appended to it with no separator.
                            Log.d("successLog", Gson().fromJson(res, PeilvList::class.java).toString() + gameId + uid)
                            //特例 检查返回值是否是json
                            if (PeilvList::class.java == String::class.java) {
                                val a = Peilv(res)
                                Log.d("successLog", a.toString())
                                presenter.mView?.initPeilv(a)
                            } else {
                                // The parsed odds go to initPeilv and are cached under gameId and uid.
                                PeilvListParsedAction(PeilvListCallback(this@PeilvListHttpRunnable), o!!).invoke()
                            }
                        }
                    }

                } catch (e: java.lang.Exception) {
                    // On a parse failure the code only logs the message and dismisses loading, and
                    // initPeilv is not called.
                    HttpUtils.post {
                        Log.d("errLog", e.message.toString())
                        presenter.mView?.dismissLoading(-1, "", "")
                    }
                }
            }

            override fun onFail(reqObj: String?, errorString: String) {
                HttpUtils.post {
                    presenter.mView?.dismissLoading(-1, "", "")
                }
            }

            // A session-expired reply dismisses loading, passes null to initPeilv, and calls
            // loginTimeOut last.
            override fun on40000Page(reqObj: String) {
                HttpUtils.post {
                    presenter.mView?.dismissLoading(-1, "", "")
                    presenter.mView?.initPeilv(null)
                    presenter.loginTimeOut()
                }
            }
        }
        // Without a binder the request runs through the local exec extension; otherwise the same
        // callback object goes to callHttp.
        if (iHttpBinder == null) {
            bx.exec(callBack)
        } else {
            iHttpBinder?.callHttp(bx, callBack)
        }
    }
}
