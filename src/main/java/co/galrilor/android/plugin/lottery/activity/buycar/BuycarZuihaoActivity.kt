/*
 * Runs the chase-betting cart, where the selected bets from the lottery page are repeated over
 * several upcoming periods in one of three modes chosen by the tag tabs: flat multiple (pospos 0,
 * dataPingBei), doubling (pospos 1, dataFanBei) and the plan-driven smart mode (pospos 2, dataPt).
 * initView reads the bets and prices from the intent and asks the presenter for the period log,
 * and initCpLogInfoList then builds the rows for the current mode, partly on the main thread and
 * partly in doAsync tasks. Text watchers, the adapter's multiple callback and the bet popup
 * rebuild or trim those rows. The one-shot flag and qieHuanFlag decide whether a watcher reacts.
 * tv_commit turns the current list into a TouzhuBean, and BuyCarTimeEvent updates the period and
 * lock state, which can open the keep-for-next-period dialog.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import co.galrilor.adapter.recycler.base.OnItemClickListener
import co.galrilor.android.commonlib.dialog.BxDialog
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.commonlib.popwindow.CustomPopWindow
import co.galrilor.android.commonlib.utils.FormAuthUtil
import co.galrilor.android.commonlib.utils.Preference
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.activity.lottery.LotteryActivity
import co.galrilor.android.plugin.lottery.adapter.AmendZhuDanAdapter
import co.galrilor.android.plugin.lottery.adapter.BuycarZuihaoAdapter
import co.galrilor.android.plugin.lottery.entry.CommitResult
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.entry.FanBei
import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean
import co.galrilor.android.plugin.lottery.entry.Peilvbean
import co.galrilor.android.plugin.lottery.entry.PingBei
import co.galrilor.android.plugin.lottery.entry.TouzhuBean
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.entry.XiuGaiFangAn
import co.galrilor.android.plugin.lottery.entry.ZhiNeng
import co.galrilor.android.plugin.lottery.entry.ZuihaoList
import co.galrilor.android.plugin.lottery.event.BuyCarTimeEvent
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.factory.bean.Next
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.presenter.WanfaPresenter
import co.galrilor.android.plugin.lottery.ui.guider.UiUtil
import co.galrilor.android.plugin.lottery.utils.CacheUtils_clearCacheBuyCar
import co.galrilor.android.plugin.lottery.utils.CacheUtils_saveTimesToCache
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.CpUtils_format
import co.galrilor.android.plugin.lottery.utils.DashlineItemDivider
import co.galrilor.android.plugin.lottery.utils.DialogUtils
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickMeToLogin
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickRecharge
import co.galrilor.android.plugin.lottery.utils.NavigationBar
import co.galrilor.android.plugin.lottery.utils.NoDoubleClickListener
import co.galrilor.android.plugin.lottery.utils.getUserUid
import co.galrilor.android.test.login.LoginUtil
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity
import co.galrilor.wedgit.BxToolIconView

import com.example.user.carapp.tagselectview.TagSelectView

import kotlinx.android.synthetic.main.activity_intelligentchase_buycar.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONObject

/**
 * 追号购物车
 */
class BuycarZuihaoActivity : BaseMvpActivity<WanfaContract.Presenter>(), WanfaContract.View, View.OnClickListener, BuycarZuihaoAdapter.SubAddListener {

    /**
     * Submission gate. The commit handler sets it to false just before mPresenter.commitTouzhu and
     * returns early while it is false, so a second tap cannot send another request.
     * commitTouzhuSuccess and dismissLoading set it back to true.
     */
    private var isCanTouzhu = true

    private var zhushu = 0
    /**
     * Game id from the intent, with -1 when the extra is missing. It is written into
     * TouzhuBean.gameid and passed to CacheUtils_saveTimesToCache after a successful bet.
     */
    private var gameId = -1
    private var totalPrice = 0.0
    /**
     * Raw JSON of the cart's bets as received in the intent. It is parsed into lottoBean and
     * lottoBeanList, and it is forwarded unchanged to AmendmentActivity as "lottoBean".
     */
    private var mAdapterdata = ""
    private var currentSelectTag = ""
    /**
     * Set to 1 by pingBei() and fanBei() while they write saved values back into the period and
     * multiple fields. The period and multiple watchers skip their work while it is non-zero, so
     * restoring a tab does not start a rebuild.
     */
    var qieHuanFlag = 0
    /**
     * Whether betting on the current period is closed. It comes from the intent at start and from
     * each BuyCarTimeEvent, and together with isSaveToNextFlag it drives setCommitBg and the
     * commit check.
     */
    private var isLock = false
    /**
     * Editable bet list. Its isSelect fields mark the bet being chased, and the modes' position
     * values index into it.
     */
    private var lottoBean: MutableList<CommitSubmitBean> = ArrayList()
    /**
     * Read-only lookup list parsed from the same JSON. Every row builder scans it for the entry
     * whose xiangqing matches zhuDanZuanZhe and takes its price and odds from there.
     */
    private var lottoBeanList: List<CommitSubmitBean> = ArrayList()
    /**
     * xiangqing of the bet marked isSelect == 1 in lottoBean. When several are marked, the forEach
     * loops leave the last one here. When none match, the price and odds fields keep their
     * previous values.
     */
    private var zhuDanZuanZhe = ""
    /**
     * Period currently open for betting, formatted into tv_qishu_next. It is compared with each
     * list's first row in saveToNextIssues.
     */
    private var currQishu: String? = null
    /**
     * Plan parameters returned by AmendmentActivity through onActivityResult. All are empty
     * strings until a plan is returned. Plan one substitutes "1" for the multiple and "30" for the
     * minimum rate when they are empty, while plans two and three pass them on as they are.
     */
    private var qiShiQiHao = ""
    private var zuihaoStr = ""
    private var beishuStr = ""
    private var zuidiyinglilvStr = ""
    private var qianqiStr = ""
    private var qianqibaifenbiStr = ""
    private var zhihouyinglilvStr = ""
    private var quancengzuidiyingliStr = ""

    /**
     * Period log from the presenter. Until initCpLogInfoList assigns it, the default instance is
     * in place. Its next list supplies the period number of every generated row.
     */
    internal var cpLogInfo: CpLogInfo = CpLogInfo()
    /**
     * Smart plan in force: 1 minimum profit rate, 2 early-period profit ratio, 3 whole-run minimum
     * profit. It is set from result codes 1111, 2222 and 3333 and defaults to 1.
     */
    private var cbSelect = 1
    /**
     * Number of upcoming periods that can be chased, at most 10. The period watchers cap typed
     * counts to it and stop growing a list once the previous count already equals it.
     */
    internal var nextListSize = 0
    /**
     * Payout of the selected bet at multiple 1, from CommonUtils.jiSuanJingE on its price and the
     * first part of its odds. Row profits are this value scaled by the row's multiple minus the
     * row amount.
     */
    internal var totalPriceAddPeilv = 0.0

    /**
     * Single list view shared by the three modes. Switching tabs replaces its adapter instead of
     * keeping three views. It stays null until initViews runs, and every use of it with !! depends
     * on that.
     */
    private var mRecyclerView: RecyclerView? = null

    /**
     * Index of the selected tab: 0 flat, 1 doubling, 2 smart. Almost every branch picks its data
     * list, adapter and state object from this value.
     */
    private var pospos = 0

    /**
     * Adapter for dataPt (smart mode). The other two adapters follow the same pattern for
     * dataPingBei and dataFanBei, and several paths replace them with fresh instances rather than
     * reusing them.
     */
    private var mAdapter: BuycarZuihaoAdapter? = null

    private var mPingBeiAdapter: BuycarZuihaoAdapter? = null

    private var mFanBeiAdapter: BuycarZuihaoAdapter? = null

    private var zhuDanPop: CustomPopWindow? = null
    /**
     * Bet whose wanfa and modes are filled in at commit. After success it is stored as a string in
     * Preference under "CHAT_ROOM".
     */
    private var currCommitBean: CommitSubmitBean? = null

    /**
     * Keep-or-clear dialog built by initDialog from initView. saveToNextIssues and
     * onActivityResult dereference it with !!, so they depend on initView having run first.
     */
    private var dialog: BxDialog? = null

    /**
     * Screen size in pixels filled by cal just before the bet popup is shown. The popup width is
     * derived from screenW.
     */
    private var screenW: Int = 0
    private var screenH: Int = 0

    /**
     * Rows of the three modes. Each is cleared and refilled by its builder and edited in place by
     * the watchers and onItemSelect. The adapters are created on these same list objects.
     */
    val dataPt = ArrayList<ZuihaoList>()
    val dataPingBei = ArrayList<ZuihaoList>()
    val dataFanBei = ArrayList<ZuihaoList>()

    private var isSaveToNextFlag = 0 //0代表没有保留下期， 1代表点击保留下期
    /**
     * One-shot suppressor for the text watchers. Code sets it to 1 before changing lists or
     * fields, a watcher that sees 1 skips its work, and every watcher callback ends by putting it
     * back to 0.
     */
    var flag = 0
    /**
     * Price of the selected bet as text. It is the base amount each row cost is computed from. It
     * starts as the intent's total and is replaced whenever a builder finds the selected bet.
     */
    internal var firstTotalPrice = "0.00"

    /**
     * Whole-run minimum profit rate in percent, computed by setYLN and sent to AmendmentActivity
     * as "zdyl".
     */
    var zdyl: Long = 0

    /**
     * Per-mode state objects. They hold whether the mode has been built (isSet), the chosen bet
     * index (position) and the last period count, multiple and fan count, so a tab can be restored
     * without rebuilding.
     */
    val xiuGaiFangAn = XiuGaiFangAn()
    val pingBei = PingBei()
    val fanBei = FanBei()
    val zhiNeng = ZhiNeng()

    /**
     * Version text sent as TouzhuBean.ver. The lazy delegate runs pluginVerStringInitializer on
     * the first submission and reuses the value afterwards.
     */
    private val pluginVerString: String by lazy {
        pluginVerStringInitializer()
    }

    // 正在投注中的投注期数
    private var myTouzhuQishu = ""

