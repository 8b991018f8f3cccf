package co.galrilor.android.plugin.lottery.activity.lottery

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import cn.iwgang.countdownview.CountdownView
import co.galrilor.android.commonlib.dialog.BxDialog
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.activity.buycar.BuycarActivity
import co.galrilor.android.plugin.lottery.dialog.KeyBoradDialog
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.entry.TouzhuBean
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.GetBallsUtils_getSubmitBallsBean
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.utils.BallsXiangQingUtils
import co.galrilor.android.plugin.lottery.utils.CpUtils_calcSingleMaxWin
import co.galrilor.android.plugin.lottery.utils.CpUtils_format
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickMeToLogin
import co.galrilor.android.test.login.LoginUtil
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity
import org.greenrobot.eventbus.EventBus

/**
 * 彩票玩法Activity
 */
class LotteryActivity : BaseMvpActivity<WanfaContract.Presenter>(), WanfaContract.View, View.OnClickListener {


    private lateinit var currSelectBalls: MutableList<BallsBean> //选择过的号码的集合
    private var isRegetPeilv = false//投注时 提交前重新获取赔率，如果发现不一样，弹窗提示一次
    private var wanfaName: String? = null //玩法中文名
    private var js_tag: String? = null
    private var yearid: Int = 0
    private var position: Int = 0
    private var dialogMenuid: Int = 0 //对话框菜单id
    private var dialogPlayId: Int = 0//对话框id
    private var currentSelectTag: String? = null


    private var commitDialog: KeyBoradDialog? = null//彩种选号键盘dialog
    private var dialog: BxDialog? = null
    private lateinit var submitList: MutableList<CommitSubmitBean>//提交投注集合
    private var cpLogInfo: CpLogInfo? = null
    private var inputPrice: Double = 0.toDouble()//用户输入的单注投注金额
    private var mMode: String? = null//模式选择
    private var mModes: String? = null//模式选择

    private var currentGameId: Int = 0 //游戏id

    var commitTouzhuQishu: String? = null //正在投注的期数
    private var isCanTouzhu: Boolean = false//是否可投注
    private var isLock: Boolean = false//是否封盘
    private var toastTotalPrice: String? = null
    private var speed: String? = null

    //取号码类
    private var ballFactory: BallFactory? = null

    /**
     * Checks login, game info, issue number and play tag, then opens the bet keyboard; returns
     * early with a toast on each failed check.
     */
    private fun commitDataTo() {

        if (!LoginUtil.isLogin()) {
            run {
                // Keep the current picks so they are still there after the user logs in and comes
                // back.
                if (ballFactory?.selectBalls?.isNotEmpty() ?: false) {
                    currSelectBalls.clear()
                    currSelectBalls.addAll(ballFactory?.selectBalls ?: ArrayList<BallsBean>())//点击了投注后，再点击登录，至少需要把已选中的号码保留下来
                }
                // Marks that the odds must be fetched again before the next submit.
                isRegetPeilv = true
                LotteryClickEvent_clickMeToLogin(mContext)

            }
            return
        }
        if (null == cpLogInfo) {
            Toast.makeText(this, "投注不合法！", Toast.LENGTH_SHORT).show()
            return
        }
        val cpName = cpLogInfo!!.getGame_name()
        commitTouzhuQishu = getCurrQishu()
        if (commitTouzhuQishu.isNullOrEmpty()) {
            Toast.makeText(this, "期数不正确！", Toast.LENGTH_SHORT).show()
            return
        }

        // An issue number containing "-" is refused the same way as an empty one.
        if (commitTouzhuQishu!!.contains("-")) {
            Toast.makeText(this, "期数不正确！", Toast.LENGTH_SHORT).show()
            return
        }
        // Both tags get an "" prefix, so a null compares as "null"; betting goes on only when the
        // selected play tag matches the one in the loaded cpLogInfo.
        if (cpLogInfo != null && "" + currentSelectTag != "" + cpLogInfo?.getTag()) {
            Toast.makeText(this, "玩法配置加载中！", Toast.LENGTH_SHORT).show()
            return
        }

        var mZhuShu = 0//注数
        if (null != ballFactory) {
            mZhuShu = ballFactory?.getZhushu() ?: 0
            if (ballFactory!!.selectBalls.isNotEmpty()
                    || !ballFactory!!.ballSingleMode.isNullOrEmpty()) {
                if (mZhuShu == 0) {
                    Toast.makeText(this, "所选号码不合法，请重新选择！", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // The keyboard dialog is built only when betting is not closed and the factory allows it.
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
                            // Shown here and dismissed in goBuyCar after the cart activity starts.
                            LoadingView.show()
                            currSelectBalls.clear()
                            goBuyCar()
                        }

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
                            setTouzhuData(mZhuShu, price, mode, modes, commitTouzhuQishu, xiangQingContent)
                            LoadingView.show()
                            val touzhuBean = TouzhuBean()
                            touzhuBean.gameid = currentGameId
                            touzhuBean.qishu = "" + commitTouzhuQishu
                            // Uses the submitList just rebuilt by setTouzhuData; calling this
                            // first would send the previous list.
                            touzhuBean.data = CpUtils_format(submitList)
                            touzhuBean.ver = getPluginVerString()
                            touzhuBean.isAuto = 1//是否追号
                            touzhuBean.multiple = 1.toString()//投注的倍数
                            touzhuBean.stop = 1//是否中奖后停止
                            Log.d("-=-=-=-=-=", "" + touzhuBean)
                            // Cleared before the request is sent, so repeated taps return at the
                            // isCanTouzhu check above.
                            isCanTouzhu = false//防止暴力点击(点击一次就置为false，不可再点)
                            setCommitBtnBg()

                            mPresenter.commitTouzhu(touzhuBean)
                            // Emptied only after commitTouzhu has been given the formatted data.
                            submitList.clear()
                            currSelectBalls.clear()
                        }

                    })
            commitDialog?.show()

        }
    }

    /**
     * Rebuilds submitList from the current selection with the given price and modes, then drops
     * the saved picks.
     */
    private fun setTouzhuData(mZhuShu: Int, price: Double, mode: String?, modes: String?,
                              commitTouzhuQishu: String?,xiangqing:String?) {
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
     * inputPrice is reset even when there is no ball factory; the selection is cleared only when
     * one exists.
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
        // Registering an already registered subscriber makes EventBus throw, so check first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        commitDialog = null
        // The list is turned into text here because submitList is cleared below before the
        // activity starts; the extra carries this snapshot.
        val list = submitList.toString()
        val i = Intent(this, BuycarActivity::class.java)
        i.putExtra("js_tag", js_tag)
        i.putExtra("playid", dialogPlayId)
        i.putExtra("time", 1L)
        // Intent keeps one value per key, so this replaces the 1L put above and BuycarActivity
        // receives the countdown's remaining time.
        i.putExtra("time", findViewById<CountdownView>(R.id.cv_fengpan).remainTime)
        i.putExtra("qishu", getCurrQishu())
        i.putExtra("tag", currentSelectTag)
        i.putExtra("gameId", currentGameId)
        i.putExtra("speed", speed)
        i.putExtra("lottoBean", list)
        i.putExtra("isLock", isLock)//是否封盘
        // Tells the cart whether the play is in single-entry mode.
        i.putExtra("isSingle", ballFactory!!.isSingleMode)//是否单式

        submitList.clear()

        startActivity(i)
        LoadingView.dismiss()
        // Resets price and picks once the cart has been opened.
        clearEmpty()

    }


}
