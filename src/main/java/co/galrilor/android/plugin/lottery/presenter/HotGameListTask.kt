/*
 * Runs one request for the hot game list and reports the outcome to the WanfaPresenter passed in.
 * run builds an HttpCallBack whose success path parses the body into a BaseStringResult and hands
 * it to gameListRes. Transport failures, parse errors and the on40000Page callback all report
 * GAME_LIST_FAIL, through requestFail or requestLoginTimeOut. Every presenter call is wrapped in
 * HttpUtils.post.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.BXRequest
import a.b.c.d.e.http.HttpCallBack
import a.b.c.d.e.http.IHttp
import a.b.c.d.e.http.bean.BaseStringResult
import a.b.c.d.e.http.ext.exec
import a.b.c.d.e.http.utils.HttpUtils
import android.util.Log
import com.google.gson.Gson

/**
 * 热门游戏列表请求
 */
internal class HotGameListTask(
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
          if (BaseStringResult::class.java == String::class.java) {
            HttpUtils.post { presenter.gameListRes(res as BaseStringResult) }
          } else {
            // 解析结果为空时走异常分支
            Gson()
                .fromJson(res, BaseStringResult::class.java)!!
                .also {
                  HttpUtils.post { presenter.gameListRes(it) }
                }
          }
        } catch (e: Exception) {
          // A malformed body or a null parse result ends here and is reported with the same
          // GAME_LIST_FAIL code that onFail uses.
          HttpUtils.post {
            Log.d("errLog", e.message ?: e.toString())
            presenter.requestFail(PresenterConstant.GameData.GAME_LIST_FAIL)
          }
        }
      }

      override fun onFail(reqObj: String?, errorString: String) {
        HttpUtils.post { presenter.requestFail(PresenterConstant.GameData.GAME_LIST_FAIL) }
      }

      override fun on40000Page(reqObj: String) {
        HttpUtils.post {
          presenter.requestLoginTimeOut(PresenterConstant.GameData.GAME_LIST_FAIL)
        }
      }
    }
    // The binder carries the request when one is given; exec is used when iHttpBinder is null, or
    // when callHttp itself yields null.
    iHttpBinder?.callHttp(bx, callBack) ?: exec(bx, callBack)
  }
}
