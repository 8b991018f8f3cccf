package co.galrilor.android.plugin.lottery.activity.lottery

import android.hardware.SensorManager
import android.os.CountDownTimer
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.iwgang.countdownview.CountdownView
import co.galrilor.adapter.recycler.wrapper.HeaderAndFooterWrapper
import co.galrilor.android.commonlib.dialog.BxDialog
import co.galrilor.android.commonlib.popwindow.CustomPopWindow
import co.galrilor.android.commonlib.ui.TitleBar
import co.galrilor.android.commonlib.utils.Preference
import co.galrilor.android.plugin.lottery.BuildConfig
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.adapter.LotteryHistoryKaijiangAdapter
import co.galrilor.android.plugin.lottery.adapter.LottoItemAdapter
import co.galrilor.android.plugin.lottery.adapter.WafaDialogAdapter
import co.galrilor.android.plugin.lottery.adapter.WanfaAdapter
import co.galrilor.android.plugin.lottery.adapter.WanfaPopAdapter
import co.galrilor.android.plugin.lottery.dialog.KeyBoradDialog
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.entry.HistBean
import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean
import co.galrilor.android.plugin.lottery.entry.Peilvbean
import co.galrilor.android.plugin.lottery.entry.Submenu
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.HeadFactory
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.ui.guider.HighLightGuideView
import co.galrilor.android.plugin.lottery.utils.checkKJCPLogCacheIsEffective
import co.galrilor.android.plugin.lottery.utils.getKjCpLogList
import co.galrilor.android.plugin.lottery.utils.ShakeSensorListener
import co.galrilor.android.test.login.LoginUtil
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity

import com.yuyh.library.BubblePopupWindow

import java.util.Timer
import java.util.TimerTask