    /**
     * Only the first log entry is used. An empty or null list returns without any change. For
     * pospos 0 it builds the flat rows and, the first time, attaches the views and watchers. For 1
     * it builds the doubling rows, and for 2 the smart mode's default rows.
     */
    override fun initCpLogInfoList(cpLogInfoList: List<CpLogInfo>?, index: Int) {
        if (cpLogInfoList != null && cpLogInfoList.isNotEmpty()) {
            cpLogInfo = cpLogInfoList[0]
            // Both next and prev must be present. Otherwise the method stops after a toast,
            // leaving nextListSize and the lists unchanged.
            if (cpLogInfo.next == null || cpLogInfo.prev == null) {
                Toast.makeText(this,
                        "没有数据，next和prev为null", Toast.LENGTH_SHORT).show()
                return
            }

            nextListSize = cpLogInfo.next.size
            // At most 10 periods can be chased. For example, a log with 15 upcoming periods gives
            // nextListSize 10, and that value is also the default period count below.
            if (nextListSize > 10) {
                nextListSize = 10
            }
            var size = nextListSize.toString()
            Log.e("sdfsdfsdfsdfsfsfsd", "size===" + size)
            when (pospos) {
                0 -> {
                    pingBei.pingBeiQi = size
                    pingBei.pingBeiBei = "1"
                    pingBeiZhuiHao(if (cpLogInfo.next.isEmpty()) "" else cpLogInfo.next[0].qishu, size, "1")
                    // initViews is called only here and sets mRecyclerView, so this check attaches
                    // the listeners and watchers only once, even when the log is fetched again
                    // later.
                    if (mRecyclerView == null) {
                        initViews()
                    }
                    iconArrow.createTitleArrow()
                        .setDrawColorRes(R.color.color_42A5D5)
                        .setArrowDirection(BxToolIconView.ArrowDirection.RIGHT)
                        .draw()
                }
                1 -> {
                    fanBeiZhuiHao(if (cpLogInfo.next.isEmpty()) "" else cpLogInfo.next[0].qishu, size, "1", 1)
                }
                2 -> {
                    // The third argument is replaced inside initAdapterData by the selected bet's
                    // price whenever that bet is found in lottoBeanList.
                    initAdapterData(2, nextListSize, firstTotalPrice.toDouble())
                }
            }
        }
    }

    /**
     * The three fan buttons record the choice in fanBei and mirror it into et_fanbei_fanshu. The
     * text-equality checks avoid setting the same text again. When the text does change, the
     * fan-count watcher runs and rebuilds dataFanBei if it has rows.
     */
    override fun onClick(v: View?) {
        if (v == one_fan) {
            fanBei.isSet = 1
            oneFan()
            fanBei.selectFan = 1
            if (et_fanbei_fanshu.text.toString() != "1") {
                et_fanbei_fanshu.setText("1")
            }
        } else if (v == two_fan) {
            fanBei.isSet = 1
            twoFan()
            fanBei.selectFan = 2
            if (et_fanbei_fanshu.text.toString() != "2") {
                et_fanbei_fanshu.setText("2")
            }
        } else if (v == three_fan) {
            fanBei.isSet = 1
            threeFan()
            fanBei.selectFan = 3
            if (et_fanbei_fanshu.text.toString() != "3") {
                et_fanbei_fanshu.setText("3")
            }
        } else if (v == ll_zhudan) {
            // 注单列表显示
            val view = findViewById<ImageView>(R.id.img_arrow2)
            // The arrow flips up while the popup is open, and the popup's dismiss listener turns
            // it back.
            view?.setBackgroundResource(R.drawable.arrow_up)
            showZhuDanListView()
        }
    }

    /**
     * Selection style of the three fan buttons. The chosen one gets white text and isSelected =
     * true, the others the orange text and false. oneFan and twoFan do the same for their button.
     */
    private fun threeFan() {
        one_fan.setTextColor(Color.parseColor("#FF7C34"))
        one_fan.isSelected = false
        two_fan.setTextColor(Color.parseColor("#FF7C34"))
        two_fan.isSelected = false
        three_fan.setTextColor(Color.parseColor("#FFFFFF"))
        three_fan.isSelected = true
    }

    private fun twoFan() {
        one_fan.setTextColor(Color.parseColor("#FF7C34"))
        one_fan.isSelected = false
        two_fan.setTextColor(Color.parseColor("#FFFFFF"))
        two_fan.isSelected = true
        three_fan.setTextColor(Color.parseColor("#FF7C34"))
        three_fan.isSelected = false
    }

    private fun oneFan() {
        one_fan.setTextColor(Color.parseColor("#FFFFFF"))
        one_fan.isSelected = true
        two_fan.setTextColor(Color.parseColor("#FF7C34"))
        two_fan.isSelected = false
        three_fan.setTextColor(Color.parseColor("#FF7C34"))
        three_fan.isSelected = false
    }

    /**
     * 修改方案 -- 全程最低盈利
     */
    private fun xiuGaiFangAnThree(qiShiQiHao: String, zuihaoStr: String, beishuStr: String, quancengzuidiyingliStr: String) {
        //遍历所有注单，找出选中的注单数据
        lottoBean.filter { it.isSelect == 1 }.forEach { zhuDanZuanZhe = it.xiangqing }

        // Whole-run minimum profit plan. It prices the selected bet, builds the start period's row
        // only when its profit at the given multiple reaches the absolute target, then lets
        // xiuGaiFangAnThreeTask continue in the background. For example, an amount of 10 and a
        // profit of 8 against a target of 5 adds the row and starts the task at the next period. A
        // target of 9 adds nothing and starts the task at the start period. noConditon records
        // which case happened.
        var noConditon = 1
        for (i in lottoBeanList.indices) {
            if (lottoBeanList[i].xiangqing == zhuDanZuanZhe) {
                firstTotalPrice = lottoBeanList[i].price.toString()
                var s = lottoBeanList[i].peilv
                if (s.contains("|")) {
                    s = s.split("|")[0]
                }
                totalPriceAddPeilv = CommonUtils.jiSuanJingE(lottoBeanList[i].price, s.toDouble()).toDouble()
            }
        }
        // Defaults to the period after the start, because the start row is normally added here.
        // The else branch resets it to the start when that row was rejected.
        var parseLong: Long = qiShiQiHao.toLong() + 1
        dataPt.clear()
        val bangdingjine = CommonUtils.jiSuanJingE(firstTotalPrice.toDouble(), beishuStr.toDouble())
        val zhongjiangyingli = CommonUtils.doubelSub(totalPriceAddPeilv * beishuStr.toDouble(), bangdingjine.toDouble())
        if (zhongjiangyingli.toDouble() >= quancengzuidiyingliStr.toDouble()) {
            noConditon = 2
            var zuihao = ZuihaoList(1, qiShiQiHao, beishuStr, bangdingjine, zhongjiangyingli)
            dataPt.add(zuihao)
        } else {
            parseLong = qiShiQiHao.toLong()
        }
        LoadingView.show()
        // When no first row was added, the running amount arguments are 0.0 and "0", so the task
        // starts from zero rather than from the rejected row's cost.
        doAsync(task = xiuGaiFangAnThreeTask(this, noConditon, zuihaoStr, beishuStr.toInt(), if (noConditon == 2) bangdingjine.toDouble() else 0.0, 0.0, 0.0, quancengzuidiyingliStr, if (noConditon == 2) bangdingjine else "0", parseLong))
    }

    /**
     * 修改方案 -- 前期盈利比例
     */
    private fun xiuGaiFangAnTwo(qiShiQiHao: String, qisu: String, bieshu: String, qianqi: String, baifenbi1: String, baifenbi2: String) {
        //遍历所有注单，找出选中的注单数据
        lottoBean.filter { it.isSelect == 1 }.forEach { zhuDanZuanZhe = it.xiangqing }
        // Early-period profit ratio plan. Same shape as plan three, but the first row's test is a
        // percentage: profit × 100 must reach amount × baifenbi1. For example, an amount of 20 and
        // a profit of 7 with baifenbi1 30 give 700 ≥ 600, so the row is kept and the task starts
        // one period later.
        var noConditon = 1
        for (i in lottoBeanList.indices) {
            if (lottoBeanList[i].xiangqing == zhuDanZuanZhe) {
                firstTotalPrice = lottoBeanList[i].price.toString()
                var s = lottoBeanList[i].peilv
                if (s.contains("|")) {
                    s = s.split("|")[0]
                }
                totalPriceAddPeilv = CommonUtils.jiSuanJingE(lottoBeanList[i].price, s.toDouble()).toDouble()
            }
        }
        var parseLong: Long = qiShiQiHao.toLong() + 1
        dataPt.clear()
        val bangdingjine = CommonUtils.jiSuanJingE(firstTotalPrice.toDouble(), bieshu.toDouble())
        val zhongjiangyingli = CommonUtils.doubelSub(totalPriceAddPeilv * bieshu.toDouble(), bangdingjine.toDouble())
        if (zhongjiangyingli.toDouble() * 100 >= bangdingjine.toDouble() * baifenbi1.toDouble()) {
            noConditon = 2
            val zuihao = ZuihaoList(1, qiShiQiHao, bieshu, bangdingjine, zhongjiangyingli)
            dataPt.add(zuihao)
        } else {
            parseLong = qiShiQiHao.toLong()
        }
        LoadingView.show()
        // Unlike plan three, the first row's amount is passed to the task whether or not that row
        // was added.
        doAsync(task = xiuGaiFangAnTwoTask(this, noConditon, qianqi, bieshu.toInt(), bangdingjine.toDouble(), 0.0, 0.0, baifenbi1, bangdingjine, parseLong, qisu, baifenbi2))
    }

