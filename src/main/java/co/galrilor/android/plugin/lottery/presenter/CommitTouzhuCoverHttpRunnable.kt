/*
 * Sends a bet-commit request and turns the server reply into presenter state and UI feedback.
 * run() builds one HttpCallBack and sends it either through the given IHttp or through the
 * request's own exec(). Every outcome is posted through HttpUtils.post before it touches the
 * presenter, its view or a Toast. On msg 0 it sets the bonus-doubling fields, clears the computed
 * play-list data and asks for the bet result. Any other code stops the match countdown and either
 * refetches the quota (55555) or resets touzhuConfirmIsRunning and shows the server message.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.BXRequest
import a.b.c.d.e.http.HttpCallBack
import a.b.c.d.e.http.IHttp
import a.b.c.d.e.http.bean.BaseStringResult
import a.b.c.d.e.http.ext.exec
import a.b.c.d.e.http.utils.HttpUtils
import android.util.Log
import android.widget.Toast
import co.galrilor.android.commonlib.utils.CommonInit
import com.google.gson.Gson

class CommitTouzhuCoverHttpRunnable (
    private val http: IHttp?,
    private val request: BXRequest,
    private val presenter: WanfaPresenter
) : Runnable{

    override fun run() {

        val callBack = object : HttpCallBack.Stub(){
            override fun onSuccess(reqObj: String?, res: String) {
                try {
                    // Gson returns null for an empty body, so the !! throws there and the catch
                    // below reports the bet as failed.
                    val p = Gson().fromJson(res, BaseStringResult::class.java)!!
                    HttpUtils.post {
                        if (p.msg == 0) {
                            Toast.makeText(CommonInit.ctx, p.param.toString(), Toast.LENGTH_SHORT).show()
                            // Reset first so a doubling flag from an earlier bet does not carry
                            // over when data is missing or not 2.
                            presenter.isCaijinDouble = 0
                            if (p.data != null) {
                                // data is checked by its runtime class because it may arrive as a
                                // boxed Double or Integer; for example 2.0 or 2 sets
                                // isCaijinDouble 1 and caijinRate 2, while 3 leaves isCaijinDouble
                                // at 0 and caijinRate unchanged.
                                if (p.data::class.java == Double::class.javaObjectType) {
                                    if (p.data == 2.0) {
                                        presenter.isCaijinDouble = 1
                                        presenter.caijinRate = 2
                                    }
                                } else if (p.data::class.java == Int::class.javaObjectType) {
                                    if (p.data == 2) {
                                        presenter.isCaijinDouble = 1
                                        presenter.caijinRate = 2
                                    }
                                }
                            }
                            // The local play-list data is cleared before the result request is
                            // sent.
                            presenter.setClearComputeWanfaListDataOnly()
                            presenter.sendRequestTouzhuResult()
                        } else {
                            presenter.countdownMatchStop()
                            // For 55555 touzhuConfirmIsRunning is left as it is, and the quota is
                            // fetched again with true.
                            if (p.msg == 55555) {
                                presenter.mView!!.dismissLoading(-1, "", "")
                                presenter.getQuota(true)
                            } else {
                                // Clearing the flag lets the user start another bet confirmation.
                                presenter.touzhuConfirmIsRunning = false
                                presenter.mView!!.dismissLoading(-1, "", "")
                                Toast.makeText(CommonInit.ctx, p.param.toString(), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Parse failures land here and get the same cleanup as a rejected bet, plus a
                    // generic failure toast.
                    HttpUtils.post {
                        Log.e("Exception", e.message ?: e.toString())
                        presenter.touzhuConfirmIsRunning = false
                        presenter.mView!!.dismissLoading(-1, "", "")
                        Toast.makeText(CommonInit.ctx, "投注失败！", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFail(reqObj: String?, errorString: String) {
                HttpUtils.post {
                    presenter.touzhuConfirmIsRunning = false
                    presenter.mView!!.dismissLoading(-1, "", "")
                    Toast.makeText(CommonInit.ctx, errorString, Toast.LENGTH_SHORT).show()
                    presenter.countdownMatchStop()
                }
            }

            // A 40000-page reply is treated as an expired session, so the presenter's
            // login-timeout handling runs after the cleanup.
            override fun on40000Page(reqObj: String) {
                HttpUtils.post {
                    presenter.touzhuConfirmIsRunning = false
                    presenter.mView!!.dismissLoading(-1, "", "")
                    presenter.countdownMatchStop()
                    presenter.loginTimeOut()
                }
            }
        }
        // When no IHttp is supplied, the request runs itself through exec with the same callback.
        if (http == null) request.exec(callBack) else http.callHttp(request, callBack)
    }
}