class LotteryActivity : BaseMvpActivity<WanfaContract.Presenter>(),
        WanfaContract.View, View.OnClickListener {
    private lateinit var llClose: LinearLayout
    private var gameList: MutableList<HomeSpeciesBean>? = null
    private var lottoItemAdapter: LottoItemAdapter? = null

    private val LOTTERY_TYPES = "1"

    private var preCurQiShu = ""
    private var currSelectBalls: MutableList<BallsBean> = mutableListOf()

    private var dataLotteryWanfa: MutableList<Wanfa> = ArrayList()

    private var dialogMenuid: Int = -1
    private var dialogPosition: Int = -1
    private var dialogPlayId: Int = -1
    private var LOCK_TIME: Long = 0
    private var speed = "-1"
    private var wanfaFanLi = ""
    private var wanfaShuoming = ""
    private var wanfaTitle = ""

    private var currentGameId = -1 //当前彩种ID

    private var wanfaAdapter: WanfaAdapter? = null
    private var js_tag = "ssc"
    private var yearid = -1
    private var WANFA_TYPE = 0
    private var position: Int = WANFA_TYPE
    private var currentSelectBean: HomeSpeciesBean? = null

    private var cpLogInfo: CpLogInfo? = null
    private var mHeaderAndFooterWrapper: HeaderAndFooterWrapper<Prev>? = null

    private var timerSave: CountDownTimer? = null


    private var dataLotteryWanfaTitle: MutableList<Wanfa> = ArrayList()
    private var wafaDialogAdapter: WafaDialogAdapter? = null
    private var wanfaPopAdapter: WanfaPopAdapter? = null
    private var tvDialogRecycler: RecyclerView? = null
    var commitDialog: KeyBoradDialog? = null
    private var wanfaDialogDatas: MutableList<Submenu> = ArrayList()

    private var isFistIn: Boolean = true
    private var historyList: MutableList<Prev> = ArrayList()
    private var wanfaName = ""
    private var submitList: MutableList<CommitSubmitBean> = ArrayList()
    private var mMode = "元"
    private var mModes = "0"
    private var currBallsList = ArrayList<HistBean>()
    private var headFactory: HeadFactory? = null
    private var ballFactory: BallFactory? = null
    private var isShake: Boolean = true

    private var historyAdapter: LotteryHistoryKaijiangAdapter? = null

    private var isCanGetKj = true
    private var isKjCpSuccess = false
    private var isPeilvSuccess = false
    private var isRegetPeilv = false

    private var timeTask: TimerTask? = null
    private var timer: Timer? = null
    private var currSysTime = 0L
    private var isResume = true

    var two: LinearLayout? = null
    var three: LinearLayout? = null
    var one: LinearLayout? = null
    private lateinit var ll_five_item_lishi: LinearLayout
    private lateinit var ll_six_item_lishi: LinearLayout
    private lateinit var ll_seven_item_lishi: LinearLayout
    private lateinit var ll_eight_item_lishi: LinearLayout

    private lateinit var tv_jinge: TextView
    private var cv_kaijiang_pop: CountdownView? = null
    private lateinit var ll_three_item_lishi: LinearLayout
    private lateinit var tv_curr_status: TextView
    private lateinit var tv_kj_kaijiangsijian: TextView
    private var currentSelectTag = "cqssc"
    private var tv_pop_qisu_jiezhi: TextView? = null
    private lateinit var tv_pop_curr_status: TextView
    private lateinit var tv_pop_jinge: TextView
    private var historyView: View? = null
    private var topPopView: View? = null
    private var hisHeadView: View? = null


    val leftTopWindow: BubblePopupWindow = BubblePopupWindow(this)

    private var popWindow: CustomPopWindow? = null
    private var historyPop: CustomPopWindow? = null
    var dialog: BxDialog? = null
    private var loadLayout: BxDialog? = null
    private var currQishu: String? = ""
    private var currPlayName = ""
    private var isCanTouzhu = true
    private var toastTotalPrice = ""
    private var commitTouzhuQishu = ""
    private var currLottoBalls = ""

    private var isLock = false
    private var currGameName = ""
    private var rv_wanfa_sub_view: RecyclerView? = null
    private var rv_wanfa_view: RecyclerView? = null

    private var sensorManager: SensorManager? = null
    private var shakeListener: ShakeSensorListener? = null

    private var currPeilv: String? = null
    private var peilvList: List<Peilvbean>? = null
    private var currPosition: Int = 0
    private var sMGF: Int = 0
    private var guidView: HighLightGuideView? = null

    private var inputPrice: Double = 0.0

    private var isShowSelectWanfa: Boolean = false

    private var llTagMenu: LinearLayout? = null

    private val pluginVerString: String by lazy { BuildConfig.VERSION_NAME }

    /**
     * Renders a fetched draw history. When the first period in cpLogInfo.next is more than two
     * periods ahead of the latest draw in the list, the history is treated as stale. It is then
     * re-requested and nothing is rendered.
     */
    fun onSuccessKjCpLog(lottoList: List<Prev>) {
        // Staleness is only checked for lists of more than 9 entries. Both period strings must end
        // in at least three digits, since the last three characters are parsed as ints.
        if (lottoList.isNotEmpty() && lottoList.size > 9) {
            // For example, a latest qishu ending "058" and a next qihao ending "062" give a gap of
            // 4, which triggers a re-request.
            val currTimeHaom = lottoList[0].qishu?.substring(lottoList[0].qishu!!.length - 3, lottoList[0].qishu!!.length)?.toInt()
                    ?: 0;
            if (cpLogInfo?.next != null && cpLogInfo?.next!!.isNotEmpty()) {
                val firstHaom = cpLogInfo?.next?.get(0)?.qihao?.substring(cpLogInfo?.next?.get(0)?.qihao!!.length - 3, cpLogInfo?.next?.get(0)?.qihao!!.length)?.toInt()
                        ?: 0
                // All branches use the same gap rule. The only difference is the last getKjCpLog
                // argument, which is 3 for the pk10 variants and 2 for the rest.
                if (LotteryDataManager.getInstance().iscqssc(cpLogInfo!!)) {
                    if (firstHaom - currTimeHaom > 2) {
                        mPresenter?.getKjCpLog("" + currentSelectTag, "", 11, 0, 2);
                        return
                    }
                } else if (LotteryDataManager.getInstance().issdpk10(cpLogInfo!!)
                        || LotteryDataManager.getInstance().isjspk10(cpLogInfo!!)) {
                    if (firstHaom - currTimeHaom > 2) {
                        mPresenter?.getKjCpLog("" + currentSelectTag, "", 11, 0, 3);
                        return
                    }
                } else {
                    if (firstHaom - currTimeHaom > 2) {
                        mPresenter?.getKjCpLog("" + currentSelectTag, "", 11, 0, 2);
                        return
                    }
                }
            }
        }
        // The in-memory history is replaced, not merged. A non-empty historyList later makes
        // initCpLogInfoList fetch from the network instead of reading the cache.
        historyList.clear()
        historyList.addAll(lottoList)
        //Set next view
        headFactory?.setLotteryHisList(lottoList)
        // cpLogInfo must already be set. initCpLogInfoList assigns it before any fetch or cache
        // read that leads here.
        headFactory?.setCPLOGInfo(cpLogInfo!!);
        headFactory?.setjs_tag(js_tag);
        // The ball factory's hou-shi flag follows the current play type. Below, the same flag
        // picks caileft over car as the result balls.
        if (wanfaCurr!!.isHouShiType) {
            ballFactory?.setHouShi(true)
        } else {
            ballFactory?.setHouShi(false)
        }

        cpLogInfo?.let {
            val params = historyView!!.layoutParams
            // The history view is laid out at twice the screen width.
            params.width = ScreenUtils.getScreenWidth(mContext) * 2

            //Set next info
            val prevInfos = lottoList.subList(0, 1)
            var list: MutableList<Prev> = mutableListOf()
            list.addAll(prevInfos)
            val nextPrev = Prev()
            nextPrev.isEmptyView = true
            list.add(nextPrev)
            mHeaderAndFooterWrapper?.addData(list, object : DifferentDatasCallBack<Prev> {
                override fun onDiffer(linkedList: java.util.LinkedList<Prev>?) {
                }
            })
        }

        // The waiting-for-draw text and the result balls are shown only when the latest draw's
        // actionTime is today. Otherwise the right-side balls are cleared.
        if (TimeUtils.checkToday(lottoList[0].actionTime)) {
            tv_curr_status.text = mContext.resources.getString(R.string.wait_kaijiang)
            tv_pop_curr_status.text = mContext.resources.getString(R.string.wait_kaijiang)
            tv_kj_kaijiangsijian.visibility = View.VISIBLE
            tv_pop_kj_kaijiangsijian.visibility = View.VISIBLE
            // The period in the tip is the last three characters of the latest qishu.
            tv_kj_kaijiangsijian.text = String.format(mContext.resources.getString(R.string.wait_kaijiang_tip), Utils.getCQLotteryName(js_tag), AppUtils.subLastDortChars(lottoList[0].qishu!!, 3))
            tv_pop_kj_kaijiangsijian.text = String.format(mContext.resources.getString(R.string.wait_kaijiang_tip), Utils.getCQLotteryName(js_tag), AppUtils.subLastDortChars(lottoList[0].qishu!!, 3))
            tv_curr_status.gone()
            tv_pop_curr_status.gone()
            if (wanfaCurr!!.isHouShiType) {
                ballFactory?.setRightBalls(lottoList[0].caileft!!, js_tag, lottoList[0].qishu);
            } else {
                ballFactory?.setRightBalls(lottoList[0].car!!, js_tag, lottoList[0].qishu);
            }
        } else {
            ballFactory?.setRightBalls("", js_tag, "");
        }
    }


    /**
     * The guide is built at most once per activity instance, and only for a logged-in user. Any
     * exception is swallowed, so a missing view simply means no guide.
     */
    private fun setGuidView() {
        try {
            if (!LoginUtil.isLogin()) {
                return
            }
            //如果已经显示过了，或者没有显示过玩法，那就不能再显示
            if (guidView != null || (Preference.spGetBoolean("isLotteryFirst", false) && (Preference.spGetBoolean("isLotteryFirst22", false) || !isShowSelectWanfa))) return;
            guidView = HighLightGuideView.builder(this);

            val rl_3dleft = findViewById<RelativeLayout>(R.id.rl_3dleft)
            if (rl_3dleft.visibility != View.GONE) {
                if (!Preference.spGetBoolean("isLotteryFirst", false)) {
                    guidView!!.addHighLightGuidView((findViewById<TitleBar>(R.id.app_title).titleTextView as View), "切换官方、双面玩法", 0)
                            .addHighLightGuidView(findViewById<RecyclerView>(R.id.id_recyclerview_left), "可上下自由滑动", 4)

                    // The flag is stored as soon as the highlights are added, before show(), so a
                    // guide that fails to display is not retried.
                    Preference.spSetBoolean("isLotteryFirst", true)
                }
            }

            val rl_2dright = findViewById<LinearLayout>(R.id.ll_caizhong)
            if (rl_2dright.visibility != View.GONE) {
                if (!Preference.spGetBoolean("isLotteryFirst22", false) && isShowSelectWanfa) {
                    guidView!!.addHighLightGuidView(findViewById<LinearLayout>(R.id.ll_caizhong), "切换玩法选择")

                    Preference.spSetBoolean("isLotteryFirst22", true)
                }
            }

            // show() is only called when the builder reports tips.
            if (guidView!!.tips) {
                guidView!!.show()
            }

        } catch (e: Exception) {
        }
    }


    /**
     * The subtitle is the prefix up to and including the first ")". For example, "abc(x)def" gives
     * "abc(x)", and a name without ")" clears the subtitle. A null or empty name leaves the
     * subtitle unchanged.
     */
    private fun setTitleByCurrentGameName(gameName: String?) {
        if (TextUtils.isEmpty(gameName)) {
            return
        }
        var firstIndex = gameName!!.indexOf(")")
        if (firstIndex < 0) {
            findViewById<TitleBar>(R.id.app_title).setSubTitle("")
        } else {
            findViewById<TitleBar>(R.id.app_title).setSubTitle(gameName?.substring(0, firstIndex + 1))
        }
    }

    /**
     * Index passed to setCountView. It is only updated when the first CpLogInfo has upcoming
     * periods.
     */
    private var cvPos: Int = 0

    /**
     * Only the first CpLogInfo is used. An empty or null list shows a 1 ms countdown and "--" as
     * the period, and re-enables fetching the draw history.
     */
    override fun initCpLogInfoList(cpLogInfoList: List<CpLogInfo>?, index: Int) {
        if (cpLogInfoList == null || cpLogInfoList.isEmpty()) {
            findViewById<CountdownView>(R.id.cv_kaijiang).start(1);
            findViewById<TextView>(R.id.tv_qisu_jiezhi).text = String.format(mContext.resources.getString(R.string.jiezhi_qishu), "--");
            isCanGetKj = true
            return
        }
        cpLogInfo = cpLogInfoList[0];

        val systemClock = System.currentTimeMillis();
        // Truncated to whole seconds, so 1234567 ms becomes 1234000 ms.
        currSysTime = (systemClock / 1000 * 1000);

        findViewById<CountdownView>(R.id.cv_kaijiang).visibility = View.VISIBLE
        // With no upcoming period, placeholders are shown and the ball view is initialised. The
        // function returns before the history fetch, so isCanGetKj keeps its value.
        if (cpLogInfo?.next == null || cpLogInfo?.next!!.isEmpty()) {
            findViewById<CountdownView>(R.id.cv_kaijiang).start(1);
            findViewById<TextView>(R.id.tv_qisu_jiezhi).text = String.format(mContext.resources.getString(R.string.jiezhi_qishu), "--");

            initBallView()
            return
        }
        setTitleByCurrentGameName(currGameName)

        cvPos = index
        setCountView(cvPos)

        //先去先当期彩种数据
        if (isResume && isCanGetKj && mPresenter != null) {
            // History already in memory always triggers a network refresh. The cache is only
            // consulted on first load.
            if (historyList.isNotEmpty()) {
                mPresenter?.getKjCpLog("" + currentSelectTag, "", 11, 0, 0)
            } else {
                val lotteryCacheList = getKjCpLogList(currentSelectTag)
                if (lotteryCacheList != null && lotteryCacheList.isNotEmpty()) {
                    Log.d("showLottery", "m-initCpLogInfoList, 缓存彩种数据" + lotteryCacheList[0].toString());
                    // When the check returns true, the cache is bypassed and a fetch is made.
                    // Otherwise the cached list is rendered directly.
                    if (checkKJCPLogCacheIsEffective(cvPos, cpLogInfo!!, lotteryCacheList)) {
                        mPresenter?.getKjCpLog("" + currentSelectTag, "", 11, 0, 0)
                    } else {
                        onSuccessKjCpLog(lotteryCacheList)
                    }
                } else {
                    mPresenter?.getKjCpLog("" + currentSelectTag, "", 11, 0, 0)
                }
            }
            isCanGetKj = false;
        }
    }

}
