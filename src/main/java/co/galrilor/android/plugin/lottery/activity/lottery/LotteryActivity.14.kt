package co.galrilor.android.plugin.lottery.activity.lottery

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import co.galrilor.adapter.recycler.wrapper.HeaderAndFooterWrapper
import co.galrilor.android.commonlib.dialog.BxDialog
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.adapter.LotteryHistoryKaijiangAdapter
import co.galrilor.android.plugin.lottery.dialog.KeyBoradDialog
import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.utils.CacheUtils_getCacheLottery
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.DialogUtils
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity

class LotteryActivity : BaseMvpActivity<WanfaContract.Presenter>(), WanfaContract.View, View.OnClickListener {
    internal var commitTouzhuQishu:String? = null
    private val LOTTERY_TYPES: String
    private var LOCK_TIME = 0L//封盘时间，单位为毫秒
    private var isCanGetKj = false
    private var isKjCpSuccess = false//开奖更新成功
    private var historyAdapter: LotteryHistoryKaijiangAdapter? = null  //历史开奖Adpater
    private var mHeaderAndFooterWrapper: HeaderAndFooterWrapper<Prev>? = null
    private var historyList: MutableList<Prev>? = null
    private var cpLogInfo: CpLogInfo? = null
    private var yearid: Int = 0
    internal var dialog: BxDialog? = null
    private var timerSave: CountDownTimer? = null
    internal var commitDialog: KeyBoradDialog? = null
    private var cvPos = 0
    private var speed: String = ""
    private var currQishu: String? = null
    private var preCurQiShu: String? = null
    private var js_tag: String = ""
    private var currGameName: String = ""
    private var isPeilvSuccess: Boolean = false
    internal var currLottoBalls:String? = null

    private var currentSelectTag: String = ""

    private var gameList: List<HomeSpeciesBean>? = null

    private var currentGameId = 0//当前玩法游戏ID

    private val pluginVerString  by lazy {
        packageManager.getPackageInfo(packageName, 0).versionName
    }

    /**
     * 通过 currentGameId 获得 yearid speed 等
     */
    private fun getYearIdAndSpeed() {
        if (gameList == null || gameList!!.isEmpty()) return
        for (tempBean in gameList!!) {
            // The first entry matching both type and game id wins; with no match every field keeps
            // its old value.
            if (LOTTERY_TYPES == tempBean.type) {
                val game_id = tempBean.game_id
                if (game_id.isNullOrEmpty()) continue
                val gameId = currentGameId
                val gameIdTemp = game_id.toInt()
                if (gameId == gameIdTemp) {
                    val yearidTemp = tempBean.yearid
                    // An empty yearid is stored as -1.
                    yearid = if (yearidTemp.isNullOrEmpty()) {
                        -1
                    } else {
                        yearidTemp.toInt()
                    }
                    speed = tempBean.speed
                    currentSelectTag = tempBean.tag
                    js_tag = tempBean.js_tag
                    val lockTimeTemp = tempBean.lock_time
                    if (!lockTimeTemp.isNullOrEmpty()) {
                        val lockTime = lockTimeTemp.toLong()
                        // lock_time arrives in seconds and is kept in milliseconds, e.g. "30"
                        // becomes 30000. An empty value keeps the previous LOCK_TIME.
                        LOCK_TIME = lockTime * 1000
                    }
                    currGameName = "" + tempBean.game_name
                    setTitleByCurrentGameName(currGameName)
                    return
                }
            }
        }

    }

    internal fun getCurrQishu(): String? {
        if (currQishu.isNullOrEmpty())
            currQishu = "--"
        return currQishu + ""
    }

    /**
     * The label is expected to read as three space-separated parts, with the issue in the middle;
     * a blank label gives "--" and any other shape gives "".
     */
    private fun getCurrPreQishu(): String {
        var preQishu = findViewById<TextView>(R.id.tv_qishu).text.toString()
        if (preQishu.isBlank()) {
            return "--"
        }
        val split = preQishu.split(" ")
        if (split.size == 3)  return split[1].trim()
        return ""
    }
    private fun getTvStr(string: String): String {
        if (string.isBlank()) {
            return "--"
        }
        val split = string.split(" ")
        if (split.size == 3)  return split[1].trim()
        return ""
    }



    internal fun formatQishu(): String? {
        return CommonUtils.formatQishu(currQishu)
    }

    fun getTimeStamp(js_tag:String):Long{
        val f = 0L
        val cacheLottery = CacheUtils_getCacheLottery(js_tag)
        // Without cached draws for this tag the stamp is 0.
        if (cacheLottery==null || cacheLottery.isEmpty()){
            return f
        }
        return cacheLottery[0].time

    }


     private fun initDialog() {
        dialog = DialogUtils.showCommonDialogOnlyOne(mContext,  "", object : DialogUtils.ConfirmClick {
            override fun confirm() {
                // Keeping the selection moves the bet to the new issue and updates the keyboard
                // dialog's title to match.
                commitTouzhuQishu = getCurrQishu()
                if (commitDialog != null) {
                    commitDialog!!.setTitleQishu("" + formatQishu())
                }
            }

            override fun cancel() {
                clearToast()
                clearEmpty()
            }
        }, "保留", "清空")
    }

    fun saveToNextIssues() {
        if (!dialog?.isShowing!!) {
            dialog?.setText(R.id.tv_content, CommonUtils.setTextForHtml(String.format("请注意!当前进入<font color=\"#e33939\">%s</font> 期,是否清空所选号码?", "" + formatQishu())))
            dialog?.show()
            // The prompt closes itself after 4 seconds if nobody answers it.
            startTimer(4)
        }
    }

