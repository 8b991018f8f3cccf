/*
 * Runs one game's betting screen. initView reads the game id and mode from the intent, builds the
 * BallFactory and loads the game list. getYearIdAndSpeed then fixes js_tag, yearid and
 * currentSelectTag before the play tree is requested. initWfView filters that tree by mode and
 * asks for odds and the schedule, which arrive in initPeilv and initCpLogInfoList. cpLogInfo.next,
 * indexed by cvPos, drives two CountdownViews whose end listeners flip isLock, advance cvPos and
 * post BuyCarTimeEvent. Draw results reach onSuccessKjCpLog or initKjBallsView, which merge them
 * into historyList and redraw the header and ball strip, while bets leave through commitDataTo and
 * the keypad dialog.
 */
package co.galrilor.android.plugin.lottery.activity.lottery

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.CountDownTimer
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.iwgang.countdownview.CountdownView
import co.galrilor.adapter.recycler.base.OnItemClickListener
import co.galrilor.adapter.recycler.wrapper.HeaderAndFooterWrapper
import co.galrilor.android.commonlib.dialog.BxDialog
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.commonlib.popwindow.CustomPopWindow
import co.galrilor.android.commonlib.ui.TitleBar
import co.galrilor.android.commonlib.utils.Preference
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.activity.buycar.BuycarActivity
import co.galrilor.android.plugin.lottery.adapter.CaiZhongSelectAdapter
import co.galrilor.android.plugin.lottery.adapter.LotteryHistoryKaijiangAdapter
import co.galrilor.android.plugin.lottery.adapter.LottoItemAdapter
import co.galrilor.android.plugin.lottery.adapter.WafaDialogAdapter
import co.galrilor.android.plugin.lottery.adapter.WanfaAdapter
import co.galrilor.android.plugin.lottery.adapter.WanfaPopAdapter
import co.galrilor.android.plugin.lottery.dialog.KeyBoradDialog
import co.galrilor.android.plugin.lottery.entry.CommitResult
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.entry.HistBean
import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean
import co.galrilor.android.plugin.lottery.entry.Peilvbean
import co.galrilor.android.plugin.lottery.entry.Submenu
import co.galrilor.android.plugin.lottery.entry.TouzhuBean
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.event.BuyCarTimeEvent
import co.galrilor.android.plugin.lottery.event.RandomLotteryEvent
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.GetBallsUtils_getSubmitBallsBean
import co.galrilor.android.plugin.lottery.factory.HeadFactory
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.android.plugin.lottery.machineselection.MachineSelectionUtils
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.presenter.WanfaPresenter
import co.galrilor.android.plugin.lottery.ui.guider.HighLightGuideView
import co.galrilor.android.plugin.lottery.utils.BallsXiangQingUtils
import co.galrilor.android.plugin.lottery.utils.CacheUtils_clearCacheBuyCar
import co.galrilor.android.plugin.lottery.utils.CacheUtils_getCacheBuyCar
import co.galrilor.android.plugin.lottery.utils.CacheUtils_getCacheLottery
import co.galrilor.android.plugin.lottery.utils.CacheUtils_saveTimesToCache
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.CpUtils_calcLHCColorBall
import co.galrilor.android.plugin.lottery.utils.CpUtils_calcLPcddHCColorBall
import co.galrilor.android.plugin.lottery.utils.CpUtils_calcSingleMaxWin
import co.galrilor.android.plugin.lottery.utils.CpUtils_format
import co.galrilor.android.plugin.lottery.utils.CpUtils_formatBallsListData
import co.galrilor.android.plugin.lottery.utils.CpUtils_getTeXiaoByNumber
import co.galrilor.android.plugin.lottery.utils.CpUtils_randomLottoBalls
import co.galrilor.android.plugin.lottery.utils.CpUtils_sxJY
import co.galrilor.android.plugin.lottery.utils.DialogUtils
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickBettingRecord
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickJDTZ
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickMeToLogin
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickPkNN
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickRecharge
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickToTrend
import co.galrilor.android.plugin.lottery.utils.NoDoubleClickListener
import co.galrilor.android.plugin.lottery.utils.ShakeSensorListener
import co.galrilor.android.plugin.lottery.utils.changeballutils.ChangeBallCacheGameLists
import co.galrilor.android.plugin.lottery.utils.changeballutils.ChangeBallsCommonUtils
import co.galrilor.android.plugin.lottery.utils.changeballutils.ChangeBallsGetPeilv
import co.galrilor.android.plugin.lottery.utils.checkCPLogCacheIsEffective
import co.galrilor.android.plugin.lottery.utils.checkKJCPLogCacheIsEffective
import co.galrilor.android.plugin.lottery.utils.getCPLogCacheList
import co.galrilor.android.plugin.lottery.utils.getKjCpLogList
import co.galrilor.android.plugin.lottery.utils.getUserPrice
import co.galrilor.android.plugin.lottery.utils.getUserUid
import co.galrilor.android.test.login.LoginUtil
import co.galrilor.tools.toast.ToastUtils
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_lhc.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.yuyh.library.BubblePopupWindow

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * 彩种详情页面
 * 彩票玩法Activity
 * @desc 彩种Activity
 * Lottery screen that implements the WanfaContract view and is also used as a click listener.
 * setPopHistory reuses one history popup and adjusts it to the current js_tag.
 * Screen for one game: turns a "random" event into a machine-picked bet, polls draw info on a
 * timer, and keeps the cart badges in step with the cached cart.
 */
class LotteryActivity : BaseMvpActivity<WanfaContract.Presenter>(), WanfaContract.View, View.OnClickListener {
    /**
     * Close button of the play dialog. It is looked up once, when showWanfaDialog first builds
     * loadLayout, and its click only dismisses that dialog.
     */
    private var llClose: LinearLayout? = null
    //游戏列表  包括 六合彩 腾讯分分彩 等
    private var gameList: MutableList<HomeSpeciesBean>? = null
    /**
     * Adapter of the horizontal ball strip. initViewEvent clears and refills its data for each
     * draw result or random fill, and a game switch clears it and updates its js_tag.
     */
    private var lottoItemAdapter: LottoItemAdapter? = null

    /**
     * refreshGameList and initView keep only game entries whose type equals this value and whose
     * enable is "1"; getYearIdAndSpeed also matches only entries of this type.
     */
    private val LOTTERY_TYPES = "1"

    /**
     * Set to currQishu when cv_kaijiang finishes. While a returned qishu differs from it,
     * onSuccessKjCpLog and initKjBallsView leave the header untouched. A game switch resets it to
     * "", which turns that check off.
     */
    private var preCurQiShu = ""
    /**
     * Holds the selection saved when a user who is not logged in taps bet. initPeilv pushes it
     * back into the factory with refreshBall once odds arrive after login, and each commit path
     * clears it.
     */
    private var currSelectBalls: MutableList<BallsBean> = mutableListOf()

    /*玩法投注列表*/
    private var dataLotteryWanfa: MutableList<Wanfa> = ArrayList()

    /*当前菜单id*/
    // ⑤ 选中玩法所在子菜单的 menuid
    private var dialogMenuid: Int = -1
    /*玩法弹窗中选中的位置*/
    // ④ 某个玩法中真实选择位置
    private var dialogPosition: Int = -1
    /*当前玩法id*/
    //双面等详细玩法
    private var dialogPlayId: Int = -1
    private var LOCK_TIME: Long = 0
    /**
     * Copied from the matching game entry and passed unchanged to the cart screen as the "speed"
     * extra; "-1" remains when no entry matched.
     */
    private var speed = "-1"
    /*秒掉玩法回水*/
    private var wanfaFanLi = ""
    /*秒掉玩法说明*/
    private var wanfaShuoming = ""
    /*当前玩法标题*/
    private var wanfaTitle = ""

    /*普通种类游戏id*/
    private var currentGameId = -1 //当前彩种ID

    /**
     * Adapter of the left-hand list of top-level plays, built over dataLotteryWanfaTitle by
     * initAdapter; noticeAdapter notifies it outside mode 0.
     */
    private var wanfaAdapter: WanfaAdapter? = null
    /*js文件标示*/
    //获取彩种球球玩法id
    private var js_tag = "ssc"
    /*当前彩种对应的盘口id*/
    private var yearid = -1
    //玩法类型
    private var WANFA_TYPE = 0
    /*玩法类型*/
    // ① 初始化的状态 官方玩法=0 , 双面玩法= 1
    private var position: Int = WANFA_TYPE
    private var currentSelectBean: HomeSpeciesBean? = null

    /**
     * First element of the schedule list. Its next entries, indexed by cvPos, supply currQishu and
     * the open, stop and server times. A game switch sets it to null, so commitDataTo refuses bets
     * until a new schedule arrives.
     */
    private var cpLogInfo: CpLogInfo? = null
    /**
     * Wraps historyAdapter so the history popup can show hisHeadView as a header. It is created
     * with the adapter in handleHistoryList and is notified together with it whenever historyList
     * changes.
     */
    private var mHeaderAndFooterWrapper: HeaderAndFooterWrapper<Prev>? = null

    /**
     * The save countdown started by saveToNextIssues through startTimer(second); keeping it lets
     * onDestroy cancel it.
     */
    private var timerSave: CountDownTimer? = null


    /**
     * 玩法左侧title
     * 玩法标题数据
     * Working copy for the current mode, refilled from dataLotteryWanfa by noticeAdapter().
     */
    private var dataLotteryWanfaTitle: MutableList<Wanfa> = ArrayList()
    /**
     * Shared by two views: the recycler inside loadLayout and rv_wanfa_sub_view in the title
     * popup. It holds wanfaDialogDatas by reference, so that list has to be cleared and refilled
     * rather than reassigned. Its selection callback is set in initEvent.
     */
    private var wafaDialogAdapter: WafaDialogAdapter? = null
    /**
     * Grid of top-level plays in the title popup, built over dataLotteryWanfaTitle on the first
     * showPopMenu.
     */
    private var wanfaPopAdapter: WanfaPopAdapter? = null
    private var tvDialogRecycler: RecyclerView? = null
    /**
     * Keypad dialog, built afresh by each commitDataTo call and dropped by goBuyCar. While it
     * exists, the keep choice of the keep-or-clear prompt and the kaijiang end listener retitle it
     * with the new qishu.
     */
    var commitDialog: KeyBoradDialog? = null
    /*玩法pop数据*/
    /**
     * 需要展示的弹框玩法数据
     * Submenus of the top-level entry shown in the dialog adapter.
     */
    private var wanfaDialogDatas: MutableList<Submenu> = ArrayList()

    private var isFistIn: Boolean = true
    /**
     * Draw rows for the current game, newest first, trimmed by onSuccessKjCpLog and
     * initKjBallsView. historyAdapter receives this same list through setNewData, and getQishuData
     * compares its first qishu with the schedule.
     */
    private var historyList: MutableList<Prev> = ArrayList()
    /*当前玩法表述*/
    private var wanfaName = ""
    /*提交数据*/
    private var submitList: MutableList<CommitSubmitBean> = ArrayList()
    /**
     * Unit label and mode code returned by the keypad dialog. setTouzhuData and buyCommit copy
     * them into CommitSubmitBean, and the "random" event reuses the last values.
     */
    private var mMode = "元"
    private var mModes = "0"
    /**
     * Initial backing list handed to LottoItemAdapter; later updates go through the adapter's own
     * data list.
     */
    private var currBallsList = ArrayList<HistBean>()
    /**
     * Renders the header above the bet area. initHead creates it on first use, bound to
     * id_rootView_caizhong.
     */
    private var headFactory: HeadFactory? = null
    //取号码类
    /*选号工厂*/
    private var ballFactory: BallFactory? = null
    /*是否摇一摇*/
    private var isShake: Boolean = true

    /**
     * Created by handleHistoryList the first time the history popup opens. Until then the ?. calls
     * that notify it after history changes do nothing.
     */
    private var historyAdapter: LotteryHistoryKaijiangAdapter? = null

    /**
     * Gate for the draw-log request in initCpLogInfoList. It is cleared once a request is sent. It
     * is set again when a draw response or a 998/999 failure arrives, when the game changes, or
     * when the schedule is empty. This way a repeated schedule does not send a second request
     * while one is pending.
     */
    private var isCanGetKj = true
    /**
     * isKjCpSuccess and isPeilvSuccess record that draw data and odds have each arrived. Whichever
     * response comes second dismisses LoadingView, so the spinner from initView stays up until
     * both are in.
     */
    private var isKjCpSuccess = false
    private var isPeilvSuccess = false
    /**
     * Set when the user leaves to log in or switches game. While it is set, onResume fetches odds
     * again for a logged-in user, and initBallView keeps the current dialogPlayId and dialogMenuid
     * instead of resetting to the first play.
     */
    private var isRegetPeilv = false

    /**
     * timer and timeTask run RefreshTimerTask. Both being null means the poll is stopped, which is
     * the condition the countdown listeners check before calling startTimer.
     */
    private var timeTask: TimerTask? = null
    private var timer: Timer? = null
    //当前时间
    private var currSysTime = 0L
    /**
     * True between onResume and onPause. It gates the draw request in initCpLogInfoList, the
     * next-qishu prompt in the kaijiang end listener and the five-second handleQishuData check.
     */
    private var isResume = true

    /**
     * Rows of the pop_more bubble. onClick tells them apart by reference, and initView assigns
     * them after inflating the bubble.
     */
    private var two: LinearLayout? = null
    private var three: LinearLayout? = null
    private var one: LinearLayout? = null
    /**
     * Column groups in the history header. They are bound on the first setPopHistory, and only
     * that method reads them, after the binding.
     */
    private lateinit var ll_five_item_lishi: LinearLayout
    private lateinit var ll_six_item_lishi: LinearLayout
    private lateinit var ll_seven_item_lishi: LinearLayout
    private lateinit var ll_eight_item_lishi: LinearLayout

    /*余额显示*/
    private lateinit var tv_jinge: TextView
    /**
     * Countdown inside the history popup. It is started from cv_kaijiang's remaining time when the
     * popup is shown and again each time it ends.
     */
    private var cv_kaijiang_pop: CountdownView? = null
    private lateinit var ll_three_item_lishi: LinearLayout
    //状态
    private lateinit var tv_curr_status: TextView
    /**
     * setFengPan hides this view in both the open and the locked state.
     */
    private lateinit var tv_kj_kaijiangsijian: TextView
    /*彩种标示*/
    private var currentSelectTag = "cqssc"
    /**
     * Popup copies of the closing-qishu text, the status text and the balance. They stay null
     * until the history popup is first built, which is why every update checks for null.
     */
    private var tv_pop_qisu_jiezhi: TextView? = null
    private var tv_pop_curr_status: TextView? = null
    private var tv_pop_jinge: TextView? = null
    // 历史数据
    private var historyView: View? = null
    private var topPopView: View? = null   //最上面的弹出的PopView
    /**
     * Header view placed above the history list. setPopHistory relabels its columns for js_tag and
     * re-adds it to the wrapper on every call.
     */
    private var hisHeadView: View? = null


    /**
     * Built when the activity object is constructed, with the activity as context. initView gives
     * it the pop_more view, and a click on shuoming_ll shows it.
     */
    private val leftTopWindow = BubblePopupWindow(this)

    /**
     * Title popup. showPopMenu dismisses it and rebuilds it around topPopView on every call.
     */
    private var popWindow: CustomPopWindow? = null
    /**
     * History popup, built once and reused. A game switch sets it to null, so the next
     * showPopHistory builds a new one.
     */
    private var historyPop: CustomPopWindow? = null
    /**
     * Keep-or-clear prompt, created once in initData. saveToNextIssues reads it with !!, so it
     * must exist before the first draw ends.
     */
    var dialog: BxDialog? = null
    /**
     * Play selection dialog, built on the first showWanfaDialog and reused after that.
     */
    private var loadLayout: BxDialog? = null
    /**
     * qishu of next[cvPos], set by initCountTimeView. getCurrQishu replaces an empty value with
     * "--" and stores that replacement here.
     */
    var currQishu: String = ""
    /**
     * Name of the selected play, passed to ChangeBallsCommonUtils. The dialog callback and the pop
     * menu update it, and so do the paths that reset to the first play.
     */
    private var currPlayName = ""
    /*判断是否可以投注  true可以   false不可以*/
    private var isCanTouzhu = true
    private var toastTotalPrice = ""
    /**
     * qishu captured when commitDataTo opens the keypad. Both commit paths put it into the bet,
     * and the keep choice in the keep-or-clear prompt refreshes it to the new qishu.
     */
    internal var commitTouzhuQishu: String? = null
    /**
     * Balls string shown in the strip. An empty value means there is no result for the shown qishu
     * yet, so the kaijiang interval listener starts the refresh timer and randomises the strip. A
     * non-empty value passed to initViewEvent cancels the timer.
     */
    var currLottoBalls = ""

