package co.galrilor.android.plugin.lottery.activity.lottery

import android.annotation.SuppressLint
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import co.galrilor.adapter.recycler.wrapper.HeaderAndFooterWrapper
import co.galrilor.android.commonlib.dialog.BxDialog
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.commonlib.popwindow.CustomPopWindow
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.adapter.CaiZhongSelectAdapter
import co.galrilor.android.plugin.lottery.adapter.LotteryHistoryKaijiangAdapter
import co.galrilor.android.plugin.lottery.adapter.LottoItemAdapter
import co.galrilor.android.plugin.lottery.adapter.WafaDialogAdapter
import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean
import co.galrilor.android.plugin.lottery.entry.Submenu
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickJDTZ
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickPkNN
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity

class LotteryActivity : BaseMvpActivity<WanfaContract.Presenter>(), WanfaContract.View,
    View.OnClickListener {

    private var LOCK_TIME: Long = 0
    private var WANFA_TYPE: Int = 0
    private var ballFactory: BallFactory? = null
    private var cpLogInfo: CpLogInfo? = null
    private var currPosition: Int = 0
    private var currentSelectBean: HomeSpeciesBean? = null
    private var cvPos: Int = 0
    var dialog: BxDialog? = null
    private var gameList: MutableList<HomeSpeciesBean> = ArrayList()
    private var historyAdapter: LotteryHistoryKaijiangAdapter? = null
    private var historyPop: CustomPopWindow? = null
    private var isRegetPeilv: Boolean = false
    private var llClose: LinearLayout? = null

    private var loadLayout: BxDialog? = null

    private var lottoItemAdapter: LottoItemAdapter? = null
    private var mHeaderAndFooterWrapper: HeaderAndFooterWrapper<Prev>? = null

    private var sMGF: Int = 0

    private var tvDialogRecycler: RecyclerView? = null
    private var wafaDialogAdapter: WafaDialogAdapter? = null

    private var preCurQiShu: String = ""

    private var dialogMenuid: Int = 0
    private var dialogPosition = 0

    private var speed: String? = ""
    private var wanfaFanLi: String? = ""
    private var wanfaShuoming: String? = ""
    private var currentGameId: Int = -1

    private var js_tag: String = ""

    private var yearid: Int = 1
    private var position: Int = 0
    /**
     * 玩法标题数据
     */
    private lateinit var dataLotteryWanfaTitle: MutableList<Wanfa>

    /**
     * 需要展示的弹框玩法数据
     */
    private lateinit var wanfaDialogDatas: MutableList<Submenu>

    private var isFistIn: Boolean = false

    private var historyList: MutableList<Prev> = ArrayList()

    private var isCanGetKj: Boolean = false

    private var currentSelectTag: String = ""

    var currLottoBalls: String? = ""
    private var currGameName: String = ""

    private fun initWanFaSelectDialog() {
        val selectDialog = BxDialog(this, R.style.myDialog).loadLayout(R.layout.dialog_caizhong_select)
        selectDialog.setGCCanceledOnTouchOutside(true)
        val dialogRecycler: RecyclerView? = selectDialog.findViewById(R.id.rViewPcdd)
        val imgClose: ImageView? = selectDialog.findViewById(R.id.imgClose)
        val caiZhongSelectAdapter = CaiZhongSelectAdapter(gameList, this, currentSelectTag)
        dialogRecycler!!.itemAnimator = DefaultItemAnimator()

        // The grid has three columns and always reports that it can scroll vertically.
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

        imgClose!!.setOnClickListener(View.OnClickListener { selectDialog.dismiss() })

        caiZhongSelectAdapter.setItemClickListener(object : CaiZhongSelectAdapter.OnCaizhongItemClickListener {
            override fun onCaiItemClick(data: HomeSpeciesBean) {
                // An enable value of "2" marks the game as unavailable. Only a toast is shown, no
                // state changes, and the dialog still closes at the end of the handler.
                if ("2" == data.enable) {
                    Toast.makeText(this@LotteryActivity, R.string.lottery_enable, Toast.LENGTH_SHORT).show()
                } else {
                    js_tag = data.js_tag
                    // A "tzyx" game is handed off to another screen. This activity then finishes,
                    // and the return skips the per-game reset below.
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
                    wafaDialogAdapter?.setPreMenu()
                    wafaDialogAdapter?.setPrePos()
                  LoadingView.show()
                    sMGF = 0
                    // ballFactory stays null until a game's balls have been built, so this is
                    // skipped on the first selection.
                    if (null != ballFactory) {
                        ballFactory!!.clearSelectBalls()
                        setCommitBtnBg()
                    }
                    // These flags make the next wanfa data reload the odds and the draw results
                    // for the newly selected game.
                    isRegetPeilv = true
                    isCanGetKj = true
                    currentSelectTag = data.tag
                    val mutableList = mutableListOf<Prev>()
                    initHead(js_tag, mutableList)

                    // The period label shows "--" and its tag is cleared until the new game's
                    // current period arrives.
                    findViewById<TextView>(R.id.tv_qishu).text =
                        CommonUtils.formatTextWithColor(mContext, R.color.default_red, "--")
                    findViewById<TextView>(R.id.tv_qishu).tag = ""
                    // game_id must be numeric; toInt() throws NumberFormatException otherwise.
                    currentGameId = data.game_id.toInt()

                    currentSelectBean = data

                    // A missing yearid becomes -1; a non-numeric one throws.
                    yearid = if (data.yearid.isNullOrEmpty()) -1 else data.yearid.toInt()

                    cvPos = 0
                    currPosition = 0
                    dialogPosition = 0
                    cpLogInfo = null

                    preCurQiShu = ""

                    // A blank play_type falls back to type 0. position starts on the same value.
                    WANFA_TYPE = if (data.play_type.isNullOrBlank()) 0 else data.play_type.toInt()
                    position = WANFA_TYPE
                    speed = "${data.speed}"
                    // lock_time arrives in seconds and is stored in milliseconds, e.g. "30"
                    // becomes 30000.
                    LOCK_TIME =
                        if (data.lock_time.isNullOrEmpty()) 0 else data.lock_time.toLong() * 1000

                    isFistIn = true

                    //初始化清空数据
                    historyPop = null
                    currLottoBalls = ""
                    if (null != lottoItemAdapter) {
                        lottoItemAdapter!!.data.clear()
                        lottoItemAdapter?.setJs_tag(js_tag)
                        lottoItemAdapter?.notifyDataSetChanged()
                    }

                    currGameName = "${data.game_name}"
                    setTitleByCurrentGameName(currGameName)
                    historyList.clear()
                    // Both adapters are notified only once both exist, so this is skipped before
                    // the history view is set up.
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
        // If either cart badge is visible, switching games first asks for confirmation. Confirming
        // resets sMGF, opens the selection dialog and clears the cart.
        if (findViewById<TextView>(R.id.tv_shopcat_num).visibility == View.VISIBLE
            || findViewById<TextView>(R.id.tv_shopcat_num_gw).visibility == View.VISIBLE
        ) {
            val clearDingdandialog =
                initClearDingDanDialog("切换彩种将会清空当前已选投注方案!")
            clearDingdandialog.setOnClickListener(R.id.dialog_tv_cancel, View.OnClickListener {
                clearDingdandialog.dismiss()
            })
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
            // This avoids showing a dialog on a finishing activity or opening it twice.
            if (!isFinishing && !selectDialog.isShowing) {
                selectDialog.show()
            }
        }
    }

    /**
     * Shows the play-type dialog for the title at currPosition. It does nothing when no titles are
     * loaded.
     */
    private fun showWanfaDialog() {

        if (dataLotteryWanfaTitle.isEmpty()) {
            return
        }

        // The dialog is built once and reused. The adapter is attached only here, so
        // wafaDialogAdapter must already be set on the first call.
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


        // Every play flag is cleared, then the entry at dialogPosition is set in the submenu whose
        // menuid equals dialogMenuid. dialogPosition must be within that submenu's playlist.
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
            // The first play of the first submenu is the default, which requires both lists to be
            // non-empty.
            dataLotteryWanfaTitle[0].submenu[0].playlist[0].playListFlag = true
        }

        // The list is cleared and refilled in place, not replaced, before the adapter is notified.
        wanfaDialogDatas.clear()
        wanfaDialogDatas.addAll(dataLotteryWanfaTitle[currPosition].submenu)
        wafaDialogAdapter?.notifyDataSetChanged()
        loadLayout?.show()
    }


    /**
     * A new explanation dialog is built on each call. A null wanfaFanLi or wanfaShuoming is
     * appended as the text "null".
     */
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
        tvConfirmDialog?.setOnClickListener(View.OnClickListener { shuomingDialog.dismiss() })
        shuomingDialog.show()
    }
}