    /**
     * 修改方案 -- 最低盈利率
     */
    private fun xiuGaiFangAnOne(qiShiQiHao: String, qiShu: String, beiShu: String, zuiDiYingLiLv: String) {
        // With no start period from a plan, the first existing smart row's period is used, so
        // dataPt must have at least one row in that case.
        val parseLong: Long = if (qiShiQiHao == "") {
            dataPt.first().qishu.toLong()
        } else {
            qiShiQiHao.toLong()
        }
        //遍历所有注单，找出选中的注单数据
        lottoBean.filter { it.isSelect == 1 }.forEach { zhuDanZuanZhe = it.xiangqing }

        for (i in lottoBeanList.indices) {
            if (lottoBeanList[i].xiangqing == zhuDanZuanZhe) {
                firstTotalPrice = lottoBeanList[i].price.toString()
                var s = lottoBeanList[i].peilv
                if (s.contains("|")) {
                    s = s.split("|")[0]
                }
                totalPriceAddPeilv = CommonUtils.jiSuanJingE(lottoBeanList[i].price, s.toDouble()).toDouble()
            }
        }
        // noCondition 2 means the start row was added here and the task begins at nextQishu =
        // start + 1. 1 means it was rejected and the task begins at the start itself.
        var noCondition = 1
        var nextQishu = parseLong + 1
        LoadingView.show()
        dataPt.clear()
        val bangdingjine = CommonUtils.jiSuanJingE(firstTotalPrice.toDouble(), beiShu.toDouble())
        val zhongjiangyingli = CommonUtils.doubelSub(totalPriceAddPeilv * beiShu.toDouble(), bangdingjine.toDouble())
        // Minimum profit rate test in percent. For example, an amount of 2 and a profit of 0.5
        // with the default rate 30 give 50 < 60, so no row is added and the task begins at the
        // start period.
        if (zhongjiangyingli.toDouble() * 100 >= bangdingjine.toDouble() * zuiDiYingLiLv.toDouble()) {
            noCondition = 2
            val zuihao = ZuihaoList(1, parseLong.toString(), beiShu, bangdingjine, zhongjiangyingli)
            dataPt.add(zuihao)
        } else {
            nextQishu = parseLong
        }
        doAsync(task = xiuGaiFangAnOneTask(this, noCondition, qiShu, beiShu.toInt(), bangdingjine.toDouble(), 0.0, 0.0, zuiDiYingLiLv, bangdingjine, nextQishu))
    }

    /**
     * 平倍追号
     */
    private fun pingBeiZhuiHao(qiShiQiHao: String, qiShu: String, beiShu: String) {
        // flag 置为1，使 EditText 的文本监听暂不处理输入
        flag = 1

        //遍历所有注单，找出选中的注单数据
        lottoBean.filter { it.isSelect == 1 }.forEach { zhuDanZuanZhe = it.xiangqing }

        // Takes the price and payout from the selected bet. An empty odds string stops here with a
        // toast before dataPingBei is cleared, so the previous rows stay in place and flag stays 1
        // until the next watcher callback resets it.
        for (i in lottoBeanList.indices) {
            if (lottoBeanList[i].xiangqing == zhuDanZuanZhe) {
                firstTotalPrice = lottoBeanList[i].price.toString()
                var noJingE = lottoBeanList[i].peilv
                if (noJingE.isEmpty()) {
                    Toast.makeText(this, "赔率为空", Toast.LENGTH_SHORT).show()
                    LoadingView.dismiss()
                    return
                }
                // Odds holding "|" are priced on the part before the first bar. For example,
                // "1.9|2.1" prices at 1.9.
                totalPriceAddPeilv = if (noJingE.contains("|")) {
                    val s = noJingE.split("|")
                    CommonUtils.jiSuanJingE(lottoBeanList[i].price, s[0].toDouble()).toDouble()
                } else {
                    CommonUtils.jiSuanJingE(lottoBeanList[i].price, noJingE.toDouble()).toDouble()
                }
            }
        }
        // No row is built here: the list is emptied and pingBeiZhuiHaoTask receives zero starting
        // amounts, the period count, the multiple and the start period.
        val parseLong: Long = qiShiQiHao.toLong()
        dataPingBei.clear()
        val bandigjine = 0.0
        val jinge = 0.0
        doAsync(task = pingBeiZhuiHaoTask(this, qiShu, bandigjine, beiShu, jinge, parseLong))
    }

    /**
     * Runs after a successful submission. It re-opens submission, records the bet time in the
     * cache and shows the taken and remaining amounts. It then notifies other screens with
     * "FINISH_BUYCAR", empties all three lists, resets the counters, clears the cart cache and
     * closes the screen.
     */
    override fun commitTouzhuSuccess(result: CommitResult) {
        isCanTouzhu = true
        LoadingView.dismiss()
        CacheUtils_saveTimesToCache(getUserUid().toInt(), gameId)
        val mess = "" + result.less
        Toast.makeText(this, "投注金额：${result.take}，剩余金额：${mess}", Toast.LENGTH_SHORT).show()
        if(LoginUtil.isLogin()){
            // The remaining balance is written into the login cache only when a user is logged in.
            LoginUtil.setCacheValue("User-price", mess)
        }
        EventBus.getDefault().post("FINISH_BUYCAR")
        clearAll()
        flag = 1
        tv_qishu.text = "" + 0
        tv_price_touzhu.text = "" + 0
        // The current tab's period count is copied into currCommitBean.modes before the field is
        // reset to 0, so this order must be kept. flag was set to 1 just above, so the period
        // watcher ignores the reset.
        when (pospos) {
            0 -> {
                currCommitBean?.modes = "" + et_pingbei_qi.text.toString()
                et_pingbei_qi.setText("" + 0)
            }
            1 -> {
                currCommitBean?.modes = "" + et_fanbei_qi.text.toString()
                et_fanbei_qi.setText("" + 0)
            }
            2 -> {
                currCommitBean?.modes = "" + et_zhineng_qi.text.toString()
                et_zhineng_qi.setText("" + 0)
            }
        }
        CacheUtils_clearCacheBuyCar()
        Log.d("-=-s=-f=sfdsfs", "**  " + currCommitBean)
        // The string form of the submitted bet is what is stored, not the object itself.
        Preference.spSetString("CHAT_ROOM", "" + currCommitBean)
        finish()
    }

    /**
     * Attaches the current mode's list to the shared view with a new linear layout manager,
     * creating the adapter only if it does not exist yet. The smart mode also refreshes the
     * minimum profit rate label. mRecyclerView must already be set.
     */
    fun initDatas() {
        mRecyclerView!!.layoutManager = LinearLayoutManager(this)
        when (pospos) {
            0 -> {
                mPingBeiAdapter = mPingBeiAdapter ?: BuycarZuihaoAdapter(mContext, dataPingBei)
                mPingBeiAdapter!!.setsubAddListener(this)
                mRecyclerView!!.adapter = mPingBeiAdapter
            }
            1 -> {
                mFanBeiAdapter = mFanBeiAdapter ?: BuycarZuihaoAdapter(mContext, dataFanBei)
                mFanBeiAdapter!!.setsubAddListener(this)
                mRecyclerView!!.adapter = mFanBeiAdapter
            }
            2 -> {
                //获取追号列表
                mAdapter = mAdapter ?: BuycarZuihaoAdapter(mContext, dataPt)
                mAdapter!!.setsubAddListener(this)
                mRecyclerView!!.adapter = mAdapter

                setYLN(dataPt)
            }
        }
    }