    @SuppressLint("NewApi")
    private fun startTimer(second: Long) {
        timerSave = object : CountDownTimer(second * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // 倒计时结束后关闭提示框
            override fun onFinish() {
                // The user may already have closed the prompt before the timer ends.
                if (dialog?.isShowing == true) dialog?.dismiss()
            }
        }.start()
    }

    /**
     * 更新开奖区域和期号
     */
     override fun initKjBallsView(lottoList: List<Prev>) {

        // Set before any checks, so an empty or failing result still counts as received.
        isCanGetKj = true
        isKjCpSuccess = true
        // Any failure in here is swallowed, including a null historyList or cpLogInfo or an issue
        // that is not a number; the loading view is still closed below.
        try {
            if (lottoList.isNotEmpty()) {
                val temp = lottoList[0].qishu
                // A cached entry for the same issue with empty balls is a placeholder; removing it
                // lets the filled result take its place.
                if (checkDataIsRepeatAndIsNull(lottoList[0])) {//如果是空的且重复了,干掉第一个
                    if (historyList != null && historyList!!.isNotEmpty())
                        historyList!!.removeAt(0)
                }
                // An issue already in the history stops the whole update, so the header and list
                // are not redrawn.
                if (checkDataIsRepeat(temp)) {//如果确实有相同的历史记录了,返回,不再赋值
                    return
                }

                val cacheData = mutableListOf<Prev>()
                if ("11x5" == js_tag) {
                    val lottoListSize = lottoList.size
                    // Each draw is paired with the one after it to work out chonghao, so the
                    // oldest entry is left out; a one-item list adds nothing to the cache.
                    for (i in 0 until lottoListSize - 1) {
                        lottoList[i].chonghao = CommonUtils.congHao(lottoList[i], lottoList[i + 1])
                        cacheData.add(lottoList[i])
                    }
                } else {
                    cacheData.addAll(0, lottoList)
                }
                //将历史记录加入到缓存中
                cacheData.addAll(historyList!!)
                // New draws come first, then the old history, and only the 10 newest are kept,
                // e.g. 3 new plus 9 old gives 12, cut to 10. endList views cacheData, not
                // historyList, so clearing historyList first does not empty it.
                if (cacheData.size >= 10) {
                    val endList: List<Prev> = cacheData.subList(0, 10)
                    historyList!!.clear()
                    historyList!!.addAll(0, endList)
                } else {
                    historyList!!.addAll(0, cacheData)
                }
                historyAdapter?.notifyDataSetChanged()
                mHeaderAndFooterWrapper?.notifyDataSetChanged()
                // The period moved on while the result was loading, so only the history list is
                // updated and the header stays as it is. A null preCurQiShu also passes this test.
                if (preCurQiShu!="" && temp!=preCurQiShu ){//开奖时已经换期
                    if (isPeilvSuccess) LoadingView.dismiss()
                    return
                }
                when (temp.toLong()) {
                    // Fires when the drawn issue is two below the upcoming one, e.g. next 1002 and
                    // drawn 1000: the header then shows 1001 with no balls, since that draw is
                    // still pending.
                    cpLogInfo!!.next[cvPos].qishu.toLong() - 2 -> {//最新期+1=新一期
                        val data = mutableListOf<Prev>()
                        initHead(js_tag, data)
                        currLottoBalls = ""
                        initViewEvent(currLottoBalls!!)
                        findViewById<TextView>(R.id.tv_qishu).text =
                            CommonUtils.formatTextWithColor(mContext, R.color.default_red, CommonUtils.formatQishu((temp.toLong() + 1).toString()))
                        findViewById<TextView>(R.id.tv_qishu).tag = "$temp"
                    }
                    else -> {//当前期回来了
                        initHead(js_tag, lottoList)
                        findViewById<TextView>(R.id.tv_qishu).text =
                            CommonUtils.formatTextWithColor(mContext, R.color.default_red, CommonUtils.formatQishu(if (CommonUtils.isNumeric(temp)) temp else "--"))
                        findViewById<TextView>(R.id.tv_qishu).tag = "$temp"
                        if (cvPos > 0 && cpLogInfo != null) {
                            currLottoBalls = historyList!![0].balls
                            initViewEvent(currLottoBalls!!)
                        } else {
                            val preQishu = getCurrPreQishu()
                            // Balls are filled only when the label already shows this draw's
                            // issue, so older balls never sit under a newer issue number.
                            if (preQishu.isNotEmpty() && (preQishu == CommonUtils.formatQishu(lottoList[0].qishu))) {
                                currLottoBalls = lottoList[0].balls
                                initViewEvent(currLottoBalls!!)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) { }
        if (isPeilvSuccess) LoadingView.dismiss()
    }

    /**
     * 检测当前最新一期数据是否与缓存数据重复，并且有空数据
     */
    private fun checkDataIsRepeatAndIsNull(prev: Prev): Boolean {
        if (historyList == null || historyList!!.isEmpty()) return false
        if ((historyList!![0].qishu == prev.qishu) && historyList!![0].balls.isNullOrEmpty()) {
            return true
        }
        return false
    }

    /**
     * 检测当前最新一期数据是否与缓存数据重复，有点低效
     */
    private fun checkDataIsRepeat(hisQishu: String?): Boolean {
        if (historyList == null || historyList!!.isEmpty()) return false
        if (hisQishu.isNullOrEmpty()) return false
        for (i in historyList!!.indices) {
            if (historyList!![i].qishu == hisQishu) {
                return true
            }
        }
        return false
    }

    protected override fun initPresenter() {

    }

    override fun refreshGameBean(gameBean: HomeSpeciesBean) {

    }
}
