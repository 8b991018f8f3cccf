/*
 * Runs one request for the draw-record log, shows it through the presenter's view and, when a tag
 * is set, stores it in a cache. It follows the same LottoResult checks as KjBallsTask but calls
 * onSuccessKjCpLog, and it passes 998 as the first dismissLoading argument on every failure path.
 * The cache is written only after the data has been passed to the view, so a parse error, a
 * nonzero msg or null data never reaches the cache.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.BXRequest
import a.b.c.d.e.http.HttpCallBack
import a.b.c.d.e.http.IHttp
import a.b.c.d.e.http.ext.exec
import a.b.c.d.e.http.utils.HttpUtils
import android.util.Log
import co.galrilor.android.plugin.lottery.entry.LottoResult
import co.galrilor.android.plugin.lottery.utils.saveKjCpLogDataToCache
import com.google.gson.Gson

/**
 * 开奖记录请求
 */
internal class KjCpLogTask(
    private val iHttpBinder: IHttp?,
    private val bx: BXRequest,
    private val presenter: WanfaPresenter,
    presenter1: WanfaPresenter?,
    presenter2: WanfaPresenter?,
    // 缓存开奖记录所用的标识，为空时不缓存
    private val tag: String?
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
                    // The view gets the data before it is cached.
                    presenter.mView?.onSuccessKjCpLog(ro.data!!)
                    // isNullOrEmpty lets tag be smart-cast to non-null for saveKjCpLogDataToCache;
                    // an empty tag skips caching the same way null does.
                    if (!tag.isNullOrEmpty()) {
                      saveKjCpLogDataToCache(ro.data, tag)
                    }
                  } else {
                    presenter.mView?.dismissLoading(998, "",
                        "")
                  }
                } else {
                  presenter.mView?.dismissLoading(998,
                      ro.param, "")
                }
              } else {
                presenter.mView?.dismissLoading(998, "",
                    "")
              }
            }
          } else {
            // 解析结果为空时走异常分支
            Gson()
                .fromJson(res, LottoResult::class.java)!!
                .also {
                  HttpUtils.post {
                    if (it != null) {
                      if (it.msg == 0) {
                        if (it.data != null) {
                          presenter.mView?.onSuccessKjCpLog(it.data!!)
                          if (!tag.isNullOrEmpty()) {
                            saveKjCpLogDataToCache(it.data, tag)
                          }
                        } else {
                          presenter.mView?.dismissLoading(998,
                              "", "")
                        }
                      } else {
                        // A nonzero msg passes the response's param as the second argument, so msg
                        // 1 gives dismissLoading(998, param, "").
                        presenter.mView?.dismissLoading(998,
                            it.param, "")
                      }
                    } else {
                      presenter.mView?.dismissLoading(998, "",
                          "")
                    }
                  }
                }


          }
        } catch (e: Exception) {
          // Parse failures end in the same dismissLoading(998, "", "") call as onFail, and nothing
          // is cached.
          HttpUtils.post {
            Log.d("errLog", e.message ?: e.toString())
            presenter.mView?.dismissLoading(998, "", "")
          }
        }
      }

      override fun onFail(reqObj: String?, errorString: String) {
        HttpUtils.post {
          presenter.mView?.dismissLoading(998, "", "")
        }
      }

      override fun on40000Page(reqObj: String) {
        HttpUtils.post {
          // Loading is dismissed before presenter.loginTimeOut runs.
          presenter.mView?.dismissLoading(998, "", "")
          presenter.loginTimeOut()
        }
      }
    }

    // exec is used when iHttpBinder is null or callHttp yields null.
    iHttpBinder?.callHttp(bx, callBack) ?: exec(bx, callBack)
  }
}