    /**
     * 设置全程最低盈利率
     */
    private fun setYLN(mdataData: ArrayList<ZuihaoList>) {
        // Takes the smallest ratio of profit to amount over the rows, as returned by
        // CommonUtils.doubleDiv to 2 decimals, and shows it as a whole percent. For example, row
        // ratios 0.45, 0.32 and 0.40 give zdyl = Math.round(32.0) = 32 and the label shows 32%.
        // Any exception, such as an empty list, is printed and leaves the label and zdyl as they
        // were.
        try {
            var zuishao_rate = CommonUtils.doubleDiv(mdataData[0].zhongjiangyingli.toDouble(),
                    mdataData[0].jinge.toDouble(), 2)
            val size = dataPt.size
            for (i in 0 until size) {
                var sub_rate = CommonUtils.doubleDiv(mdataData[i].zhongjiangyingli.toDouble(),
                        mdataData[i].jinge.toDouble(), 2)
                if (sub_rate < zuishao_rate) {
                    zuishao_rate = sub_rate
                }
            }
            zdyl = Math.round(zuishao_rate * 100)
            tv_zuidiyinglilv.text = "全程最低盈利率${zdyl}%"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared failure and finish path from the presenter. It always re-enables submission. Code
     * 20003 runs the expired-period check in saveToNextIssues, and code 20010 opens the
     * insufficient-balance dialog whose confirm leads to recharge. Other codes only show param
     * when it is not empty.
     */
    override fun dismissLoading(msg: Int, param: String, data: String?) {
        LoadingView.dismiss()
        isCanTouzhu = true
        when (msg) {
            20003 -> saveToNextIssues()
            20010 -> {
                val mess = String.format(mContext.resources.getString(R.string.tip_price_buzu), "" + data)
                DialogUtils.showCommonDialog(mContext, mess, object : DialogUtils.ConfirmClick {
                    override fun confirm() {
                        LotteryClickEvent_clickRecharge(mContext)
                    }

                    override fun cancel() {}
                }, "立即充值", "取消")
            }
            else -> if (!TextUtils.isEmpty(param)) {
                Toast.makeText(this, param, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initWfView(lottery: List<Wanfa>?) {
    }

    override fun initKjBallsView(lottoList: List<Prev>) {
    }

    override fun onSuccessKjCpLog(lottoList: List<Prev>) {
    }

    override fun refreshGameList(gameList: List<HomeSpeciesBean>?) {
    }

    override fun refreshGameBean(gameBean: HomeSpeciesBean) {
    }

    override fun isActive(): Boolean {
        return isFinishing
    }

    override fun initPeilv(peilvList: List<Peilvbean>?) {

    }

    /**
     * checkNotNull throws IllegalStateException on a null presenter, so mPresenter is non-null
     * after this call.
     */
    override fun setPresenter(p0: WanfaContract.Presenter?) {
        mPresenter = checkNotNull(p0)
    }

    /**
     * Startup order matters. EventBus registration and the forced loading view come first, then
     * the intent extras, then the bet lists. The first bet becomes selected, the flat tab is
     * shown, and the countdown and commit button are set up. The keep dialog is created before the
     * presenter is built and asked for the period log.
     */
    override fun initView(view: View?) {

        EventBus.getDefault().register(this)
        LoadingView.initForcibly(this)
        LoadingView.setKeyBackListener(object : BxDialog.OnclickListener {
            override fun onBackClick(context: Context) {
                finish()
            }
        })
        LoadingView.show()
        zhushu = intent.getIntExtra("zhushu", 0)
        totalPrice = intent.getDoubleExtra("totalPrice", 0.0)
        // Starting base amount comes from the intent's total until a row builder finds the
        // selected bet and replaces it with that bet's price.
        firstTotalPrice = CommonUtils.jiSuanJingE(totalPrice, 1.0)
        totalPriceAddPeilv = intent.getDoubleExtra("totalPriceAddPeilv", 0.0)
        val time = intent.getLongExtra("time", 0)
        val qishu = intent.getStringExtra("qishu")
        currentSelectTag = intent.getStringExtra("tag")
        gameId = intent.getIntExtra("gameId", -1)
        isLock = intent.getBooleanExtra("isLock", false)
        mAdapterdata = intent.getStringExtra("mAdapterdata")

        // lottoBean carries the isSelect marks that the builders read, while lottoBeanList is only
        // read for price and odds by xiangqing.
        lottoBean = FormAuthUtil.jsonToArrayList(intent.getStringExtra("mAdapterdata"), CommitSubmitBean::class.java)
        lottoBeanList = FormAuthUtil.jsonToArrayList(mAdapterdata, CommitSubmitBean::class.java)

        //初始化注单的文本显示
        if (lottoBean.isNotEmpty()) {
            findViewById<TextView>(R.id.zhudan).text = CommonUtils.setTextForHtml(lottoBean[0].xiangqing)
            // The first bet is the default selection, matching the default position 0 of every
            // mode.
            lottoBean[0].isSelect = 1
        }

        // Runs before initViews, so no watcher is attached yet and writing saved values here
        // cannot start a rebuild.
        pingBei()
        currQishu = qishu
        myTouzhuQishu = "" + currQishu
        // The countdown starts from the intent's "time", and BuyCarTimeEvent restarts it later.
        tv_qishu_next.text = CommonUtils.formatQishu(currQishu)
        this.buycar_lasttime.start(time)

        setCommitBg()
        initDialog()
        //初始化P层
        WanfaPresenter(mContext, this)
        mPresenter.getCPLoginfo(currentSelectTag)
        // Marks the flat mode as built, so switching back to its tab reuses dataPingBei instead of
        // requesting the log again.
        pingBei.isSet = 1
    }

    /**
     * Attaches the back handler, the stop-on-win toggle, the list view and the watchers on the
     * period, multiple and fan-count fields. It is called once, from initCpLogInfoList.
     */
    private fun initViews() {
        app_title.setOnLeftImageClick(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })
        // The stop-on-win toggle starts selected. Its isSelected state is read at commit and sent
        // as TouzhuBean.stop (1 when selected).
        val selectGou = findViewById<ImageView>(R.id.img_zuihao_view)
        selectGou.setBackgroundResource(R.drawable.un_hook)
        selectGou.isSelected = true
        selectGou.setOnClickListener(initViewsClickListener(selectGou))

        mRecyclerView = findViewById(R.id.id_zuihao_recyclerview)

        // Previous flat period count, captured by the watcher below. beforeTextChanged stores the
        // old text as a number, with 1 for empty text, so onTextChanged can tell growth from
        // shrinking.
        var beforePingbeiZuihaoqishu = 1


        et_pingbei_qi.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(et: CharSequence?, start: Int, before: Int, count: Int) {
                beforePingbeiZuihaoqishu = if (et.toString() == "") {
                    1
                } else {
                    et.toString().toInt()
                }
            }

            // Three cases by new count. A count of 1 builds one row directly. A count above the
            // previous one rebuilds through pingBeiZhuiHao, capped at nextListSize. A count below
            // the previous one drops rows from the end. "0" and empty text are ignored, so
            // clearing the field keeps the current rows.
            override fun onTextChanged(et: CharSequence?, start: Int, before: Int, count: Int) {

                if (flag == 0 && qieHuanFlag == 0) {
                    if (et.toString() == "0" || et.toString() == "") {
                        return
                    }
                    var editQishu = if (et.toString() != "" && et.toString() != "0") {
                        et.toString().toInt()
                    } else {
                        1
                    }
                    if (editQishu == 1) {
                        dataPingBei.clear()
                        // A single period needs no async task. One row is built directly, with
                        // profit equal to the payout for the multiple minus the row cost.
                        val rowJinge = CommonUtils.jiSuanJingE(firstTotalPrice.toDouble(), pingBei.pingBeiBei.toDouble())
                        dataPingBei.add(ZuihaoList(1, cpLogInfo.next.first().qishu, pingBei.pingBeiBei, rowJinge, CommonUtils.doubelSub(totalPriceAddPeilv * pingBei.pingBeiBei.toDouble(), rowJinge.toDouble()), "00"))
                        mPingBeiAdapter = BuycarZuihaoAdapter(mContext, dataPingBei)
                        mPingBeiAdapter!!.setsubAddListener(this@BuycarZuihaoActivity)
                        mRecyclerView!!.adapter = mPingBeiAdapter
                        zhuShuJingE(dataPingBei)
                    } else {
                        // Growth is skipped once the previous count already equals nextListSize.
                        // For example, with nextListSize 10, typing 12 after 5 rebuilds 10 rows,
                        // while 12 after 10 does nothing.
                        if (editQishu > beforePingbeiZuihaoqishu && beforePingbeiZuihaoqishu != nextListSize) {
                            if (editQishu > nextListSize) {
                                editQishu = nextListSize
                            }
                            val et_pingbei_bei = findViewById<EditText>(R.id.et_pingbei_bei)
                            val text = et_pingbei_bei.text
                            pingBei.pingBeiQi = editQishu.toString()
                            pingBeiZhuiHao(if (cpLogInfo.next.isEmpty()) "" else cpLogInfo.next[0].qishu,
                                    editQishu.toString(),
                                    if (text.isEmpty()) {
                                        "1"
                                    } else {
                                        text.toString()
                                    })

                        } else if (editQishu < beforePingbeiZuihaoqishu && editQishu != nextListSize) {
                            if (beforePingbeiZuihaoqishu > nextListSize) {
                                beforePingbeiZuihaoqishu = nextListSize
                            }
                            // When the list holds fewer rows than the previous count, for example
                            // while a build task has not filled it yet, nothing is removed.
                            if (beforePingbeiZuihaoqishu > dataPingBei.size) {
                                return
                            }
                            pingBei.pingBeiQi = editQishu.toString()
                            // Rows are removed from the highest index downward so the indices
                            // still to remove stay valid. For example, going from 5 to 3 removes
                            // index 4 and then index 3.
                            for (i in beforePingbeiZuihaoqishu - 1 downTo editQishu) {
                                mPingBeiAdapter!!.notifyItemRemoved(i)
                                dataPingBei.removeAt(i)
                            }
                            mPingBeiAdapter!!.notifyItemRangeChanged(0, mPingBeiAdapter!!.itemCount)
                            mPingBeiAdapter!!.notifyDataSetChanged()
                            zhuShuJingE(dataPingBei)
                        }
                    }
                    // Set to "1" after every handled change of the period count.
                    xiuGaiFangAn.flag = "1"
                }
                // Reset at the end of every callback, including ignored ones, so a flag set to 1
                // blocks only the next text change.
                flag = 0
            }
        })

        var beforeFanbeiZuihaoqishu = 1
        et_fanbei_qi.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(et: Editable?) {

            }

            override fun beforeTextChanged(et: CharSequence?, start: Int, before: Int, count: Int) {
                beforeFanbeiZuihaoqishu = if (et.toString() == "") {
                    1
                } else {
                    et.toString().toInt()
                }
            }

            // Same three cases as the flat watcher for the doubling list. The multiple comes from
            // et_fanbei_bei (default "1") and the fan count from et_fanbei_fanshu, falling back to
            // fanBei.fanBeiFanShu when that text is not a number.
            override fun onTextChanged(et: CharSequence?, start: Int, before: Int, count: Int) {
                if (flag == 0 && qieHuanFlag == 0) {
                    if (et.toString() == "0" || et.toString() == "") {
                        return
                    }
                    var editQishu = if (et.toString() != "" && et.toString() != "0") {
                        et.toString().toInt()
                    } else {
                        1
                    }
                    fanBei.isSet = 1

                    if (editQishu == 1) {
                        dataFanBei.clear()
                        // The single row is priced with the saved doubling multiple, not with the
                        // field text.
                        val rowJinge = CommonUtils.jiSuanJingE(firstTotalPrice.toDouble(), fanBei.fanBeiBei.toDouble())
                        dataFanBei.add(ZuihaoList(1, cpLogInfo.next[0].qishu, fanBei.fanBeiBei, rowJinge, CommonUtils.doubelSub(totalPriceAddPeilv * fanBei.fanBeiBei.toDouble(), rowJinge.toDouble()), "00"))
                        mFanBeiAdapter = BuycarZuihaoAdapter(mContext, dataFanBei)
                        mFanBeiAdapter!!.setsubAddListener(this@BuycarZuihaoActivity)
                        mRecyclerView!!.adapter = mFanBeiAdapter
                        zhuShuJingE(dataFanBei)
                    } else {
                        if (editQishu > beforeFanbeiZuihaoqishu && beforeFanbeiZuihaoqishu != nextListSize) {
                            if (editQishu > nextListSize) editQishu = nextListSize
                            val et_fanbei_bei = findViewById<EditText>(R.id.et_fanbei_bei)
                            val text = et_fanbei_bei.text
                            fanBei.fanBeiQi = editQishu.toString()
                            val et_fanbei_fanshu = findViewById<EditText>(R.id.et_fanbei_fanshu)
                            val toInt = et_fanbei_fanshu.text.toString().toIntOrNull() ?: fanBei.fanBeiFanShu.toInt()
                            val piling_bei: String = if (text.isEmpty()) {
                                "1"
                            } else {
                                text.toString()
                            }

                            fanBeiZhuiHao(if (cpLogInfo.next.isEmpty()) "" else cpLogInfo.next[0].qishu, editQishu.toString(), piling_bei, toInt)

                        } else if (editQishu < beforeFanbeiZuihaoqishu && editQishu != nextListSize) {
                            if (beforeFanbeiZuihaoqishu > nextListSize) {
                                beforeFanbeiZuihaoqishu = nextListSize
                            }
                            if (beforeFanbeiZuihaoqishu > dataFanBei.size) {
                                return
                            }
                            fanBei.fanBeiQi = editQishu.toString()
                            for (i in beforeFanbeiZuihaoqishu - 1 downTo editQishu) {
                                mFanBeiAdapter!!.notifyItemRemoved(i)
                                dataFanBei.removeAt(i)
                            }
                            mFanBeiAdapter!!.notifyItemRangeChanged(0, mFanBeiAdapter!!.itemCount)
                            mFanBeiAdapter!!.notifyDataSetChanged()
                            zhuShuJingE(dataFanBei)
                        }

                    }
                    xiuGaiFangAn.flag = "1"
                }
                flag = 0
            }
        })
        var beforeZhinengZuihaoqishu = 1

        et_zhineng_qi.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(et: Editable?) {

            }

            override fun beforeTextChanged(et: CharSequence?, start: Int, before: Int, count: Int) {
                beforeZhinengZuihaoqishu = if (et.toString() == "") {
                    1
                } else {
                    et.toString().toInt()
                }
            }

            // Smart-mode period count. A count of 1 builds a single row at multiple 1 directly.
            // Growth re-runs the plan chosen by cbSelect with the new count, and shrinking trims
            // rows from the end and refreshes the minimum rate label.
            override fun onTextChanged(et: CharSequence?, start: Int, before: Int, count: Int) {
                if (flag == 0 && qieHuanFlag == 0) {
                    if (et.toString() == "0" || et.toString() == "") {
                        return
                    }
                    zhiNeng.isSet = 1
                    var editQishu = if (et.toString() != "" && et.toString() != "0") {
                        et.toString().toInt()
                    } else {
                        1
                    }

                    if (editQishu == 1) {
                        dataPt.clear()
                        dataPt.add(ZuihaoList(1, cpLogInfo.next[0].qishu, "1", firstTotalPrice, CommonUtils.doubelSub(totalPriceAddPeilv * 1, firstTotalPrice.toDouble()), "00"))
                        mAdapter = BuycarZuihaoAdapter(mContext, dataPt)
                        mAdapter!!.setsubAddListener(this@BuycarZuihaoActivity)
                        mRecyclerView!!.adapter = mAdapter
                        zhuShuJingE(dataPt)
                        setYLN(dataPt)
                    } else {
                        if (editQishu > beforeZhinengZuihaoqishu && beforeZhinengZuihaoqishu != nextListSize) {
                            if (editQishu > nextListSize) editQishu = nextListSize
                            xiuGaiFangAn.zuihaoStr = editQishu.toString()
                            zhiNeng.zhiNengQi = editQishu.toString()

                            when (cbSelect) {
                                1 -> {
                                    // Plan one falls back to the first upcoming period, multiple
                                    // "1" and rate "30" when no plan has been returned. Plans two
                                    // and three pass the stored strings unchanged.
                                    xiuGaiFangAnOne(if (qiShiQiHao.isEmpty()) if (cpLogInfo.next.isEmpty()) "" else cpLogInfo.next[0].qishu else qiShiQiHao, editQishu.toString(),
                                            if (beishuStr.isEmpty()) "1" else beishuStr,
                                            if (zuidiyinglilvStr.isEmpty()) "30" else zuidiyinglilvStr)
                                }
                                2 -> {
                                    xiuGaiFangAnTwo(qiShiQiHao, editQishu.toString(), beishuStr, qianqiStr, qianqibaifenbiStr, zhihouyinglilvStr)
                                }
                                3 -> {
                                    xiuGaiFangAnThree(qiShiQiHao, editQishu.toString(), beishuStr, quancengzuidiyingliStr)
                                }
                            }
                        } else if (editQishu < beforeZhinengZuihaoqishu && editQishu != nextListSize) {
                            if (beforeZhinengZuihaoqishu > nextListSize) {
                                beforeZhinengZuihaoqishu = nextListSize
                            }
                            if (beforeZhinengZuihaoqishu > dataPt.size) {
                                return
                            }
                            for (i in beforeZhinengZuihaoqishu - 1 downTo editQishu) {
                                mAdapter!!.notifyItemRemoved(i)
                                dataPt.removeAt(i)
                            }
                            mAdapter!!.notifyItemRangeChanged(0, mAdapter!!.itemCount)
                            mAdapter!!.notifyDataSetChanged()
                            zhuShuJingE(dataPt)
                            setYLN(dataPt)
                        }
                    }
                    xiuGaiFangAn.flag = "1"
                }
                flag = 0
            }

        })

