/*
 * Submits a bet and loads a log info list, running each HTTP request on a pool thread. Each
 * request goes through the binder fetched from the http plugin when one was found, and through the
 * local `exec` otherwise. Replies come back through `HttpCallBack` stubs and are posted with
 * `HttpUtils.post` before the view is touched. Every reply or failure of the bet submit resets the
 * `tz_unique_token` preference to "-1". `onDestory` asks the binder to drop the tagged submit and
 * clears the view, so later posted work finds `mView` null.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.BXRequest
import a.b.c.d.e.http.HttpCallBack
import a.b.c.d.e.http.IHttp
import a.b.c.d.e.http.bean.BaseStringResult
import a.b.c.d.e.http.ext.exec
import a.b.c.d.e.http.utils.HttpUtils
import a.b.c.d.e.http.utils.ThreadPoolUtils
import android.content.Context
import android.content.Intent
import android.util.Log
import co.galrilor.android.commonlib.utils.CommonInit
import co.galrilor.android.commonlib.utils.Preference
import co.galrilor.android.plugin.lottery.entry.CommitResult
import co.galrilor.android.plugin.lottery.entry.TouzhuBean
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfoList
import co.galrilor.android.plugin.lottery.repository.WanfaPressenter_commitTouzhuParam
import co.galrilor.android.plugin.lottery.repository.WanfaPressenter_getCpLogInfoParam
import com.google.gson.Gson
import com.qihoo360.replugin.RePlugin

/**
 * The constructor stores the view, looks up the binder once, then registers itself with the view
 * through `setPresenter`.
 */
class CommitTouzhuPresenter(mView: CommitTouzhuContract.View?) : CommitTouzhuContract.Presenter {
    /**
     * This is internal so the nested callback classes and the lambda classes can reach it through
     * their `outer` chains; each use is null-safe because `onDestory` clears it.
     */
    internal var mView: CommitTouzhuContract.View? = null

    /**
     * This stays null when the http plugin binder is not found, and each request then falls back
     * to `exec`.
     */
    private var iHttpBinder: IHttp? = null


    init {
        this.mView = mView
        // `fetchBinder` returns null when that plugin or its "pluginHttpBinder" binder is not
        // available.
        val ibiner=RePlugin.fetchBinder("a.b.c.d.e.http", "pluginHttpBinder")
        if (ibiner != null) {
            iHttpBinder = IHttp.Stub.asInterface(ibiner)
        }
        this.mView?.setPresenter(this)
    }

    override fun start() {

    }

    override fun commitTouzhu(param: TouzhuBean) {
        // The binder is copied to a local so the pool thread uses the binder seen at call time,
        // even if `onDestory` nulls the field first.
        val iHttpBinder2 = this.iHttpBinder
        val param=param
        // The request is built on the calling thread before the pool takes over.
        val h3 =  WanfaPressenter_commitTouzhuParam( param)
        try {
            ThreadPoolUtils.execute {
                val h1 = object : HttpCallBack.Stub() {

                    override fun onSuccess(reqObj: String?, res: String) {
                        try {
                            if (BaseStringResult::class.java == String::class.java) {
                                HttpUtils.post {
                                    val result = res as BaseStringResult
                                    //停止loading
                                    Preference.spSetString("tz_unique_token","-1")
                                    if (result != null) {
                                        // Code 0 with data is a success. Code 20010 also forwards
                                        // the data text as the third argument, and any other code
                                        // forwards only `param`.
                                        if (result.msg.equals(0)) {
                                            if (result.data != null) {
                                                // The data is round-tripped through JSON so the
                                                // generic `data` value becomes a typed
                                                // `CommitResult`.
                                                val gson = Gson()
                                                val json =gson.toJson(result.data)
                                                val result = gson.fromJson(json, CommitResult::class.java)
                                                mView?.commitTouzhuSuccess(result)
                                            } else {
                                                mView?.dismissLoading(result.msg, "", "")
                                            }
                                        } else if (result.msg.equals(20010)) {
                                            mView?.dismissLoading(result.msg, result.param, result.data?.toString())
                                        } else {
                                            mView?.dismissLoading(result.msg, result.param, "")
                                        }
                                    } else {
                                        mView?.dismissLoading(-1, "", "")
                                    }
                                }
                            } else {
                                val gson = Gson()
                                val json = res.toString()
                                // Parsing runs on the pool thread before the post, so a malformed
                                // body throws into the catch below instead of inside posted work.
                                val result: BaseStringResult = gson.fromJson(json, BaseStringResult::class.java)
                                HttpUtils.post {
                                    //停止loading
                                    Preference.spSetString("tz_unique_token","-1")
                                     if (result != null) {
                                        if (result!!.msg.equals(0)) {
                                            if (result.data != null) {
                                                val jsonResult = gson.toJson(result.data)
                                                val result = gson.fromJson(jsonResult, CommitResult::class.java)
                                                mView?.commitTouzhuSuccess(result)
                                            } else {
                                                mView?.dismissLoading(result!!.msg, "", "")
                                            }
                                        } else if (result.msg.equals(20010)) {
                                            mView?.dismissLoading(result.msg, result.param, result.data?.toString())
                                        } else {
                                            mView?.dismissLoading(result.msg, result.param, "")
                                        }
                                    } else {
                                        mView?.dismissLoading(-1, "", "")
                                    }
                                }

                            }
                        } catch (e: Exception) {
                            // Any parse or cast failure ends the loading with a fixed message and
                            // also resets the token.
                            HttpUtils.post {
                                Log.d("errLog", e.message)
                                Preference.spSetString("tz_unique_token","-1")
                                mView?.dismissLoading(-1, "数据格式转换异常！", "")
                            }
                        }
                    }

                    override fun onFail(reqObj: String?, errorString: String) {
                        HttpUtils.post {
                            Preference.spSetString("tz_unique_token","-1")
                            //停止loading
                            mView?.dismissLoading(-1, "" + errorString, "")
                        }
                    }

                    // After the view's loading is dismissed, the user plugin's login screen is
                    // opened.
                    override fun on40000Page(reqObj: String) {
                        //没登录
                        HttpUtils.post {
                            //停止loading
                            Preference.spSetString("tz_unique_token","-1")
                            mView?.dismissLoading(-1, "", "")
                            // This runs even when `mView` is already null, because it does not
                            // depend on the view.
                            loginTimeOut()
                        }
                    }
                }

                // The binder is preferred, and the same request and callback go to `exec` when
                // there is none.
                if (iHttpBinder2 == null) {
                    exec(h3, h1)
                } else {
                    iHttpBinder2.callHttp(h3, h1)
                }
            }
        } catch (e: Exception) {
            // This only catches errors while handing the task to the pool, not errors raised
            // inside the callbacks.
            Preference.spSetString("tz_unique_token","-1")
            mView?.dismissLoading(-1, "请求失败，请重试！", "")
        }

    }




