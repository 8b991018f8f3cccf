/*
 * Serves WanfaContract.View. Each request builds a BXRequest with a repository helper, wraps it in
 * a task or runnable together with this presenter and the shared IHttp binder, and submits it to
 * ThreadPoolUtils. Results come back through presenter methods such as gameListRes, requestFail
 * and requestLoginTimeOut, or through callbacks that reach mView directly. Wanfa and peilv lists
 * are read from cache first and refreshed over the network when the cache is empty, or when the
 * config has changed or the peilv cache has timed out. onDestory drops both the binder and the
 * view, so later results find no view to update.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.BXRequest
import a.b.c.d.e.http.IHttp
import a.b.c.d.e.http.bean.BaseStringResult
import a.b.c.d.e.http.utils.ThreadPoolUtils
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import co.galrilor.android.commonlib.utils.CommonInit
import co.galrilor.android.commonlib.utils.Preference
import co.galrilor.android.plugin.lottery.entry.TouzhuBean
import co.galrilor.android.plugin.lottery.repository.WanfaPressenter_commitTouzhuParam
import co.galrilor.android.plugin.lottery.repository.WanfaPressenter_geiPeilvNoLogin
import co.galrilor.android.plugin.lottery.repository.WanfaPressenter_getCpLogInfoParam
import co.galrilor.android.plugin.lottery.repository.WanfaPressenter_getGameList
import co.galrilor.android.plugin.lottery.repository.WanfaPressenter_getKjBallsByQishu
import co.galrilor.android.plugin.lottery.repository.WanfaPressenter_getKjCpLogParam
import co.galrilor.android.plugin.lottery.repository.WanfaPressenter_getPeilvConfigParam
import co.galrilor.android.plugin.lottery.repository.WanfaPressenter_getPlayConfigUpdateParam
import co.galrilor.android.plugin.lottery.repository.WanfaPressenter_getWanfaParam
import co.galrilor.android.plugin.lottery.utils.CacheUtils_getCacheLottery
import co.galrilor.android.plugin.lottery.utils.CacheUtils_getCacheLotteryWanfa
import co.galrilor.android.plugin.lottery.utils.CacheUtils_getPeilvCacheBean
import co.galrilor.android.plugin.lottery.utils.CacheUtils_getPeilvList
import co.galrilor.android.plugin.lottery.utils.CacheUtils_isTimeOut
import co.galrilor.android.plugin.lottery.utils.getUserBindParam
import co.galrilor.android.test.login.LoginUtil
import com.qihoo360.replugin.RePlugin

/**
 * mView is internal so callbacks such as CommitTouzhuCallback can reach it. It is nullable because
 * onDestory clears it.
 */
class WanfaPresenter(private var mContext: Context, internal var mView: WanfaContract.View?) : WanfaContract.Presenter {

    /**
     * This stays null when RePlugin has no binder under that name, and it is set to null again in
     * onDestory. It is passed as-is to every task.
     */
    private var iHttpBinder: IHttp? = null

    override fun getHotGameList() {
        val request = WanfaPressenter_getGameList()
        try {
            // Only exceptions thrown while submitting are caught here. The outcome of the request
            // itself comes back through the task.
            ThreadPoolUtils.execute(HotGameListTask(iHttpBinder, request, this, this, this))
        } catch (e: Exception) {
            mView?.dismissLoading(-1, "", "")
        }

    }

    /**
     * The binder is fetched once, at construction. setPresenter is called last, so the view
     * receives a presenter that already holds the binder.
     */
    init {
        val b = RePlugin.fetchBinder("a.b.c.d.e.http", "pluginHttpBinder")
        if (b != null) {
            iHttpBinder = IHttp.Stub.asInterface(b)
        }
        mView?.setPresenter(this)
    }

    override fun start() {}

    /**
     * gameId is ignored; only js_tag selects the list.
     */
    override fun refreshWanfaList(gameId: Int, js_tag: String) {
        getWanfa(js_tag)
    }

    override fun getCPLoginfo(tag: String) {
        val request = WanfaPressenter_getCpLogInfoParam(tag)
        try {
            ThreadPoolUtils.execute(GetCpLoginfoCoverHttpRunnable(iHttpBinder, request, this, tag))
        } catch (e: Exception) {
            mView?.dismissLoading(-1, "", "")
        }
    }

    override fun getKjCpLog(tag: String, date: String, pcount: Int, ncount: Int, pageid: Int) {
        // Only tag and pcount reach the request; date, ncount and pageid are unused.
        val request = WanfaPressenter_getKjCpLogParam(tag, pcount)
        try {
            ThreadPoolUtils.execute(KjCpLogRunnable(iHttpBinder, request, this, tag, this, this))
        } catch (e: Exception) {
            // This failure reports 998 rather than the -1 used by most other submit failures.
            mView?.dismissLoading(998, "", "")
        }
    }


    override fun commitTouzhu(param: TouzhuBean) {
        val request = WanfaPressenter_commitTouzhuParam(param)
        try {
            ThreadPoolUtils.execute(CommitTouzhuTask(iHttpBinder, request, this, this, this))
        } catch (e: Exception) {
            // The token is reset to "-1" here as well, matching every outcome handled in
            // CommitTouzhuCallback.
            Preference.spSetString("tz_unique_token", "-1")
            mView?.dismissLoading(-1, "" + "请求失败，请重试！", "")
        }

    }

