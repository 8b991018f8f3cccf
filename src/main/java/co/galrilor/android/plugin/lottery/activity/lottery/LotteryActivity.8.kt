package co.galrilor.android.plugin.lottery.activity.lottery

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.Submenu
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity

class LotteryActivity : BaseMvpActivity<WanfaContract.Presenter>(), WanfaContract.View, View.OnClickListener {

    private var position: Int = 0
    private var isLock = false//是否封盘
    private var isShowSelectWanfa = false//是否显示选择玩法
    private var isCanTouzhu = false//能否投注
    //当前彩种的玩法列表(大类)
    private var dataLotteryWanfaTitle: MutableList<Wanfa>? = null
    //选中
    private var currPosition: Int = 0
    //状态
    private var tv_curr_status: TextView? = null
    private var tv_pop_curr_status: TextView? = null
    private var tv_kj_kaijiangsijian: TextView? = null
    private var ballFactory: BallFactory? = null

    private fun setLLCaiZhongStatus() {
        // Position 0 hides the play selector and the left panel, and shows the cart badge instead.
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
                // An index out of range or a missing playlist throws and is swallowed below. The
                // early return and the catch both leave ll_caizhong, img_wanfa and
                // isShowSelectWanfa as they were.
                if (dataLotteryWanfaTitle == null || dataLotteryWanfaTitle!!.isEmpty() || dataLotteryWanfaTitle!!.size == 0) return
                val playBeanBeanList = dataLotteryWanfaTitle!![currPosition].submenu
                //当前玩法数据（小玩法的集合）
                if (playBeanBeanList != null && (playBeanBeanList.size > 1
                        || playBeanBeanList.size == 1 && playBeanBeanList[0].playlist.size > 1)) {
                    (findViewById(R.id.ll_caizhong) as LinearLayout).visibility = View.VISIBLE
                    (findViewById(R.id.img_wanfa) as ImageView).visibility = View.VISIBLE
                    isShowSelectWanfa = true

                } else {
                    // For position 1, only ll_caizhong is hidden. img_wanfa and isShowSelectWanfa
                    // keep their earlier values.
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

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This runs on every focus change, both gained and lost.
        setGuidView()
    }

    //底部按钮
    private fun setCommitBtnBg() {
        // ballFactory must be set before this runs, or the !! throws. The button turns red only
        // when both flags are true.
        if (ballFactory!!.isCanLotto && isCanTouzhu) {
            (findViewById(R.id.commit_ll) as LinearLayout).setBackgroundResource(R.drawable.shape_tr_red)
        } else {
            (findViewById(R.id.commit_ll) as LinearLayout).setBackgroundResource(R.drawable.shape_tr_gray)
        }
    }

    //封盘
    private fun setFengPan() {
        // The draw-time label is hidden in both states, so only the status text differs.
        if (isLock) {
            tv_kj_kaijiangsijian?.visibility = View.GONE
            tv_curr_status?.text = "已封盘"
        } else {
            tv_kj_kaijiangsijian?.visibility = View.GONE
            tv_curr_status?.text = "截止时间"
        }
        // The popup status copies the main status text.
        if (tv_pop_curr_status != null) tv_pop_curr_status?.text = tv_curr_status?.text.toString() + ""
    }
}
