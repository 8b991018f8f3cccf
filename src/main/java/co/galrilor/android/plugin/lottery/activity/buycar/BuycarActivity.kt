/*
 * Shows a list of CommitSubmitBean entries, lets the user set a chase count (tv_buycar_zuihao) and
 * a multiple (tv_buycar_bei), and submits them through the CommitTouzhuContract presenter. On
 * start, initView wires the views, then initIntent merges entries passed in the intent with the
 * entries cached for currUid, and calcCurrZhushu recomputes the totals. Most changes to `data` are
 * written back with CacheUtils_saveCacheBuyCar, and clearAll wipes the cache. A CountdownView is
 * driven either by a time from the intent or by walking the `next` list of a fetched CpLogInfo.
 * EventBus events add entries, update the issue and lock state, or close the screen. isLock and
 * isSaveToNextFlag together decide whether submission is blocked and when the keep-for-next-issue
 * dialog appears.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import android.graphics.Rect
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.content.Intent

import cn.iwgang.countdownview.CountdownView

import co.galrilor.android.commonlib.dialog.BxDialog
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.commonlib.ui.TitleBar
import co.galrilor.android.commonlib.utils.FormAuthUtil
import co.galrilor.android.plugin.buycar.adapter.BuycarAdapter
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.CommitResult
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.entry.TouzhuBean
import co.galrilor.android.plugin.lottery.event.BuyCarTimeEvent
import co.galrilor.android.plugin.lottery.event.RandomLotteryEvent
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.machineselection.MachineDefaultUtils
import co.galrilor.android.plugin.lottery.presenter.CommitTouzhuContract
import co.galrilor.android.plugin.lottery.presenter.CommitTouzhuPresenter
import co.galrilor.android.plugin.lottery.utils.CacheUtils_clearCacheBuyCar
import co.galrilor.android.plugin.lottery.utils.CacheUtils_getCacheBuyCar
import co.galrilor.android.plugin.lottery.utils.CacheUtils_saveCacheBuyCar
import co.galrilor.android.plugin.lottery.utils.CacheUtils_saveTimesToCache
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.CpUtils_format
import co.galrilor.android.plugin.lottery.utils.DialogUtils
import co.galrilor.android.plugin.lottery.utils.HistoryUtils
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickMeToAgreement
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickMeToLogin
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickRecharge
import co.galrilor.android.plugin.lottery.utils.NavigationBar
import co.galrilor.android.plugin.lottery.utils.NoDoubleClickListener
import co.galrilor.android.plugin.lottery.utils.getUserUid
import co.galrilor.android.test.login.LoginUtil
import co.galrilor.tools.toast.ToastUtils
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuycarActivity : BaseMvpActivity<CommitTouzhuContract.Presenter>(), CommitTouzhuContract.View, View.OnClickListener {

    private var rl_empty: RelativeLayout? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Assigned in the private initView(); every adapter listener and calcCurrZhushu caller runs
     * after that point, and any earlier access throws.
     */
    lateinit var mAdapter: BuycarAdapter
    private var tv_commit: TextView? = null

    private var cpLogInfo : CpLogInfo? = null
    /**
     * Index into cpLogInfo.next of the entry being counted down; it only ever increases, either
     * when a countdown ends or when an entry's time has already passed.
     */
    private var cvPos = 0

    /**
     * Local clock in milliseconds, truncated to whole seconds, taken when the CpLogInfo list
     * arrived; it pairs with that entry's server_time to cancel the offset between server and
     * device clocks.
     */
    private var currSysTime = 0L
    /**
     * getPluginVersoinString runs once, on first access, which happens when a submission is built.
     */
    private val pluginVerString: String by lazy(::getPluginVersoinString)
    /**
     * The same list instance is handed to BuycarAdapter, so code here mutates it and then notifies
     * the adapter instead of handing over a new list.
     */
    var data: MutableList<CommitSubmitBean> = mutableListOf()
    /**
     * Sum of each entry's price, without the bei() and qi() factors; those are applied only when
     * tv_price_touzhu is written.
     */
    private var totalPrice = 0.0
    private var zhushu = 0
    private var dialog_tv_commit: TextView? = null
    private var dialog_tv_cancel: TextView? = null
    private var loadLayout: BxDialog? = null
    /**
     * Set to 1 right before a programmatic setText("1") so the tv_buycar_zuihao watcher skips that
     * one change; the watcher resets it to 0.
     */
    private var qiFlag = 0
    /**
     * Same one-shot skip flag as qiFlag, used for the tv_buycar_bei watcher.
     */
    private var beiFlag = 0
    private var currQishu: String? = null

    /**
     * Built as "" + extra, so a missing extra becomes the text "null"; it is sent to getCPLoginfo
     * and forwarded to BuycarZuihaoActivity.
     */
    private var tag = ""
    /**
     * Stays -1 until setUid finds a logged-in user; it is the key for every cache read and write
     * here.
     */
    private var currUid = -1
    private var dialog: BxDialog? = null
    private var js_tag = ""
    /**
     * Only the value "1" enables the chase controls; see refreshView, onClick and the submit
     * handler.
     */
    private var speed = "1"

    private var isLock = false
    /**
     * True only when no "time" extra was given; it lets the countdown-end listener step through
     * cpLogInfo.next.
     */
    private var isGetCpLogInfo = false

    override fun bindLayout(): Int {
        return R.layout.activity_buycar
    }


    override fun initData() {

    }

    override fun initPresenter() {

    }

    override fun isActive(): Boolean {
        return isFinishing
    }

    /**
     * Presenter callback for a finished or failed request: it hides the loading view and
     * re-enables submission, then branches on msg. Code 20010 shows a two-button dialog whose text
     * is tip_price_buzu formatted with data, and its confirm calls
     * LotteryClickEvent_clickRecharge. Codes 20002 and 20003 open the keep-for-next-issue dialog.
     * Any other code toasts param when it is non-empty.
     */
    override fun dismissLoading(msg: Int, param: String, data: String?) {
        LoadingView.dismiss()
        // The submit handler sets isCanTouzhu to false before calling the presenter; if it were
        // not reset here, the commit button would stay inert.
        isCanTouzhu = true
        when (msg) {
            20010 -> {
                val string = mContext.getString(R.string.tip_price_buzu)
                // "" + data yields the text "null" when data is null.
                val s2 = String.format(string, "" + data)
                DialogUtils.showCommonDialog(mContext, s2, object : DialogUtils.ConfirmClick {

                    override fun confirm() {
                        LotteryClickEvent_clickRecharge(mContext)
                    }

                    override fun cancel() {

                    }
                }, "立即充值", "取消")
            }

            20002 ,20003 -> {
                saveToNextIssues()
            }

            else -> {
                if (param.isNotEmpty()) {
                    Toast.makeText(this, param, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun setPresenter(presenter: CommitTouzhuContract.Presenter?) {
        // checkNotNull throws IllegalStateException when presenter is null, so a null presenter
        // fails here rather than at the first call.
        mPresenter = checkNotNull(presenter)
    }

    /**
     * Success path: it re-enables submission, records the submit for currUid and currentGameId,
     * toasts tip_less_price filled with result.take and result.less, and then empties the cart and
     * finishes the screen.
     */
    override fun commitTouzhuSuccess(result: CommitResult) {
        isCanTouzhu = true
        LoadingView.dismiss()
        CacheUtils_saveTimesToCache(currUid, currentGameId)
        var s = "" + CommonUtils.getStringOutE(result.less)
        val string = mContext.getString(R.string.tip_less_price)
        val s1 = String.format(string, "" + CommonUtils.getStringOutE(result.take), s)
        Toast.makeText(this, s1, Toast.LENGTH_SHORT).show()
        if (LoginUtil.isLogin()) {
            // The formatted result.less is stored as the user's cached "User-price" value, and
            // only for a logged-in user.
            LoginUtil.setCacheValue("User-price", s)
        }
        // clearAll drops both the cache and the list before finish, so the submitted entries are
        // not reloaded from the cache on the next visit.
        clearAll()
        finish()
    }

    override fun initView(root: View?) {
        // The presenter is created before anything uses mPresenter; further down, getCPLoginfo
        // depends on it.
        CommitTouzhuPresenter(this)
        EventBus.getDefault().register(this)
        window.setSoftInputMode(0)
        val img = findViewById<ImageView>(R.id.img_view)
        img.setBackgroundResource(R.drawable.un_hook)
        findViewById<ImageView>(R.id.img_view_tingzhizhuihao).setBackgroundResource(R.drawable.un_hook)
        findViewById<ImageView>(R.id.img_view_tingzhizhuihao).isSelected = true
        img.isSelected = true
        // The click flips img_view.isSelected, and the submit handler refuses to commit unless it
        // is true; the background is picked from the state before the flip.
        img.setOnClickListener {
            if (img.isSelected) {
                img.setBackgroundResource(R.drawable.un_hook)
            } else {
                img.setBackgroundResource(R.drawable.hook)
            }
            img.isSelected = !img.isSelected
        }
        // This toggles selection only and leaves the background alone; its isSelected becomes stop
        // = 1 in the submission.
        findViewById<ImageView>(R.id.img_view_tingzhizhuihao).setOnClickListener {
            findViewById<ImageView>(R.id.img_view_tingzhizhuihao).isSelected =
                !findViewById<ImageView>(R.id.img_view_tingzhizhuihao).isSelected
        }
        // Must run before initIntent, because refreshView and setCommitBg dereference rl_empty and
        // tv_commit with !!, and both are assigned here.
        initView()
        addLayoutListener(
            findViewById(R.id.buy_car_main),
            findViewById<LinearLayout>(R.id.bottom),
            findViewById(R.id.v_softkeyboard)
        )
        initIntent()
        // intentTime of 0 means no "time" extra was passed: the CpLogInfo list is fetched and
        // drives the countdown. Otherwise the countdown starts straight from the given time and
        // the list walking stays off.
        if (intentTime == 0L) {
            isGetCpLogInfo = true
            mPresenter.getCPLoginfo("" + tag)
        } else {
            isGetCpLogInfo = false
            findViewById<CountdownView>(R.id.buycar_lasttime).start(intentTime)
        }
    }

    /**
     * The listener fires on every layout pass of main. The hidden height is the root height minus
     * the navigation bar minus the visible frame height. For example, 1920 − 0 − 1100 = 820, which
     * is above 260, so the keyboard is treated as shown.
     */
    private fun addLayoutListener(main: View, scroll: View, foot: View) {
        main.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            main.getWindowVisibleDisplayFrame(rect)
            val rootInvisibleHeight =
                main.rootView.height - NavigationBar.getNavigationBarHeight(this) - (rect.bottom - rect.top)
            // Soft keyboard is shown: pad the footer to its height and hide the other sections
            if (rootInvisibleHeight > 260 ) {
                // The footer is sized only when it is hidden or has no height yet, so later layout
                // passes with the keyboard still up do not resize it again.
                if (foot.visibility == View.GONE || foot.layoutParams.height <= 0) {
                    val location = IntArray(2)
                    scroll.getLocationInWindow(location)
                    val srollViewBottom = location[1] + scroll.height
                    // The footer height is the distance from the bottom of the bottom bar down to
                    // the bottom of the visible frame. For example, a bar bottom at 1900 and
                    // rect.bottom at 1100 gives 800.
                    val softKeyboardHeight = srollViewBottom - rect.bottom
                    foot.layoutParams.height = softKeyboardHeight
                    // Reassigning layoutParams makes the view request a new layout; only changing
                    // the height field would not apply it.
                    foot.layoutParams = foot.layoutParams
                    foot.visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.one).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.two).visibility = View.GONE
                    findViewById<View>(R.id.three).visibility = View.GONE
                    findViewById<TitleBar>(R.id.app_title).visibility = View.GONE
                }
            } else {
                // With the keyboard gone, the footer collapses, and each section that was hidden
                // for the keyboard is made visible again.
                foot.visibility = View.GONE
                if (findViewById<LinearLayout>(R.id.one).visibility == View.GONE) {
                    findViewById<LinearLayout>(R.id.one).visibility = View.VISIBLE
                }
                if (findViewById<LinearLayout>(R.id.two).visibility == View.GONE) {
                    findViewById<LinearLayout>(R.id.two).visibility = View.VISIBLE
                }
                if (findViewById<View>(R.id.three).visibility == View.GONE) {
                    findViewById<View>(R.id.three).visibility = View.VISIBLE
                }
                if (findViewById<TitleBar>(R.id.app_title).visibility == View.GONE) {
                    findViewById<TitleBar>(R.id.app_title).visibility = View.VISIBLE
                }
            }
        }
    }


    private fun initView() {
        findViewById<TitleBar>(R.id.app_title).setOnLeftImageClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        rl_empty = findViewById<RelativeLayout>(R.id.rl_empty)
        tv_commit = findViewById<TextView>(R.id.tv_commit)
        val view = findViewById<TextView>(R.id.tv_agreement)
        val string = mContext.getString(R.string.xieyi)
        // tv_agreement shows the xieyi string with the app name filled in.
        val format = String.format(string, "" + CommonUtils.getAppName(mContext))
        view.text = format

        setCommitBg()

        setUid()
        // The adapter gets the shared `data` list, so the additions and removals done elsewhere
        // appear after a notify.
        mAdapter = BuycarAdapter(mContext, data)
        mRecyclerView = findViewById(R.id.id_recyclerview)
        mRecyclerView!!.layoutManager = LinearLayoutManager(this)
        mRecyclerView!!.adapter = mAdapter
        mRecyclerView!!.itemAnimator = DefaultItemAnimator()
        rl_empty!!.setOnClickListener(this)
        mAdapter.setOnItemListener(object : BuycarAdapter.OnItemClickListener {
            // The entry at position is removed and every row is refreshed so positions stay in
            // step. Then zhushu and totalPrice are recomputed and the shorter list is saved for
            // currUid.
            override fun setDeleteListener(view: View, position: Int) {
                mAdapter.notifyItemRemoved(position)
                data.removeAt(position)
                mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
                notifyDataSetChanged()
                calcCurrZhushu()
                CacheUtils_saveCacheBuyCar(currUid, System.currentTimeMillis(), data)
            }
        })

        mAdapter.setItemBallsClick(object : BuycarAdapter.ItemBallsClick {
            override fun ballsClick(bo: Boolean, content: CommitSubmitBean) {
                // Only a true flag opens the detail dialog for that entry.
                if (bo) {
                    haoMaShengLueHao(content)
                }
            }
        })
        mAdapter.setOnEtItemPriceInputListener(object : BuycarAdapter.OnEtItemPriceInputListener {
            override fun onPriceListener(price: String, position: Int) {
                try {
                    val per_price = price.toDouble()
                    var tmp_zhushu = 0
                    var tmp_totalPrice = 0.0
                    for (pos in 0 until data.size) {
                        tmp_zhushu += data.get(pos).zhushu

                        if (pos != position) {
                            tmp_totalPrice += data.get(pos).price
                        } else {
                            tmp_totalPrice += data.get(pos).zhushu * per_price
                        }
                    }

                    findViewById<TextView>(R.id.tv_zhushu).text = "" + tmp_zhushu
                    findViewById<TextView>(R.id.tv_price_touzhu).text =
                        CommonUtils.getStringOutE("" + bei() * tmp_totalPrice * qi())
                    totalPrice = tmp_totalPrice

                    var value = price.toDouble()
                    // The row's price and per_price are stored only after the totals are shown,
                    // and the adapter's list is then saved to the cache.
                    mAdapter.data[position]?.price = data[position].zhushu * value
                    mAdapter.data[position]?.per_price = value
                    CacheUtils_saveCacheBuyCar(currUid, System.currentTimeMillis(), mAdapter.data)
                } catch (e: Exception) {
                }

            }

        })


        findViewById<EditText>(R.id.tv_buycar_zuihao).onFocusChangeListener =
            object : View.OnFocusChangeListener {
                // Gaining focus with speed "1" shows the qishu option panel and the stop-chase row
                // and hides the beishu panel. Every other case, including gaining focus with a
                // different speed, runs the else branch, which replaces empty or "0" text with
                // "1".
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus && "1".equals(speed)) {
                        findViewById<LinearLayout>(R.id.ll_buycar_qishu).visibility =
                            View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_tingzhizhuihao).visibility =
                            View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_buycar_beishu).visibility =
                            View.GONE
                    } else {
                        if (findViewById<EditText>(R.id.tv_buycar_zuihao).text.toString() == "0" ||
                            findViewById<EditText>(R.id.tv_buycar_zuihao).text.toString() == ""
                        ) {
                            // qiFlag makes the watcher ignore the setText below, so the price is
                            // not recomputed for this forced value.
                            qiFlag = 1
                            findViewById<EditText>(R.id.tv_buycar_zuihao).setText("1")
                        }
                    }

                }
            }

        findViewById<EditText>(R.id.tv_buycar_zuihao).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    et: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                // Empty text or "0" counts as 1. A value above 20 is rewritten to "20" with a
                // toast, and that setText re-enters this watcher with a value inside the limit.
                // For example, totalPrice 10, typed 25, bei 2 gives 10 × 20 × 2 = 400.
                override fun onTextChanged(et: CharSequence?, start: Int, before: Int, count: Int) {

                    if (qiFlag == 0) {
                        var num: Int = if (et.toString() == "" || et.toString() == "0") 1 else Integer.valueOf(et.toString())
                        if (num > 20) {
                            num = 20
                            findViewById<EditText>(R.id.tv_buycar_zuihao).setText("20")
                            ToastUtils.show("最多追20期")
                        }
                        findViewById<TextView>(R.id.tv_price_touzhu).text =
                            CommonUtils.getStringOutE(totalPrice * num * bei())
                    }
                    // Reset on every call, so qiFlag skips exactly one change.
                    qiFlag = 0
                }

            }
        )

        findViewById<EditText>(R.id.tv_buycar_bei).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    et: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                // Same handling as the chase field, with a limit of 5000. For example, totalPrice
                // 3, typed 6000, qi 2 is clamped to 5000 and shows 3 × 5000 × 2 = 30000.
                override fun onTextChanged(et: CharSequence?, start: Int, before: Int, count: Int) {

                    if (beiFlag == 0) {
                        var num: Int = if (et.toString() == "" || et.toString() == "0") 1 else Integer.valueOf(et.toString())

                        if (num > 5000) {
                            num = 5000
                            findViewById<EditText>(R.id.tv_buycar_bei).setText("5000")
                            ToastUtils.show("最多投5000倍")
                        }

                        findViewById<TextView>(R.id.tv_price_touzhu).text =
                            CommonUtils.getStringOutE(totalPrice * num * qi())
                    }
                    // Reset on every call, so beiFlag skips only the setText("1") issued on focus
                    // loss.
                    beiFlag = 0
                }

            }
        )

        findViewById<EditText>(R.id.tv_buycar_bei).onFocusChangeListener =
            object : View.OnFocusChangeListener {
                // Unlike the chase field, there is no speed check here: focus always swaps to the
                // beishu panel and shows the stop-chase row.
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        findViewById<LinearLayout>(R.id.ll_buycar_qishu).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_buycar_beishu).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_tingzhizhuihao).visibility = View.VISIBLE
                    } else {
                        if (findViewById<EditText>(R.id.tv_buycar_bei).text.toString() == "0" ||
                            findViewById<EditText>(R.id.tv_buycar_bei).text.toString() == ""
                        ) {
                            beiFlag = 1
                            findViewById<EditText>(R.id.tv_buycar_bei).setText("1")
                        }
                    }

                }
            }

        // Each of these views is handled in onClick, which matches them by identity against
        // findViewById.
        findViewById<TextView>(R.id.tv_random_1).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_5qi).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_10qi).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_20qi).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_50qi).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_100qi).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_5bei).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_10bei).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_20bei).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_50bei).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_100bei).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_return).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.clear_ll).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_agreement).setOnClickListener(this)

    }


    /**
     * Only the first CpLogInfo in the list is used. A null or empty list leaves the current
     * countdown as it is. currSysTime drops the sub-second part; for example, 1234567 ms becomes
     * 1234000.
     */
    override fun initCpLogInfoList(cpLogInfoList: List<CpLogInfo>?) {
        if(cpLogInfoList!= null && !cpLogInfoList.isEmpty()) {
            this.cpLogInfo = cpLogInfoList.get(0)
            currSysTime =  System.currentTimeMillis()/1000L*1000L
            cvPos = 0
            setCountView(cvPos)
        }
    }

    private fun setCountView(cvIndex : Int) {
        initCountTimeView(cvIndex)
    }

    /**
     * Picks next[cvIndex], shows its issue number, and starts the countdown from remaining =
     * openTime − (serverTime − currSysTime) − now, all in milliseconds. Example: opentime 1000 s
     * and server_time 940 s become 1,000,000 and 940,000 ms. With currSysTime 930,000 and now
     * 935,000, the result is 1,000,000 − 10,000 − 935,000 = 55,000 ms.
     */
    private fun initCountTimeView(cvIndex : Int) {

        try {
            val nexts = cpLogInfo?.next
            if(nexts != null && !nexts.isEmpty()) {

                currQishu = nexts?.get(cvIndex)?.qishu
                findViewById<TextView>(R.id.tv_qishu_next).text = "" + CommonUtils.formatQishu(currQishu)

                // Remaining time corrected by the offset between server time and local time
                val openTime = nexts?.get(cvIndex)?.opentime!!*1000
                val serverTime = nexts?.get(cvIndex)?.server_time!!*1000
                val remainTime = openTime - (serverTime-currSysTime) - (System.currentTimeMillis()/1000*1000)

                // An entry whose time has passed gets a 1 ms countdown, and the method recurses to
                // the next index until it finds a future entry or runs off the list.
                if(remainTime <= 0) {
                    findViewById<CountdownView>(R.id.buycar_lasttime).start(1L)
                    cvPos ++
                    setCountView(cvPos)

                } else {
                    findViewById<CountdownView>(R.id.buycar_lasttime).start(remainTime)
                }
            } else {
                findViewById<TextView>(R.id.tv_qishu_next).text = "--"
                findViewById<CountdownView>(R.id.buycar_lasttime).start(1L)
            }
        } catch (e : Exception) {
            findViewById<TextView>(R.id.tv_qishu_next).text = "--"
            findViewById<CountdownView>(R.id.buycar_lasttime).start(1L)
        }
    }

    private fun setUid() {
        // currUid changes only when the user is logged in; after logout it keeps its last value.
        if (LoginUtil.isLogin()) {
            currUid = getUserUid().toInt()
        }
    }

    /**
     * Shows a dialog with the entry's wanfa as title and its xiangqing rendered as HTML; both
     * buttons only dismiss it.
     */
    private fun haoMaShengLueHao(content: CommitSubmitBean) {
        val dialog = BxDialog(this, R.style.myDialog)
            .loadLayout(R.layout.dialog_long_haoma_layout)
        dialog.setGCCanceledOnTouchOutside(true)
        val dialog_tv_title = dialog.findViewById<TextView>(R.id.dialog_tv_title)
        val dialog_tv_addcar = dialog.findViewById<TextView>(R.id.dialog_tv_addcar)
        val dialog_tv_commit = dialog.findViewById<TextView>(R.id.dialog_tv_commit)
        val dialog_tv_xiangqing = dialog.findViewById<TextView>(R.id.tv_xiangqing)
        dialog_tv_title!!.text = content.wanfa
        dialog_tv_xiangqing!!.text = CommonUtils.setTextForHtml(content.xiangqing)
        dialog_tv_addcar?.setOnClickListener { dialog.dismiss() }
        dialog_tv_commit?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged()
    }


    /**
     * For each entry, total adds price × the numeric peilv from isNotNumberPeilv; for example,
     * price 2 with peilv "1.95" adds 3.9. The other extras go to BuycarZuihaoActivity, and the
     * entries are sent as the list's toString text. An empty cart only shows a toast.
     */
    private fun openActivity() {
        if (!data.isEmpty()) {
            var total = 0.0
            for (i in 0 until data.size) {
                val addPlv = data[i].price * isNotNumberPeilv(data[i].peilv).toDouble()
                total += addPlv
            }
            val intent = Intent(this, BuycarZuihaoActivity::class.java)
            intent.putExtra("time", findViewById<CountdownView>(R.id.buycar_lasttime).remainTime)
            intent.putExtra("qishu", currQishu)
            intent.putExtra("tag", tag)
            intent.putExtra("gameId", currentGameId)
            intent.putExtra("zhushu", zhushu)
            intent.putExtra("totalPriceAddPeilv", total)
            intent.putExtra("totalPrice", totalPrice)
            intent.putExtra("isLock", isLock)
            intent.putExtra("mAdapterdata", mAdapter.data.toString())
            startActivity(intent)
        } else {
            Toast.makeText(this, R.string.tip_buycar, Toast.LENGTH_SHORT).show()
        }
    }

    private fun isNotNumberPeilv(peilv: String): String {
        var peilvData = peilv
        if (!CommonUtils.isNumeric(peilv)) {
            peilvData = "2"
            if (peilv.contains("|")) {
                peilvData = HistoryUtils.getNumberMin(peilv.split("|"))
            }
            return peilvData
        }
        return peilvData
    }

    private var isSingleMoed = false
    private var mCurrLotterPeilvStr: String? = null
    private var mCurrGameName: String? = null
    /**
     * Order matters here: the list is cleared, the extras are read, and the views are set from
     * speed. Intent entries go in front of the cached entries. Then the totals and button state
     * are computed and the dialog is built. The prompt opens only after that if locked, and
     * finally the merged list is saved.
     */
    private fun initIntent() {
        data.clear()
        val json = intent.getStringExtra("lottoBean")

        val datas = FormAuthUtil.jsonToArrayList(json, CommitSubmitBean::class.java)
        intentTime = intent.getLongExtra("time", 0)
        // A missing extra gives the text "null" here too; the same holds for js_tag, speed,
        // lotteryPeilv and currGameName below.
        var qishuIntent: String? = "" + intent.getStringExtra("qishu")
        tag = "" + intent.getStringExtra("tag")
        js_tag = "" + intent.getStringExtra("js_tag")
        playid = intent.getIntExtra("playid", -1)
        currentGameId = intent.getIntExtra("gameId", -1)
        speed = "" + intent.getStringExtra("speed")
        isLock = intent.getBooleanExtra("isLock", false)
        isSingleMoed = intent.getBooleanExtra("isSingle", false)
        mCurrLotterPeilvStr = "" + intent.getStringExtra("lotteryPeilv")
        mCurrGameName = "" + intent.getStringExtra("currGameName")
        refreshView()

        currQishu = qishuIntent

        findViewById<TextView>(R.id.tv_qishu_next).text = CommonUtils.formatQishu(currQishu)

        // Intent entries are inserted at index 0, so they come before anything appended from the
        // cache.
        if (!datas.isEmpty()) data.addAll(0, datas)


        if (LoginUtil.isLogin()) {
            val cacheList = CacheUtils_getCacheBuyCar(currUid);
            if (null != cacheList) {
                if (!cacheList.isEmpty()) {
                    data.addAll(cacheList)
                }
            }
        }

        // Must follow both additions, so zhushu and totalPrice cover the merged list.
        calcCurrZhushu()
        setCommitBg()
        initDialog()
        // initDialog must have run first, because saveToNextIssues dereferences `dialog`.
        if (isLock) saveToNextIssues()
        if (!data.isEmpty()) CacheUtils_saveCacheBuyCar(currUid, System.currentTimeMillis(), data)
    }


    private var isSaveToNextFlag = 0
    /**
     * Builds the one keep-or-clear dialog used by saveToNextIssues. Confirm rewrites every entry's
     * qishu: empty currQishu gives "0", a locked state gives currQishu + 1 (for example "1234"
     * becomes "1235"), and otherwise currQishu is kept. It then sets isSaveToNextFlag so
     * submission is allowed while locked. Cancel clears the cache and finishes.
     */
    private fun initDialog() {
        val string = mContext.getString(R.string.tip_guoqi)
        dialog = DialogUtils.showCommonDialogOnlyOne(mContext, string, object : DialogUtils.ConfirmClick {
            override fun confirm() {
                if (!data.isEmpty()) {
                    for (pos in data){
                        pos.qishu = if (currQishu.isNullOrEmpty()) "0" else if (isLock) "" +(currQishu?.toLong()!!+1) else "" + currQishu
                    }
                    CacheUtils_saveCacheBuyCar(currUid, System.currentTimeMillis(), data)
                }
                isSaveToNextFlag = 1
                setCommitBg()
                Toast.makeText(this@BuycarActivity, R.string.tip_keep, Toast.LENGTH_SHORT).show()
            }

            override fun cancel() {
                CacheUtils_clearCacheBuyCar()
                finish()
            }

        }, "保留下一期", "清空")
    }

    private var intentTime = 0L
    private var playid = -1
    private var currentGameId = -1
    /**
     * ll_tingzhizhuihao always starts hidden. When speed differs from "1", the chase entry
     * (rl_empty, ll_zhuiqi) and both option panels are hidden. Otherwise the chase entry shows,
     * and each option panel waits for focus on its field.
     */
    private fun refreshView() {
        findViewById<LinearLayout>(R.id.ll_tingzhizhuihao).visibility = View.GONE
        if (("lhc" == js_tag && "3d" == js_tag) || "1" != speed) {
            rl_empty!!.visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_zhuiqi).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_buycar_qishu).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_buycar_beishu).visibility = View.GONE
        } else {
            rl_empty!!.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_zhuiqi).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_buycar_beishu).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_buycar_qishu).visibility = View.GONE
        }
    }

    /**
     * False from the moment a submission is sent until commitTouzhuSuccess or dismissLoading runs.
     */
    private var isCanTouzhu: Boolean = true
    override fun initEvent() {
        super.initEvent()
        // The gates run in this order: a request already in flight, locked without keeping for the
        // next issue, empty cart, not logged in (this opens login), and img_view not selected.
        // Only then is a TouzhuBean built and sent.
        tv_commit!!.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isCanTouzhu) return
                if (isLock && isSaveToNextFlag == 0) {
                    Toast.makeText(this@BuycarActivity, "已封盘!", Toast.LENGTH_SHORT).show()
                    return
                }
                if (!data.isEmpty()) {
                    if (!LoginUtil.isLogin()) {
                        LotteryClickEvent_clickMeToLogin(mContext);
                        return;
                    }
                    if (!findViewById<ImageView>(R.id.img_view).isSelected) {
                        Toast.makeText(this@BuycarActivity, R.string.quanxian, Toast.LENGTH_SHORT).show()
                        return
                    }
                    LoadingView.initForcibly(mContext);
                    LoadingView.show();
                    val stop: Int = if (findViewById<ImageView>(R.id.img_view_tingzhizhuihao).isSelected) 1 else 0
                    // auto is qi() only when the field has text and the value is above 1;
                    // otherwise it is 1.
                    val auto: Int = if (findViewById<EditText>(R.id.tv_buycar_zuihao).text.toString().length > 0 && qi() > 1) qi() else 1
                    // mulity is the field text only when it parses to more than 1; otherwise it is
                    // "1".
                    val mulity: String = if (findViewById<EditText>(R.id.tv_buycar_bei).text.toString().length > 0 && findViewById<EditText>(R.id.tv_buycar_bei).text.toString().toInt() > 1) findViewById<EditText>(R.id.tv_buycar_bei).text.toString() else "1"
                    val touZhu = TouzhuBean()
                    touZhu.gameid = currentGameId
                    // The issue number is taken from the first entry only.
                    touZhu.qishu = data[0].qishu
                    touZhu.data = CpUtils_format(mAdapter.data)
                    touZhu.ver = pluginVerString

                    // A speed other than "1" forces auto to 1, so no chase is sent.
                    if ((("lhc" == js_tag && "3d" == js_tag) || "1" != speed)) {
                        touZhu.auto = 1
                    } else {
                        touZhu.auto = auto
                    }
                    // One multiple per chased issue, separated by "|"
                    if (touZhu.auto != 1 && !(("lhc" == js_tag || "3d" == js_tag) && "0" == speed)) {
                        val sb = StringBuilder()
                        for (i in 0 until touZhu.auto) {
                            sb.append(mulity)
                            if (i != touZhu.auto - 1) {
                                sb.append("|")
                            }
                        }
                        touZhu.multiple = sb.toString()
                    } else {
                        touZhu.multiple = mulity
                    }
                    touZhu.stop = stop
                    Log.d("-=-=-=-=-=", "" + touZhu)
                    // Cleared before the presenter call, so any tap before a callback arrives
                    // returns at the first gate.
                    isCanTouzhu = false
                    mPresenter.commitTouzhu(touZhu)
                } else {
                    Toast.makeText(this@BuycarActivity, R.string.tip_buycar, Toast.LENGTH_SHORT).show()
                }
            }

        });

        // Only the list-driven countdown reacts to its end: it moves to the next entry of
        // cpLogInfo.next. Once cvPos equals that list's size, it fetches a new CpLogInfo list.
        findViewById<CountdownView>(R.id.buycar_lasttime).setOnCountdownEndListener(object : CountdownView.OnCountdownEndListener {
            override fun onEnd(cv: CountdownView?) {
                if(isGetCpLogInfo) {
                    cvPos ++
                    setCountView(cvPos)
                    val maxCnt = cpLogInfo?.next?.size ?: -4
                    if(maxCnt == cvPos) {
                        mPresenter.getCPLoginfo("" + tag)
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {

        if (v == findViewById<TextView>(R.id.tv_random_1)) {

            // With js_tag "pkniuniu" nothing happens. With "tzyx", entries from
            // MachineDefaultUtils are prepended, totalled and cached. Any other js_tag posts the
            // text "random" on EventBus; this activity's own String handler ignores everything
            // except "FINISH_BUYCAR".
            when (js_tag) {
                "pkniuniu" -> {

                }
                "tzyx" -> {
                    var list =
                        MachineDefaultUtils("" + mCurrGameName, "" + js_tag, currentGameId, playid, "" + mCurrLotterPeilvStr, "" + currQishu)
                    data.addAll(0, list)
                    mAdapter.notifyDataSetChanged()
                    calcCurrZhushu()
                    CacheUtils_saveCacheBuyCar(currUid, System.currentTimeMillis(), data)
                }
                else -> {
                    EventBus.getDefault().post("random")
                }
            }


        } else if (v == rl_empty) {
            // The chase screen opens only when speed is "1".
            if (!("lhc" == js_tag && "3d" == js_tag) && "1" == speed) {
                openActivity()
            }
        } else if (v == findViewById<LinearLayout>(R.id.clear_ll)) {
            clearAll()
        } else if (v == findViewById<TextView>(R.id.tv_5qi)) {
            // setText fires the tv_buycar_zuihao watcher, which already updates tv_price_touzhu;
            // the line after sets it again.
            findViewById<EditText>(R.id.tv_buycar_zuihao).setText("5")
            findViewById<EditText>(R.id.tv_buycar_zuihao).setSelection("5".length)
            findViewById<TextView>(R.id.tv_price_touzhu).text =
                CommonUtils.getStringOutE(totalPrice * 5 * bei())
        } else if (v == findViewById<TextView>(R.id.tv_10qi)) {
            findViewById<EditText>(R.id.tv_buycar_zuihao).setText("10")
            findViewById<EditText>(R.id.tv_buycar_zuihao).setSelection("10".length)
            findViewById<TextView>(R.id.tv_price_touzhu).text =
                CommonUtils.getStringOutE(totalPrice * 10 * bei())
        } else if (v == findViewById<TextView>(R.id.tv_20qi)) {
            findViewById<EditText>(R.id.tv_buycar_zuihao).setText("20")
            findViewById<EditText>(R.id.tv_buycar_zuihao).setSelection("20".length)
            findViewById<TextView>(R.id.tv_price_touzhu).text =
                CommonUtils.getStringOutE(totalPrice * 20 * bei())
        } else if (v == findViewById<TextView>(R.id.tv_50qi)) {
            // The watcher rewrites any value above 20 to "20" with a toast, so this button and the
            // next both leave 20 in the field.
            findViewById<EditText>(R.id.tv_buycar_zuihao).setText("50")
            findViewById<EditText>(R.id.tv_buycar_zuihao).setSelection("50".length)
            findViewById<TextView>(R.id.tv_price_touzhu).text =
                CommonUtils.getStringOutE(totalPrice * 20 * bei())
        } else if (v == findViewById<TextView>(R.id.tv_100qi)) {
            findViewById<EditText>(R.id.tv_buycar_zuihao).setText("100")
            findViewById<EditText>(R.id.tv_buycar_zuihao).setSelection("20".length)
            findViewById<TextView>(R.id.tv_price_touzhu).text =
                CommonUtils.getStringOutE(totalPrice * 20 * bei())
        } else if (v == findViewById<TextView>(R.id.tv_5bei)) {
            // Multiples of 5 to 100 stay under the 5000 limit, so the watcher keeps the typed
            // value.
            findViewById<EditText>(R.id.tv_buycar_bei).setText("5")
            findViewById<EditText>(R.id.tv_buycar_bei).setSelection("5".length)
            findViewById<TextView>(R.id.tv_price_touzhu).text =
                CommonUtils.getStringOutE(totalPrice * 5 * qi())
        } else if (v == findViewById<TextView>(R.id.tv_10bei)) {
            findViewById<EditText>(R.id.tv_buycar_bei).setText("10")
            findViewById<EditText>(R.id.tv_buycar_bei).setSelection("10".length)
            findViewById<TextView>(R.id.tv_price_touzhu).text =
                CommonUtils.getStringOutE(totalPrice * 10 * qi())
        } else if (v == findViewById<TextView>(R.id.tv_20bei)) {
            findViewById<EditText>(R.id.tv_buycar_bei).setText("20")
            findViewById<EditText>(R.id.tv_buycar_bei).setSelection("20".length)
            findViewById<TextView>(R.id.tv_price_touzhu).text =
                CommonUtils.getStringOutE(totalPrice * 20 * qi())
        } else if (v == findViewById<TextView>(R.id.tv_50bei)) {
            findViewById<EditText>(R.id.tv_buycar_bei).setText("50")
            findViewById<EditText>(R.id.tv_buycar_bei).setSelection("50".length)
            findViewById<TextView>(R.id.tv_price_touzhu).text =
                CommonUtils.getStringOutE(totalPrice * 50 * qi())
        } else if (v == findViewById<TextView>(R.id.tv_100bei)) {
            findViewById<EditText>(R.id.tv_buycar_bei).setText("100")
            findViewById<EditText>(R.id.tv_buycar_bei).setSelection("100".length)
            findViewById<TextView>(R.id.tv_price_touzhu).text =
                CommonUtils.getStringOutE(totalPrice * 100 * qi())
        } else if (v == findViewById<LinearLayout>(R.id.ll_return)) {
            onBackPressed()
        } else if (v == findViewById<TextView>(R.id.tv_agreement)) {
            LotteryClickEvent_clickMeToAgreement(mContext)
        }

    }

    /**
     * Empty text counts as 1, but "0" returns 0, unlike the watchers; non-numeric text throws from
     * toInt.
     */
    private fun bei(): Int {

        return if (findViewById<EditText>(R.id.tv_buycar_bei).text.toString().isEmpty()) {
            1
        } else {
            findViewById<EditText>(R.id.tv_buycar_bei).text.toString().toInt()
        }
    }

    /**
     * Same rule as bei(): empty text counts as 1, and "0" returns 0.
     */
    private fun qi(): Int {

        return if (findViewById<EditText>(R.id.tv_buycar_zuihao).text.toString().isEmpty()) {
            1
        } else {
            findViewById<EditText>(R.id.tv_buycar_zuihao).text.toString().toInt()
        }
    }

    /**
     * Clears the cache and the list, then recomputes, which writes zero totals, and refreshes the
     * adapter.
     */
    private fun clearAll() {
        CacheUtils_clearCacheBuyCar()
        data.clear()
        calcCurrZhushu()
        notifyDataSetChanged()

    }

    /**
     * Receives every object posted on EventBus, on the main thread. A RandomLotteryEvent prepends
     * its entries. A BuyCarTimeEvent updates the countdown, issue and lock. The text
     * "FINISH_BUYCAR" closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        if (event is RandomLotteryEvent) {
            if (event.list != null) {
                data.addAll(0, event.list!!)
                mAdapter.notifyDataSetChanged()
                calcCurrZhushu()
                CacheUtils_saveCacheBuyCar(currUid, System.currentTimeMillis(), data);
            }
        } else if (event is BuyCarTimeEvent) {
            // A time of 0 keeps the running countdown; the issue and lock still update.
            if (event.time != 0L) {
                findViewById<CountdownView>(R.id.buycar_lasttime).start(event.time);
            }
            currQishu = event.qishu
            findViewById<TextView>(R.id.tv_qishu_next).text = CommonUtils.formatQishu(currQishu)
            isLock = event.isLock;
            setCommitBg()
            // A new lock that the user has not yet handled opens the keep-or-clear dialog.
            if (isLock && isSaveToNextFlag == 0) {
                Log.e("sdfewfswef", "222222222222222222")
                saveToNextIssues()
            }
            // Unlocking resets the flag, so the next lock prompts again.
            if (!isLock) isSaveToNextFlag = 0;
        } else if (event is String) {
            if (event.equals("FINISH_BUYCAR")) finish()
        }

    }

    /**
     * Three states. Locked and not kept: grey button and status text instead of the countdown.
     * Locked and kept: red button, status text still shown. Unlocked: red button with the
     * countdown visible.
     */
    private fun setCommitBg() {
        if (isLock && isSaveToNextFlag == 0) {
            tv_commit!!.text = "已封盘"
            tv_commit!!.setBackgroundResource(R.drawable.shape_tr_gray)
            findViewById<TextView>(R.id.tv_fp_status).visibility = View.VISIBLE
            findViewById<CountdownView>(R.id.buycar_lasttime).visibility = View.GONE
        } else {
            tv_commit!!.text = "确认投注"
            tv_commit!!.setBackgroundResource(R.drawable.shape_tr_red)
            if (isSaveToNextFlag == 1 && isLock) {
                findViewById<TextView>(R.id.tv_fp_status).visibility = View.VISIBLE
                findViewById<CountdownView>(R.id.buycar_lasttime).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_fp_status).visibility = View.GONE
                findViewById<CountdownView>(R.id.buycar_lasttime).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Recomputes zhushu and totalPrice from `data` and shows total × bei() × qi(). For example,
     * entries (2, 4.0) and (3, 6.0) with bei 2 and qi 3 give zhushu 5 and 10 × 2 × 3 = 60.
     */
    fun calcCurrZhushu() {
        zhushu = 0
        totalPrice = 0.0
        for (datas in data) {
            zhushu += datas.zhushu
            totalPrice += datas.price
        }
        findViewById<TextView>(R.id.tv_zhushu).text = "" + zhushu
        findViewById<TextView>(R.id.tv_price_touzhu).text =
            CommonUtils.getStringOutE(totalPrice * bei() * qi())
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the countdown-end listener from stepping through or refetching the list after
        // destruction.
        isGetCpLogInfo = false;
        LoadingView.cancel()

        // Pairs with the register in initView.
        EventBus.getDefault().unregister(this)
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
    }


    /**
     * Re-reads the uid on return, for example after the login screen opened from the submit
     * handler.
     */
    override fun onResume() {
        super.onResume()
        setUid()
        notifyDataSetChanged()
    }

    /**
     * Needs `dialog` from initDialog. It shows only when the dialog is not already up and the cart
     * has entries, so repeated lock events do not stack prompts.
     */
    fun saveToNextIssues() {
        if (!dialog?.isShowing!! && !data.isEmpty()) {

            Log.e("efadfadfasdfsdfdsf", "bbbbbbbbbbbbbbb");
            dialog?.show()
        }

    }
}
