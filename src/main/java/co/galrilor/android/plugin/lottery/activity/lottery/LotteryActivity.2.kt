package co.galrilor.android.plugin.lottery.activity.lottery

import android.content.Context
import android.hardware.SensorManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.iwgang.countdownview.CountdownView
import co.galrilor.android.commonlib.dialog.BxDialog
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.commonlib.ui.TitleBar
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.adapter.LottoItemAdapter
import co.galrilor.android.plugin.lottery.adapter.WafaDialogAdapter
import co.galrilor.android.plugin.lottery.dialog.KeyBoradDialog
import co.galrilor.android.plugin.lottery.entry.HistBean
import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean
import co.galrilor.android.plugin.lottery.entry.Peilvbean
import co.galrilor.android.plugin.lottery.entry.Submenu
import co.galrilor.android.plugin.lottery.event.BuyCarTimeEvent
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.presenter.WanfaPresenter
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.NoDoubleClickListener
import co.galrilor.android.plugin.lottery.utils.ShakeSensorListener
import co.galrilor.android.plugin.lottery.utils.checkKJCPLogCacheIsEffective
import co.galrilor.android.plugin.lottery.utils.changeballutils.ChangeBallCacheGameLists
import co.galrilor.android.plugin.lottery.utils.changeballutils.ChangeBallsGetPeilv
import co.galrilor.tools.toast.ToastUtils
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity
import com.yuyh.library.BubblePopupWindow
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class LotteryActivity : BaseMvpActivity<WanfaContract.Presenter>(), WanfaContract.View, View.OnClickListener {


    private val LOTTERY_TYPES: String //彩种类型

    var commitDialog: KeyBoradDialog? = null
    var dialog: BxDialog? = null
    private var ballFactory: BallFactory? = null
    private var cpLogInfo: CpLogInfo? = null
    private var currPeilv: String? = null
    private var cvPos: Int = 0
    //游戏列表  包括 六合彩 腾讯分分彩 等
    private var gameList: MutableList<HomeSpeciesBean>? = null
    private var isLock: Boolean = false
    private var lottoItemAdapter: LottoItemAdapter? = null
    private var one: LinearLayout? = null
    private var two: LinearLayout? = null
    private var three: LinearLayout? = null
    private var sensorManager: SensorManager? = null
    private var shakeListener: ShakeSensorListener? = null
    private var timeTask: TimerTask? = null
    private var timer: Timer? = null
    private var tv_curr_status: TextView? = null
    private var tv_jinge: TextView? = null
    private var tv_kj_kaijiangsijian: TextView? = null
    private var wafaDialogAdapter: WafaDialogAdapter? = null
    private var preCurQiShu: String = ""
    private var currSelectBalls: MutableList<BallsBean> = ArrayList()
    private var dialogPlayId: Int = 0
    private var currentGameId: Int = 0
    private var js_tag: String = ""
    private var wanfaDialogDatas: MutableList<Submenu> = ArrayList()
    private var historyList: List<Prev>? = null //历史数据
    private var currBallsList: ArrayList<HistBean> = ArrayList()
    private var isShake: Boolean = false
    private var isCanGetKj: Boolean = false
    private var isResume: Boolean = false
    private var currQishu: String? = null
    var currLottoBalls: String? = null

    private var isKjCpSuccess: Boolean = false //是否开奖 ，开了进度对话框会dismiss
    private var isPeilvSuccess: Boolean = false //是否赔率请求

    /**
     * The loading dialog closes only after both this result and the draw log have arrived.
     * isPeilvSuccess is set first, even for an empty list.
     */
    override fun initPeilv(peilvList: MutableList<Peilvbean>?) {

        isPeilvSuccess = true
        if (peilvList != null && !peilvList.isEmpty()) {
            this.peilvList = peilvList
            // The rate depends on currentGameId and dialogPlayId, so both must already be set for
            // the chosen play.
            currPeilv = ChangeBallsGetPeilv(currentGameId, dialogPlayId, this.peilvList!!)
            initBallView()
            if (currBallsList.size > 0) {
                ballFactory!!.refreshBall(currSelectBalls)
            }
            setCommitBtnBg()
        } else {
            initBallView()
        }


        if (isKjCpSuccess) {
            LoadingView.dismiss()
        }
    }


    fun getLeftTopWindow(): BubblePopupWindow {
        return leftTopWindow
    }

    fun getOne(): LinearLayout? {
        return one
    }

    fun setOne(one: LinearLayout?) {
        this.one = one
    }

    fun getTwo(): LinearLayout? {
        return two
    }

    fun setTwo(two: LinearLayout?) {
        this.two = two
    }

    fun getThree(): LinearLayout? {
        return three
    }

    fun setThree(three: LinearLayout?) {
        this.three = three
    }

    private val leftTopWindow = BubblePopupWindow(this)
    private var currentSelectTag: String? = null

    //赔率数据
    private var peilvList: List<Peilvbean>? = null
    /**
     * A null or empty list keeps the previous games. gameList must already exist, since it is
     * created in initView.
     */
    override fun refreshGameList(newGameList: List<HomeSpeciesBean>?) {
        if (newGameList != null && newGameList.isNotEmpty()) {
            gameList!!.clear()
            for (bean in newGameList) { //过滤 不需要的彩种类型
                // Only games of this activity's type whose enable flag is "1" are kept.
                if (bean.type == LOTTERY_TYPES && bean.enable == "1") {
                    gameList!!.add(bean)
                }
            }

            // This is called before js_tag and currentGameId are read by the adapter and
            // presenter.
            getYearIdAndSpeed()
            if (lottoItemAdapter != null) {
                lottoItemAdapter!!.setJs_tag(js_tag)
            }
            if (mPresenter != null) {
                mPresenter!!.refreshWanfaList(currentGameId, "" + js_tag)
            }

        }
    }

    override fun setPresenter(presenter: WanfaContract.Presenter?) {
        // A null presenter throws IllegalStateException.
        mPresenter = checkNotNull(presenter)
    }

    override fun isActive(): Boolean {
        return isFinishing
    }

    override fun initView(view: View?) {
        val rl_3dleft = findViewById<RelativeLayout>(R.id.rl_3dleft)//3D彩种 左边类型放置灰色的窗口
        rl_3dleft.visibility = View.GONE
        initIntentData()
        //初始化dialog
        LoadingView.initForcibly(this)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shakeListener = ShakeSensorListener(mContext)
        isShake = CommonUtils.isShakeByAudio()
        isCheckShake()
        setBallFactory()
        // gameList is created here, before the cache is filtered into it and before
        // refreshGameList can run.
        this.gameList = ArrayList()


        wafaDialogAdapter = WafaDialogAdapter(mContext, wanfaDialogDatas)
        WanfaPresenter(mContext, this)

        // Dismissed in initPeilv once both the rates and the draw log have succeeded.
        LoadingView.show()
        // 获取彩票玩法

        val gameGroupList = ChangeBallCacheGameLists()
        // A non-empty cached game list is used directly; otherwise the hot game list is requested.
        if (gameGroupList != null && !gameGroupList.isEmpty()) {
            gameList!!.clear()
            for (bean in gameGroupList) {
                if (bean.type == LOTTERY_TYPES && bean.enable == "1") {
                    gameList!!.add(bean)
                }
            }
            getYearIdAndSpeed()
            if (mPresenter != null) {
                mPresenter!!.refreshWanfaList(currentGameId, "" + js_tag)
            }
        } else {
            if (mPresenter != null) {
                mPresenter!!.getHotGameList()
            }
        }

        setLottoItemAdapterUi()
        findViewById<TitleBar>(R.id.app_title).setRightText(getString(R.string.caizhong), R.drawable.ic_change_game)
        findViewById<TitleBar>(R.id.app_title).setOnRightTextClick(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                initWanFaSelectDialog()
            }
        })
        findViewById<TitleBar>(R.id.app_title).setOnLeftImageClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When isClearBuyCar() returns true, the activity stays open.
                if (isClearBuyCar()) {
                    return
                }
                finish()
            }
        })
        findViewById<CountdownView>(R.id.cv_fengpan).setOnCountdownEndListener(object : CountdownView.OnCountdownEndListener {
            override fun onEnd(cv: CountdownView?) {
                try {
                    // Betting is locked when sealing ends. Listeners get the draw countdown's
                    // remaining time, and any exception in this block is ignored.
                    isLock = true
                    Log.e("qqqqqqqqqqqqqq111", "1111111111111111111")
                    EventBus.getDefault().post(BuyCarTimeEvent(findViewById<CountdownView>(R.id.cv_kaijiang).remainTime, getCurrQishu(), isLock))
                    findViewById<TextView>(R.id.tv_commit).text = getPopFengPan()
                    setFengPan()
                } catch (e: Exception) {

                }

            }

        })
        // Processing stops here when getCurrQishu() contains "-". Past this point, `currQishu as
        // String` throws if currQishu is null. cvPos then moves one step along cpLogInfo's next
        // list.
        findViewById<CountdownView>(R.id.cv_kaijiang).setOnCountdownEndListener(object : CountdownView.OnCountdownEndListener {
            override fun onEnd(cv: CountdownView?) {
                if (getCurrQishu().contains("-")) {
                    return
                }
                preCurQiShu = currQishu as String
                findViewById<TextView>(R.id.tv_qishu).text = CommonUtils.formatTextWithColor(mContext, R.color.default_red, CommonUtils.formatQishu(preCurQiShu))
                findViewById<TextView>(R.id.tv_qishu).tag = "" + currQishu
                isLock = false
                currLottoBalls = ""

                setCountView(++cvPos)
                if (cpLogInfo != null && !cpLogInfo!!.getNext().isEmpty()) {
                    Log.e("qqqqqqqqqqqqqq111", "2222222222222")
                    // A locked event and then an unlocked one, both with 0 remaining time, are
                    // posted for the new issue, so listeners see the lock released after the
                    // switch.
                    EventBus.getDefault().post(BuyCarTimeEvent(0, getCurrQishu(), true))
                    EventBus.getDefault().post(BuyCarTimeEvent(0, getCurrQishu(), false))
                }
                if (isResume) {
                    // This runs only while resumed. With no balls picked, the new issue is
                    // announced and the commit dialog title is updated; with a selection, the
                    // picks are moved to the next issues instead.
                    if (cpLogInfo != null && !cpLogInfo!!.getNext().isEmpty()) {
                        val balls = if (ballFactory != null) ballFactory!!.getBalls() else null
                        if (balls == null || balls.length == 0) {
                            ToastUtils.show(CommonUtils.setTextForHtml(String.format("请注意！当前进入<font color=\"#e33939\">%s</font>期", "" + formatQishu())).toString())
                            if (commitDialog != null) {
                                commitDialog!!.setTitleQishu("" + formatQishu())
                            }
                        } else {
                            saveToNextIssues()
                        }
                    }
                }
                if (ballFactory != null) {
                    setCommitBtnBg()
                }

                if (!currentSelectTag.isNullOrEmpty()) {
                    if (mPresenter != null && cpLogInfo != null && !cpLogInfo!!.getNext().isEmpty()) {
                        // The log is fetched again only when cvPos equals exactly three before the
                        // end of the next list. With 10 entries this happens at cvPos 7; a cvPos
                        // that skips past 7 triggers no fetch.
                        if (cvPos == cpLogInfo!!.getNext().size - 3) {
                            mPresenter.getCPLoginfo("" + currentSelectTag)
                        }
                    }
                }
                // The timer is started only when neither timer nor task exists, so a second end
                // event does not start a second timer.
                if (timer == null && timeTask == null) {
                    startTimer()
                    initHead(js_tag, ArrayList())
                }
            }

        })

        findViewById<CountdownView>(R.id.cv_kaijiang).setOnCountdownIntervalListener(1, object : CountdownView.OnCountdownIntervalListener {
            override fun onInterval(cv: CountdownView?, remainTime: Long) {
                // An empty currLottoBalls means the result for the current issue is not known yet.
                // The `!!` throws while it is still null.
                if (currLottoBalls!!.length == 0) {

                    if (timer == null && timeTask == null && currLottoBalls!!.length == 0) {
                        startTimer()
                        currLottoBalls = ""
                        initViewEvent(currLottoBalls!!)
                    }
                    if (isResume && mPresenter != null) {
                        // Polling happens only when the shown seconds value is a multiple of 5,
                        // such as 55 or 50, and only while resumed.
                        if (cv!!.second % 5 == 0) {
                            handleQishuData()
                        }
                    }

                } else {
                    // Once balls are known, the log is fetched again only if the cache check for
                    // cvPos fails to hold.
                    if (checkKJCPLogCacheIsEffective(cvPos, cpLogInfo!!, historyList)) {
                        mPresenter.getKjCpLog("" + currentSelectTag, "", 11, 0, 0)
                    }
                }
            }
        })


        val popView = LayoutInflater.from(this).inflate(R.layout.pop_more, null)
        one = popView.findViewById(R.id.one)
        two = popView.findViewById(R.id.two)
        three = popView.findViewById(R.id.three)


        leftTopWindow.setBubbleView(popView)

        one?.setOnClickListener(this)
        two?.setOnClickListener(this)
        three?.setOnClickListener(this)

        tv_kj_kaijiangsijian = findViewById<View>(R.id.tv_kj_kaijiangsijian) as TextView
        tv_curr_status = findViewById<View>(R.id.tv_curr_status) as TextView
        tv_jinge = findViewById<View>(R.id.tv_jinge) as TextView
    }

    private fun handleQishuData() {
        val leftQishu = getQishuData(cvPos)
        if (leftQishu.isNotEmpty() && leftQishu.length > 0) {
            // "getNewKJLog" is a marker rather than an issue number, and it asks for a full log.
            // Any other non-empty value is queried as an issue number. An empty value falls back
            // to the cache check.
            if (leftQishu == "getNewKJLog") {  //立即请求开奖数据
                mPresenter.getKjCpLog("" + currentSelectTag, "", 11, 0, 0)
            } else {
                mPresenter.getKjBallsByQiShu("" + currentGameId, leftQishu)
            }
        } else {
            if (checkKJCPLogCacheIsEffective(cvPos, cpLogInfo, historyList)) {
                mPresenter.getKjCpLog("" + currentSelectTag, "", 11, 0, 0)
            }

        }

        // This is independent of the branch above, so an empty history can cause a second log
        // request in the same call.
        if (historyList == null || historyList!!.isEmpty()) {
            mPresenter.getKjCpLog("" + currentSelectTag, "", 11, 0, 0)
        }
        isCanGetKj = false
    }

}
