package co.galrilor.android.plugin.lottery.activity.lottery

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import co.galrilor.android.commonlib.dialog.BxDialog
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.commonlib.popwindow.CustomPopWindow
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.dialog.KeyBoradDialog
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.event.RandomLotteryEvent
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.GetBallsUtils_getSubmitBallsBean
import co.galrilor.android.plugin.lottery.machineselection.MachineSelectionUtils
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.ui.guider.HighLightGuideView
import co.galrilor.android.plugin.lottery.utils.BallsXiangQingUtils
import co.galrilor.android.plugin.lottery.utils.CacheUtils_clearCacheBuyCar
import co.galrilor.android.plugin.lottery.utils.CacheUtils_getCacheBuyCar
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.DialogUtils
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickRecharge
import co.galrilor.android.plugin.lottery.utils.ShakeSensorListener
import co.galrilor.android.plugin.lottery.utils.getUserPrice
import co.galrilor.android.plugin.lottery.utils.getUserUid
import co.galrilor.android.test.login.LoginUtil
import co.galrilor.tools.toast.ToastUtils
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity
import com.yuyh.library.BubblePopupWindow
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen for one game: turns a "random" event into a machine-picked bet, polls draw info on a
 * timer, and keeps the cart badges in step with the cached cart.
 */
class LotteryActivity : BaseMvpActivity<WanfaContract.Presenter>(), WanfaContract.View, View.OnClickListener {

    private var ballFactory: BallFactory? = null
    private var popWindow: CustomPopWindow? = null

    private var historyPop: CustomPopWindow? = null
    private var dialog: BxDialog? = null

    private var tv_pop_jinge: TextView? = null
    private var tv_jinge: TextView? = null

    private var shakeListener: ShakeSensorListener? = null
    private var sensorManager: SensorManager? = null

