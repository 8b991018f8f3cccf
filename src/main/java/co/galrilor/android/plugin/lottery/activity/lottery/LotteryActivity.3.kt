package co.galrilor.android.plugin.lottery.activity.lottery

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.WindowManager
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.adapter.LottoItemAdapter
import co.galrilor.android.plugin.lottery.entry.HistBean
import co.galrilor.android.plugin.lottery.event.BuyCarTimeEvent
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.android.plugin.lottery.machineselection.MachineSelectionUtils
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.CpUtils_formatBallsListData
import co.galrilor.android.plugin.lottery.utils.CpUtils_randomLottoBalls
import co.galrilor.android.plugin.lottery.utils.ShakeSensorListener
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_lhc.*
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

// This file shows part 3 of a long activity class that drives the lottery screen.
// It covers the adapter and ball-factory setup, the countdown timers for each
// draw, and reading the intent data.
// Members used here but declared in other parts of the class:
//   private fun setCommitBtnBg()
//   private fun setFengPan()
//   private fun cancelTimer()
//   fun getCurrQishu(): String
//   fun formatQishu(): String
//   private fun initDialog()
class LotteryActivity : BaseMvpActivity<WanfaContract.Presenter>(), WanfaContract.View,
    View.OnClickListener {

    private var isFistIn: Boolean = false

    //玩法类型
    private var WANFA_TYPE = 0

    //获取彩种球球玩法id
    private var js_tag: String = ""
    private var position = WANFA_TYPE
    private var currentGameId = 1
    private var ballFactory: BallFactory? = null
    /**
     * The year is read once, when the activity is created.
     */
    private var yearid = Calendar.getInstance().get(Calendar.YEAR)

    //双面等详细玩法
    private var dialogPlayId = 2

    private var lottoItemAdapter: LottoItemAdapter? = null

    //开奖和封盘的时间
    private var cvPos: Int = 0

    //封盘
    private var isLock: Boolean = false
    private var shakeListener: ShakeSensorListener? = null
    private var cpLogInfo: CpLogInfo? = null
    //当前时间
    private var currSysTime: Long = 0L
    private var historyList: List<Prev>? = null
    private var currentSelectTag = ""
    private var currBallsList: ArrayList<HistBean>? = null
    private var currQishu: String = ""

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
                // Only the first entry newer than the latest result counts. Example: with history
                // 100, a next of 103 gives "getNewKJLog", and a next of 101 gives "100" if draw
                // 100 has no balls yet, else "101".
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

    private fun setBallFactory() {
        //初始化球发生器工厂，将view传递进工厂
        ballFactory = BallFactory(mContext, id_rootView_caizhong)
        //设置球选择监听
        ballFactory!!.setOnSelectListener(object : BallFactory.OnSelectBallListener {
            override fun onSelectBallListener(
                ballBeanList: MutableList<BallsBean>,
                balls: String,
                isCanLotto: Boolean
            ) {
                // The commit button is only restyled while betting is open.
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

        // shakeListener must already be set before this runs, or the !! throws.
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
        // With no draw result yet, random balls are shown and the timer keeps running. A real
        // result stops it.
        if (balls.isNullOrEmpty()) {
            balls = CpUtils_randomLottoBalls(this@LotteryActivity.js_tag)
        } else {
            cancelTimer()
        }
        if (lottoItemAdapter == null) {
            setLottoItemAdapterUi()
        }
        // Old rows are cleared even when the new list comes back empty.
        lottoItemAdapter!!.data.clear()
        // tv_qishu must already carry a tag, or toString() on null throws.
        val tagQiShu = tv_qishu.tag.toString()
        val lotoData =
            CpUtils_formatBallsListData(yearid, js_tag, balls, currentSelectTag, tagQiShu)
        if (lotoData.isNotEmpty()) {
            lottoItemAdapter!!.data.addAll(lotoData)
            lottoItemAdapter!!.notifyDataSetChanged()
        }
    }


    private fun setCountView(cvIndex: Int) {
        initCountTimeView(cvIndex)
    }

    private fun initCountTimeView(cvIndex: Int) {
        try {
            if (cpLogInfo == null || cpLogInfo!!.next == null || cpLogInfo!!.next.isEmpty()) {
                tv_qisu_jiezhi.text = String.format(mContext.resources.getString(R.string.jiezhi_qishu), "--")
                cv_kaijiang.start(1)
                // Each timer is started at 1 rather than left idle, so both countdowns show as
                // ended when there is no draw data.
                cv_fengpan.start(1)
                return
            }
            // Reaching past the last entry means every listed draw has passed, so the draw info is
            // fetched again instead of indexing out of range.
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
            var diffTime = cpLogInfo!!.next[cvIndex].distancetime
            if (diffTime <= 1) {
                // The server-minus-local clock offset is removed before subtracting now. Example:
                // opentime 1000 s, server_time 990 s, currSysTime 989000 and now 989500 give
                // 1000000 - 1000 - 989500 = 9500 ms.
                diffTime = opentime - (server_time - currSysTime) - System.currentTimeMillis()
            } else {
                diffTime -= System.currentTimeMillis()
            }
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
                    // Forcing 1 keeps offsetTime positive, so the block below runs only after the
                    // skipped-draw branch.
                    offsetTime = 1
                }
            }
            if (offsetTime <= 0) {
                // After a skipped draw, the close time comes from the following entry, with now
                // truncated to whole seconds.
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

    private fun initIntentData() {
        val extra = intent.getStringExtra("play_type")
        val extraID = intent.getStringExtra("currentGameId")
        // Appending "" turns a missing extra into the text "null", which is why extraID is checked
        // for null below.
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
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return R.layout.activity_lhc
    }

    override fun initData() {
        super.initData()
        initDialog()
        isFistIn = true
    }
}