    fun getWanfa(js_tag: String) {
        val cache_w = CacheUtils_getCacheLottery(js_tag)
        // A cached list is shown at once. The time of its first entry is then sent to ask whether
        // the config has changed since. With no cache, the full list is fetched instead.
        if (cache_w != null && !cache_w.isEmpty()) {
            val wanfa_list = CacheUtils_getCacheLotteryWanfa(cache_w)
            mView?.initWfView(wanfa_list)
            getPlayConfigUpdateTime(js_tag, cache_w[0].time)
        } else {
            getLotteryWanfaByNet(js_tag)
        }
    }

    private fun getPlayConfigUpdateTime(tag: String, time: Long) {
        val request = WanfaPressenter_getPlayConfigUpdateParam(time, tag)
        try {
            ThreadPoolUtils.execute(PlayConfigUpdateHttpRunnable(iHttpBinder, request, this, tag, this, this))
        } catch (e: Exception) {
            mView?.dismissLoading(-1, "", "")
        }

    }

    fun getLotteryWanfaByNet(js_tag: String) {
        val request = WanfaPressenter_getWanfaParam(js_tag)
        try {
            ThreadPoolUtils.execute(LotteryWanfaRunnable(iHttpBinder, request, this, this, this))
        } catch (e: Exception) {
            mView?.dismissLoading(-1, "", "")
        }

    }




    override fun getGameBean(gameId: Int) {
    }

    override fun getPeilvConfig(gameId: Int) {
        // When the user is logged out and has no bind id, the view gets null and no request is
        // made. When logged out with a bind id, the code goes on to the cache lookup.
        if (!LoginUtil.isLogin()) {//未登录
            val userBindId = getUserBindParam()
            if (userBindId == null || userBindId.isEmpty()) {
                //没有登录 无绑定id  直接 默认赔率
                mView?.initPeilv(null)
                return
            }
        }
        var uid = -1
        val uid_string = LoginUtil.getCacheValue("User-uid")
        // uid stays -1 unless both the cached uid and the token are non-empty. For example, uid
        // "42" with a token gives 42, while "42" without a token gives -1. A non-numeric uid makes
        // parseInt throw NumberFormatException, which is not caught here.
        if (!TextUtils.isEmpty(uid_string) && !TextUtils.isEmpty(LoginUtil.getCacheValue("User-token"))) {
            uid = Integer.parseInt(uid_string)
        }
        val peilvCacheBean = CacheUtils_getPeilvCacheBean(gameId, uid)
        val listPeilv = CacheUtils_getPeilvList(peilvCacheBean)
        // Cached odds are shown first, and a network refresh follows only when
        // CacheUtils_isTimeOut reports the cache time as expired.
        if (listPeilv != null && !listPeilv.isEmpty()) {
            //有缓存
            mView?.initPeilv(listPeilv)
            val time2 = peilvCacheBean.time
            if (CacheUtils_isTimeOut(time2)) {
                //请求网络
                getPeilvListByNet(gameId, uid)
            }
        } else {
            //无缓存
            //请求网络
            getPeilvListByNet(gameId, uid)
        }
    }

    private fun getPeilvListByNet(lotteryId: Int, uid: Int) {
        // The no-login request is built first and replaced when logged in. Login state is checked
        // again here, separately from getPeilvConfig.
        var l_no_login: BXRequest = WanfaPressenter_geiPeilvNoLogin(lotteryId, "" + getUserBindParam())
        if (LoginUtil.isLogin()) {
            l_no_login = WanfaPressenter_getPeilvConfigParam(lotteryId)
        }

        try {
            ThreadPoolUtils.execute(PeilvListHttpRunnable(iHttpBinder, l_no_login, this, lotteryId, uid, this, this))
        } catch (e: Exception) {
            mView?.dismissLoading(-1, "", "")
        }

    }

    override fun getKjBallsByQiShu(id: String, qishu: String) {
        val request = WanfaPressenter_getKjBallsByQishu(id, qishu)
        try {
            ThreadPoolUtils.execute(KjBallsTask(iHttpBinder, request, this, this, this))
        } catch (e: Exception) {
            // This failure reports 999, distinct from the other submit failures.
            mView?.dismissLoading(999, "", "")
        }

    }

    /**
     * The binder is asked to remove requests under the userSubmitTouzhu tag before it is dropped.
     * Clearing mView turns later view calls into no-ops.
     */
    override fun onDestory() {
        if (iHttpBinder != null) {
            iHttpBinder?.removeHttpByTag("userSubmitTouzhu")
            iHttpBinder = null
        }
        mView = null
    }

    /**
     * This starts the user plugin's LoginActivity through RePlugin, with the common-lib context
     * and an empty Intent.
     */
    fun loginTimeOut() {
        RePlugin.startActivity(CommonInit.getCtx(), Intent(), "co.galrilor.android.plugin.user", "com.galrilor.android.plugin.user.login.LoginActivity")
    }

    /**
     * The hot game list reply from HotGameListTask: the list goes to the view when msg is 0,
     * otherwise param is toasted.
     */
    fun gameListRes(res: BaseStringResult) {
        // Parsing and the view update are delegated to GetHotGameListParsedLambda, which is
        // invoked immediately on the calling thread.
        GetHotGameListParsedLambda(this, res).invoke()
    }

    fun requestFail(code: Int) {
        mView?.dismissLoading(code, "", "")
    }

    /**
     * The view's loading state is ended before the login activity is started.
     */
    fun requestLoginTimeOut(code: Int) {
        mView?.dismissLoading(code, "", "")
        loginTimeOut()
    }


}