    private var currentGameId: Int = 0
    internal var commitDialog: KeyBoradDialog? = null
    private var dialogPlayId: Int = 0
    private var dialogMenuid: Int = 0
    private var wanfaName: String? = null
    private var mMode: String? = null
    private var mModes: String? = null
    private var isRegetPeilv: Boolean = false
    private var isShake: Boolean = false
    private var isCanTouzhu: Boolean = false
    private var isCanGetKj: Boolean = false
    private var js_tag: String? = null
    private var yearid: Int = 0
    private var submitList: MutableList<CommitSubmitBean> = ArrayList()
    private var timer: Timer? = null
    private var timeTask: TimerTask? = null
    internal var commitTouzhuQishu: String? = null
    private var isResume: Boolean = false
    private var guidView: HighLightGuideView? = null
    private lateinit var leftTopWindow: BubblePopupWindow
    private var timerSave: CountDownTimer? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
        when {
            event.isEmpty() -> return
            "random" == event -> { // 随机机选
                //机选
                val factory = ballFactory
                if (factory != null) {
                    // Cleared first so the machine pick does not merge with balls the user had
                    // already selected.
                    factory.clearSelectBalls()
                    factory.refreshBall(MachineSelectionUtils(js_tag, dialogPlayId))

                    val zhushu = factory.zhushu

                    // A pick with zero bets is not posted.
                    if (zhushu > 0) {
                        val content = BallsXiangQingUtils.getXiangQingContent(factory, js_tag, dialogMenuid, dialogPlayId)
                        // Each bet costs 2.0, so the total is zhushu * 2.0; for example 5 bets
                        // give 10.0.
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
     * Any result re-enables betting, and only the 999 and 998 codes re-enable fetching the draw
     * result.
     */
    override fun dismissLoading(msg: Int, param: String, data: String?) {
        isCanTouzhu = true
        // For -1 the else branch below dismisses the loading view again and may show a toast.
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
                // The data value is formatted into the shortfall message.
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
        // Runs after every branch so the commit button reflects the new isCanTouzhu.
        setCommitBtnBg()
    }

    override fun onResume() {
        // Paired with the unregister in onPause, so shake detection is active only while the
        // screen is resumed.
        sensorManager?.registerListener(shakeListener, sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_FASTEST)
        super.onResume()
        isResume = true
        if (LoginUtil.isLogin()) {
            val userPrice = getUserPrice()
            // The uid must parse as an Int; a non-numeric value throws NumberFormatException.
            val submitBeans = CacheUtils_getCacheBuyCar(getUserUid("-1").toInt())
            tv_jinge?.text = CommonUtils.setTextForHtml(String.format("余额 <font color=\"%1s\">%2s</font>",
                    "#0E9BE2", CommonUtils.getStringOutE(userPrice) + ""))
            tv_pop_jinge?.text = CommonUtils.setTextForHtml(String.format("余额 <font color=\"%1s\">%2s</font>",
                    "#0E9BE2", CommonUtils.getStringOutE(userPrice) + ""))
            if (submitBeans.size > 0) {
                findViewById<TextView>(R.id.tv_shopcat_num).text = submitBeans.size.toString()
                findViewById<TextView>(R.id.tv_shopcat_num_gw).text = submitBeans.size.toString()
                val view_bottom = findViewById<RelativeLayout>(R.id.rl_3dleft)

                // Only one badge is shown, chosen by whether the rl_3dleft bottom bar is visible.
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

    override fun onPause() {
        sensorManager?.unregisterListener(shakeListener)
        super.onPause()
        isResume = false
    }

    override fun onDestroy() {
        super.onDestroy()
        LoadingView.cancel()
        // Stops the draw-info polling so it cannot call the presenter after destroy.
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
        // If the cart is not empty, the back press opens a confirm dialog instead of leaving.
        if (!isClearBuyCar()) {
            super.onBackPressed()
        }
    }

    /**
     * 是否显示清空订单dialog
     */
    private fun isClearBuyCar(): Boolean {
        // Badge visibility stands in for a non-empty cart. onResume and clearBuyCar keep the
        // badges in step with the cached cart.
        if (findViewById<TextView>(R.id.tv_shopcat_num).visibility == View.VISIBLE
                || findViewById<TextView>(R.id.tv_shopcat_num_gw).visibility == View.VISIBLE) {
            val clearDialog = initClearDingDanDialog("是否清空投注方案？")
            clearDialog.setOnClickListener(R.id.dialog_tv_cancel, View.OnClickListener {
                clearDialog.dismiss()
            })
            clearDialog.setOnClickListener(R.id.dialog_tv_commit, View.OnClickListener {
                clearDialog.dismiss()
                clearBuyCar()
                // The screen closes only after the cart is cleared; cancelling keeps the user
                // here.
                finish()
            })
            clearDialog.show()
            // Returning true tells onBackPressed that the press was consumed.
            return true
        } else {
            return false
        }
    }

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
        submitList.clear()
        findViewById<TextView>(R.id.tv_shopcat_num).text = "0"
        findViewById<TextView>(R.id.tv_shopcat_num).visibility = View.GONE
        findViewById<TextView>(R.id.tv_shopcat_num_gw).text = "0"
        findViewById<TextView>(R.id.tv_shopcat_num_gw).visibility = View.GONE
        // The persisted cart is cleared too, so the next onResume does not restore the count.
        CacheUtils_clearCacheBuyCar()
    }

    /**
     * 开启定时器，每隔350ms执行一次
     */
    private fun startTimer() {
        if (timer == null) {
            timer = Timer()
        }
        if (timeTask == null) {
            timeTask = object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's background thread, so the presenter call is
                    // moved to the UI thread.
                    runOnUiThread {
                        // Polling is skipped while timerSave is set.
                        if (timerSave != null) {
                            return@runOnUiThread
                        }
                        mPresenter?.getNumInfo(currentGameId)
                    }
                }
            }
        }
        timer!!.schedule(timeTask, 0, 350)
    }

    /**
     * Both are nulled because a cancelled Timer or TimerTask cannot be reused. The next startTimer
     * then builds fresh ones.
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
}