        // Fan-count field. It checks only flag, not qieHuanFlag, so values written by fanBei()
        // also pass through here. Values above 3 are replaced with "3"; that setText runs this
        // watcher again with "3", which does the selection and rebuild.
        et_fanbei_fanshu.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(et: Editable?) {
            }

            override fun beforeTextChanged(et: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(et: CharSequence?, start: Int, before: Int, count: Int) {
                if (flag == 0) {
                    var editQishu = et.toString()
                    if (editQishu == "0" || editQishu == "") {
                        return
                    }
                    if (editQishu.toInt() > 3) {
                        Toast.makeText(this@BuycarZuihaoActivity, "当前最高支持3番", Toast.LENGTH_SHORT).show()
                        et_fanbei_fanshu.setText("3")
                        threeFan()
                        return
                    }
                    fanBei.isSet = 1
                    if (editQishu == "" || editQishu == "0") {
                        editQishu = "1"
                    }
                    // Keeps the button highlight and fanBei.fanBeiFanShu in step with the typed
                    // count. Styling is applied only when that button is not already selected.
                    when (editQishu) {
                        "1" -> {
                            if (!one_fan.isSelected) {
                                oneFan()
                            }
                            fanBei.fanBeiFanShu = "1"
                        }
                        "2" -> {
                            if (!two_fan.isSelected) {
                                twoFan()
                            }
                            fanBei.fanBeiFanShu = "2"
                        }
                        "3" -> {
                            if (!three_fan.isSelected) {
                                threeFan()
                            }
                            fanBei.fanBeiFanShu = "3"
                        }
                    }
                    // A fan-count change rebuilds only an existing doubling list, keeping its
                    // current row count and saved multiple.
                    if (dataFanBei.size > 0) {
                        val beishu = fanBei.fanBeiBei
                        val selectFan = fanBei.fanBeiFanShu
                        fanBeiZhuiHao(if (cpLogInfo.next.isEmpty()) "" else cpLogInfo.next[0].qishu, dataFanBei.size.toString(), beishu, selectFan.toInt())
                    }
                }
                flag = 0
            }

        })

        // Flat multiple field. A valid new multiple is saved to pingBei and the flat list is
        // rebuilt with the same number of rows. Nothing happens while the list is empty.
        et_pingbei_bei.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (flag == 0 && qieHuanFlag == 0) {
                    if (p0.toString() == "0" || p0.toString() == "") {
                        return
                    }
                    val s = if (p0.toString() == "" || p0.toString() == "0") "1" else p0.toString()
                    if (dataPingBei.size > 0) {
                        pingBei.pingBeiBei = s
                        pingBeiZhuiHao(if (cpLogInfo.next.isEmpty()) "" else cpLogInfo.next[0].qishu, dataPingBei.size.toString(), s)
                    }
                }
                flag = 0
            }
        })

        // Doubling multiple field. The value is saved in fanBei, and the list is rebuilt with its
        // current row count using the field text and the saved fan count.
        et_fanbei_bei.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (flag == 0 && qieHuanFlag == 0) {
                    if (p0.toString() == "0" || p0.toString() == "") {
                        return
                    }
                    val s = if (p0.toString() == "" || p0.toString() == "0") "1" else p0.toString()
                    fanBei.isSet = 1
                    if (dataFanBei.size > 0) {
                        fanBei.fanBeiBei = s
                        val et_fanbei_bei = findViewById<EditText>(R.id.et_fanbei_bei)
                        val text = et_fanbei_bei.text
                        fanBeiZhuiHao(if (cpLogInfo.next.isEmpty()) "" else cpLogInfo.next[0].qishu, dataFanBei.size.toString(), if (text.isEmpty()) "1" else text.toString(), fanBei.fanBeiFanShu.toInt())
                    }
                }
                flag = 0
            }
        })


        /*
        * 监听软键盘
        * */
        addLayoutListener(zhinengzuihao, rl_dibu, v_softkeyboard)

    }

    /**
     * Doubling build. It marks the next text change to be ignored, prices the selected bet,
     * empties dataFanBei and starts fanBeiZhuiHaoTask with the period count, multiple, fan count,
     * zero starting amounts and the start period. The rows are filled by that task, not here.
     */
    private fun fanBeiZhuiHao(qiShiQiHao: String, qiShu: String, beiShu: String, fanshu: Int) {
        flag = 1

        lottoBean.filter { it.isSelect == 1 }.forEach { zhuDanZuanZhe = it.xiangqing }

        for (i in lottoBeanList.indices) {
            if (lottoBeanList[i].xiangqing == zhuDanZuanZhe) {
                firstTotalPrice = lottoBeanList[i].price.toString()
                var s = lottoBeanList[i].peilv
                if (s.contains("|")) {
                    s = s.split("|")[0]
                }
                totalPriceAddPeilv = CommonUtils.jiSuanJingE(lottoBeanList[i].price, s.toDouble()).toDouble()
            }
        }
        Log.e("sdfsdfsdfsdfsfsfsd", "totalPriceAddPeilv===" + totalPriceAddPeilv)
        Log.e("sdfsdfsdfsdfsfsfsd", "firstTotalPrice===" + firstTotalPrice)
        val bandingjine = 0.0

        var parseLong: Long = qiShiQiHao.toLong()
        dataFanBei.clear()
        val zhongjiangyingli = 0.0
        doAsync(task = fanBeiZhuiHaoTask(this, qiShu, beiShu.toDouble(), fanshu, bandingjine, zhongjiangyingli, parseLong))
    }

    /**
     * 监听软键盘是否打开
     */
    private fun addLayoutListener(main: View, scroll: View, foot: View) {
        // Keyboard detection by layout height. Hidden height is the root height minus the
        // navigation bar minus the visible frame, and more than 260 px counts as an open keyboard.
        // For example, a root of 1920, a bar of 120 and a visible height of 1000 give 800.
        main.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                //获取main在窗体的可显示区域
                main.getWindowVisibleDisplayFrame(rect)
                //获取main在窗体的不可显示区域高度
                val mainInvisibleHeight = main.rootView.height - NavigationBar.getNavigationBarHeight(this@BuycarZuihaoActivity) - (rect.bottom - rect.top)
                if (mainInvisibleHeight > 260) {
                    // The spacer is sized only while it is hidden or has no height, so repeated
                    // layout passes with the keyboard open do not resize it again.
                    if (foot.visibility == View.GONE || foot.layoutParams.height <= 0) {
                        //获取scroll的窗体坐标
                        //算出main需要滚动的高度
                        val location = IntArray(2)
                        scroll.getLocationInWindow(location)
                        // Spacer height is how far the bottom of scroll sits below the visible
                        // area. For example, a top at y 1500, a height of 200 and a visible bottom
                        // of 1100 give 600 px. The title bar is hidden while the keyboard is open
                        // and restored when it closes.
                        val srollHeight = location[1] + scroll.height - rect.bottom
                        //让scroll显示出来
                        val layoutParams = foot.layoutParams
                        layoutParams.height = srollHeight
                        foot.layoutParams = layoutParams
                        foot.visibility = View.VISIBLE
                        app_title.visibility = View.GONE
                    }
                } else {
                    //软键盘没有弹出来的时候
                    foot.visibility = View.GONE
                    if (app_title.visibility == View.GONE) {
                        app_title.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Default smart build, synchronized on the activity. It prices the selected bet, puts a single
     * row for the first upcoming period at multiple 1 into dataPt and passes the rest to
     * initAdapterDataTask with useJudge, the period count and that bet's price.
     */
    @Synchronized
    private fun initAdapterData(useJudge: Int, size: Int, bandingJine: Double) {
        flag = 1
        var bandingjine = bandingJine
        lottoBean.filter { it.isSelect == 1 }.forEach { zhuDanZuanZhe = it.xiangqing }
        for (i in lottoBeanList.indices) {
            if (lottoBeanList[i].xiangqing == zhuDanZuanZhe) {
                bandingjine = lottoBeanList[i].price
                var s = lottoBeanList[i].peilv
                if (s.contains("|")) {
                    s = s.split("|")[0]
                }
                totalPriceAddPeilv = CommonUtils.jiSuanJingE(lottoBeanList[i].price, s.toDouble()).toDouble()
            }
        }
        val bangdingJine = CommonUtils.jiSuanJingE(bandingjine, 1.0)
        // Same value as the profit computed inline in the row below. This local is not passed on.
        val zhongjiangyingli = CommonUtils.doubelSub(totalPriceAddPeilv * 1.0, bangdingJine.toDouble())
        dataPt.clear()
        val zuihao = ZuihaoList(1, if (cpLogInfo.next.isEmpty()) "" else cpLogInfo.next[0].qishu, "1", bandingjine.toString(), CommonUtils.doubelSub(totalPriceAddPeilv * 1, bangdingJine.toDouble()))
        dataPt.add(zuihao)

        LoadingView.show()
        doAsync(task = initAdapterDataTask(this, useJudge, size, 1, bandingjine, 0.0, bandingjine, 0.0))
    }

    /**
     * Wires the click handlers, the tab selector, the plan-editing entry and the commit button.
     */
    override fun initEvent() {
        super.initEvent()

        ll_zhudan?.setOnClickListener(this)
        one_fan?.setOnClickListener(this)
        two_fan?.setOnClickListener(this)
        three_fan?.setOnClickListener(this)

        tagSelectView.setTagSelectListener(object : TagSelectView.TagSelectListener {
            override fun onTagSelect(pos: Int) {
                // pospos is updated first because the panel functions and every later branch read
                // it.
                pospos = pos
                when (pos) {
                    0 -> {
                        pingBei()
                        // A mode already built shows its rows again with a fresh adapter and
                        // totals. A mode never built asks for the period log again, and
                        // initCpLogInfoList then builds it for the new pospos.
                        if (pingBei.isSet == 1) {

                            if (dataPingBei.isNotEmpty()) {
                                mPingBeiAdapter = BuycarZuihaoAdapter(mContext, dataPingBei)
                                mPingBeiAdapter!!.setsubAddListener(this@BuycarZuihaoActivity)
                                mRecyclerView!!.adapter = mPingBeiAdapter
                                zhuShuJingE(dataPingBei)
                            }
                        } else {
                            mPresenter.getCPLoginfo(currentSelectTag)
                            LoadingView.show()
                        }
                    }
                    1 -> {
                        fanBei()
                        if (fanBei.isSet == 1) {
                            if (dataFanBei.isNotEmpty()) {
                                mFanBeiAdapter = BuycarZuihaoAdapter(mContext, dataFanBei)
                                mFanBeiAdapter!!.setsubAddListener(this@BuycarZuihaoActivity)
                                mRecyclerView!!.adapter = mFanBeiAdapter
                                zhuShuJingE(dataFanBei)
                            }
                        } else {
                            mPresenter.getCPLoginfo(currentSelectTag)
                            LoadingView.show()
                        }
                    }
                    2 -> {
                        zhiNeng()
                        if (zhiNeng.isSet == 1) {
                            if (dataPt.isNotEmpty()) {
                                mAdapter = BuycarZuihaoAdapter(mContext, dataPt)
                                mAdapter!!.setsubAddListener(this@BuycarZuihaoActivity)
                                mRecyclerView!!.adapter = mAdapter

                                zhuShuJingE(dataPt)
                            }
                        } else {
                            mPresenter.getCPLoginfo(currentSelectTag)
                            LoadingView.show()
                        }
                    }
                }
            }
        })

        //跳转到修改方案修改活动
        ll_xiugaifangan.setOnClickListener(object : NoDoubleClickListener() {
            // Plan editing needs smart rows. It hides the keyboard and sends AmendmentActivity the
            // upcoming periods with their isSelect marks, the remaining countdown, the lock state,
            // the row count, the first row's multiple, zdyl and the raw bets. The result is
            // handled by result code in onActivityResult.
            override fun onNoDoubleClick(v: View?) {
                if (dataPt.isEmpty()) {
                    Toast.makeText(this@BuycarZuihaoActivity, "当前没有追号，无法生成方案!", Toast.LENGTH_SHORT).show()
                    return
                }
                hintKbTwo()
                val array = JSONArray()
                for (i in cpLogInfo.next.indices) {
                    val jsonobject = JSONObject()
                    jsonobject.put("qishu", cpLogInfo.next[i].qishu)
                    jsonobject.put("isSelect", cpLogInfo.next[i].isSelect)
                    array.put(jsonobject)
                }
                val intent = Intent(mContext, AmendmentActivity::class.java)
                intent.putExtra("next", array.toString())
                intent.putExtra("time", this@BuycarZuihaoActivity.buycar_lasttime.remainTime)

                intent.putExtra("qishu", currQishu)
                intent.putExtra("isLock", isLock)
                intent.putExtra("totalqishu", this@BuycarZuihaoActivity.tv_qishu.text.toString())
                intent.putExtra("beginbeishu", dataPt[0].beishu)
                intent.putExtra("zdyl", zdyl.toString())
                intent.putExtra("lottoBean", mAdapterdata)
                intent.putExtra("tag", currentSelectTag)
                startActivityForResult(intent, 1)
            }
        })

        //点击投注后
        tv_commit.setOnClickListener(object : NoDoubleClickListener() {
            // Commit. The current tab's rows and bet are picked first, and the bet's wanfa is set
            // before any check. The request is then refused, in order, while a request is in
            // flight, while the market is locked and not kept, when the user is not logged in, and
            // when there are no rows.
            override fun onNoDoubleClick(v: View?) {
                var list = ArrayList<ZuihaoList>()
                when (pospos) {
                    0 -> {
                        list.addAll(dataPingBei)
                        currCommitBean = lottoBean[pingBei.position]
                        currCommitBean?.wanfa = "平倍追号"
                    }
                    1 -> {
                        list.addAll(dataFanBei)
                        currCommitBean = lottoBean[fanBei.position]
                        currCommitBean?.wanfa = "翻倍追号"
                    }
                    2 -> {
                        list.addAll(dataPt)
                        currCommitBean = lottoBean[zhiNeng.position]
                        currCommitBean?.wanfa = "智能追号"
                    }
                }

                if (!isCanTouzhu) return
                //已封盘
                if (isLock && isSaveToNextFlag == 0) {
                    Toast.makeText(this@BuycarZuihaoActivity, "已封盘!", Toast.LENGTH_SHORT).show()
                    return
                }
                //未登录的情况
                if (!LoginUtil.isLogin()) {
                    LotteryClickEvent_clickMeToLogin(mContext)
                    return
                }
                //判断追号列表是否为空
                if (list.isEmpty()) {
                    Toast.makeText(this@BuycarZuihaoActivity, "追号列表为空!", Toast.LENGTH_SHORT).show()
                    return
                }
                LoadingView.show()
                var isYingli = 0
                val view = findViewById<ImageView>(R.id.img_zuihao_view)
                if (view.isSelected) {
                    isYingli = 1
                }
                val zhuiHaoSize = list.size
                val touzhuBean = TouzhuBean()
                touzhuBean.gameid = gameId
                touzhuBean.qishu = "" + myTouzhuQishu
                var tmpList = ArrayList<CommitSubmitBean>(lottoBean)
                var needList = ArrayList<CommitSubmitBean>()

                // Only the first bet marked selected is submitted, and its qishu is set to the
                // first row's period. When no plan set a start period, that period also becomes
                // qiShiQiHao for later rebuilds. When no bet is marked, tmpList remains the whole
                // list and only its first element gets the period.
                if (qiShiQiHao == "") {
                    qiShiQiHao = list.first().qishu
                    for (bean in tmpList) {
                        if (bean.isSelect == 1) {
                            zhuDanZuanZhe = bean.xiangqing
                            needList.add(bean)
                            tmpList = needList
                            break
                        }
                    }
                    tmpList.first().qishu = qiShiQiHao
                } else {
                    for (bean in tmpList) {
                        if (bean.isSelect == 1) {
                            needList.add(bean)
                            tmpList = needList
                            break
                        }
                    }
                    tmpList.first().qishu = list.first().qishu
                }
                //根据下注的内容生成相应的与协议一致的数据格式
                val request = CpUtils_format(tmpList)
                touzhuBean.data = request
                touzhuBean.ver = pluginVerString
                touzhuBean.auto = zhuiHaoSize
                // The per-period multiples are joined with "|" in row order. For example, rows
                // with multiples 1, 2 and 4 give "1|2|4", and auto is the row count, 3.
                val builder = StringBuilder()
                val zsize = touzhuBean.auto
                if (zsize == list.size) {
                    for (i in 0 until zsize) {
                        builder.append(list[i].beishu)
                        if (i != zsize - 1) {
                            builder.append("|")
                        }
                    }
                    val multiple = builder.toString()
                    touzhuBean.multiple = multiple
                    touzhuBean.stop = isYingli
                    Log.d("-=-=-=xxx-=-=", "" + touzhuBean)
                    // Submission is blocked until commitTouzhuSuccess or dismissLoading clears
                    // this again.
                    isCanTouzhu = false
                    mPresenter.commitTouzhu(touzhuBean)
                } else {
                    Toast.makeText(this@BuycarZuihaoActivity, "追号期数有误，请重新追号", Toast.LENGTH_SHORT).show()
                    LoadingView.dismiss()
                }
            }
        })

    }

    /**
     * Shows the smart panel and the plan entry. Nothing is written into the fields here, so
     * qieHuanFlag is not needed.
     */
    private fun zhiNeng() {
        ll_xiugaifangan?.visibility = View.VISIBLE
        ll_zhineng?.visibility = View.VISIBLE
        ll_fanbei?.visibility = View.GONE
        ll_pingbei?.visibility = View.GONE
        ll_fanfanfan?.visibility = View.GONE
    }

    /**
     * Shows the doubling panel and restores its saved period count, fan count and multiple. Only
     * values other than "1" are written, and with qieHuanFlag at 1 the period and multiple
     * watchers ignore them. The restored fan count still reaches the fan-count watcher.
     */
    private fun fanBei() {
        qieHuanFlag = 1
        ll_xiugaifangan?.visibility = View.GONE
        ll_zhineng?.visibility = View.GONE
        ll_fanbei?.visibility = View.VISIBLE
        ll_pingbei?.visibility = View.GONE
        ll_fanfanfan?.visibility = View.VISIBLE

        if (fanBei.fanBeiQi != "1") {
            et_fanbei_qi.setText(fanBei.fanBeiQi)
        }
        if (fanBei.fanBeiFanShu != "1") {
            et_fanbei_fanshu.setText(fanBei.fanBeiFanShu)
        }
        if (fanBei.fanBeiBei != "1") {
            et_fanbei_bei.setText(fanBei.fanBeiBei)
        }

        // The bet label shows the doubling mode's chosen bet.
        if (fanBei.position != 0) {
            zhudan.text = CommonUtils.setTextForHtml(lottoBean[fanBei.position].xiangqing)
        } else {
            zhudan.text = CommonUtils.setTextForHtml(lottoBean[0].xiangqing)
        }

        when (fanBei.selectFan) {
            1 -> {
                oneFan()
            }
            2 -> {
                twoFan()
            }
            3 -> {
                threeFan()
            }
        }
        Log.d("-------------123456", "" + lottoBean[fanBei.position])
        qieHuanFlag = 0
    }

    /**
     * Flat-mode counterpart of fanBei(). It shows the flat panel and restores the saved period
     * count and multiple under qieHuanFlag, and it shows the flat mode's chosen bet.
     */
    private fun pingBei() {
        qieHuanFlag = 1
        ll_xiugaifangan?.visibility = View.GONE
        ll_zhineng?.visibility = View.GONE

        ll_fanbei?.visibility = View.GONE
        ll_pingbei?.visibility = View.VISIBLE
        ll_fanfanfan?.visibility = View.GONE

        if (pingBei.pingBeiQi != "1") {
            et_pingbei_qi.setText(pingBei.pingBeiQi)
        }
        if (pingBei.pingBeiBei != "1") {
            et_pingbei_bei.setText(pingBei.pingBeiBei)
        }
        if (pingBei.position != 0) {
            zhudan.text = CommonUtils.setTextForHtml(lottoBean[pingBei.position].xiangqing)
        } else {
            zhudan.text = CommonUtils.setTextForHtml(lottoBean[0].xiangqing)
        }

        Log.d("-------------123456", "" + lottoBean[pingBei.position])
        qieHuanFlag = 0
    }

    /**
     * Period count from the number of rows, and bet total from the last row's jinge, which
     * onItemSelect keeps as a running sum. The list must not be empty, since the last index is
     * read directly.
     */
    fun zhuShuJingE(data: ArrayList<ZuihaoList>) {
        tv_qishu.text = "" + data.size
        tv_price_touzhu.text = "" + CommonUtils.getStringOutE(data[data.size - 1].jinge)
    }

    override fun bindLayout() = R.layout.activity_intelligentchase_buycar

    override fun initPresenter() {}

    /**
     * Adapter callback when a row's multiple is changed to etInt. A negative position, such as
     * RecyclerView's -1 for an item no longer bound, is ignored. Otherwise the current mode's list
     * is recalculated, and its adapter is created first if missing.
     */
    override fun onItemSelectClick(etInt: Int, adapterPosition: Int) {
        if (adapterPosition < 0) {
            return
        }
        LoadingView.show()
        when (pospos) {
            0 -> {
                mPingBeiAdapter = mPingBeiAdapter ?: BuycarZuihaoAdapter(mContext, dataPingBei)
                onItemSelect(dataPingBei, mPingBeiAdapter!!, etInt, adapterPosition)
            }
            1 -> {
                mFanBeiAdapter = mFanBeiAdapter ?: BuycarZuihaoAdapter(mContext, dataFanBei)
                onItemSelect(dataFanBei, mFanBeiAdapter!!, etInt, adapterPosition)
            }
            2 -> {
                mAdapter = mAdapter ?: BuycarZuihaoAdapter(mContext, dataPt)
                onItemSelect(dataPt, mAdapter!!, etInt, adapterPosition)
            }
        }
    }

    /**
     * Recomputes amounts from the edited row down. Each row's jinge is the previous row's jinge
     * plus the cost of its own multiple, and its profit is the payout for that multiple minus its
     * jinge. For example, with row costs 2, 6 and 2 the amounts become 2, 8 and 10. Rows above the
     * edited one are not touched.
     */
    private fun onItemSelect(dataData: ArrayList<ZuihaoList>, adapter: BuycarZuihaoAdapter, etInt: Int, adapterPosition: Int) {
        dataData[adapterPosition].beishu = "" + etInt
        if (adapterPosition == 0) {
            dataData[0].jinge = CommonUtils.jiSuanJingE(firstTotalPrice.toDouble(), etInt.toDouble())
        } else {
            dataData[adapterPosition].jinge = CommonUtils.doubleAdd(dataData[adapterPosition - 1].jinge.toDouble(), CommonUtils.jiSuanJingE(firstTotalPrice.toDouble(), etInt.toDouble()).toDouble())
        }
        dataData[adapterPosition].zhongjiangyingli = CommonUtils.doubelSub(CommonUtils.jiSuanJingE(totalPriceAddPeilv, etInt.toDouble()).toDouble(), dataData[adapterPosition].jinge.toDouble())

        val size = dataData.size
        for (i in adapterPosition + 1 until size) {
            dataData[i].jinge = CommonUtils.doubleAdd(dataData[i - 1].jinge.toDouble(), CommonUtils.jiSuanJingE(firstTotalPrice.toDouble(), dataData[i].beishu.toDouble()).toDouble())
            dataData[i].zhongjiangyingli = CommonUtils.doubelSub(CommonUtils.jiSuanJingE(totalPriceAddPeilv, dataData[i].beishu.toDouble()).toDouble(), dataData[i].jinge.toDouble())
        }

        // A new adapter and layout manager are attached instead of notifying the old adapter. The
        // smart mode also refreshes the minimum rate label.
        mRecyclerView!!.layoutManager = LinearLayoutManager(this)
        zhuShuJingE(dataData)
        when (pospos) {
            0 -> {
                mPingBeiAdapter = BuycarZuihaoAdapter(mContext, dataData)
                mPingBeiAdapter?.setsubAddListener(this)
                mRecyclerView!!.adapter = mPingBeiAdapter
            }
            1 -> {
                mFanBeiAdapter = BuycarZuihaoAdapter(mContext, dataData)
                mFanBeiAdapter?.setsubAddListener(this)
                mRecyclerView!!.adapter = mFanBeiAdapter
            }
            2 -> {
                setYLN(dataData)
                mAdapter = BuycarZuihaoAdapter(mContext, dataData)
                mAdapter?.setsubAddListener(this)
                mRecyclerView!!.adapter = mAdapter
            }
        }
        LoadingView.dismiss()

    }

    /**
     * Hides the keyboard from the focused view's window before AmendmentActivity opens. It does
     * nothing when no view has focus or the input method is inactive.
     */
    private fun hintKbTwo() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive && currentFocus != null) {
            if (currentFocus?.windowToken != null) {
                imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Period updates from EventBus on the main thread. A time of 0 keeps the running countdown.
     * The period and lock state are refreshed, a lock while rows are not yet kept may open the
     * keep dialog, and an unlock clears the kept state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        if (event is BuyCarTimeEvent) {
            if (event.time != 0L) {
                this.buycar_lasttime.start(event.time)
            }
            currQishu = event.qishu
            tv_qishu_next.text = CommonUtils.formatQishu(currQishu)
            isLock = event.isLock
            setCommitBg()
            if (isLock && isSaveToNextFlag == 0) {
                saveToNextIssues()
            }
            if (!isLock) {
                isSaveToNextFlag = 0
            }
        }

    }

    /**
     * Three button states. Locked and not kept shows the closed text on gray with the status label
     * instead of the countdown. Locked and kept allows betting in red but still hides the
     * countdown. Unlocked shows the countdown.
     */
    private fun setCommitBg() {
        if (isLock && isSaveToNextFlag == 0) {
            tv_commit.text = "已封盘"
            tv_commit.setBackgroundResource(R.drawable.shape_tr_gray)
            this.buycar_lasttime.visibility = View.GONE
            tv_fp_status.visibility = View.VISIBLE
        } else {
            tv_commit.text = "确认投注"
            tv_commit.setBackgroundResource(R.drawable.shape_tr_red)
            if (isSaveToNextFlag == 1 && isLock) {
                this.buycar_lasttime.visibility = View.GONE
                tv_fp_status.visibility = View.VISIBLE
            } else {
                this.buycar_lasttime.visibility = View.VISIBLE
                tv_fp_status.visibility = View.GONE

            }
        }
    }

    /**
     * Empties all three lists but notifies only the current tab's adapter, which must exist
     * because of the !! dereference.
     */
    private fun clearAll() {
        dataPt.clear()
        dataPingBei.clear()
        dataFanBei.clear()
        when (pospos) {
            0 -> mPingBeiAdapter!!.notifyDataSetChanged()
            1 -> mFanBeiAdapter!!.notifyDataSetChanged()
            2 -> mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Cancels the loading view, unregisters from EventBus and dismisses the keep dialog so none of
     * them outlives the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoadingView.cancel()
        EventBus.getDefault().unregister(this)
        dialog?.dismiss()
        dialog = null

    }

    /**
     * Confirm keeps the current tab's rows for the coming periods through dialogDialog. Cancel
     * clears the cart cache and returns to LotteryActivity, with CLEAR_TOP and SINGLE_TOP so an
     * existing instance is reused.
     */
    private fun initDialog() {
        dialog = DialogUtils.showCommonDialogOnlyOne(mContext, mContext.getString(R.string.tip_guoqi), object : DialogUtils.ConfirmClick {
            override fun confirm() {

                when (pospos) {
                    0 -> {
                        dialogDialog(dataPingBei, mPingBeiAdapter)
                    }
                    1 -> {
                        dialogDialog(dataFanBei, mFanBeiAdapter)
                    }
                    2 -> {
                        dialogDialog(dataPt, mAdapter)
                    }
                }
            }

            override fun cancel() {
                CacheUtils_clearCacheBuyCar()
                val intent = Intent(mContext, LotteryActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
        }, "保留下一期", "清空")
    }

    /**
     * Moves kept rows forward. It requests the log again and sets the bet period to currQishu,
     * plus 1 when locked; for example, "1050" becomes "1051". Each row then takes the period of
     * the matching cpLogInfo.next entry, again plus 1 when locked. After that it redraws, updates
     * the totals and the period field under flag = 1, and marks the rows as kept.
     */
    private fun dialogDialog(dataList: java.util.ArrayList<ZuihaoList>, mListAdapter: BuycarZuihaoAdapter?) {
        if (dataList.isNotEmpty()) {
            mPresenter.getCPLoginfo(currentSelectTag)
            if (CommonUtils.isNumeric(currQishu)) {
                myTouzhuQishu = if (isLock) {
                    val endQiShu = "" + (currQishu!!.toLong() + 1)
                    endQiShu
                } else {
                    "" + currQishu
                }
            }
            for (i in dataList.indices) {
                //保留下一期需要重新添加期数
                if (CommonUtils.isNumeric(if (isLock) "" + (dataList[i].qishu.toLong() + 1) else dataList[i].qishu)) {
                    dataList[i].qishu = if (isLock) {
                        "" + (cpLogInfo.next[i].qishu.toLong() + 1)
                    } else {
                        "" + cpLogInfo.next[i].qishu
                    }
                }
            }
            flag = 1
            mListAdapter!!.notifyDataSetChanged()
            xiuGaiFangAn.flag = "1"
            zhuShuJingE(dataList)
            when (pospos) {
                0 -> et_pingbei_qi.setText("" + dataList.size)
                1 -> et_fanbei_qi.setText("" + dataList.size)
                2 -> et_zhineng_qi.setText("" + dataList.size)
            }
            Toast.makeText(this, R.string.tip_keep, Toast.LENGTH_SHORT).show()
            isSaveToNextFlag = 1
        }
        // The button state is refreshed even when there was nothing to keep.
        setCommitBg()
    }

    /**
     * Offers the keep dialog only when it is not already showing, the current tab has rows, both
     * period values are numeric and the open period is past the first row's period. For example,
     * open period 1052 with a first row of 1051 shows it, while 1051 with 1051 does not.
     */
    fun saveToNextIssues() {
        when (pospos) {
            0 -> {
                if (!dialog!!.isShowing && dataPingBei.isNotEmpty() && CommonUtils.isNumeric(currQishu) && CommonUtils.isNumeric(dataPingBei[0].qishu)) {
                    if (currQishu!!.toLong() > dataPingBei[0].qishu.toLong()) {
                        dialog?.show()
                    }
                }
            }
            1 -> {
                if (!dialog!!.isShowing && dataFanBei.isNotEmpty() && CommonUtils.isNumeric(currQishu) && CommonUtils.isNumeric(dataFanBei[0].qishu)) {
                    if (currQishu!!.toLong() > dataFanBei[0].qishu.toLong()) {
                        dialog?.show()
                    }
                }
            }
            2 -> {
                if (!dialog!!.isShowing && dataPt.isNotEmpty() && CommonUtils.isNumeric(currQishu) && CommonUtils.isNumeric(dataPt[0].qishu)) {
                    if (currQishu!!.toLong() > dataPt[0].qishu.toLong()) {
                        dialog?.show()
                    }
                }
            }
        }
    }

    /**
     * Popup listing all bets, anchored under ll_llzhudan with no offset. Its width is the screen
     * width minus 5 dp on each side. cal must run before the size is set because it fills screenW.
     */
    private fun showZhuDanListView() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_zhudan, null)
        handleZhuDanListView(contentView)
        cal(mContext)
        zhuDanPop = CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOnDissmissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        // 注单列表显示
                        val view = findViewById<ImageView>(R.id.img_arrow2)
                        view?.setBackgroundResource(R.drawable.arrow)
                    }

                })
                .size(screenW - 2 * mContext.dip(5), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(ll_llzhudan, 0, 0)
    }

    private fun cal(context: Context) {
        // The cast requires an Activity context. Here it is given mContext.
        val screenSize = UiUtil.getScreenSize(context as Activity)
        screenW = screenSize[0]
        screenH = screenSize[1]
        Log.e("AmendmentActivity", "$screenW  $screenH")
    }

    /**
     * The current mode's saved bet index becomes the only selected bet before the list is shown.
     * Picking a bet updates the label and selection, stores its index in the mode's state,
     * rebuilds that mode's rows for the new bet and closes the popup.
     */
    private fun handleZhuDanListView(contentView: View) {
        val recyclerview = contentView.findViewById<RecyclerView>(R.id.recyclerview_zhudan)
        recyclerview.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        when (pospos) {
            0 -> {
                lottoBean.forEach { t -> t.isSelect = 0 }
                if (pingBei.position != 0) {
                    lottoBean[pingBei.position].isSelect = 1
                } else {
                    lottoBean[0].isSelect = 1
                }
            }
            1 -> {
                lottoBean.forEach { t -> t.isSelect = 0 }
                if (fanBei.position != 0) {
                    lottoBean[fanBei.position].isSelect = 1
                } else {
                    lottoBean[0].isSelect = 1
                }
            }
            2 -> {
                lottoBean.forEach { t -> t.isSelect = 0 }
                if (zhiNeng.position != 0) {
                    lottoBean[zhiNeng.position].isSelect = 1
                } else {
                    lottoBean[0].isSelect = 1
                }
            }
        }
        val adapter = AmendZhuDanAdapter(mContext, lottoBean)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                findViewById<TextView>(R.id.zhudan).text = CommonUtils.setTextForHtml(lottoBean[position].xiangqing)
                lottoBean.forEach { t -> t.isSelect = 0 }
                lottoBean[position].isSelect = 1
                when (pospos) {
                    0 -> {
                        pingBei.position = position
                        // The flat rebuild uses the saved period count and multiple, not the
                        // current list size.
                        pingBeiZhuiHao(if (cpLogInfo.next.isEmpty()) "" else cpLogInfo.next[0].qishu, pingBei.pingBeiQi, pingBei.pingBeiBei)

                    }
                    1 -> {
                        fanBei.position = position
                        fanBeiZhuiHao(if (cpLogInfo.next.isEmpty()) "" else cpLogInfo.next[0].qishu, dataFanBei.size.toString(), fanBei.fanBeiBei, fanBei.fanBeiFanShu.toInt())
                    }
                    2 -> {
                        zhiNeng.position = position
                        when (cbSelect) {
                            1 -> {
                                // For plan one, a saved smart count of "1" is replaced by the
                                // current number of smart rows.
                                xiuGaiFangAnOne(
                                        if (qiShiQiHao.isEmpty()) if (cpLogInfo.next.isEmpty()) "" else cpLogInfo.next[0].qishu else qiShiQiHao,
                                        if (zhiNeng.zhiNengQi == "1") {
                                            dataPt.size.toString()
                                        } else {
                                            zhiNeng.zhiNengQi
                                        },

                                        if (beishuStr.isEmpty()) "1" else beishuStr,
                                        if (zuidiyinglilvStr.isEmpty()) "30" else zuidiyinglilvStr)
                            }
                            2 -> {
                                xiuGaiFangAnTwo(qiShiQiHao, zhiNeng.zhiNengQi, beishuStr, qianqiStr, qianqibaifenbiStr, zhihouyinglilvStr)
                            }
                            3 -> {
                                xiuGaiFangAnThree(qiShiQiHao, zhiNeng.zhiNengQi, beishuStr, quancengzuidiyingliStr)

                            }
                        }
                    }
                }
                zhuDanPop?.dissmiss()

            }
        })

        recyclerview.adapter = adapter
        recyclerview.addItemDecoration(DashlineItemDivider())
    }

    /**
     * The keep dialog is closed first. Result codes 1111, 2222 and 3333 select smart plans one to
     * three, store their parameters so later edits reuse them, make the plan's start period the
     * bet period and rebuild dataPt. Any other code leaves everything as it is. For these three
     * codes data must be non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (dialog!!.isShowing) dialog!!.dismiss()
        when (resultCode) {
        //最低盈利率
            1111 -> {
                zhiNeng.isSet = 1
                cbSelect = 1
                qiShiQiHao = data!!.getStringExtra("qiShiQiHao")
                zuihaoStr = data.getStringExtra("zuihaoStr")
                beishuStr = data.getStringExtra("beishuStr")
                zuidiyinglilvStr = data.getStringExtra("zuidiyinglilvStr")
                myTouzhuQishu = "" + qiShiQiHao
                xiuGaiFangAnOne(qiShiQiHao, zuihaoStr, beishuStr, zuidiyinglilvStr)
            }
        //前期盈利比例
            2222 -> {
                zhiNeng.isSet = 1
                cbSelect = 2
                qiShiQiHao = data!!.getStringExtra("qiShiQiHao")
                zuihaoStr = data.getStringExtra("zuihaoStr")
                beishuStr = data.getStringExtra("beishuStr")
                qianqiStr = data.getStringExtra("qianqiStr")
                qianqibaifenbiStr = data.getStringExtra("qianqibaifenbiStr")
                zhihouyinglilvStr = data.getStringExtra("zhihouyinglilvStr")
                myTouzhuQishu = "" + qiShiQiHao
                xiuGaiFangAnTwo(qiShiQiHao, zuihaoStr, beishuStr, qianqiStr, qianqibaifenbiStr, zhihouyinglilvStr)
            }
        //全程最低盈利
            3333 -> {
                zhiNeng.isSet = 1
                cbSelect = 3
                qiShiQiHao = data!!.getStringExtra("qiShiQiHao")
                zuihaoStr = data.getStringExtra("zuihaoStr")
                beishuStr = data.getStringExtra("beishuStr")
                quancengzuidiyingliStr = data.getStringExtra("quancengzuidiyingliStr")
                myTouzhuQishu = "" + qiShiQiHao
                xiuGaiFangAnThree(qiShiQiHao, zuihaoStr, beishuStr, quancengzuidiyingliStr)
            }
        }
    }


}