    /**
     * Set by the cv_fengpan end listener and by initCountTimeView, and cleared when cv_kaijiang
     * ends. While it is set, ball changes leave the commit button colour alone and commitDataTo
     * opens no dialog.
     */
    private var isLock = false//是否封盘
    /**
     * Display name of the game, used as the title prefix. It is set from the matched game entry or
     * from the entry picked in the game switcher.
     */
    private var currGameName = ""
    /**
     * Lists in the title popup: the top-level grid and the sub-play list backed by
     * wafaDialogAdapter.
     */
    private var rv_wanfa_sub_view: RecyclerView? = null
    private var rv_wanfa_view: RecyclerView? = null

    /**
     * onResume registers the shake listener for the accelerometer through this manager, and
     * onPause unregisters it.
     */
    private var sensorManager: SensorManager? = null
    /*摇一摇监听*/
    private var shakeListener: ShakeSensorListener? = null

    /*当前玩法赔率*/
    private var currPeilv: String? = null
    //赔率数据
    /*赔率列表*/
    private var peilvList: List<Peilvbean>? = null
    /*当前玩法列表所属*/
    // ③ 当前选中的玩法值
    //选中
    private var currPosition: Int = 0
    //方式类型  1：自由 2:秒掉
    // ⑥ 暂未开放的玩法：1=双面玩法，2=官方玩法
    private var sMGF: Int = 0
    /**
     * Guide overlay, built at most once by setGuidView; onDestroy calls clearRecycle on it.
     */
    private var guidView: HighLightGuideView? = null

    /**
     * Unit price entered in the keypad; clearEmpty resets it to 0.0.
     */
    private var inputPrice: Double = 0.0

    /**
     * setLLCaiZhongStatus sets it true when the current top-level entry offers more than one play.
     * A click on ll_caizhong opens the play dialog only while it is true, and the guide adds its
     * play-switch hint only then.
     */
    private var isShowSelectWanfa: Boolean = false

    /**
     * Mode tab row in the title popup, hidden for xync, xypk and lhc.
     */
    private var llTagMenu: LinearLayout? = null

    /**
     * Computed once, on first read, by the lazy delegate with PluginVerStringProvider as its
     * initializer; addBuyCar sends it as the bet's ver.
     */
    private val pluginVerString: String by lazy(PluginVerStringProvider)


