/*
 * Asks the server whether the play configuration for jsTag has changed, and if it has, asks the
 * presenter to fetch it again. run sends bx through the IHttp binder when one is given, or through
 * the local exec extension otherwise. Each callback branch does its view work inside
 * HttpUtils.post. The reply's msg, data and update fields decide between refetching, dismissing
 * loading and showing a toast.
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
import co.galrilor.android.plugin.lottery.entry.PlayConfigUpdateBean
import com.google.gson.Gson

class PlayConfigUpdateHttpRunnable(val iHttpBinder: IHttp?, private val bx: BXRequest, private val presenter: WanfaPresenter, private val jsTag: String, wanfaPresenter: WanfaPresenter, wanfaPresenter1: WanfaPresenter) : Runnable {
    override fun run() {
        val callBack = object : HttpCallBack.Stub() {
            override fun onSuccess(reqObj: String?, res: String) {
                try {
                    var o: PlayConfigUpdateBean? = null
                    //特例 检查返回值是否是json
                    if (PlayConfigUpdateBean::class.java != String::class.java) {
                        // Malformed JSON throws, and an empty body makes Gson return null, which
                        // fails the non-null type of parsed. Both cases reach the catch, so o is
                        // non-null inside the posted block.
                        val parsed: PlayConfigUpdateBean = Gson().fromJson(res, PlayConfigUpdateBean::class.java)
                        o = parsed
                    }
                    HttpUtils.post {
                        //特例 检查返回值是否是json
                        if (PlayConfigUpdateBean::class.java == String::class.java) {
                            o= res as PlayConfigUpdateBean
                        }
                        // A msg of 0 means success. With update 1, getLotteryWanfaByNet(jsTag) is
                        // called and loading is not dismissed here, and any other update value
                        // only dismisses loading. Any msg other than 0 shows param in a toast and
                        // does not call dismissLoading.
                        if(o?.msg==0){
                            if(o?.data!=null){
                                if(o?.data?.update==1){
                                    presenter.getLotteryWanfaByNet(jsTag)
                                }else{
                                    //最新版本
                                    presenter.mView?.dismissLoading(-1, "", "")
                                }
                            }else{
                                // A success reply whose data is null dismisses loading and passes
                                // a failure message to the view.
                                presenter.mView?.dismissLoading(-1, "获取数据失败！", "")
                            }
                        }else{
                            //更新错误
                            Toast.makeText(CommonInit.ctx,o?.param,Toast.LENGTH_SHORT).show()
                        }
                    }

                } catch (e: java.lang.Exception) {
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

            // A session-expired reply dismisses loading before calling loginTimeOut, and unlike
            // the odds request it passes nothing to initPeilv.
            override fun on40000Page(reqObj: String) {
                HttpUtils.post {
                    presenter.mView?.dismissLoading(-1, "", "")
                    presenter.loginTimeOut()
                }
            }
        }
        if (iHttpBinder == null) {
            bx.exec(callBack)
        } else {
            iHttpBinder?.callHttp(bx, callBack)
        }
    }
}
