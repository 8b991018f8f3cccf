package co.galrilor.android.plugin.lottery.activity.lottery

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import co.galrilor.android.commonlib.dialog.BxDialog
import co.galrilor.android.commonlib.popwindow.CustomPopWindow
import co.galrilor.android.commonlib.ui.TitleBar
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.adapter.WafaDialogAdapter
import co.galrilor.android.plugin.lottery.entry.Submenu
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.machineselection.MachineSelectionUtils
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickBettingRecord
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickMeToLogin
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickToTrend
import co.galrilor.android.plugin.lottery.utils.NoDoubleClickListener
import co.galrilor.android.plugin.lottery.utils.changeballutils.ChangeBallsCommonUtils
import co.galrilor.android.test.login.LoginUtil
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity
import com.yuyh.library.BubblePopupWindow

/**
 * 彩种详情页面
 */
class LotteryActivity : BaseMvpActivity<WanfaContract.Presenter>(),
        WanfaContract.View, View.OnClickListener {

    /**
     * 彩种id
     */
    private var currentGameId = -1
    private var currentSelectTag: String? = null
    private var currGameName: String? = null
    private var wanfaTitle: String? = null
    private var currPlayName: String? = null
    private val leftTopWindow: BubblePopupWindow
    private var wafaDialogAdapter: WafaDialogAdapter? = null
    private var popWindow: CustomPopWindow? = null
    private var two: LinearLayout? = null
    private var one: LinearLayout? = null
    private var three: LinearLayout? = null
    private var tv_jinge: TextView? = null
    private var isRegetPeilv = false
    private lateinit var wanfaDialogDatas: List<Submenu>
    private var js_tag: String? = null
    private var ballFactory: BallFactory? = null
    private var dialogMenuid: Int = 0
    private var dialogPosition: Int = 0
    private var dialogPlayId: Int = 0
    private var wanfaFanLi: String? = ""
    private var isShowSelectWanfa = false
    private var isLock = false
    private var cpLogInfo: CpLogInfo? = null
    private var loadLayout: BxDialog? = null
    internal lateinit var dialog: BxDialog
    private var yearid = 0
    private var position: Int = 0
    private var currPeilv: String? = null

    override fun initEvent() {
        super.initEvent()
        findViewById<LinearLayout>(R.id.ll_caizhong).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.clear_ll).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.shuoming_ll).setOnClickListener(this)

        // Commit is wired separately from onClick so that it goes through NoDoubleClickListener
        // instead of this activity's handler.
        findViewById<LinearLayout>(R.id.commit_ll).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                commitDataTo()
            }
        })
        // Safe call: if the layout has no lishikaijiang view, no listener is set and nothing
        // throws.
        findViewById<LinearLayout>(R.id.lishikaijiang)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_gouwuche).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.buy_car_circle_gw).setOnClickListener(this)
        findViewById<TitleBar>(R.id.app_title).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.trend_ll).setOnClickListener(this)
        // If tv_jinge is still null here, the amount view never reaches onClick.
        tv_jinge?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_random).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val t = Toast.makeText(this@LotteryActivity, "机选", Toast.LENGTH_SHORT)
                        t.show()
                        // The toast shows even when there is no ball factory; only the refresh is
                        // skipped.
                        if (ballFactory != null) {
                            // Random picks use the current js_tag and the play id last chosen in
                            // the dialog.
                            ballFactory?.refreshBall(MachineSelectionUtils(js_tag, dialogPlayId))
                            if (!isLock) {
                                setCommitBtnBg()
                            }
                        }
                    }
                }
        )
        // If wafaDialogAdapter is null at this point, play selections are never handled.
        wafaDialogAdapter?.setDialogDismissListener(object : WafaDialogAdapter.BxDialogSelectListener {
            override fun onItemSelectClick(menuid: Int, playid: Int, peilv: String, menuPos: Int, pos: Int, preMenuPos: Int, prePos: Int, playName: String) {
                // Any exception below, such as the !! on ballFactory or currPeilv or an
                // out-of-range menuPos/pos, is only logged, and steps already done stay applied.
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
                    // The name read from wanfaDialogDatas at menuPos/pos replaces the playName
                    // passed in.
                    currPlayName = "" + wanfaDialogDatas.get(menuPos).playlist.get(pos).playname
                    // Only when position is 0 are the title and the selected-item flags updated.
                    if (position == 0) {
                        findViewById<TitleBar>(R.id.app_title).setTitleText(CommonUtils.setTextForHtml(currGameName + "<small>-" + wanfaDialogDatas.get(menuPos).playlist.get(pos).wanfa + "</small>")!!, 0, R.drawable.ic_right_triangle_right_bottom, 0)
                        // Clearing the previous flag before setting the new one keeps an item
                        // selected when the same entry is picked again.
                        wanfaDialogDatas.get(preMenuPos).playlist.get(prePos).playListFlag = false
                        wanfaDialogDatas.get(menuPos).playlist.get(pos).playListFlag = true
                        // The adapter remembers this pick so the next callback reports it as
                        // preMenuPos/prePos.
                        wafaDialogAdapter?.preMenu = menuPos
                        wafaDialogAdapter?.prePos = pos
                        wafaDialogAdapter?.notifyDataSetChanged()
                    }
                    // Needs a non-null ballFactory and currPeilv; otherwise the !! throws into the
                    // catch above.
                    ChangeBallsCommonUtils(ballFactory!!, menuid, playid, currPeilv!!, js_tag, yearid, wanfaTitle, position, currPlayName)
                    isCheckShake()
                } catch (e: Exception) {
                    Log.d("-=sdfsdfdsf", "" + e.toString())
                }
            }
        })
    }

    override fun onClick(view: View?) {
        // Each branch compares the clicked view with a fresh lookup; a view matching no branch
        // does nothing.
        if (view == findViewById<LinearLayout>(R.id.ll_caizhong)) {
            if (isShowSelectWanfa) {
                showWanfaDialog()
            }

        } else if (view == findViewById<LinearLayout>(R.id.clear_ll)) {
            clearToast()
            clearEmpty()

        } else if (view == findViewById<LinearLayout>(R.id.shuoming_ll)) {
            // A second tap while the bubble is showing does not show it again.
            if (!leftTopWindow.isShowing) {
                leftTopWindow.show(view, Gravity.TOP, 0f)
            }
        } else if (view == one) {
            // Each of one, two and three closes leftTopWindow before acting.
            leftTopWindow.dismiss()
            if (cpLogInfo != null) {
                val bundle = Intent()
                bundle.putExtra("tag", currentSelectTag)
                bundle.putExtra("game_name", cpLogInfo!!.game_name)
                bundle.putExtra("js_tag", js_tag)
                // Sent as a string, so an unset id arrives as "-1".
                bundle.putExtra("game_id", "" + currentGameId)
                // Only "lhc" gets showType "1"; every other js_tag, including null, gets "2".
                if ("lhc" == js_tag) {
                    bundle.putExtra("showType", "1")
                } else {
                    bundle.putExtra("showType", "2")
                }
                LotteryClickEvent_clickToTrend(mContext, bundle)
            }

        } else if (view == two) {
            leftTopWindow.dismiss()
            // wanfaFanLi starts as "", so the dialog stays closed until it holds text; null is
            // skipped too.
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
            // Title taps are ignored for "k3" and "pcdd".
            if ("k3" != js_tag && "pcdd" != js_tag) {
                showPopMenu()
            }
        } else if (view == findViewById<RelativeLayout>(R.id.rl_gouwuche)) {
            // Without login the user is sent to log in and the cart is not opened.
            if (!LoginUtil.isLogin()) {
                LotteryClickEvent_clickMeToLogin(mContext)
                return
            }
            val ll_shopcar_num = findViewById<TextView>(R.id.tv_shopcat_num)
            // The cart counts as non-empty only while its count badge is visible.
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

}
