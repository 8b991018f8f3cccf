package co.galrilor.android.plugin.lottery.activity.lottery

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.iwgang.countdownview.CountdownView
import co.galrilor.adapter.recycler.wrapper.HeaderAndFooterWrapper
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.adapter.LotteryHistoryKaijiangAdapter
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.LotteryClickEvent_clickMeToLogin
import co.galrilor.android.plugin.lottery.utils.getUserPrice
import co.galrilor.android.test.login.LoginUtil
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity

/**
 * Lottery screen that implements the WanfaContract view and is also used as a click listener.
 * setPopHistory reuses one history popup and adjusts it to the current js_tag.
 */
class LotteryActivity : BaseMvpActivity<WanfaContract.Presenter>(), WanfaContract.View , View.OnClickListener
{
    // Must be assigned before setPopHistory runs. Reading a lateinit property before that throws
    // UninitializedPropertyAccessException.
    private lateinit var js_tag: String

    private var yearid: Int = 0
    private var tv_pop_qisu_jiezhi: TextView? = null
    private var tv_jinge: TextView? = null
    private var tv_pop_jinge: TextView? = null
    private var cv_kaijiang_pop: CountdownView? = null
    private var tv_curr_status: TextView? = null
    private var tv_pop_curr_status: TextView? = null

    private var ll_five_item_lishi: LinearLayout? = null
    private var ll_seven_item_lishi: LinearLayout? = null
    private var ll_eight_item_lishi: LinearLayout? = null
    private var ll_six_item_lishi: LinearLayout? = null
    private var ll_three_item_lishi: LinearLayout? = null
    private var hisHeadView: View? = null
    // 历史数据
    private var historyView: View? = null
    private var historyPop: co.galrilor.android.commonlib.popwindow.CustomPopWindow? = null
    private var historyAdapter: LotteryHistoryKaijiangAdapter? = null
    private var mHeaderAndFooterWrapper: HeaderAndFooterWrapper<Prev>? = null
    // Must be assigned before setPopHistory runs, because it is passed to the adapter on every
    // call.
    private lateinit var historyList : MutableList<Prev>

    /**
     * Builds the history popup and its header views for the current lottery type,
     * then refreshes the history list and the header wrapper.
     */
    private fun setPopHistory() {

        // The views are inflated and looked up only once. Later calls reuse them and only refresh
        // text, visibility and list data.
        if (this.historyView == null) {
            this.historyView = LayoutInflater.from(this).inflate(R.layout.popwindow_history_kaijiang, null)
            var historyLin = this.historyView!!.findViewById<LinearLayout>(R.id.his_root)
            // The header is inflated against his_root so it gets that parent's layout params, but
            // it is not attached. It is added later as the wrapper's header view.
            hisHeadView = LayoutInflater.from(this).inflate(R.layout.view_his_pop_head,historyLin,false)

            cv_kaijiang_pop = this.historyView!!.findViewById(R.id.cv_kaijiang_pop)
            tv_pop_curr_status = this.historyView?.findViewById (R.id.tv_pop_curr_status)
            tv_pop_jinge = this.historyView?.findViewById (R.id.tv_pop_jinge)


            ll_seven_item_lishi = hisHeadView!!.findViewById(R.id.ll_seven_item_lishi)
            // This view is found in historyView, not in the header, as are the countdown, status
            // and balance views above.
            tv_pop_qisu_jiezhi = this.historyView!!.findViewById (R.id.tv_pop_qisu_jiezhi)

            ll_eight_item_lishi = hisHeadView!!.findViewById(R.id.ll_eight_item_lishi)
            ll_three_item_lishi = hisHeadView!!.findViewById<LinearLayout>(R.id.ll_three_item_lishi)
            ll_five_item_lishi = hisHeadView!!.findViewById(R.id.ll_five_item_lishi)
            ll_six_item_lishi = hisHeadView!!.findViewById(R.id.ll_six_item_lishi)

            // If the user is logged out, this first starts the login click event. In both cases an
            // open popup is then dismissed.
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
            // The balance is read once so both labels show the same value. In the format, "%1s"
            // and "%2s" are minimum widths, not argument indexes. A one-character value gets a
            // leading space.
            val userPrice = getUserPrice()
            tv_jinge?.let {
                it.setText(CommonUtils.setTextForHtml(String.format("余额 <font color=\"%1s\">%2s</font>", "#0E9BE2", "" + CommonUtils.getStringOutE(userPrice))))
            }
            tv_pop_jinge?.let {
                it.setText(CommonUtils.setTextForHtml(String.format("余额 <font color=\"%1s\">%2s</font>", "#0E9BE2", "" + CommonUtils.getStringOutE(userPrice))))
            }
        }else{
            // When logged out, only the popup label is changed and tv_jinge keeps its previous
            // text.
            tv_pop_jinge?.let {
                it.setText(CommonUtils.setTextForHtml("余额：<font color=\"#0E9BE2\">请登录</font>"))
            }
        }

        tv_pop_curr_status?.let { tv_pop_curr_status!!.text =  ""+this.tv_curr_status?.text }

        // 历史开奖
        when (js_tag) {
            "xync", "xypk" -> {
                // The views persist across calls with different js_tag values, so each branch
                // shows exactly one row and hides the other four. An unlisted tag keeps whatever
                // visibility the previous call left.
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
                ll_five_item_lishi!!.visibility = View.VISIBLE
                ll_eight_item_lishi!!.visibility = View.GONE
                ll_three_item_lishi!!.visibility = View.GONE
                ll_six_item_lishi!!.visibility = View.GONE
                ll_seven_item_lishi!!.visibility = View.GONE

                // "pcdd", "11x5" and "k3" share the five-item row, so its three labels are
                // rewritten on every call.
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
                ll_six_item_lishi!!.visibility = View.VISIBLE
                ll_eight_item_lishi!!.visibility = View.GONE
                ll_three_item_lishi!!.visibility = View.GONE
                ll_five_item_lishi!!.visibility = View.GONE
                ll_seven_item_lishi!!.visibility = View.GONE
            }
            "qxc" -> {
                ll_seven_item_lishi!!.visibility = View.VISIBLE
                ll_eight_item_lishi!!.visibility = View.GONE
                ll_three_item_lishi!!.visibility = View.GONE
                ll_five_item_lishi!!.visibility = View.GONE
                ll_six_item_lishi!!.visibility = View.GONE
                // "qxc" and "3d" share the seven-item row and label it differently, so all five
                // labels are set each time.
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
            // The lines below dereference historyAdapter and mHeaderAndFooterWrapper with !!. This
            // call must therefore leave both non-null.
            handleHistoryList(historyView!!,this.historyList)
        }else{
            // The year and tag are set before the new data so that rows bind using the current
            // lottery type.
            this.historyAdapter!!.setYearid(yearid)
            this.historyAdapter!!.setJsTag(js_tag)
            this.historyAdapter!!.setNewData(this.historyList)
        }
        // Clearing first keeps a single header when the popup is refreshed repeatedly.
        this.mHeaderAndFooterWrapper!!.clearHeaderView()
        this.mHeaderAndFooterWrapper!!.addHeaderView(hisHeadView)
        this.mHeaderAndFooterWrapper?.let {
            this.mHeaderAndFooterWrapper!!.notifyDataSetChanged()
        }

        this.historyAdapter!!.notifyDataSetChanged()
    }



}