    override fun onDestory() {

        // Tagged requests can only be removed through the binder; a request sent with `exec` is
        // not cancelled here.
        if (iHttpBinder != null) {
            if (iHttpBinder != null) {
                iHttpBinder!!.removeHttpByTag("userSubmitTouzhu")
            }
            iHttpBinder = null
        }
        mView = null
    }

    /**
     * The activity is started with the context from `CommonInit` and an empty `Intent`, targeting
     * an activity in another plugin by name.
     */
    private fun loginTimeOut() {
        //跳转到登录
        RePlugin.startActivity(CommonInit.getCtx() as Context,
                Intent(), "co.galrilor.android.plugin.user",
                "com.galrilor.android.plugin.user.login.LoginActivity")
    }
    /**
     * This follows the same binder-or-`exec` flow as `commitTouzhu`, but uses named classes
     * instead of lambdas and never touches the token.
     */
    override fun getCPLoginfo(tag: String) {
        val iHttpBinder2 = this.iHttpBinder
        val tag=tag
        val request = WanfaPressenter_getCpLogInfoParam(tag)
        try {
            ThreadPoolUtils.execute(GetCPLoginfoRunnable(iHttpBinder2,request,this))
        }catch (e:Exception){
            mView?.dismissLoading(-1, "", "")
        }
    }

    // Runs the log info request on the pool thread, through the plugin binder if there is one
    class GetCPLoginfoRunnable(private val iHttpBinder: IHttp?, private val bx: BXRequest, val outer: CommitTouzhuPresenter) : Runnable {
        override fun run() {
            // The callback holds this runnable so it can reach the presenter as `outer.outer`.
            val callBack = GetCPLoginfoCallBack(this)
            if (iHttpBinder == null) {
                exec(bx, callBack)
            } else {
                iHttpBinder.callHttp(bx, callBack)
            }
        }
    }

    /**
     * Parsing happens on the thread that delivers the reply, while every view call is posted; the
     * view is reached through `outer.outer.mView`.
     */
    class GetCPLoginfoCallBack(val outer: GetCPLoginfoRunnable) : HttpCallBack.Stub() {

        override fun onSuccess(reqObj: String?, res: String) {
            try {
                if (CpLogInfoList::class.java == String::class.java) {
                    HttpUtils.post(GetCPLoginfoStringLambda(this, res))
                } else {
                    // Gson parses the body here, and `GetCPLoginfoResultLambda` handles the parsed
                    // list after the post.
                    val result: CpLogInfoList = Gson().fromJson(res, CpLogInfoList::class.java)
                    HttpUtils.post(GetCPLoginfoResultLambda(this, result))
                }
            } catch (e: Exception) {
                // A parse failure just dismisses loading with an empty message.
                HttpUtils.post {
                    Log.d("errLog", e.message)
                    outer.outer.mView?.dismissLoading(-1, "", "")
                }
            }
        }

        override fun onFail(reqObj: String?, errorString: String) {
            HttpUtils.post {
                outer.outer.mView?.dismissLoading(-1, "" + errorString, "")
            }
        }

        /**
         * This matches the submit path's login handling, except that no token is reset.
         */
        override fun on40000Page(reqObj: String) {
            HttpUtils.post {
                outer.outer.mView?.dismissLoading(-1, "", "")
                outer.outer.loginTimeOut()
            }
        }
    }
}