    /**
     * Shows the first-run guide for a logged-in user, at most once per activity. Each hint is tied
     * to a preference flag that is set as soon as the hint is added, so the hint is not added
     * again while that flag stays set. The play-switch hint also waits until isShowSelectWanfa is
     * true.
     */
    private fun setGuidView() {
        try {
            if (!LoginUtil.isLogin()) {
                return
            }
            //如果已经显示过了，或者没有显示过玩法，那就不能再显示
            if (guidView != null || (Preference.spGetBoolean("isLotteryFirst", false) && (Preference.spGetBoolean("isLotteryFirst22", false) || !isShowSelectWanfa))) return;
            // The builder is made only after the guard, so a non-null guidView later means the
            // guide was already attempted in this activity.
            guidView = HighLightGuideView.builder(this);

            // The title and left-list hints only apply while the left column is visible, which
            // setLLCaiZhongStatus and noticeAdapter allow only outside mode 0.
            val rl_3dleft = findViewById<RelativeLayout>(R.id.rl_3dleft)
            if (rl_3dleft.visibility != View.GONE) {
                if (!Preference.spGetBoolean("isLotteryFirst", false)) {
                    guidView!!.addHighLightGuidView((findViewById<TitleBar>(R.id.app_title).titleTextView as View), "切换官方、双面玩法", 0)
                            .addHighLightGuidView(findViewById<RecyclerView>(R.id.id_recyclerview_left), "可上下自由滑动", 4)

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

            if (guidView!!.tips) {
                guidView!!.show()
            }

        } catch (e: Exception) {
        }
    }


    /**
     * Index into cpLogInfo.next of the qishu being counted down. The kaijiang end listener and
     * initCountTimeView advance it, and a game switch resets it to 0. At next.size,
     * initCountTimeView requests a new schedule under the spinner.
     */
    private var cvPos: Int = 0

    /**
     * Takes the schedule, from cache or the presenter, together with the index to start at. An
     * empty list or an empty next shows "--" and lets the countdown end at once. Otherwise it
     * starts the countdown at index and, if allowed, loads draw results. It sends a request when
     * history exists. With no history it uses the cached rows, unless checkKJCPLogCacheIsEffective
     * returns true, which triggers a request instead.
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
        currSysTime = (systemClock / 1000 * 1000);

        findViewById<CountdownView>(R.id.cv_kaijiang).visibility = View.VISIBLE
        // A schedule without next entries still rebuilds the bet area for the current play, but no
        // countdown is started.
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
            // With history already present the draw log is requested again; the cache is only read
            // while history is empty.
            if (historyList.isNotEmpty()) {
                mPresenter?.getKjCpLog("" + currentSelectTag, "", 11, 0, 0)
            } else {
                val lotteryCacheList = getKjCpLogList(currentSelectTag)
                if (lotteryCacheList != null && lotteryCacheList.isNotEmpty()) {
                    Log.d("showLottery", "m-initCpLogInfoList, 缓存彩种数据" + lotteryCacheList[0].toString());
                    if (checkKJCPLogCacheIsEffective(cvPos, cpLogInfo!!, lotteryCacheList)) {
                        mPresenter?.getKjCpLog("" + currentSelectTag, "", 11, 0, 0)
                    } else {
                        onSuccessKjCpLog(lotteryCacheList)
                    }
                } else {
                    mPresenter?.getKjCpLog("" + currentSelectTag, "", 11, 0, 0)
                }
            }
            // Cleared so later schedule updates send no request until a draw response sets it
            // again.
            isCanGetKj = false;
        }
    }


    /**
     * Handles the odds response. isPeilvSuccess is set even for a null or empty list, so an empty
     * answer still counts toward closing the spinner. With data, currPeilv is recomputed for
     * dialogPlayId, the bet area is rebuilt, and any selection saved before login is restored.
     */
    override fun initPeilv(peilvList: List<Peilvbean>?) {

        isPeilvSuccess = true
        if (peilvList != null && !peilvList.isEmpty()) {
            this.peilvList = peilvList
            currPeilv = ChangeBallsGetPeilv(currentGameId, dialogPlayId, this.peilvList!!)
            initBallView()
            if (currSelectBalls.size > 0) {
                ballFactory!!.refreshBall(currSelectBalls)
            }
            setCommitBtnBg()
        } else {
            initBallView()
        }


        // The spinner closes here only if draw data has already arrived; otherwise the draw
        // handlers close it.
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

    /**
     * Handles the presenter's game list, used when initView found no cached list. A null or empty
     * list changes nothing. The kept entries replace gameList, then getYearIdAndSpeed resolves the
     * current game before its play tree is requested with the resolved js_tag. gameList must
     * already exist, and initView creates it before asking for the list.
     */
    override fun refreshGameList(newGameList: List<HomeSpeciesBean>?) {
        if (newGameList != null && newGameList.isNotEmpty()) {
            gameList!!.clear()
            for (bean in newGameList) { //过滤 不需要的彩种类型
                if (bean.type == LOTTERY_TYPES && bean.enable == "1") {
                    gameList!!.add(bean)
                }
            }

            getYearIdAndSpeed()
            if (lottoItemAdapter != null) {
                lottoItemAdapter!!.js_tag = js_tag
            }
            if (mPresenter != null) {
                mPresenter!!.refreshWanfaList(currentGameId, "" + js_tag)
            }

        }
    }

    /**
     * checkNotNull throws IllegalStateException for a null presenter instead of storing it.
     */
    override fun setPresenter(presenter: WanfaContract.Presenter?) {
        mPresenter = checkNotNull(presenter)
    }

    override fun isActive(): Boolean {
        return isFinishing
    }

    /**
     * The order here matters. Intent data comes first so currentGameId is known, shakeListener
     * exists before setBallFactory attaches its callback, and gameList is created before the
     * cached list is filtered into it. With a cached game list the play tree is requested
     * directly; otherwise the hot game list is fetched and refreshGameList continues the chain.
     */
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
        this.gameList = ArrayList()


        wafaDialogAdapter = WafaDialogAdapter(mContext, wanfaDialogDatas)
        WanfaPresenter(mContext, this)

        // This spinner is closed once both odds and draw data have arrived, or by dismissLoading
        // on a failure.
        LoadingView.show()
        // 获取彩票玩法

        val gameGroupList = ChangeBallCacheGameLists()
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
        // When a cart badge is showing, isClearBuyCar opens a confirm dialog, and finishing is
        // left to that dialog.
        findViewById<TitleBar>(R.id.app_title).setOnLeftImageClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isClearBuyCar()) {
                    return
                }
                finish()
            }
        })
        // Betting close reached. It locks, posts a BuyCarTimeEvent with cv_kaijiang's remaining
        // time, and shows popFengPan, whose getter also greys the commit button. Any exception
        // here is swallowed.
        findViewById<CountdownView>(R.id.cv_fengpan).setOnCountdownEndListener(object : CountdownView.OnCountdownEndListener {
            override fun onEnd(cv: CountdownView?) {
                try {
                    isLock = true
                    Log.e("qqqqqqqqqqqqqq111", "1111111111111111111")
                    EventBus.getDefault().post(BuyCarTimeEvent(findViewById<CountdownView>(R.id.cv_kaijiang).remainTime, getCurrQishu(), isLock))
                    findViewById<TextView>(R.id.tv_commit).text = popFengPan
                    setFengPan()
                } catch (e: Exception) {

                }

            }

        })
        // Draw time reached for currQishu. When currQishu is "--" there is no schedule, so nothing
        // happens. Otherwise the finished qishu becomes preCurQiShu and the tv_qishu tag, the lock
        // is lifted and the countdown moves to the next entry. If balls are still chosen, the
        // keep-or-clear prompt appears; with none, only a toast names the new qishu.
        findViewById<CountdownView>(R.id.cv_kaijiang).setOnCountdownEndListener(object : CountdownView.OnCountdownEndListener {
            override fun onEnd(cv: CountdownView?) {
                if (getCurrQishu().contains("-")) {
                    return
                }
                preCurQiShu = currQishu
                findViewById<TextView>(R.id.tv_qishu).text = CommonUtils.formatTextWithColor(mContext, R.color.default_red, CommonUtils.formatQishu(preCurQiShu))
                findViewById<TextView>(R.id.tv_qishu).tag = "" + currQishu
                isLock = false
                currLottoBalls = ""

                setCountView(++cvPos)
                if (cpLogInfo != null && !cpLogInfo!!.next.isEmpty()) {
                    Log.e("qqqqqqqqqqqqqq111", "2222222222222")
                    EventBus.getDefault().post(BuyCarTimeEvent(0, getCurrQishu(), true))
                    EventBus.getDefault().post(BuyCarTimeEvent(0, getCurrQishu(), false))
                }
                if (isResume) {
                    if (cpLogInfo != null && !cpLogInfo!!.next.isEmpty()) {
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
                    if (mPresenter != null && cpLogInfo != null && !cpLogInfo!!.next.isEmpty()) {
                        // A new schedule is requested three entries before the end of next. For
                        // example, with 20 entries it is requested when cvPos reaches 17.
                        if (cvPos == cpLogInfo!!.next.size - 3) {
                            mPresenter.getCPLoginfo("" + currentSelectTag)
                        }
                    }
                }
                // Starts the refresh poll if it is not running and clears the header until the new
                // result comes in.
                if (timer == null && timeTask == null) {
                    startTimer()
                    initHead(js_tag, ArrayList())
                }
            }

        })

        // Runs while the kaijiang countdown ticks. With no result for the shown qishu, it starts
        // the poll with a random strip, and when the countdown's second field is a multiple of
        // five it runs handleQishuData. With a result, it requests the draw log only when
        // checkKJCPLogCacheIsEffective returns true.
        findViewById<CountdownView>(R.id.cv_kaijiang).setOnCountdownIntervalListener(1, object : CountdownView.OnCountdownIntervalListener {
            override fun onInterval(cv: CountdownView?, remainTime: Long) {
                if (currLottoBalls!!.length == 0) {

                    if (timer == null && timeTask == null && currLottoBalls!!.length == 0) {
                        startTimer()
                        currLottoBalls = ""
                        initViewEvent(currLottoBalls!!)
                    }
                    if (isResume && mPresenter != null) {
                        if (cv!!.second % 5 == 0) {
                            handleQishuData()
                        }
                    }

                } else {
                    if (checkKJCPLogCacheIsEffective(cvPos, cpLogInfo!!, historyList)) {
                        mPresenter.getKjCpLog("" + currentSelectTag, "", 11, 0, 0)
                    }
                }
            }
        })


        // Content of the bubble behind shuoming_ll: the trend row, the play-notes row and a third
        // row that only shows a toast.
        val popView = LayoutInflater.from(this).inflate(R.layout.pop_more, null)
        one = popView.findViewById(R.id.one)
        two = popView.findViewById(R.id.two)
        three = popView.findViewById(R.id.three)


        leftTopWindow.setBubbleView(popView)

        one?.setOnClickListener(this)
        two?.setOnClickListener(this)
        three?.setOnClickListener(this)

        // These lateinit views must be bound before any listener or response calls setFengPan or
        // updates the balance.
        tv_kj_kaijiangsijian = findViewById<View>(R.id.tv_kj_kaijiangsijian) as TextView
        tv_curr_status = findViewById<View>(R.id.tv_curr_status) as TextView
        tv_jinge = findViewById<View>(R.id.tv_jinge) as TextView
    }

    /**
     * Turns getQishuData's answer into a request. The "getNewKJLog" marker asks for the full draw
     * log, a qishu asks for that single result, and "" asks for the log only when
     * checkKJCPLogCacheIsEffective returns true. An empty history adds a full log request on top
     * of that.
     */
    private fun handleQishuData() {
        val leftQishu = getQishuData(cvPos)
        if (leftQishu.isNotEmpty() && leftQishu.length > 0) {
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

        if (historyList == null || historyList!!.isEmpty()) {
            mPresenter.getKjCpLog("" + currentSelectTag, "", 11, 0, 0)
        }
        isCanGetKj = false
    }


    /**
     * Horizontal strip for the shown result; initViewEvent calls this again if the adapter is
     * missing.
     */
    private fun setLottoItemAdapterUi() {
        val layoutManager = LinearLayoutManager(this as Context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        ball_recyclerview.layoutManager = layoutManager
        lottoItemAdapter = LottoItemAdapter(mContext, currBallsList, js_tag)
        ball_recyclerview.adapter = lottoItemAdapter
    }

    /**
     * 获取封盘期号
     */
    private fun getQishuData(cvPos: Int): String {
        // Scans next for the first qishu above the newest history qishu. A gap above one returns
        // "getNewKJLog". A gap of exactly one, with no balls on the newest row, returns that row's
        // own qishu; anything else returns the next qishu. Example: history 1005 without balls and
        // next 1006 gives "1005", while next 1008 gives the marker. Non-numeric qishu throw inside
        // the try and yield "".
        try {
            if (cpLogInfo == null || historyList == null) {
                return ""
            }
            if (historyList!!.isEmpty()) {
                return ""
            }
            val nextSize = cpLogInfo!!.next.size
            for (i in 0 until nextSize) {
                val next = cpLogInfo!!.next[i]
                if (next.qishu.toLong() > historyList!![0].qishu.toLong()) {
                    return if (next.qishu.toLong() - historyList!![0].qishu.toLong() > 1) {
                        "getNewKJLog"
                    } else {
                        if (historyList!![0].balls.isNullOrEmpty() && (next.qishu.toLong() - historyList!![0].qishu.toLong()) == 1L) {
                            historyList!![0].qishu
                        } else {
                            next.qishu
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
        return ""
    }

    /**
     * Binds the BallFactory to the bet area and hooks its callbacks. Ball and position changes
     * recolour the commit button unless betting is locked. A shake machine-picks balls for js_tag
     * and dialogPlayId unless the factory is in single mode. shakeListener must exist first, as
     * initView arranges.
     */
    private fun setBallFactory() {
        //初始化球发生器工厂，将view传递进工厂
        ballFactory = BallFactory(mContext, id_rootView_caizhong)
        //设置球选择监听
        ballFactory!!.setOnSelectListener(object : BallFactory.OnSelectBallListener {
            override fun onSelectBallListener(
                ballBeanList: List<BallsBean>,
                balls: String,
                isCanLotto: Boolean
            ) {
                if (!isLock) {
                    setCommitBtnBg()
                }
            }

        })
        //设置选择位置监听，部分彩种需要
        ballFactory!!.setOnSelectCheckPosListener(object : BallFactory.OnSelectCheckPosListener {
            override fun onCheckPosListener(maskCode: Int, isCanLotto: Boolean) {
                if (!isLock) {
                    setCommitBtnBg()
                }
            }

        })

        shakeListener!!.setOnShake(object : ShakeSensorListener.OnShake {
            override fun onShake() {
                //添加摇一摇逻辑
                if (ballFactory != null && !ballFactory!!.isSingleMode()) {
                    ballFactory!!.refreshBall(MachineSelectionUtils(js_tag, dialogPlayId))
                    if (!isLock) {
                        setCommitBtnBg()
                    }
                }
            }
        })
    }

    /**
     * 刷新开奖号码列表，号码为空时随机生成号码，否则停止计时
     */
    internal fun initViewEvent(balls: String?) {
        var balls = balls
        // With no result, the strip is filled with random balls for display. A real result cancels
        // the refresh poll, and the kaijiang interval listener restarts it only once
        // currLottoBalls is empty again.
        if (balls.isNullOrEmpty()) {
            balls = CpUtils_randomLottoBalls(this@LotteryActivity.js_tag)
        } else {
            cancelTimer()
        }
        if (lottoItemAdapter == null) {
            setLottoItemAdapterUi()
        }
        lottoItemAdapter!!.data.clear()
        // tv_qishu carries no tag until a draw has been shown; the issue is then null.
        val tagQiShu = tv_qishu.tag?.toString()
        val lotoData =
            CpUtils_formatBallsListData(yearid, js_tag, balls, currentSelectTag, tagQiShu)
        // An empty format result leaves the strip cleared.
        if (lotoData.isNotEmpty()) {
            lottoItemAdapter!!.data.addAll(lotoData)
            lottoItemAdapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Thin wrapper; every countdown start goes through initCountTimeView.
     */
    private fun setCountView(cvIndex: Int) {
        initCountTimeView(cvIndex)
    }

    /**
     * Starts both countdowns for next[cvIndex] and decides the lock. An index past the end reloads
     * the schedule under a spinner. Any exception falls back to "--", one-unit countdowns and the
     * spinner.
     */
    private fun initCountTimeView(cvIndex: Int) {
        try {
            if (cpLogInfo == null || cpLogInfo!!.next == null || cpLogInfo!!.next.isEmpty()) {
                tv_qisu_jiezhi.text = String.format(mContext.resources.getString(R.string.jiezhi_qishu), "--")
                cv_kaijiang.start(1)
                cv_fengpan.start(1)
                return
            }
            if (cvIndex >= cpLogInfo!!.next.size) {
                LoadingView.show()
                mPresenter.getCPLoginfo("$currentSelectTag")
                return
            }
            tv_commit.text = "下注"
            currQishu = cpLogInfo!!.next[cvIndex].qishu
            tv_qisu_jiezhi.text =
                    String.format(mContext.resources.getString(R.string.jiezhi_qishu), "${formatQishu()}")
            //开奖时间
            val opentime: Long = cpLogInfo!!.next[cvIndex].opentime * 1000L
            val server_time = cpLogInfo!!.next[cvIndex].server_time * 1000L
            val stoptime = cpLogInfo!!.next[cvIndex].stoptime * 1000L
            // A distancetime at or below 1 means the draw time is derived from opentime, corrected
            // for drift. Example: opentime 1,000,600,000, server_time 1,000,000,000, currSysTime
            // 1,000,010,000 and now 1,000,020,000 give 1,000,600,000 + 10,000 - 1,000,020,000 =
            // 590,000 ms. A larger value is treated as an absolute millisecond instant.
            var diffTime = cpLogInfo!!.next[cvIndex].distancetime
            if (diffTime <= 1) {
                diffTime = opentime - (server_time - currSysTime) - System.currentTimeMillis()
            } else {
                diffTime -= System.currentTimeMillis()
            }
            // Same correction as above for the betting close, using stoptime.
            var offsetTime = cpLogInfo!!.next[cvIndex].distancetime
            if (offsetTime <= 1) {
                offsetTime = stoptime - (server_time - currSysTime) - System.currentTimeMillis()
            } else {
                offsetTime -= System.currentTimeMillis()
            }
            isFistIn = false
            //开奖倒计时
            if (diffTime <= 0) {
                cv_kaijiang.start(1L)
                cv_fengpan.start(1L)
                cvPos++
                setCountView(cvPos)
            } else {
                cv_kaijiang.start(diffTime)
                //封盘判断
                if ((offsetTime in 1..diffTime)) {
                    isLock = false
                    tv_commit.text = "下注"
                    cv_fengpan.start(offsetTime)
                    setFengPan()
                } else {
                    isLock = true
                    tv_commit.text = "已封盘"
                    cv_fengpan.start(1L)
                    setFengPan()
                    offsetTime = 1
                }
            }
            // offsetTime can still be at or below 0 only after the recursion branch, because the
            // locked branch sets it to 1. In that case the close of the following entry is used,
            // and an index past the end falls into the catch.
            if (offsetTime <= 0) {
                offsetTime = cpLogInfo!!.next[cvIndex + 1].stoptime * 1000L -
                        (cpLogInfo!!.next[cvIndex + 1].server_time * 1000L - currSysTime) -
                        System.currentTimeMillis() / 1000 * 1000
                EventBus.getDefault()
                    .post(BuyCarTimeEvent(offsetTime, getCurrQishu(), isLock))
            } else {
                EventBus.getDefault()
                    .post(BuyCarTimeEvent(offsetTime, getCurrQishu(), isLock))
            }
        } catch (e: Exception) {
            tv_qisu_jiezhi.text = String.format(mContext.resources.getString(R.string.jiezhi_qishu), "--")
            cv_kaijiang.start(1L)
            cv_fengpan.start(1L)
            LoadingView.show()
        }
    }

    /**
     * A missing play_type becomes the string "null" through + "", which is not numeric, so the
     * mode stays at WANFA_TYPE's initial 0. A missing or empty currentGameId falls back to 1, and
     * a non-numeric one makes parseInt throw.
     */
    private fun initIntentData() {
        val extra = intent.getStringExtra("play_type")
        val extraID = intent.getStringExtra("currentGameId")
        val playType = extra + ""
        val gameId = extraID + ""
        var playTypeTemp = WANFA_TYPE
        if (CommonUtils.isNumeric(playType)) {
            playTypeTemp = Integer.parseInt(playType)
        }
        position = playTypeTemp
        WANFA_TYPE = position
        currentGameId = if (extraID != null && gameId.isNotEmpty()) { //后台彩种id
            Integer.parseInt(gameId)
        } else {
            1
        }
    }

    /**
     * 获取布局id
     */
    override fun bindLayout(): Int {
        // The window pans rather than resizes when soft input appears over the keypad dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return R.layout.activity_lhc
    }

    /**
     * initDialog must run here, before any draw can reach saveToNextIssues, which reads dialog
     * with !!.
     */
    override fun initData() {
        super.initData()
        initDialog()
        isFistIn = true
    }

    /**
     * Wires the clicks. Most go through onClick, while commit, random and the play-dialog choice
     * get their own listeners.
     */
    override fun initEvent() {
        super.initEvent()
        findViewById<LinearLayout>(R.id.ll_caizhong).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.clear_ll).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.shuoming_ll).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.commit_ll).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                commitDataTo()
            }
        })
        findViewById<LinearLayout>(R.id.lishikaijiang)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_gouwuche).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.buy_car_circle_gw).setOnClickListener(this)
        findViewById<TitleBar>(R.id.app_title).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.trend_ll).setOnClickListener(this)
        tv_jinge?.setOnClickListener(this)
        // Machine-picks on top of the current selection. Unlike the "random" event path, it builds
        // no bet and posts nothing.
        findViewById<TextView>(R.id.tv_random).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val t = Toast.makeText(this@LotteryActivity, "机选", Toast.LENGTH_SHORT)
                        t.show()
                        if (ballFactory != null) {
                            ballFactory?.refreshBall(MachineSelectionUtils(js_tag, dialogPlayId))
                            if (!isLock) {
                                setCommitBtnBg()
                            }
                        }
                    }
                }
        )
        // Handles a play chosen in the dialog. setCurrWanfaTv runs first to refresh the names,
        // notes and currPeilv, then the dialog's own menuid, pos and playid overwrite the ids. In
        // mode 0 the highlight moves from the previous entry to the new one. A null currPeilv
        // makes the final rebuild throw, and the catch only logs.
        wafaDialogAdapter?.dialogDismissListener = object : WafaDialogAdapter.BxDialogSelectListener {
            override fun onItemSelectClick(menuid: Int, playid: Int, peilv: String, menuPos: Int, pos: Int, preMenuPos: Int, prePos: Int, playName: String) {
                try {
                    setCurrWanfaTv(menuid, pos)
                    if (ballFactory != null) {
                        ballFactory?.clearSelectBalls()
                    }
                    setCommitBtnBg()
                    dialogMenuid = menuid
                    dialogPosition = pos
                    dialogPlayId = playid
                    currPlayName = "" + playName
                    if (loadLayout != null) {
                        loadLayout?.dismiss()
                    }
                    if (popWindow != null) {
                        popWindow?.dissmiss()
                    }
                    currPlayName = "" + wanfaDialogDatas.get(menuPos).playlist.get(pos).playname
                    if (position == 0) {
                        findViewById<TitleBar>(R.id.app_title).setTitleText(CommonUtils.setTextForHtml(currGameName + "<small>-" + wanfaDialogDatas.get(menuPos).playlist.get(pos).wanfa + "</small>")!!, 0, R.drawable.ic_right_triangle_right_bottom, 0)
                        wanfaDialogDatas.get(preMenuPos).playlist.get(prePos).playListFlag = false
                        wanfaDialogDatas.get(menuPos).playlist.get(pos).playListFlag = true
                        wafaDialogAdapter?.setPreMenu(menuPos)
                        wafaDialogAdapter?.setPrePos(pos)
                        wafaDialogAdapter?.notifyDataSetChanged()
                    }
                    ChangeBallsCommonUtils(ballFactory!!, menuid, playid, currPeilv!!, js_tag, yearid, wanfaTitle, position, currPlayName)
                    isCheckShake()
                } catch (e: Exception) {
                    Log.d("-=sdfsdfdsf", "" + e.toString())
                }
            }
        }
    }

    /**
     * Views are matched by reference, and findViewById runs again for each comparison.
     */
    override fun onClick(view: View?) {
        if (view == findViewById<LinearLayout>(R.id.ll_caizhong)) {
            if (isShowSelectWanfa) {
                showWanfaDialog()
            }

        } else if (view == findViewById<LinearLayout>(R.id.clear_ll)) {
            clearToast()
            clearEmpty()

        } else if (view == findViewById<LinearLayout>(R.id.shuoming_ll)) {
            if (!leftTopWindow.isShowing) {
                leftTopWindow.show(view, Gravity.TOP, 0f)
            }
        } else if (view == one) {
            leftTopWindow.dismiss()
            if (cpLogInfo != null) {
                val bundle = Intent()
                bundle.putExtra("tag", currentSelectTag)
                bundle.putExtra("game_name", cpLogInfo!!.game_name)
                bundle.putExtra("js_tag", js_tag)
                bundle.putExtra("game_id", "" + currentGameId)
                // The trend screen gets showType "1" for lhc and "2" for every other js_tag.
                if ("lhc" == js_tag) {
                    bundle.putExtra("showType", "1")
                } else {
                    bundle.putExtra("showType", "2")
                }
                LotteryClickEvent_clickToTrend(mContext, bundle)
            }

        } else if (view == two) {
            leftTopWindow.dismiss()
            if (!TextUtils.isEmpty(wanfaFanLi)) {
                wanfaShuomingDialog()
            }
        } else if (view == three) {
            leftTopWindow.dismiss()
            val t = Toast.makeText(this, "敬请期待", Toast.LENGTH_SHORT)
            t.show()
        } else if (view == tv_jinge) {
            clickFlushJineEvent()
        } else if (view == findViewById<LinearLayout>(R.id.trend_ll)) {
            LotteryClickEvent_clickBettingRecord(this)
        } else if (view == findViewById<LinearLayout>(R.id.lishikaijiang)) {
            showPopHistory()
        } else if (view == findViewById<TitleBar>(R.id.app_title)) {
            // k3 and pcdd have no title popup.
            if ("k3" != js_tag && "pcdd" != js_tag) {
                showPopMenu()
            }
        } else if (view == findViewById<RelativeLayout>(R.id.rl_gouwuche)) {
            if (!LoginUtil.isLogin()) {
                LotteryClickEvent_clickMeToLogin(mContext)
                return
            }
            val ll_shopcar_num = findViewById<TextView>(R.id.tv_shopcat_num)
            // The cart opens only while its badge is visible, so the badge serves as the non-empty
            // test; onResume sets it from the cached cart.
            if (ll_shopcar_num.visibility == View.VISIBLE) {
                goBuyCar()

            } else {
                val t = Toast.makeText(this, "您的购物车空空如也！", Toast.LENGTH_SHORT)
                t.show()
            }

        } else if (view == findViewById<RelativeLayout>(R.id.buy_car_circle_gw)) {
            if (!LoginUtil.isLogin()) {
                LotteryClickEvent_clickMeToLogin(mContext)
                return
            }
            val ll_shopcar_num_gw = findViewById<TextView>(R.id.tv_shopcat_num_gw)
            if (ll_shopcar_num_gw.visibility == View.VISIBLE) {
                goBuyCar()
            } else {
                val t = Toast.makeText(this, "您的购物车空空如也！", Toast.LENGTH_SHORT)
                t.show()
            }
        }
    }

    /**
     * 点击金额：未登录时跳转登录，并标记需重新获取赔率
     */
    private fun clickFlushJineEvent() {
        if (!LoginUtil.isLogin()) {
            LotteryClickEvent_clickMeToLogin(this)
            isRegetPeilv = true
        }
    }


    /**
     * Validates, then opens the keypad. The checks run in order: login (saving the selection for
     * later), a loaded schedule, a usable qishu, and a schedule whose tag matches
     * currentSelectTag, which catches a game switch that is still loading. A zero count with balls
     * chosen only warns. The dialog opens only when betting is unlocked and the factory reports
     * isCanLotto.
     */
    private fun commitDataTo() {

        // A user who is not logged in keeps their selection in currSelectBalls and odds are
        // flagged for reload, so initPeilv can restore the selection after login.
        if (!LoginUtil.isLogin()) {
            run {
                if (ballFactory?.getSelectBalls()?.isNotEmpty() ?: false) {
                    currSelectBalls.clear()
                    currSelectBalls.addAll(ballFactory?.getSelectBalls() ?: ArrayList<BallsBean>())//点击了投注后，再点击登录，至少需要把已选中的号码保留下来
                }
                isRegetPeilv = true
                LotteryClickEvent_clickMeToLogin(mContext)

            }
            return
        }
        if (null == cpLogInfo) {
            Toast.makeText(this, "投注不合法！", Toast.LENGTH_SHORT).show()
            return
        }
        val cpName = cpLogInfo!!.game_name
        commitTouzhuQishu = getCurrQishu()
        if (commitTouzhuQishu.isNullOrEmpty()) {
            Toast.makeText(this, "期数不正确！", Toast.LENGTH_SHORT).show()
            return
        }

        // Rejects "--", which getCurrQishu stores for an empty currQishu.
        if (commitTouzhuQishu!!.contains("-")) {
            Toast.makeText(this, "期数不正确！", Toast.LENGTH_SHORT).show()
            return
        }
        if (cpLogInfo != null && "" + currentSelectTag != "" + cpLogInfo?.tag) {
            Toast.makeText(this, "玩法配置加载中！", Toast.LENGTH_SHORT).show()
            return
        }

        var mZhuShu = 0//注数
        if (null != ballFactory) {
            mZhuShu = ballFactory?.zhushu ?: 0
            if (ballFactory!!.getSelectBalls().isNotEmpty()
                    || !ballFactory!!.getBallSingleMode().isNullOrEmpty()) {
                // A zero count only warns here; whether the dialog opens still depends on
                // isCanLotto below.
                if (mZhuShu == 0) {
                    Toast.makeText(this, "所选号码不合法，请重新选择！", Toast.LENGTH_SHORT).show()
                }
            }
        }
        if (!isLock && ballFactory!!.isCanLotto) {
            val xiangQingContent = BallsXiangQingUtils.getXiangQingContent(ballFactory!!, js_tag, dialogMenuid, dialogPlayId)

            commitDialog = KeyBoradDialog(this).setBallFactory(ballFactory!!)
                    .setYingLi(CpUtils_calcSingleMaxWin(0.0, ballFactory))//设置最高盈利
                    .setTitleCpName(cpName)
                    .setTitleQishu(formatQishu())
                    .setWanfaType(if ("lhc" == js_tag || "k3" == js_tag || "pcdd" == js_tag) 0 else position)
                    .setXiangqing(xiangQingContent)//玩法详情
                    .setZhushuAndJinE(mZhuShu)
                    .setTag("" + currentSelectTag)
                    .setPosition("" + position)
                    .setOnLotteryCommitListener(object : KeyBoradDialog.OnLotteryCommitListener {
                        // Sends the bet straight to the cart. It builds the bet rows and hands
                        // them to BuycarActivity through goBuyCar. The third bean argument is
                        // count times price, so 3 bets at 2.0 give 6.0.
                        override fun buyCommit(price: Double, mode: String, modes: String) {
                            submitList.clear()
                            inputPrice = price
                            mMode = mode
                            mModes = modes
                            val submitBean = CommitSubmitBean(
                                    wanfaName,
                                    inputPrice,
                                    mZhuShu * inputPrice,
                                    mZhuShu,
                                    xiangQingContent, "", mModes, mMode,
                                    dialogPlayId, currentGameId, "", commitTouzhuQishu ?: "")
                            submitList.addAll(GetBallsUtils_getSubmitBallsBean(js_tag, dialogPlayId, yearid,
                                    ballFactory!!, inputPrice, submitBean, 1))//组装投注数据
                            LoadingView.show()
                            currSelectBalls.clear()
                            goBuyCar()
                        }

                        // Submits directly. Lock and login are checked again because both can
                        // change while the dialog is open. submitList is filled through
                        // setTouzhuData and formatted into a TouzhuBean. The commit button stays
                        // blocked until commitTouzhuSuccess or dismissLoading resets isCanTouzhu.
                        override fun addBuyCar(totalPrice: String, price: Double, mode: String, modes: String) {
                            if (!isCanTouzhu) return
                            if (isLock) {
                                Toast.makeText(this@LotteryActivity, "已封盘!", Toast.LENGTH_SHORT).show()
                                return
                            }
                            if (!LoginUtil.isLogin()) {
                                LotteryClickEvent_clickMeToLogin(mContext)
                                return
                            }
                            toastTotalPrice = "" + totalPrice
                            LoadingView.initForcibly(mContext)
                            // setTouzhuData fills submitList, which CpUtils_format then turns into
                            // the bean's data just below.
                            setTouzhuData(mZhuShu, price, mode, modes, commitTouzhuQishu, xiangQingContent)
                            LoadingView.show()
                            val touzhuBean = TouzhuBean()
                            touzhuBean.gameid = currentGameId
                            touzhuBean.qishu = "" + commitTouzhuQishu
                            touzhuBean.data = CpUtils_format(submitList)
                            touzhuBean.ver = pluginVerString
                            touzhuBean.auto = 1//是否追号
                            touzhuBean.multiple = 1.toString()//投注的倍数
                            touzhuBean.stop = 1//是否中奖后停止
                            Log.d("-=-=-=-=-=", "" + touzhuBean)
                            isCanTouzhu = false//防止暴力点击(点击一次就置为false，不可再点)
                            setCommitBtnBg()

                            mPresenter.commitTouzhu(touzhuBean)
                            submitList.clear()
                            currSelectBalls.clear()
                        }

                    })
            commitDialog?.show()

        }
    }

    /**
     * Does the same assembly as buyCommit without the navigation. submitList is replaced with the
     * rows GetBallsUtils_getSubmitBallsBean builds around one CommitSubmitBean, whose third
     * argument is count times unit price.
     */
    private fun setTouzhuData(mZhuShu: Int, price: Double, mode: String, modes: String,
                              commitTouzhuQishu: String?,xiangqing:String) {
        submitList.clear()
        inputPrice = price
        mMode = mode
        mModes = modes
        val submitBean = CommitSubmitBean(
                wanfaName,
                inputPrice,
                mZhuShu * inputPrice,
                mZhuShu,
                xiangqing, "", mModes, mMode,
                dialogPlayId, currentGameId, "", commitTouzhuQishu ?: "")
        submitList.addAll(GetBallsUtils_getSubmitBallsBean(js_tag, dialogPlayId, yearid,
                ballFactory!!, inputPrice, submitBean, 1))//组装投注数据
        currSelectBalls.clear()
    }


    /**
     * inputPrice resets even without a factory; the selection and the button colour reset only
     * when one exists.
     */
    private fun clearEmpty() {

        inputPrice = 0.0
        if (null == ballFactory) return
        currSelectBalls.clear()
        ballFactory?.clearSelectBalls()
        setCommitBtnBg()
    }

    /**
     * 前往购物车
     */
    private fun goBuyCar() {
        // This is the only EventBus registration in the activity, so "random" events reach
        // onEventMainThread only after the cart has been opened once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        commitDialog = null
        val list = submitList.toString()
        val i = Intent(this, BuycarActivity::class.java)
        i.putExtra("js_tag", js_tag)
        i.putExtra("playid", dialogPlayId)
        // The second "time" put replaces the first, so the cart receives cv_fengpan's remaining
        // time.
        i.putExtra("time", 1L)
        i.putExtra("time", findViewById<CountdownView>(R.id.cv_fengpan).remainTime)
        i.putExtra("qishu", getCurrQishu())
        i.putExtra("tag", currentSelectTag)
        i.putExtra("gameId", currentGameId)
        i.putExtra("speed", speed)
        // The bet rows travel as the list's toString text, taken before submitList is cleared
        // below.
        i.putExtra("lottoBean", list)
        i.putExtra("isLock", isLock)//是否封盘
        i.putExtra("isSingle", ballFactory!!.isSingleMode())//是否单式

        submitList.clear()

        startActivity(i)
        LoadingView.dismiss()
        clearEmpty()

    }



    /**
     * Game switcher in a three-column grid. Picking an enabled game resets all per-game state,
     * clears history and the strip, and requests the new play tree, which restarts the load chain
     * through initWfView. With a cart badge visible, a confirm dialog comes first, and confirming
     * clears the cart.
     */
    private fun initWanFaSelectDialog() {
        val selectDialog = BxDialog(this, R.style.myDialog).loadLayout(R.layout.dialog_caizhong_select)
        selectDialog.setGCCanceledOnTouchOutside(true)
        val dialogRecycler: RecyclerView? = selectDialog.findViewById(R.id.rViewPcdd)
        val imgClose: ImageView? = selectDialog.findViewById(R.id.imgClose)
        val caiZhongSelectAdapter = CaiZhongSelectAdapter(gameList, this, currentSelectTag)
        dialogRecycler!!.itemAnimator = DefaultItemAnimator()

        val layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        //是否启用预测量布局
        layoutManager.isAutoMeasureEnabled = true
        dialogRecycler.layoutManager = layoutManager
        dialogRecycler.setHasFixedSize(true)
        dialogRecycler.adapter = caiZhongSelectAdapter

        imgClose!!.setOnClickListener(DismissCaizhongSelectDialogListener(selectDialog))

        caiZhongSelectAdapter.setItemClickListener(object : CaiZhongSelectAdapter.OnCaizhongItemClickListener {
            override fun onCaiItemClick(data: HomeSpeciesBean) {
                // A game whose enable is "2" only gets a toast; no state changes.
                if ("2" == data.enable) {
                    Toast.makeText(this@LotteryActivity, R.string.lottery_enable, Toast.LENGTH_SHORT).show()
                } else {
                    js_tag = data.js_tag
                    // tzyx and pkniuniu hand over to their own screens through click helpers, and
                    // this activity finishes.
                    if ("tzyx" == js_tag) {
                        //点击金豆彩种并且点击了某一具体彩种
                        selectDialog.dismiss()
                        LotteryClickEvent_clickJDTZ(this@LotteryActivity, data)
                        finish()
                        return
                    } else if ("pkniuniu" == js_tag) {//点击金豆彩种并且点击了牛牛
                        //点击牛牛彩种
                        selectDialog.dismiss()
                        LotteryClickEvent_clickPkNN(this@LotteryActivity, data)
                        finish()
                    }
                    // The dialog adapter's remembered positions pointed into the old game's tree,
                    // so they are reset.
                    wafaDialogAdapter?.setPreMenu()
                    wafaDialogAdapter?.setPrePos()
                  LoadingView.show()
                    sMGF = 0
                    if (null != ballFactory) {
                        ballFactory!!.clearSelectBalls()
                        setCommitBtnBg()
                    }
                    // Odds and draw data are requested again for the new game, and isRegetPeilv
                    // also stops initBallView from resetting the ids to the first play.
                    isRegetPeilv = true
                    isCanGetKj = true
                    currentSelectTag = data.tag
                    val mutableList = mutableListOf<Prev>()
                    initHead(js_tag, mutableList)

                    findViewById<TextView>(R.id.tv_qishu).text =
                        CommonUtils.formatTextWithColor(mContext, R.color.default_red, "--")
                    findViewById<TextView>(R.id.tv_qishu).tag = ""
                    currentGameId = data.game_id.toInt()

                    currentSelectBean = data

                    // A blank yearid becomes -1 and a blank play_type becomes mode 0. lock_time is
                    // stored in milliseconds, so 60 becomes 60000.
                    yearid = if (data.yearid.isNullOrEmpty()) -1 else data.yearid.toInt()

                    cvPos = 0
                    currPosition = 0
                    dialogPosition = 0
                    cpLogInfo = null

                    preCurQiShu = ""

                    WANFA_TYPE = if (data.play_type.isNullOrBlank()) 0 else data.play_type.toInt()
                    position = WANFA_TYPE
                    speed = "${data.speed}"
                    LOCK_TIME =
                        if (data.lock_time.isNullOrEmpty()) 0 else data.lock_time.toLong() * 1000

                    isFistIn = true

                    //初始化清空数据
                    historyPop = null
                    currLottoBalls = ""
                    if (null != lottoItemAdapter) {
                        lottoItemAdapter!!.data.clear()
                        lottoItemAdapter?.js_tag = js_tag
                        lottoItemAdapter?.notifyDataSetChanged()
                    }

                    currGameName = "${data.game_name}"
                    setTitleByCurrentGameName(currGameName)
                    historyList.clear()
                    // The history adapter exists only once the popup has opened; when it exists,
                    // it gets the emptied list and the new js_tag.
                    if (null != historyAdapter && null != mHeaderAndFooterWrapper) {
                        historyAdapter?.setNewData(historyList)
                        historyAdapter?.setJsTag("$js_tag")
                        historyAdapter?.notifyDataSetChanged()
                        mHeaderAndFooterWrapper!!.notifyDataSetChanged()
                    }
                    if (null != mPresenter) {
                        mPresenter.refreshWanfaList(currentGameId, "$js_tag")
                    }
                }
                selectDialog.dismiss()
            }
        })
        // With either cart badge visible the switch asks first. Confirming dismisses the prompt,
        // shows the grid and clears the cart.
        if (findViewById<TextView>(R.id.tv_shopcat_num).visibility == View.VISIBLE
            || findViewById<TextView>(R.id.tv_shopcat_num_gw).visibility == View.VISIBLE
        ) {
            val clearDingdandialog =
                initClearDingDanDialog("切换彩种将会清空当前已选投注方案!")
            clearDingdandialog.setOnClickListener(R.id.dialog_tv_cancel, WanFaSelectClearDialogListener(Ref.ObjectRef<BxDialog>().apply { element = clearDingdandialog }))
            clearDingdandialog.setOnClickListener(R.id.dialog_tv_commit, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    sMGF = 0
                    clearDingdandialog.dismiss()
                    selectDialog.show()
                    clearBuyCar()
                }
            })
            clearDingdandialog.show()
        } else {
            if (!isFinishing && !selectDialog.isShowing) {
                selectDialog.show()
            }
        }
    }

    /**
     * Opens the play dialog for the current top-level entry. Highlight flags are cleared across
     * the whole tree, then set at dialogPosition in each submenu whose menuid equals dialogMenuid;
     * with no selection, the first play is marked. wanfaDialogDatas is then refilled in place for
     * the adapter.
     */
    private fun showWanfaDialog() {

        if (dataLotteryWanfaTitle.isEmpty()) {
            return
        }

        if (loadLayout == null) {
            loadLayout = BxDialog(this, R.style.myDialog).loadLayout(R.layout.dialog_fragment)
            tvDialogRecycler = loadLayout?.findViewById(R.id.tv_3d_recycler)
            llClose = loadLayout?.findViewById(R.id.ll_close)
            tvDialogRecycler?.layoutManager = LinearLayoutManager(this)
            tvDialogRecycler?.adapter = wafaDialogAdapter
        }

        loadLayout?.run {
            //标题
            findViewById<TextView>(R.id.threed_dialog_title)?.text = dataLotteryWanfaTitle[currPosition].name
        }

        llClose?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                loadLayout?.dismiss()
            }
        })

        loadLayout?.setGCCanceledOnTouchOutside(true)


        if (dialogMenuid != -1 && dialogPosition != -1) {
            for (titlePosition in 0 until dataLotteryWanfaTitle.size) {
                val submenuList = dataLotteryWanfaTitle[titlePosition].submenu
                for (subMenuPosition in 0 until submenuList.size) {
                    val playlistList = dataLotteryWanfaTitle[titlePosition].submenu[subMenuPosition].playlist
                    for (playlistPosition in 0 until playlistList.size) {
                        dataLotteryWanfaTitle[titlePosition].submenu[subMenuPosition].playlist[playlistPosition].playListFlag =
                            false
                        if (dataLotteryWanfaTitle[titlePosition].submenu[subMenuPosition].menuid == dialogMenuid) {
                            dataLotteryWanfaTitle[titlePosition].submenu[subMenuPosition].playlist[dialogPosition].playListFlag =
                                true
                        }
                    }
                }
            }
        } else {
            dataLotteryWanfaTitle[0].submenu[0].playlist[0].playListFlag = true
        }

        wanfaDialogDatas.clear()
        wanfaDialogDatas.addAll(dataLotteryWanfaTitle[currPosition].submenu)
        wafaDialogAdapter?.notifyDataSetChanged()
        loadLayout?.show()
    }


    @SuppressLint("SetTextI18n")
    private fun wanfaShuomingDialog() {
        val shuomingDialog =
            BxDialog(this, R.style.myDialog).loadLayout(R.layout.dialog_wanfa_shuoming)
        shuomingDialog.setGCCanceledOnTouchOutside(true)
        val tvConfirmDialog = shuomingDialog.findViewById<TextView>(R.id.tv_confirm_dialog)
        val tvFanli = shuomingDialog.findViewById<TextView>(R.id.tv_fanli)
        val tvShuoming = shuomingDialog.findViewById<TextView>(R.id.tv_shuoming)
        tvFanli?.text = getString(R.string.fanli) + wanfaFanLi
        tvShuoming?.text = getString(R.string.wanfashuoming) + wanfaShuoming
        tvConfirmDialog?.setOnClickListener(DismissWanfaShuomingDialogListener(shuomingDialog))
        shuomingDialog.show()
    }
    /**
     * 显示投注结果结果
     *
     * @param result
     */
    override fun commitTouzhuSuccess(result: CommitResult) {
        // Re-enables betting, clears the selection and pending rows, and reports result.take and
        // result.less in a toast. For a logged-in user, both balance labels show less and it is
        // cached as "User-price".
        isCanTouzhu = true
        LoadingView.dismiss()//关闭加载框
        Preference.spSetString("tz_unique_token", "-1")//提交投注成功后置空重置唯一token，供下次使用
        submitList.clear()
        clearEmpty()
        //缓存当前彩种本地投注次数
        CacheUtils_saveTimesToCache(getUserUid("-1").toInt(), currentGameId)
        val priceStr = CommonUtils.getStringOutE(result.less)
        val toast = Toast.makeText(this, String.format(mContext.getString(R.string.tip_less_price), "" + CommonUtils.getStringOutE(result.take), priceStr), Toast.LENGTH_SHORT)
        toast.show()
        if (LoginUtil.isLogin()) {
            if (tv_jinge != null) {
                tv_jinge!!.text = CommonUtils.setTextForHtml(String.format("余额 <font color=\"%1s\">%2s</font>", "#0E9BE2", "" + CommonUtils.getStringOutE("" + priceStr)))
            }
            if (tv_pop_jinge != null) {
                tv_pop_jinge!!.text = CommonUtils.setTextForHtml(String.format("余额 <font color=\"%1s\">%2s</font>", "#0E9BE2", "" + CommonUtils.getStringOutE("" + priceStr)))
            }
            LoginUtil.setCacheValue("User-price", priceStr)
        }
    }

    /**
     * 初始化玩法视图
     *
     */
    override fun initWfView(lottery: List<Wanfa>?) {
        // Receives the play tree. dataLotteryWanfa keeps the full list and dataLotteryWanfaTitle
        // the copy filtered by mode. For xypk, xync and lhc the mode becomes 0, and for k3 and
        // pcdd it becomes 1, with no filtering. Other games filter by position, test the other
        // mode on a throwaway copy to set sMGF, and fall back to the other mode when the requested
        // one is empty. Odds and the schedule are requested afterwards.
        dataLotteryWanfa.clear()
        if (wanfaAdapter != null && wanfaAdapter?.getData() != null)
            wanfaAdapter?.getData()!!.clear()
        if (wanfaPopAdapter != null && wanfaPopAdapter?.getData() != null)
            wanfaPopAdapter?.getData()!!.clear()
        if (lottery != null && !lottery.isEmpty()) {
            dataLotteryWanfa.addAll(lottery)
            dataLotteryWanfaTitle.clear()
            dataLotteryWanfaTitle.addAll(dataLotteryWanfa)
            /*默认选中第一个玩法*/
            dialogPlayId = dataLotteryWanfa[0].submenu[0].playlist[0].playid

            if ("xypk" == js_tag || "xync" == js_tag || "lhc" == js_tag || "k3" == js_tag || "pcdd" == js_tag) {
                if (dataLotteryWanfaTitle.isNotEmpty()) dataLotteryWanfaTitle[0].booleanFlag = true
                position = 1
                if ("xync" == js_tag || "xypk" == js_tag) {
                    position = 0
                } else if ("lhc" == js_tag) {
                    position = 0
                }
            } else {
                // Example: with position 1 and only showofficial 0 plays, filtering leaves
                // nothing, so position becomes 0, sMGF 1, and the list is refilled and filtered
                // for mode 0.
                if (position == 1) {
                    dataLotteryWanfaTitle = wanfaData(dataLotteryWanfaTitle)
                    if (!dataLotteryWanfaTitle.isEmpty() && dataLotteryWanfaTitle.size != 0) {
                        // Shadows the field so wanfaData's in-place removal hits a scratch copy.
                        // The Wanfa objects are still shared, so their booleanFlag does change.
                        val dataLotteryWanfaTitle = mutableListOf<Wanfa>()
                        dataLotteryWanfaTitle.addAll(dataLotteryWanfa)
                        position = 0
                        val listTitle = wanfaData(dataLotteryWanfaTitle);
                        if (listTitle.isEmpty() || listTitle.size == 0) sMGF = 2
                        position = 1;
                    } else {
                        position = 0
                        sMGF = 1
                        dataLotteryWanfaTitle.addAll(dataLotteryWanfa);
                        dataLotteryWanfaTitle = wanfaData(dataLotteryWanfaTitle);
                    }
                } else {
                    dataLotteryWanfaTitle = wanfaData(dataLotteryWanfaTitle);
                    if (!dataLotteryWanfaTitle.isEmpty() && dataLotteryWanfaTitle.size != 0) {
                        val dataLotteryWanfaTitle = mutableListOf<Wanfa>()
                        dataLotteryWanfaTitle.addAll(dataLotteryWanfa)
                        position = 1
                        val listTitle = wanfaData(dataLotteryWanfaTitle);
                        if (listTitle.isEmpty() || listTitle.size == 0) sMGF = 1
                        position = 0;
                    } else {
                        position = 1;
                        sMGF = 2
                        dataLotteryWanfaTitle.addAll(dataLotteryWanfa);
                        dataLotteryWanfaTitle = wanfaData(dataLotteryWanfaTitle);
                    }
                }
                // The first entry of the filtered list is marked as selected for the left list.
                if (dataLotteryWanfaTitle.isNotEmpty()) dataLotteryWanfaTitle[0].booleanFlag = true
            }
            // Index 0 selects the submenu with menuid 0, or the first submenu when no submenu has
            // it.
            setCurrWanfaTv(0, 0)
            initAdapter()
            clearEmpty()

            // Mode 0 has no left list, so the dialog data is filled here for ll_caizhong and the
            // title popup.
            if (this.position == 0) {
                wanfaDialogDatas.clear()
                wanfaDialogDatas.addAll(dataLotteryWanfaTitle[currPosition].submenu)
                wafaDialogAdapter?.notifyDataSetChanged()
                resetWanfaDialogAdapter()
            }
        }
        if (mPresenter == null) WanfaPresenter(mContext, this)
        mPresenter.getPeilvConfig(currentGameId)//获取赔率
        // 判断时是有效信息log
        val cpLogCacheList = getCPLogCacheList("" + currentSelectTag)
        // The schedule comes from cache when checkCPLogCacheIsEffective returns an index other
        // than -1, and from the presenter otherwise.
        if (cpLogCacheList == null || cpLogCacheList.isEmpty()) mPresenter.getCPLoginfo("" + currentSelectTag)
        else {
            val yearIndex = checkCPLogCacheIsEffective(cpLogCacheList)
            if (yearIndex == -1) mPresenter.getCPLoginfo("" + currentSelectTag)//获取盘口列表信息
            else initCpLogInfoList(cpLogCacheList, yearIndex)
        }
    }

    /**
     * 初始化adapter
     */
    private fun initAdapter() {
        // Builds the left list and its click handler. A click moves booleanFlag, resets to the
        // first play of the chosen entry, updates ll_caizhong and rebuilds the balls; exceptions
        // are swallowed.
        if (position == 0) findViewById<RelativeLayout>(R.id.rl_3dleft).visibility = View.GONE

        if (dataLotteryWanfaTitle.isEmpty() || dataLotteryWanfaTitle.size == 0) return
        findViewById<RecyclerView>(R.id.id_recyclerview_left).layoutManager = LinearLayoutManager(mContext)
        wanfaAdapter = WanfaAdapter(mContext, dataLotteryWanfaTitle, R.layout.item_wanfa_lhc)
        findViewById<RecyclerView>(R.id.id_recyclerview_left).adapter = wanfaAdapter
        if (ballFactory != null) ballFactory!!.prepareBallFactory()
        wanfaAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                try {
                    dataLotteryWanfaTitle[currPosition].booleanFlag = false
                    dataLotteryWanfaTitle[position].booleanFlag = true
                    currPosition = position
                    dialogPosition = 0
                    wanfaAdapter!!.notifyDataSetChanged()
                    setCurrWanfaTv(0, 0)
                    setLLCaiZhongStatus()
                    initBallView()
                    setCommitBtnBg()
                    // Set after initBallView, which already sets dialogMenuid itself when
                    // isRegetPeilv is false.
                    dialogMenuid = dataLotteryWanfaTitle[position].submenu[0].menuid//默认选中第一个菜单ID
                } catch (e: Exception) {

                }
            }
        })

        if (this.position == 0) {
            wanfaPopAdapter?.notifyDataSetChanged()

        }
        setLLCaiZhongStatus()
    }

    /**
     * 重置投注区
     * 1,一定给默认玩法
     */
    private fun initBallView() {
        // Rebuilds the bet area for the selected play. Unless isRegetPeilv is set, it first resets
        // to the first play of the current top-level entry. A null currPeilv, as before odds
        // arrive, makes the !! throw, and the catch falls back to prepareBallFactory.
        try {
            if (!isRegetPeilv) {
                dialogPlayId = dataLotteryWanfaTitle[currPosition].submenu[0].playlist[0].playid//默认选中第一个玩法ID
                dialogMenuid = dataLotteryWanfaTitle[currPosition].submenu[0].playlist[0].menuid//默认选中第一个菜单ID
                currPlayName = "" + dataLotteryWanfaTitle[currPosition].submenu[0].playlist[0].playname//默认选中第一个菜单名
            }
            ChangeBallsCommonUtils(ballFactory!!, dialogMenuid, dialogPlayId, currPeilv!!, js_tag, yearid, wanfaTitle, position, currPlayName)
            isCheckShake()
        } catch (e: Exception) {
            ballFactory!!.prepareBallFactory()
        }
    }

    /**
     * 有已选号码时提示清空成功
     */
    private fun clearToast() {
        val selectBalls = ballFactory?.getSelectBalls()
        val selectBallsSize = selectBalls?.size ?: 0
        if (selectBallsSize > 0)
            ToastUtils.show("清空号码成功！")
    }

    /**
     * 摇一摇是否开启
     */
    private fun isCheckShake() {
        // Single mode turns shake off whatever the user setting is.
        if (ballFactory != null && ballFactory!!.isSingleMode())
            shakeListener!!.setIsShake(false)
        else {
            shakeListener!!.setIsShake(isShake)
        }
    }

    /**
     * 设置当前彩种的详情
     *
     * @param index 菜单id，用于查找对应的子菜单
     * @param pos   指定子玩法index
     */
    @SuppressLint("SetTextI18n")
    private fun setCurrWanfaTv(index: Int, pos: Int) {
        // Finds the submenu by menuid, then reads play pos from it, copying name, notes and ids
        // into fields and recomputing currPeilv. With submenus of menuid 11 and 12, index 12 picks
        // the second, while index 0 picks the first unless one has menuid 0. Only
        // IndexOutOfBoundsException is caught.
        try {
            if (dataLotteryWanfaTitle.size == 0) return
            val submenu = dataLotteryWanfaTitle[currPosition].submenu
            val currDWiv = submenu.indices.firstOrNull {//找到列表数据中menuid等于index的data，找不到时取第一个
                index == submenu[it].menuid
            } ?: 0
            val list = submenu[currDWiv].playlist[pos]
            findViewById<TextView>(R.id.tv_caizhong).text = list.playname

            wanfaName = list.wanfa
            wanfaShuoming = list.play_shuoming
            wanfaTitle = list.play_title
            wanfaFanLi = list.play_fanli
            /*当前投注信息*/
            dialogPlayId = list.playid
            dialogMenuid = list.menuid
            /*当前赔率*/
            currPeilv = null
            currPeilv = ChangeBallsGetPeilv(currentGameId, dialogPlayId, peilvList)
        } catch (e: IndexOutOfBoundsException) {
            ballFactory!!.prepareBallFactory()
        }
    }


    /**
     * Switches the layout between modes. Mode 0 hides the left column and ll_caizhong and shows
     * the floating cart. Other modes show the left column and show ll_caizhong only when the entry
     * offers more than one play, such as two submenus or one submenu holding two plays.
     */
    private fun setLLCaiZhongStatus() {
        if (position == 0) {
            (findViewById(R.id.ll_caizhong) as LinearLayout).visibility = View.GONE
            (findViewById(R.id.img_wanfa) as ImageView).visibility = View.GONE
            (findViewById(R.id.rl_3dleft) as RelativeLayout).visibility = View.GONE
            (findViewById(R.id.buy_car_circle_gw) as RelativeLayout).visibility = View.VISIBLE
            (findViewById(R.id.ll_3dright) as LinearLayout).setBackgroundColor(CommonUtils.getColor(mContext, R.color.lottery_bg))
        } else {
            (findViewById(R.id.rl_3dleft) as RelativeLayout).visibility = View.VISIBLE
            (findViewById(R.id.buy_car_circle_gw) as RelativeLayout).visibility = View.GONE
            (findViewById(R.id.ll_3dright) as LinearLayout).setBackgroundColor(CommonUtils.getColor(mContext, R.color.white))
            try {
                if (dataLotteryWanfaTitle == null || dataLotteryWanfaTitle!!.isEmpty() || dataLotteryWanfaTitle!!.size == 0) return
                val playBeanBeanList = dataLotteryWanfaTitle!![currPosition].submenu
                //当前玩法数据（小玩法的集合）
                if (playBeanBeanList != null && (playBeanBeanList.size > 1
                        || playBeanBeanList.size == 1 && playBeanBeanList[0].playlist.size > 1)) {
                    (findViewById(R.id.ll_caizhong) as LinearLayout).visibility = View.VISIBLE
                    (findViewById(R.id.img_wanfa) as ImageView).visibility = View.VISIBLE
                    isShowSelectWanfa = true

                } else {
                    if (position == 1) {
                        (findViewById(R.id.ll_caizhong) as LinearLayout).visibility = View.GONE
                    } else {
                        (findViewById(R.id.ll_caizhong) as LinearLayout).visibility = View.VISIBLE
                        (findViewById(R.id.img_wanfa) as ImageView).visibility = View.GONE
                        isShowSelectWanfa = false
                    }
                }
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    /**
     * The guide is attempted on each focus change, and setGuidView's guard keeps it to one build.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        setGuidView()
    }

    //底部按钮
    private fun setCommitBtnBg() {
        // The button is red only when the factory reports a valid bet and no submit is pending;
        // ballFactory must not be null here.
        if (ballFactory!!.isCanLotto && isCanTouzhu) {
            (findViewById(R.id.commit_ll) as LinearLayout).setBackgroundResource(R.drawable.shape_tr_red)
        } else {
            (findViewById(R.id.commit_ll) as LinearLayout).setBackgroundResource(R.drawable.shape_tr_gray)
        }
    }

    //封盘
    private fun setFengPan() {
        // The status text is copied into the popup afterwards, so both show the same state.
        if (isLock) {
            tv_kj_kaijiangsijian?.visibility = View.GONE
            tv_curr_status?.text = "已封盘"
        } else {
            tv_kj_kaijiangsijian?.visibility = View.GONE
            tv_curr_status?.text = "截止时间"
        }
        if (tv_pop_curr_status != null) tv_pop_curr_status?.text = tv_curr_status?.text.toString() + ""
    }

    /**
     * Builds the history popup and its header views for the current lottery type,
     * then refreshes the history list and the header wrapper.
     */
    private fun setPopHistory() {

        // The views are inflated and bound once; later calls only refresh text, header labels and
        // data.
        if (this.historyView == null) {
            this.historyView = LayoutInflater.from(this).inflate(R.layout.popwindow_history_kaijiang, null)
            var historyLin = this.historyView!!.findViewById<LinearLayout>(R.id.his_root)
            hisHeadView = LayoutInflater.from(this).inflate(R.layout.view_his_pop_head,historyLin,false)

            cv_kaijiang_pop = this.historyView!!.findViewById(R.id.cv_kaijiang_pop)
            tv_pop_curr_status = this.historyView?.findViewById (R.id.tv_pop_curr_status)
            tv_pop_jinge = this.historyView?.findViewById (R.id.tv_pop_jinge)


            ll_seven_item_lishi = hisHeadView!!.findViewById(R.id.ll_seven_item_lishi)
            tv_pop_qisu_jiezhi = this.historyView!!.findViewById (R.id.tv_pop_qisu_jiezhi)

            ll_eight_item_lishi = hisHeadView!!.findViewById(R.id.ll_eight_item_lishi)
            ll_three_item_lishi = hisHeadView!!.findViewById<LinearLayout>(R.id.ll_three_item_lishi)
            ll_five_item_lishi = hisHeadView!!.findViewById(R.id.ll_five_item_lishi)
            ll_six_item_lishi = hisHeadView!!.findViewById(R.id.ll_six_item_lishi)

            // A balance tap in the popup sends a user who is not logged in to login, and closes
            // the popup if it is showing.
            tv_pop_jinge?.setOnClickListener {
                if (!LoginUtil.isLogin()) LotteryClickEvent_clickMeToLogin(this)
                if (this.historyPop != null && this.historyPop?.isShow()!!)
                    this.historyPop?.dissmiss()
            }
        }


        //同步倒计时
        tv_pop_qisu_jiezhi!!.text =  this.findViewById<TextView>(R.id.tv_qisu_jiezhi).text.toString()

        //同步登陆余额
        if(LoginUtil.isLogin()) {
            val userPrice = getUserPrice()
            tv_jinge?.let {
                it.setText(CommonUtils.setTextForHtml(String.format("余额 <font color=\"%1s\">%2s</font>", "#0E9BE2", "" + CommonUtils.getStringOutE(userPrice))))
            }
            tv_pop_jinge?.let {
                it.setText(CommonUtils.setTextForHtml(String.format("余额 <font color=\"%1s\">%2s</font>", "#0E9BE2", "" + CommonUtils.getStringOutE(userPrice))))
            }
        }else{
            tv_pop_jinge?.let {
                it.setText(CommonUtils.setTextForHtml("余额：<font color=\"#0E9BE2\">请登录</font>"))
            }
        }

        tv_pop_curr_status?.let { tv_pop_curr_status!!.text =  ""+this.tv_curr_status?.text }

        // 历史开奖
        when (js_tag) {
            "xync", "xypk" -> {
                // Each branch shows one column group and hides the others. xync and xypk share the
                // three-column group with different titles, and js_tag values not listed keep the
                // previous visibility.
                ll_three_item_lishi!!.visibility = View.VISIBLE
                ll_eight_item_lishi!!.visibility = View.GONE
                ll_five_item_lishi!!.visibility = View.GONE
                ll_six_item_lishi!!.visibility = View.GONE
                ll_seven_item_lishi!!.visibility = View.GONE

                if(this.js_tag.equals("xync"))
                    hisHeadView!!.findViewById<TextView>(R.id.chage_texiao_tv).setText("总和")
                else
                    hisHeadView!!.findViewById<TextView>(R.id.chage_texiao_tv).setText("形态")
            }
            "pk10" -> {
                ll_three_item_lishi!!.visibility = View.VISIBLE
                ll_eight_item_lishi!!.visibility = View.GONE
                ll_five_item_lishi!!.visibility = View.GONE
                ll_six_item_lishi!!.visibility = View.GONE
                ll_seven_item_lishi!!.visibility = View.GONE

                hisHeadView!!.findViewById<TextView>(R.id.chage_texiao_tv).setText("冠亚军和")
            }
            "11x5","k3","pcdd" -> {
                // 11x5, k3 and pcdd share the five-column group, relabelled for each game.
                ll_five_item_lishi!!.visibility = View.VISIBLE
                ll_eight_item_lishi!!.visibility = View.GONE
                ll_three_item_lishi!!.visibility = View.GONE
                ll_six_item_lishi!!.visibility = View.GONE
                ll_seven_item_lishi!!.visibility = View.GONE

                if(this.js_tag.equals("pcdd")){
                    hisHeadView!!.findViewById<TextView>(R.id.change_he_zhi_tv).setText("色波")
                    hisHeadView!!.findViewById<TextView>(R.id.tv_five_dx).setText("大小")
                    hisHeadView!!.findViewById<TextView>(R.id.tv_five_ds).setText("单双")
                }else if(this.js_tag.equals("11x5")){
                    hisHeadView!!.findViewById<TextView>(R.id.change_he_zhi_tv).setText("跨度")
                    hisHeadView!!.findViewById<TextView>(R.id.tv_five_dx).setText("重号个数")
                    hisHeadView!!.findViewById<TextView>(R.id.tv_five_ds).setText("总和值")
                }else if(this.js_tag.equals("k3")){
                    hisHeadView!!.findViewById<TextView>(R.id.change_he_zhi_tv).setText("和值")
                    hisHeadView!!.findViewById<TextView>(R.id.tv_five_dx).setText("大小")
                    hisHeadView!!.findViewById<TextView>(R.id.tv_five_ds).setText("单双")
                }
            }
            "lhc" -> {
                // lhc uses the six-column group with its layout labels unchanged.
                ll_six_item_lishi!!.visibility = View.VISIBLE
                ll_eight_item_lishi!!.visibility = View.GONE
                ll_three_item_lishi!!.visibility = View.GONE
                ll_five_item_lishi!!.visibility = View.GONE
                ll_seven_item_lishi!!.visibility = View.GONE
            }
            "qxc" -> {
                // qxc and 3d share the seven-column group with different titles.
                ll_seven_item_lishi!!.visibility = View.VISIBLE
                ll_eight_item_lishi!!.visibility = View.GONE
                ll_three_item_lishi!!.visibility = View.GONE
                ll_five_item_lishi!!.visibility = View.GONE
                ll_six_item_lishi!!.visibility = View.GONE
                hisHeadView!!.findViewById<TextView>(R.id.tv_aaaaaaa).setText("千位")
                hisHeadView!!.findViewById<TextView>(R.id.tv_bbbbbbb).setText("百位")
                hisHeadView!!.findViewById<TextView>(R.id.tv_seven_baiwei).setText("十位")
                hisHeadView!!.findViewById<TextView>(R.id.tv_seven_shiwei).setText("个位")
                hisHeadView!!.findViewById<TextView>(R.id.tv_seven_gewei).setText("总和")
            }
            "3d" -> {
                ll_seven_item_lishi!!.visibility = View.VISIBLE
                ll_eight_item_lishi!!.visibility = View.GONE
                ll_three_item_lishi!!.visibility = View.GONE
                ll_five_item_lishi!!.visibility = View.GONE
                ll_six_item_lishi!!.visibility = View.GONE
                hisHeadView!!.findViewById<TextView>(R.id.tv_aaaaaaa).setText("和值")
                hisHeadView!!.findViewById<TextView>(R.id.tv_bbbbbbb).setText("跨度")
                hisHeadView!!.findViewById<TextView>(R.id.tv_seven_baiwei).setText("百位")
                hisHeadView!!.findViewById<TextView>(R.id.tv_seven_shiwei).setText("十位")
                hisHeadView!!.findViewById<TextView>(R.id.tv_seven_gewei).setText("个位")
            }
            "ssc" -> {
                ll_eight_item_lishi!!.visibility = View.VISIBLE
                ll_three_item_lishi!!.visibility = View.GONE
                ll_five_item_lishi!!.visibility = View.GONE
                ll_six_item_lishi!!.visibility = View.GONE
                ll_seven_item_lishi!!.visibility = View.GONE
            }
        }

        // 历史开奖列表
        if (this.historyAdapter == null) {
            // The first call creates the adapter and the wrapper; later calls pass the current
            // yearid, js_tag and history.
            handleHistoryList(historyView!!,this.historyList)
        }else{
            this.historyAdapter!!.setYearid(yearid)
            this.historyAdapter!!.setJsTag(js_tag)
            this.historyAdapter!!.setNewData(this.historyList)
        }
        this.mHeaderAndFooterWrapper!!.clearHeaderView()
        this.mHeaderAndFooterWrapper!!.addHeaderView(hisHeadView)
        this.mHeaderAndFooterWrapper?.let {
            this.mHeaderAndFooterWrapper!!.notifyDataSetChanged()
        }

        this.historyAdapter!!.notifyDataSetChanged()
    }

    /**
     * Getter with a side effect: besides returning the status text, it greys the commit button
     * when locked or recomputes its colour when open.
     */
    private val popFengPan: String
        get() {
            var fengPanStatus = ""
            if (isLock) {
                fengPanStatus = "已封盘"
                findViewById<LinearLayout>(R.id.commit_ll).setBackgroundResource(R.drawable.shape_tr_gray)
            } else {
                fengPanStatus = "开盘"
                if (ballFactory != null) {
                    setCommitBtnBg()
                }
            }
            return fengPanStatus
        }

    /**
     * setPopHistory must run first because it binds cv_kaijiang_pop and tv_pop_qisu_jiezhi. The
     * popup countdown restarts from cv_kaijiang on each end. The arrow icon points up while the
     * popup shows and returns on dismiss.
     */
    private fun showPopHistory() {

        setPopHistory()
        cv_kaijiang_pop!!.start(findViewById<CountdownView>(R.id.cv_kaijiang).remainTime)
        cv_kaijiang_pop!!.setOnCountdownEndListener {
            cv_kaijiang_pop!!.start(findViewById<CountdownView>(R.id.cv_kaijiang).remainTime)
            tv_pop_qisu_jiezhi!!.text = formatQishu()?.let { "距离 $it 期" } ?: "--"
        }

        if (historyPop == null) {
            historyPop =   CustomPopWindow.PopupWindowBuilder(this)
                    .setOnDissmissListener(PopupWindow.OnDismissListener {
                        findViewById<ImageView>(R.id.img_arrow)?.setBackgroundResource(R.drawable.arrow)
                    })     //声明的指示器
                    .setView(historyView)
                    .setAnimationStyle(R.style.popwin_anim_style)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create()
        }
        if (!historyPop!!.isShow) {
            historyPop!!.showAsDropDown(findViewById<LinearLayout>(R.id.lishikaijiang), 0, 0)
            findViewById<ImageView>(R.id.img_arrow)?.setBackgroundResource(R.drawable.arrow_up)
        }

    }

    private fun handleHistoryList(contentView: View, listPrev: List<Prev>) {
        //设置布局管理器
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        contentView.findViewById<RecyclerView>(R.id.recyclerview_lisikaijiang2).layoutManager = manager
        historyAdapter = LotteryHistoryKaijiangAdapter(mContext, listPrev, js_tag, currentSelectTag, yearid)
        mHeaderAndFooterWrapper = HeaderAndFooterWrapper<Prev>(historyAdapter)
        contentView.findViewById<RecyclerView>(R.id.recyclerview_lisikaijiang2).adapter = mHeaderAndFooterWrapper
    }

    //玩法选择popupWindow(最上面)
    private fun showPopMenu() {

        // The first call inflates topPopView, binds both lists and builds the popup; later calls
        // only rebuild the popup around the same view. Both paths run handleListView again, then
        // set list visibility by mode and js_tag before showing the popup under the title.
        if (topPopView == null) {
            topPopView = LayoutInflater.from(this).inflate(R.layout.change_wanfa_title, null)
            rv_wanfa_view = topPopView?.findViewById<RecyclerView>(R.id.rv_wanfa_view) //一级玩法View
            rv_wanfa_sub_view = topPopView?.findViewById<RecyclerView>(R.id.rv_wanfa_sub_view) //二级玩法View
            llTagMenu = topPopView?.findViewById<LinearLayout>(R.id.ll_tag_menu)
            if (position == 1)//隐藏一级二级玩法标题
            {
                rv_wanfa_view?.visibility = View.GONE
                rv_wanfa_sub_view?.visibility = View.GONE
            }

            wanfaPopAdapter = WanfaPopAdapter(mContext, dataLotteryWanfaTitle, R.layout.item_wanfa_menu)
            // Top-level pick in the popup. It resets the dialog adapter's remembered positions,
            // moves booleanFlag and resets to the first play of the new entry. It then rebuilds
            // the balls, refills wanfaDialogDatas, marks the selected play and retitles with the
            // entry's first play.
            wanfaPopAdapter!!.setOnItemClickListener(OnItemClickListener { view, holder, position1 ->
                try {
                    wafaDialogAdapter?.setPreMenu()
                    wafaDialogAdapter?.setPrePos() //将二级菜单记录的对象置为无效状态 因为更改菜单时楚位置数据不对
                    dataLotteryWanfaTitle[currPosition].booleanFlag = false
                    dataLotteryWanfaTitle[position1].booleanFlag = true
                    currPosition = position1 //记住当前一级玩法位置

                    dialogPosition = 0
                    wanfaPopAdapter!!.notifyDataSetChanged()
                    //设置默认tag
                    setCurrWanfaTv(0,0)

                    setLLCaiZhongStatus()

                    currPlayName = "" + dataLotteryWanfaTitle[currPosition].submenu[0].playlist[0].playname

                    initBallView()
                    setCommitBtnBg()

                    dialogMenuid = dataLotteryWanfaTitle[position1].submenu[0].menuid
                    wanfaDialogDatas.clear()
                    wanfaDialogDatas.addAll(dataLotteryWanfaTitle[currPosition].submenu)

                    // dialogMenuid was just set to the first submenu and dialogPosition to 0, so
                    // this marks the first play of each submenu with that menuid.
                    if (dialogMenuid != -1 && dialogPosition != -1) {
                        Log.e("wefwefwefwffff", "111111111111111")

                        for (i in dataLotteryWanfaTitle.indices) {
                            for (i1 in dataLotteryWanfaTitle[i].submenu.indices) {
                                for (i2 in dataLotteryWanfaTitle[i].submenu[i1].playlist.indices) {
                                    dataLotteryWanfaTitle[i].submenu[i1].playlist[i2].playListFlag = false
                                    if (dataLotteryWanfaTitle[i].submenu[i1].menuid == dialogMenuid) {
                                        dataLotteryWanfaTitle[i].submenu[i1].playlist[dialogPosition].playListFlag = true
                                    }
                                }
                            }
                        }
                    } else {
                        dataLotteryWanfaTitle[0].submenu[0].playlist[0].playListFlag = true
                    }
                    wafaDialogAdapter?.notifyDataSetChanged()
                    findViewById<TitleBar>(R.id.app_title).setTitleText(CommonUtils.setTextForHtml(currGameName + "<small>" + "-" + wanfaDialogDatas[0].playlist[0].wanfa + "</small>")!!, R.drawable.ic_right_triangle_right_bottom, 0)

                } catch (e: Exception) {
                }
            })
            if (rv_wanfa_view != null) {
                rv_wanfa_view!!.layoutManager = GridLayoutManager(mContext, 4)
            }
            rv_wanfa_view?.adapter = wanfaPopAdapter

            // Marks the first play of the tree on the first build; an empty tree throws, and the
            // catch ignores it.
            try {
                dataLotteryWanfaTitle[0].submenu[0].playlist[0].playListFlag = true
            } catch (e: Exception) {
            }

            if (rv_wanfa_sub_view != null) {
                rv_wanfa_sub_view!!.layoutManager = LinearLayoutManager(mContext)
            }
            rv_wanfa_sub_view?.adapter = wafaDialogAdapter
            handleListView(topPopView)
            if (popWindow != null) popWindow!!.dissmiss()

            popWindow = CustomPopWindow.PopupWindowBuilder(this)
                    .setView(topPopView)
                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create()

        } else {
            if (popWindow != null) popWindow!!.dissmiss()
            popWindow = CustomPopWindow.PopupWindowBuilder(this)
                    .setView(topPopView)
                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create()
            handleListView(topPopView)
        }
        // The mode tabs are hidden for xync, xypk and lhc. In mode 0 the sub list is also hidden
        // for xync and qxc, and other modes hide both lists.
        if ("xync" == js_tag || "xypk" == js_tag || "lhc" == js_tag) {
            llTagMenu?.visibility = View.GONE
        } else {
            llTagMenu?.visibility = View.VISIBLE
        }
        if (position == 0) {
            rv_wanfa_view?.visibility = View.VISIBLE
            if ("xync" == js_tag || "qxc" == js_tag) {
                rv_wanfa_sub_view?.visibility = View.GONE
            } else {
                rv_wanfa_sub_view?.visibility = View.VISIBLE
            }

        } else {
            rv_wanfa_view?.visibility = View.GONE
            rv_wanfa_sub_view?.visibility = View.GONE
        }

        popWindow?.showAsDropDown(findViewById<TitleBar>(R.id.app_title), 0, 0)
    }

    /**
     * 官方玩法和双面玩法逻辑
     */
    private fun handleListView(contentView: View?) {
        // Wires the two mode tabs; it runs on every showPopMenu, so the listeners are replaced
        // each time. Each tab refuses when sMGF marks its mode as closed. Otherwise it sets
        // position, resets the indices to 0, filters again through noticeAdapter, clears the
        // selection and rebuilds the play and the balls.
        try {
            with(contentView) {
                val tv_select_shuangmian: TextView? = this?.findViewById(R.id.tv_select_shuangmian)
                val tv_select_guanfang: TextView? = this?.findViewById(R.id.tv_select_guanfang)

                if (position == 1) {
                    setXuanZhong(tv_select_shuangmian, tv_select_guanfang, 1)
                } else {
                    setXuanZhong(tv_select_shuangmian, tv_select_guanfang, 0)
                }

                tv_select_shuangmian?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // sMGF 1 marks mode 1 as closed.
                        if (sMGF == 1) {
                            popWindow!!.dissmiss()
                            val toast = Toast.makeText(this@LotteryActivity, "双面玩法暂未开放",
                                    Toast.LENGTH_SHORT)
                            toast.show()
                            return
                        }
                        resetWanfaDialogAdapter()
                        rv_wanfa_view?.visibility = View.GONE
                        rv_wanfa_sub_view?.visibility = View.GONE
                        position = 1
                        currPosition = 0
                        dialogPosition = 0
                        // Rebuilds the filtered list for the new position; an empty result
                        // dismisses the popup.
                        noticeAdapter()
                        if (dataLotteryWanfaTitle.isEmpty() || dataLotteryWanfaTitle.size == 0) {
                            popWindow!!.dissmiss()
                            return
                        }
                        setXuanZhong(tv_select_shuangmian, tv_select_guanfang, 1)


                        clearEmpty()
                        //选号参数设置
                        setCurrWanfaTv(0, 0)
                        setLLCaiZhongStatus()
                        initBallView()
                        popWindow!!.dissmiss()
                    }
                })

                tv_select_guanfang?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // sMGF 2 marks mode 0 as closed.
                        if (sMGF == 2) {
                            popWindow!!.dissmiss()
                            val toast = Toast.makeText(this@LotteryActivity, "官方玩法暂未开放",
                                    Toast.LENGTH_SHORT)
                            toast.show()
                            return
                        }
                        resetWanfaDialogAdapter()
                        rv_wanfa_view?.visibility = View.VISIBLE
                        rv_wanfa_sub_view?.visibility = View.VISIBLE
                        position = 0
                        currPosition = 0
                        dialogPosition = 0
                        noticeAdapter()

                        // 判断展示玩法列表或者投注列表的状态,根据彩种名称判断,设置是否显示tab切换按钮
                        wanfaDialogDatas.clear()
                        wanfaDialogDatas.addAll(dataLotteryWanfaTitle.get(currPosition).submenu)

                        if ("xync" != js_tag && "xypk" != js_tag && "lhc" != js_tag) {
                            llTagMenu?.visibility = View.VISIBLE
                        } else {
                            llTagMenu?.visibility = View.GONE
                        }

                        if (position == 0) {
                            rv_wanfa_view?.visibility = View.VISIBLE

                            if ("xync" == js_tag || "qxc" == js_tag) {
                                rv_wanfa_sub_view?.visibility = View.GONE
                            } else {
                                rv_wanfa_sub_view?.visibility = View.VISIBLE
                            }

                        } else {
                            rv_wanfa_view?.visibility = View.GONE
                            rv_wanfa_sub_view?.visibility = View.GONE
                        }

                        // Marks the play at dialogPosition in each submenu whose menuid equals
                        // dialogMenuid; the first play of the tree is marked just after, in either
                        // case.
                        if (dialogMenuid != -1 && dialogPosition != -1) {

                            val max = dataLotteryWanfaTitle.size


                            Log.e("wefwefwefwffff", "44444444")
                            for (i in 0 until max) {
                                val max1 = dataLotteryWanfaTitle[i].submenu.size

                                for (j in 0 until  max1) {

                                    val max2 = dataLotteryWanfaTitle[i].submenu[j].playlist.size

                                    for (k in 0 until max2) {
                                        dataLotteryWanfaTitle[i].submenu[j].playlist[k].playListFlag = false

                                        if (dataLotteryWanfaTitle[i].submenu[j].menuid == dialogMenuid)
                                            dataLotteryWanfaTitle[i].submenu[j].playlist[dialogPosition].playListFlag = true
                                    }
                                }
                            }
                        }
                        dataLotteryWanfaTitle.get(0).submenu[0].playlist[0].playListFlag = true
                        this@LotteryActivity.findViewById<TitleBar>(R.id.app_title).setTitleText(
                                CommonUtils.setTextForHtml(
                                        "$currGameName<small>-${dataLotteryWanfaTitle.get(0).submenu[0].playlist[0].wanfa}</small>")!!,
                                0, R.drawable.ic_right_triangle_right_bottom, 0)
                        currPlayName = dataLotteryWanfaTitle.get(0).submenu[0].playlist[0].playname


                        wafaDialogAdapter?.notifyDataSetChanged()

                        if (dataLotteryWanfaTitle.isEmpty() || dataLotteryWanfaTitle.size == 0) {
                            popWindow!!.dissmiss()
                            return
                        }
                        setXuanZhong(tv_select_shuangmian, tv_select_guanfang, 0)
                        clearEmpty()

                        //选号参数设置
                        setCurrWanfaTv(0, 0)
                        setLLCaiZhongStatus()
                        initBallView()

                    }
                })
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Unmarks the play the dialog adapter last remembered, marks the first play, clears the
     * adapter's remembered positions and retitles with that play. If getPreMenuPos or getPrePos
     * gives null, or the data is empty, the exception is swallowed and the flags stay as they
     * were.
     */
    private fun resetWanfaDialogAdapter() {
         try {
             val adapterDatas = wanfaDialogDatas.get(wafaDialogAdapter?.getPreMenuPos()!!).playlist
             adapterDatas[wafaDialogAdapter?.getPrePos()!!].playListFlag = false

             wanfaDialogDatas[0].playlist[0].playListFlag = true
             wafaDialogAdapter?.setPreMenu()
             wafaDialogAdapter?.setPrePos()
             wafaDialogAdapter?.notifyDataSetChanged()

             currPlayName = "" + wanfaDialogDatas[0].playlist[0].playname
             findViewById<TitleBar>(R.id.app_title).setTitleText(
                     CommonUtils.setTextForHtml("$currGameName<small>-${wanfaDialogDatas[0].playlist[0].wanfa}</small>")!!,
                     0, R.drawable.ic_right_triangle_right_bottom, 0)
         } catch (e: Exception) {

         }
    }

    /**
     * Refills dataLotteryWanfaTitle from the full list, filters it by position, then sets the
     * layout for the mode. An empty result with sMGF 1 or 2 only shows a toast and returns before
     * any layout change.
     */
    private fun noticeAdapter() {

        dataLotteryWanfaTitle.clear()
        dataLotteryWanfaTitle.addAll(dataLotteryWanfa)
        dataLotteryWanfaTitle = wanfaData(dataLotteryWanfaTitle)

        if (dataLotteryWanfaTitle.isEmpty() || dataLotteryWanfaTitle.size == 0) {
            if (sMGF == 1) {
                val toast = Toast.makeText(this, "双面玩法暂未开放", Toast.LENGTH_SHORT)
                toast.show()
                return
            }
            if (sMGF == 2) {
                val toast = Toast.makeText(this, "官方玩法暂未开放", Toast.LENGTH_SHORT)
                toast.show()
                return
            }
        }
        if (position == 0) {

            findViewById<RelativeLayout>(R.id.rl_3dleft).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.buy_car_circle_gw).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_3dright).setBackgroundColor(CommonUtils.getColor(mContext, R.color.lottery_bg))

            if (wanfaPopAdapter != null) {
                wanfaPopAdapter?.notifyDataSetChanged()
            }
            if (wafaDialogAdapter != null) {
                wanfaPopAdapter?.notifyDataSetChanged()
            }
            if (wafaDialogAdapter != null) {
                wafaDialogAdapter?.notifyDataSetChanged()
            }
        } else {
            findViewById<RelativeLayout>(R.id.rl_3dleft).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.buy_car_circle_gw).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_3dright).setBackgroundColor(CommonUtils.getColor(mContext, R.color.white))

            if (wanfaAdapter != null) {
                wanfaAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 设置选中和非选中
     */
    private fun setXuanZhong(tv_select_shuangmian: TextView?, tv_select_guanfang: TextView?, posi: Int?) {
        try {
            // The elvis operator binds before !=, so a null counts as 0, and any value other than
            // 1 selects the mode 0 tab.
            if (posi ?: 0 != 1) {
                tv_select_shuangmian!!.isSelected = false
                tv_select_guanfang!!.isSelected = true
                tv_select_guanfang.setTextColor(Color.parseColor("#ffffff"))
                tv_select_shuangmian.setTextColor(Color.parseColor("#757575"))
                setTitleByCurrentGameName(currGameName)
            } else {
                tv_select_guanfang!!.isSelected = false
                tv_select_shuangmian!!.isSelected = true
                tv_select_shuangmian.setTextColor(Color.parseColor("#ffffff"))
                tv_select_guanfang.setTextColor(Color.parseColor("#757575"))

                setTitleByCurrentGameName(currGameName)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 设置官方玩法和双面玩法标题
     */
     private fun setTitleByCurrentGameName(gameName: String) {

        // k3 and pcdd show the bare name, and mode 1 adds a suffix. For other games in mode 0 this
        // changes nothing; those titles come from the play pickers.
        if ("k3" == js_tag || "pcdd" == js_tag) {
            findViewById<TitleBar>(R.id.app_title).setTitleText(gameName, 0, 0, 0)
        } else if (position == 1) {
            findViewById<TitleBar>(R.id.app_title).setTitleText(CommonUtils.setTextForHtml("$gameName<small>-双面玩法</small>")!!, 0,
                    R.drawable.ic_right_triangle_right_bottom, 0)

        }
    }


    /**
     * Filters in place by position. Mode 0 drops entries with showofficial 1, mode 1 drops those
     * with showofficial 0, and any other position keeps all. Modes 0 and 1 clear booleanFlag as
     * they go, and the first remaining entry is then marked. A null or empty input returns a new
     * empty list; otherwise the same list object comes back.
     */
    private fun wanfaData(list: MutableList<Wanfa>?): MutableList<Wanfa> {
        try {
            if (list == null || list.isEmpty() || list!!.size == 0)
                return mutableListOf()
            // 0：去掉 showofficial 为 1 的玩法；1：去掉 showofficial 为 0 的玩法
            when (position) {
                0 -> {
                    var i = 0
                    while (i < list!!.size) {
                        list[i].booleanFlag = false
                        if (1 == list[i].showofficial) {
                            // Stepping i back after removeAt makes the loop look at the element
                            // that shifted into this index. For example, [A(0), B(1), C(0)] in
                            // mode 0 removes B at 1, then checks C at 1, leaving [A, C].
                            list.removeAt(i)
                            i--
                        }
                        i++
                    }
                }
                1 -> {
                    var i = 0
                    while (i < list!!.size) {
                        list[i].booleanFlag = false
                        if (list[i].showofficial == 0) {
                            list.removeAt(i)
                            i--
                        }
                        i++
                    }
                }
            }
            // When filtering removed everything, this throws IndexOutOfBoundsException, which is
            // caught below, and the empty list is returned.
            list!![0].booleanFlag = true

        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return list!!

    }

    /**
     * Handles the full draw log. It replaces historyList, then updates the header and strip from
     * the newest row, unless the qishu has moved on since the last draw. The spinner closes only
     * if odds have already arrived.
     */
    override fun onSuccessKjCpLog(lottoList: List<Prev>) {
        isCanGetKj = true
        isKjCpSuccess = true
        try {
            if(!lottoList.isEmpty()) {



                val qishu = lottoList!![0].qishu

                historyList.clear()
                // 11x5 rows get a repeat count against the next older row, so the oldest row only
                // serves that comparison and is left out.
                if ("11x5" == js_tag) {
                    val lotoListSize = lottoList.size - 1
                    for (i in 0 until lotoListSize) {
                        val l: Prev = lottoList[i]

                        l.chonghao = CommonUtils.congHao(l, lottoList[i + 1])
                        historyList.add(l)
                    }
                } else {
                    historyList.addAll(lottoList)
                    // One row is dropped when there are 11 or more, so an 11-row log keeps 10.
                    if (historyList!!.size >= 11)
                        historyList.removeAt(historyList!!.size - 1)
                }
                historyAdapter?.notifyDataSetChanged()
                mHeaderAndFooterWrapper?.notifyDataSetChanged()

                // 返回的期数与请求赔率时的期数不同时不更新头部
                if (preCurQiShu != "" && qishu != preCurQiShu) {
                    if (isPeilvSuccess)
                        LoadingView.dismiss()
                    return
                }
                // The newest result is two behind the qishu on sale, so the one in between has no
                // result yet. The header is cleared, the strip randomised, and tv_qishu shows the
                // in-between qishu. Example: on sale 1010 and newest 1008 show 1009, with tag
                // 1008.
                if (qishu.toLong() == cpLogInfo!!.next[cvPos].qishu.toLong() - 2 ) {
                    //是当前期之前的一期，而当前最新的一期是开奖结果的下一期，就提示正在开奖
                    val lottoList: MutableList<Prev> = mutableListOf()
                    initHead(js_tag ,lottoList)
                    currLottoBalls = ""
                    initViewEvent(currLottoBalls)

                    //更新下期期数

                    findViewById<TextView>(R.id.tv_qishu).text = CommonUtils.formatTextWithColor(mContext,R.color.default_red, CommonUtils.formatQishu( (qishu.toLong() + 1).toString() )  )
                    findViewById<TextView>(R.id.tv_qishu).tag = "" + qishu
                } else {



                    initHead(js_tag ,lottoList)


                    findViewById<TextView>(R.id.tv_qishu).text = CommonUtils.formatTextWithColor(mContext,R.color.default_red, CommonUtils.formatQishu( if(CommonUtils.isNumeric(qishu)) qishu else "--"))
                    findViewById<TextView>(R.id.tv_qishu).tag = "" + qishu

                    // After the first countdown entry, the newest history balls are shown
                    // directly. On the first entry they are shown only if getCurrPreQishu's
                    // reading of tv_qishu matches the formatted qishu.
                    if(cvPos>0 && cpLogInfo!=null){

                            currLottoBalls = historyList!![0].balls
                            initViewEvent(currLottoBalls)
                    }else {
                        val preCurQiShuMsg = getCurrPreQishu()

                        if (!preCurQiShuMsg.isNullOrEmpty()
                                && preCurQiShuMsg == CommonUtils.formatQishu(lottoList!![0].qishu)

                        ) {
                            currLottoBalls = lottoList[0].balls
                            initViewEvent(currLottoBalls)
                        }
                    }
                }



            }

        }catch (e:Exception){}
        // The spinner is closed here only after odds have arrived, so it stays up until both
        // responses are in.
        if (isPeilvSuccess)
            LoadingView.dismiss()

    }

    /**
     * Builds the header's left and right text for jsTag from the newest row's balls, which are
     * separated by "+". Empty balls give an empty header, and a missing qishu leaves the header
     * unchanged. Any parse failure also ends in an empty header through the catch.
     */
    private fun initHead(jsTag: String, lottoList: List<Prev>) {
        try {

        if(headFactory==null) {
            headFactory = HeadFactory(mContext, findViewById<LinearLayout>(R.id.id_rootView_caizhong))
        }

        if(lottoList.isNullOrEmpty() || lottoList.get(0) ==null || lottoList!!.get(0).balls ==null || lottoList!!.get(0).balls.isNullOrEmpty()) {
            headFactory!!.prepareBallFactory().setHeadJsTag(jsTag).setLeftContent("")
                    .setRightContent("").createBalls()
            return
        }
        // 没有期数时不更新头部
        if (lottoList!!.get(0).qishu ==null || lottoList!!.get(0).qishu.isNullOrEmpty()) {
            return
        }


        val currBalls = lottoList!!.get(0).balls


        var leftContent = ""
        var rightContent = ""

        when (jsTag) {

            "xync" ->
            {

                // xingTaiNc's answer must split on spaces into five parts: the first three go left
                // and the last two right. Otherwise both sides stay empty.
                var scLeft_right = CommonUtils.xingTaiNc( currBalls!!.split("+"))
                var newScLeft_right: List<String>? = null
                if(scLeft_right!=""){
                    Log.e("LotteryActivity11","aaa=="+scLeft_right)
                    newScLeft_right = scLeft_right?.trim()?.split(" ")
                    Log.e("LotteryActivity11","bbb=="+newScLeft_right)

                }

                if(newScLeft_right ==null || newScLeft_right!!.size!=5){
                    leftContent = ""
                    rightContent = ""

                }else {


                    leftContent = newScLeft_right[0] + "|" + newScLeft_right[1] + "|" + newScLeft_right[2]
                    rightContent = newScLeft_right[3] + "|" + newScLeft_right[4]
                    Log.e("LotteryActivity" ,"rightStr=="+rightContent)
                }

            }
            "xypk" ->
            {


                var ballList = currBalls!!.split("+")
                var scLeft_right = ""
                // Exactly three values are needed. Each value mod 4 is passed along with the list,
                // so 13 gives 1.
                if (ballList!!.size==3){
                    var lastNum0 = -1
                    var lastNum1 = -1
                    var lastNum2 = -1
                    for (i  in  0 until ballList.size ){

                        when(i){
									0 ->{ lastNum0 = ballList[i].toInt() %4 }
									1 ->{ lastNum1 = ballList[i].toInt() %4 }
									2 ->{ lastNum2 = ballList[i].toInt() %4 }

                        }
                    }

                    scLeft_right = CommonUtils.xingTaiPoker(  ballList ,lastNum0 ,lastNum1 ,lastNum2 ) ?:""
                }

                leftContent = ""
                rightContent = scLeft_right
                Log.e("LotteryActivity" ,"rightStr=="+rightContent)
            }
            "ssc" -> {

                // At least five balls are needed. Each of the first five gets a typeNumber label
                // on the left, and the third to fifth balls feed qianShan on the right.
                val ballList = currBalls!!.split("+")
                if (ballList!!.size >= 5) {
                    val tempList = mutableListOf<Int>()
                    tempList.add(ballList.get(2).toInt())
                    tempList.add(ballList.get(3).toInt())
                    tempList.add(ballList.get(4).toInt())

                    leftContent =  CommonUtils.typeNumber(ballList[0].toInt()) + "|" + CommonUtils.typeNumber(ballList[1].toInt()) + "|" + CommonUtils.typeNumber(ballList[2].toInt()) +
                            "|" + CommonUtils.typeNumber(ballList[3].toInt()) + "|" + CommonUtils.typeNumber(ballList[4].toInt())
                    rightContent =  CommonUtils.qianShan(tempList)
                } else {
                    leftContent = ""
                    rightContent = ""
                }
            }
            "3d" -> {

                // Fewer than three balls give an empty header.
                val ballList = currBalls!!.split("+")
                if (ballList!!.size < 3) {
                    headFactory!!.prepareBallFactory().setHeadJsTag(jsTag).setLeftContent("")
                            .setRightContent("").createBalls()
                    return
                }
                leftContent =  CommonUtils.typeNumber(ballList[0].toInt()) + "|" + CommonUtils.typeNumber(ballList[1].toInt()) + "|" + CommonUtils.typeNumber(ballList[2].toInt())
                rightContent = CommonUtils.hezhi(jsTag, currBalls)


            }
            "qxc" -> {
                // qxc needs exactly four parts; any other count gives an empty header.
                val ballList = currBalls.split("+")
                if (ballList!!.size != 4) {
                    headFactory!!.prepareBallFactory().setHeadJsTag(jsTag).setLeftContent("")
                            .setRightContent("").createBalls()
                    return
                }
                leftContent = CommonUtils.typeNumber(ballList[0].toInt()) + "|" +  CommonUtils.typeNumber(ballList[1].toInt()) + "|" + CommonUtils.typeNumber(ballList[2].toInt()) + "|" + CommonUtils.typeNumber(ballList[3].toInt())
                rightContent = CommonUtils.qiXingC(currBalls).replace("  ", "|")
                if(rightContent.startsWith("|")){

                    rightContent = rightContent.replaceFirst("|","")
                }
            }
            "lhc" -> {
                // The labels come from the last ball: one size label for 1 to 24, another for 25
                // to 48, the default for anything else, then parity. The right label's parity uses
                // the code points of the ball's first two characters. Each digit's code point is
                // 48 plus the digit, so the parity matches the digit sum: "27" gives 50 + 55 =
                // 105, odd.
                val ballList=currBalls!!.split("+")
                val shengXiao = CpUtils_getTeXiaoByNumber(yearid, currBalls)
                val ballSize = ballList[ballList.size - 1].toInt()   //最后一个
                var daXiao = "\u4e2d"
                if (1 <= ballSize && 24 >= ballSize) {
                    daXiao = "\u5c0f"
                } else if (25 <= ballSize && 48 >= ballSize) {
                    daXiao = "\u5927"
                }
                leftContent = shengXiao + "|" + CpUtils_sxJY(shengXiao) + "|" +
                        daXiao + "|" + (if(ballSize%2==0 ) "\u53cc" else "\u5355") + "|" + CpUtils_calcLHCColorBall(ballSize)

                rightContent = if( ( ballList.get(ballList.size-1)[0].toInt() + ballList.get(ballList.size-1)[1].toInt() ) %2==0 )  "\u5408\u53cc" else "\u5408\u5355"
            }
            "11x5" -> {
                // 11x5 also reads the second row to count repeats, so a one-row list throws into
                // the catch.
                val ballList=currBalls!!.split("+")
                leftContent = CommonUtils.methodSub(ballList) + "|" + CommonUtils.congHao(lottoList!!.get(0), lottoList!!.get(1))
                rightContent = CommonUtils.elevenX5(currBalls).replace(" ", "|")

            }
            "k3" -> {

                leftContent = CommonUtils.daXiao(jsTag, currBalls) + "|" + CommonUtils.danShuang(jsTag, currBalls)
                rightContent = CommonUtils.hezhi(jsTag, currBalls)


            }
            "pk10" -> {
                leftContent = CommonUtils.guangYaHe(currBalls).replace("  ", "|")
                rightContent = CommonUtils.pk10RightHead(currBalls)

            }
            "pcdd" -> {
                // The last element feeds the left labels, and element 3 feeds the colour label.
                val bList = currBalls!!.split("+")
                val bListSize = bList.size - 1 //此时用最后一个
                leftContent = bList!!.get(bListSize) + "|" + CommonUtils.danShuangOne(bList[bListSize].toInt()) + "|" + CommonUtils.daXiaoPcdd(bList[bListSize].toInt())
                rightContent = CpUtils_calcLPcddHCColorBall(bList[3].toInt())
            }
            else -> {
                headFactory!!.prepareBallFactory().setHeadJsTag(jsTag).setLeftContent("")
                        .setRightContent("").createBalls()
                return
            }
        }
        headFactory!!.prepareBallFactory().setHeadJsTag(jsTag).setLeftContent(leftContent)
                .setRightContent(rightContent).createBalls()

            }catch (e :Exception){


                headFactory!!.prepareBallFactory().setHeadJsTag(jsTag).setLeftContent("")
                        .setRightContent("").createBalls()
            }

    }



    /**
     * Handles the "random" event. It clears the selection and machine-picks for the current play.
     * If at least one bet results, it posts a RandomLotteryEvent priced at 2.0 per bet, so 5 bets
     * give 10.0. The selection is cleared again afterwards. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
        when {
            event.isEmpty() -> return
            "random" == event -> { // 随机机选
                //机选
                val factory = ballFactory
                if (factory != null) {
                    factory.clearSelectBalls()
                    factory.refreshBall(MachineSelectionUtils(js_tag, dialogPlayId))

                    val zhushu = factory.zhushu

                    if (zhushu > 0) {
                        val content = BallsXiangQingUtils.getXiangQingContent(factory, js_tag, dialogMenuid, dialogPlayId)
                        val commitSubmitBean = CommitSubmitBean(wanfaName, 2.0,
                                zhushu * 2.0, zhushu, content, "", mModes, mMode,
                                dialogPlayId, currentGameId, "", currQishu)
                        val submitBallsBean = GetBallsUtils_getSubmitBallsBean(js_tag, dialogPlayId,
                                yearid, factory, zhushu * 2.0, commitSubmitBean, 0)

                        EventBus.getDefault().post(RandomLotteryEvent(submitBallsBean))
                        // 获取从投注号码后，清空摇出号码
                        factory.clearSelectBalls()

                    }
                }
            }
        }
    }

    /**
     * Failure and status callback. It first re-enables submitting and recolours the commit button
     * at the end. 998 and 999 also allow a new draw request. 20003 reports an expired bet, and
     * 20010 offers a recharge dialog with data put into the message. Other codes show param when
     * it is non-empty.
     */
    override fun dismissLoading(msg: Int, param: String, data: String?) {
        isCanTouzhu = true
        if (msg == -1) {
            LoadingView.dismiss()
        }
        when (msg) {
            999 -> {
                LoadingView.dismiss()
                isCanGetKj = true
                if (param.isNotEmpty()) {
                    ToastUtils.show(param)
                }
            }
            998 -> {
                LoadingView.dismiss()
                isCanGetKj = true
                if (param.isNotEmpty()) {
                    ToastUtils.show(param)
                }
            }
            20003 -> {
                val navigateToLotteryMsg = Toast.makeText(this@LotteryActivity, "当前投注已过期，请重新投注", Toast.LENGTH_SHORT)
                navigateToLotteryMsg.show()
                LoadingView.dismiss()
            }
            20010 -> {
                LoadingView.dismiss()
                val mCTX = mContext
                val str = mCTX.resources.getString(R.string.tip_price_buzu)
                DialogUtils.showCommonDialog(mCTX, String.format(str, data + ""), object : DialogUtils.ConfirmClick {
                    override fun confirm() {
                        LotteryClickEvent_clickRecharge(mContext)
                    }

                    override fun cancel() {}
                }, "立即充值", "取消")
            }
            else -> {
                LoadingView.dismiss()
                if (param.isNotEmpty()) {
                    ToastUtils.show(param)
                }
            }
        }
        setCommitBtnBg()
    }

    /**
     * Registers the shake listener at the fastest rate. For a logged-in user it refreshes both
     * balance labels and sets the cart badges from the cached cart. Odds are requested again when
     * isRegetPeilv is set, and the shake setting is read again.
     */
    override fun onResume() {
        sensorManager?.registerListener(shakeListener, sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_FASTEST)
        super.onResume()
        isResume = true
        if (LoginUtil.isLogin()) {
            val userPrice = getUserPrice()
            val submitBeans = CacheUtils_getCacheBuyCar(getUserUid("-1").toInt())
            tv_jinge?.text = CommonUtils.setTextForHtml(String.format("余额 <font color=\"%1s\">%2s</font>",
                    "#0E9BE2", CommonUtils.getStringOutE(userPrice) + ""))
            tv_pop_jinge?.text = CommonUtils.setTextForHtml(String.format("余额 <font color=\"%1s\">%2s</font>",
                    "#0E9BE2", CommonUtils.getStringOutE(userPrice) + ""))
            if (submitBeans.size > 0) {
                findViewById<TextView>(R.id.tv_shopcat_num).text = submitBeans.size.toString()
                findViewById<TextView>(R.id.tv_shopcat_num_gw).text = submitBeans.size.toString()
                val view_bottom = findViewById<RelativeLayout>(R.id.rl_3dleft)

                // With rl_3dleft visible, tv_shopcat_num is shown, otherwise tv_shopcat_num_gw;
                // the cart clicks only open from the badge that is visible.
                if (view_bottom.visibility == View.VISIBLE) {
                    findViewById<TextView>(R.id.tv_shopcat_num).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_shopcat_num_gw).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_shopcat_num).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_shopcat_num_gw).visibility = View.VISIBLE
                }
            } else {
                findViewById<TextView>(R.id.tv_shopcat_num).text = "0"
                findViewById<TextView>(R.id.tv_shopcat_num_gw).text = "0"
                findViewById<TextView>(R.id.tv_shopcat_num).visibility = View.GONE
                findViewById<TextView>(R.id.tv_shopcat_num_gw).visibility = View.GONE
            }
            // 有需要重新获取赔率的需要
            if (isRegetPeilv) {
                LoadingView.show()
                mPresenter?.getPeilvConfig(currentGameId)
            }
            // 检查是否开启声音摇一摇
            isShake = CommonUtils.isShakeByAudio()
        } else {
            tv_jinge?.text = CommonUtils.setTextForHtml("余额：<font color=\"#0E9BE2\">请登录</font>")
            tv_pop_jinge?.text = CommonUtils.setTextForHtml("余额：<font color=\"#0E9BE2\">请登录</font>")
        }
    }

    /**
     * Stops shake detection and, through isResume, the requests the countdown listeners gate on
     * it.
     */
    override fun onPause() {
        sensorManager?.unregisterListener(shakeListener)
        super.onPause()
        isResume = false
    }

    /**
     * Releases the spinner, the poll timer, the EventBus registration, the popups, the dialogs and
     * the save countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoadingView.cancel()
        cancelTimer()
        EventBus.getDefault().unregister(this)
        isResume = false
        commitTouzhuQishu = ""
        if (popWindow != null) {
            popWindow!!.dissmiss()
            popWindow = null
        }
        if (historyPop != null) {
            historyPop!!.dissmiss()
            historyPop = null
        }
        if (commitDialog != null) {
            commitDialog!!.dismiss()
            commitDialog = null
        }
        guidView?.clearRecycle()
        dialog?.dismiss()
        dialog = null
        timerSave?.cancel()
        leftTopWindow.dismiss()
    }

    override fun onBackPressed() {
        if (!isClearBuyCar()) {
            super.onBackPressed()
        }
    }

    /**
     * 是否显示清空订单dialog
     */
    private fun isClearBuyCar(): Boolean {
        // Returns true when a cart badge is showing and a confirm dialog has taken over, and the
        // caller must then not finish. Confirming clears the cart and finishes; cancelling is
        // handled by ClearBuyCarDialogListener.
        if (findViewById<TextView>(R.id.tv_shopcat_num).visibility == View.VISIBLE
                || findViewById<TextView>(R.id.tv_shopcat_num_gw).visibility == View.VISIBLE) {
            val clearDialog = initClearDingDanDialog("是否清空投注方案？")
            clearDialog.setOnClickListener(R.id.dialog_tv_cancel, ClearBuyCarDialogListener(Ref.ObjectRef<BxDialog>().apply { element = clearDialog }))
            clearDialog.setOnClickListener(R.id.dialog_tv_commit, View.OnClickListener {
                clearDialog.dismiss()
                clearBuyCar()
                finish()
            })
            clearDialog.show()
            return true
        } else {
            return false
        }
    }

    /**
     * Shared two-button dialog with the given message, which a touch outside cancels.
     */
    private fun initClearDingDanDialog(content: String): BxDialog {
        val bxDialog = BxDialog(mContext, R.style.myDialog).loadLayout(R.layout.view_common_dialog)
        bxDialog.setText(R.id.tv_content, content)
        bxDialog.setGCCanceledOnTouchOutside(true)
        return bxDialog
    }

    /**
     * 清空购物车
     */
    private fun clearBuyCar() {
        // Clears the pending rows, both badges and the cached cart together, so onResume does not
        // show the badge again.
        submitList.clear()
        findViewById<TextView>(R.id.tv_shopcat_num).text = "0"
        findViewById<TextView>(R.id.tv_shopcat_num).visibility = View.GONE
        findViewById<TextView>(R.id.tv_shopcat_num_gw).text = "0"
        findViewById<TextView>(R.id.tv_shopcat_num_gw).visibility = View.GONE
        CacheUtils_clearCacheBuyCar()
    }

    /**
     * 开启定时器，每隔350ms执行一次
     */
    private fun startTimer() {
        // Reuses existing objects before scheduling. Each caller checks that timer and timeTask
        // are both null first, because java.util.Timer refuses to schedule a TimerTask twice.
        if (timer == null) {
            timer = Timer()
        }
        if (timeTask == null) {
            timeTask = RefreshTimerTask(this)
        }
        timer!!.schedule(timeTask, 0, 350)
    }

    /**
     * Both are set to null after cancelling because a cancelled Timer or TimerTask cannot be
     * scheduled again; startTimer then builds new ones.
     */
    private fun cancelTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (timeTask != null) {
            timeTask!!.cancel()
            timeTask = null
        }
    }

    /**
     * 通过 currentGameId 获得 yearid speed 等
     */
    private fun getYearIdAndSpeed() {
        // Finds the entry for currentGameId and copies yearid (blank becomes -1), speed, tag,
        // js_tag, lock_time in milliseconds and the name, then updates the title. The first match
        // wins, and with no match the previous values stay.
        if (gameList == null || gameList!!.isEmpty()) return
        for (tempBean in gameList!!) {
            if (LOTTERY_TYPES == tempBean.type) {
                val game_id = tempBean.game_id
                if (game_id.isNullOrEmpty()) continue
                val gameId = currentGameId
                val gameIdTemp = game_id.toInt()
                if (gameId == gameIdTemp) {
                    val yearidTemp = tempBean.yearid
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
                        LOCK_TIME = lockTime * 1000
                    }
                    currGameName = "" + tempBean.game_name
                    setTitleByCurrentGameName(currGameName)
                    return
                }
            }
        }

    }

    /**
     * Stores "--" for an empty currQishu, which commitDataTo and the kaijiang end listener treat
     * as having no schedule.
     */
    internal fun getCurrQishu(): String {
        if (currQishu.isNullOrEmpty())
            currQishu = "--"
        return currQishu + ""
    }

    /**
     * Reads tv_qishu's text. Blank text gives "--", and text of exactly three space-separated
     * parts gives the middle one, so "a 1008 b" gives "1008". Any other shape gives "".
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



    internal fun formatQishu(): String {
        return CommonUtils.formatQishu(currQishu)
    }

    /**
     * Time of the first cached entry for js_tag, or 0 when nothing is cached.
     */
    fun getTimeStamp(js_tag:String):Long{
        val f = 0L
        val cacheLottery = CacheUtils_getCacheLottery(js_tag)
        if (cacheLottery==null || cacheLottery.isEmpty()){
            return f
        }
        return cacheLottery[0].time

    }


     /**
      * The keep choice refreshes the captured qishu to the current one and retitles the keypad;
      * the clear choice empties the selection.
      */
     private fun initDialog() {
        dialog = DialogUtils.showCommonDialogOnlyOne(mContext,  "", object : DialogUtils.ConfirmClick {
            override fun confirm() {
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
        // Does nothing while the prompt is already showing. Otherwise it sets the message with the
        // new qishu, shows the prompt and starts the save countdown with 4.
        if (!dialog?.isShowing!!) {
            dialog?.setText(R.id.tv_content, CommonUtils.setTextForHtml(String.format("请注意!当前进入<font color=\"#e33939\">%s</font> 期,是否清空所选号码?", "" + formatQishu())))
            dialog?.show()
            startTimer(4)
        }
    }

    @SuppressLint("NewApi")
    private fun startTimer(second: Long) {
        // timerSave keeps the started timer so onDestroy can cancel it.
        timerSave = LotteryCountDownTimer(this, second, second * 1000, 1000).start()
    }

    /**
     * 更新开奖区域和期号
     */
     override fun initKjBallsView(lottoList: List<Prev>) {

        // Merges a single-qishu result. A newest history row with the same qishu and no balls is
        // dropped, and a qishu already in history stops the merge. The new rows go in front of
        // history, trimmed to 10. The header and strip then follow the same rules as in
        // onSuccessKjCpLog.
        isCanGetKj = true
        isKjCpSuccess = true
        try {
            if (lottoList.isNotEmpty()) {
                val temp = lottoList[0].qishu
                if (checkDataIsRepeatAndIsNull(lottoList[0])) {//如果是空的且重复了,干掉第一个
                    if (historyList != null && historyList!!.isNotEmpty())
                        historyList!!.removeAt(0)
                }
                if (checkDataIsRepeat(temp)) {//如果确实有相同的历史记录了,返回,不再赋值
                    return
                }

                val cacheData = mutableListOf<Prev>()
                if ("11x5" == js_tag) {
                    val lottoListSize = lottoList.size
                    for (i in 0 until lottoListSize - 1) {
                        lottoList[i].chonghao = CommonUtils.congHao(lottoList[i], lottoList[i + 1])
                        cacheData.add(lottoList[i])
                    }
                } else {
                    cacheData.addAll(0, lottoList)
                }
                //将历史记录加入到缓存中
                cacheData.addAll(historyList!!)
                // Example: 10 rows plus one new row make 11, and the first 10 are kept, so the
                // oldest row falls off.
                if (cacheData.size >= 10) {
                    val endList: List<Prev> = cacheData.subList(0, 10)
                    historyList!!.clear()
                    historyList!!.addAll(0, endList)
                } else {
                    historyList!!.clear()
                    historyList!!.addAll(0, cacheData)
                }
                historyAdapter?.notifyDataSetChanged()
                mHeaderAndFooterWrapper?.notifyDataSetChanged()
                if (preCurQiShu!="" && temp!=preCurQiShu ){//开奖时已经换期
                    if (isPeilvSuccess) LoadingView.dismiss()
                    return
                }
                // Same case as in onSuccessKjCpLog: a result two behind the qishu on sale shows
                // the in-between qishu with a random strip.
                when (temp.toLong()) {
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
        // True when the newest history row has this qishu but no balls, so initKjBallsView drops
        // that row before merging the result.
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
        // Linear scan of history; a null or empty qishu never counts as a repeat.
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
