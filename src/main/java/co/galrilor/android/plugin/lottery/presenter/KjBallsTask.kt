/*
 * Runs one request for the drawn-number list and pushes the result into the presenter's view. The
 * success path parses the body into a LottoResult. A msg equal to 0 with non-null data goes to
 * initKjBallsView. Every other outcome, including parse errors, onFail and on40000Page, ends in
 * dismissLoading with 999 as its first argument. View calls go through presenter.mView?, so they
 * are skipped while the view is null, and each is wrapped in HttpUtils.post.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.BXRequest
import a.b.c.d.e.http.HttpCallBack
import a.b.c.d.e.http.IHttp
import a.b.c.d.e.http.ext.exec
import a.b.c.d.e.http.utils.HttpUtils
import android.util.Log
import co.galrilor.android.plugin.lottery.entry.LottoResult
import com.google.gson.Gson

/**
 * 开奖号码列表请求
 */
internal class KjBallsTask(
    private val iHttpBinder: IHttp?,
    private val bx: BXRequest,
    private val presenter: WanfaPresenter,
    presenter1: WanfaPresenter?,
    presenter2: WanfaPresenter?
) : Runnable {

  override fun run() {
    val callBack: HttpCallBack = object : HttpCallBack.Stub() {

      override fun onSuccess(reqObj: String?, res: String) {
        try {
          if (LottoResult::class.java == String::class.java) {
            HttpUtils.post {
              val ro: LottoResult? = res as LottoResult
              if (ro != null) {
                if (ro.msg == 0) {
                  if (ro.data != null) {
                    presenter.mView?.initKjBallsView(ro.data!!)
                  } else {
                    presenter.mView?.dismissLoading(
                        999, "", "")
                  }
                } else {
                  presenter.mView?.dismissLoading(999,
                      ro.param, "")
                }
              } else {
                presenter.mView?.dismissLoading(999, "", "")
              }
            }
          } else {
            // 解析结果为空时走异常分支
            Gson()
                .fromJson(res, LottoResult::class.java)!!
                .also {
                  HttpUtils.post {
                    if (it != null) {
                      // For example, msg 0 with data present goes to initKjBallsView, msg 0 with
                      // null data dismisses with empty strings, and msg 3 dismisses with the
                      // response's param as the second argument.
                      if (it.msg == 0) {
                        if (it.data != null) {
                          presenter.mView?.initKjBallsView(it.data!!)
                        } else {
                          presenter.mView?.dismissLoading(
                              999, "", "")
                        }
                      } else {
                        presenter.mView?.dismissLoading(
                            999, it.param, "")
                      }
                    } else {
                      presenter.mView?.dismissLoading(999,
                          "", "")
                    }
                  }
                }

          }
        } catch (e: Exception) {
          HttpUtils.post {
            // Gson syntax errors and the failed null check above both end here, giving the same
            // dismissLoading call as onFail.
            Log.d("errLog", e.message ?: e.toString())
            presenter.mView?.dismissLoading(999, "", "")
          }
        }
      }

      override fun onFail(reqObj: String?, errorString: String) {
        HttpUtils.post {
          presenter.mView?.dismissLoading(999, "", "")
        }
      }

      override fun on40000Page(reqObj: String) {
        HttpUtils.post {
          // Loading is dismissed first, then presenter.loginTimeOut runs, in that order within one
          // posted block.
          presenter.mView?.dismissLoading(999, "", "")
          presenter.loginTimeOut()
        }
      }
    }
    // Falls back to exec when iHttpBinder is null or callHttp yields null.
    iHttpBinder?.callHttp(bx, callBack) ?: exec(bx, callBack)
  }
}
