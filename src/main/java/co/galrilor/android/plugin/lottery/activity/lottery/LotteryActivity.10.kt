package co.galrilor.android.plugin.lottery.activity.lottery

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import cn.iwgang.countdownview.CountdownView
import co.galrilor.adapter.recycler.base.OnItemClickListener
import co.galrilor.adapter.recycler.wrapper.HeaderAndFooterWrapper
import co.galrilor.android.commonlib.popwindow.CustomPopWindow
import co.galrilor.android.commonlib.ui.TitleBar
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.adapter.LotteryHistoryKaijiangAdapter
import co.galrilor.android.plugin.lottery.adapter.WafaDialogAdapter
import co.galrilor.android.plugin.lottery.adapter.WanfaPopAdapter
import co.galrilor.android.plugin.lottery.entry.Submenu
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity

// This file is an excerpt of LotteryActivity: it holds the popup and history
// display code, and the wanfa selection handling. The class also declares the
// members below, which this excerpt uses:
//
//   private fun initBallView()
//   private fun setCurrWanfaTv(index: Int, pos: Int)
//   private fun setLLCaiZhongStatus()
//   private fun setCommitBtnBg()
//   private fun setPopHistory()
//   private fun handleListView(contentView: View?)
//   fun formatQishu(): String?
class LotteryActivity : BaseMvpActivity<WanfaContract.Presenter>(), WanfaContract.View,View.OnClickListener {

    private var js_tag: String? = ""
    private var currentSelectTag: String? = ""
    private var yearid = 0
    private var position = 0

    private var popWindow: CustomPopWindow? = null
    private var topPopView: View? = null   //最上面的弹出的PopView
    private var rv_wanfa_view: RecyclerView? = null
    private var rv_wanfa_sub_view: RecyclerView? = null
    private var llTagMenu: LinearLayout? = null

    private var ballFactory: BallFactory? = null   //球view工厂，产生各种彩种界面view
    private var isLock = false
    private var wanfaDialogDatas:MutableList<Submenu> = mutableListOf()   //玩法dialog数据源
    private var dataLotteryWanfaTitle:List<Wanfa> = mutableListOf() //玩法数据源，用于填充 wanfaPopAdapter中的数据源
    private var wafaDialogAdapter: WafaDialogAdapter? = null
    private var wanfaPopAdapter: WanfaPopAdapter? = null
    /**
     * Index into dataLotteryWanfaTitle of the entry whose booleanFlag is true.
     */
    private var currPosition = 0    //当前选中的选项position (用于标记数据源,刷新adapter)
    private var dialogMenuid = 0
    private var dialogPosition = 0
    private var currGameName:String? = "重庆时时彩"
    private var currPlayName:String? = "重庆时时彩一星直选"

    private var historyAdapter: LotteryHistoryKaijiangAdapter? = null
    private var mHeaderAndFooterWrapper: HeaderAndFooterWrapper<Prev>? = null
    private var historyView: View? = null
    private var historyPop: CustomPopWindow? = null
    private var cv_kaijiang_pop: CountdownView? = null
    private var tv_pop_qisu_jiezhi: TextView? = null

    /**
     * Reading this property also repaints the commit button: gray when locked, otherwise
     * setCommitBtnBg(), which is skipped while ballFactory is null.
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

    private fun showPopHistory() {

        setPopHistory()
        // The popup timer copies the main countdown's remaining time, so both reach zero together.
        // On end it resyncs and refreshes the period label, showing "--" when formatQishu() is
        // null.
        cv_kaijiang_pop!!.start(findViewById<CountdownView>(R.id.cv_kaijiang).remainTime)
        cv_kaijiang_pop!!.setOnCountdownEndListener {
            cv_kaijiang_pop!!.start(findViewById<CountdownView>(R.id.cv_kaijiang).remainTime)
            tv_pop_qisu_jiezhi!!.text = formatQishu()?.let { "距离 $it 期" } ?: "--"
        }

        // Built once and reused. Its dismiss listener puts the arrow back down.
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
        // Skips showing an already visible popup and flips the arrow up only when it opens.
        if (!historyPop!!.isShow) {
            historyPop!!.showAsDropDown(findViewById<LinearLayout>(R.id.lishikaijiang), 0, 0)
            findViewById<ImageView>(R.id.img_arrow)?.setBackgroundResource(R.drawable.arrow_up)
        }

    }

    /**
     * Each call creates a new adapter and wrapper, replacing the previous pair.
     */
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

        // The view is inflated once. Later calls rebuild only the window around the same view.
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
            wanfaPopAdapter!!.setOnItemClickListener(OnItemClickListener { view, holder, position1 ->
                try {
                    // Both resets run before currPosition changes, so the sub-menu adapter drops
                    // the positions it recorded for the previous menu.
                    wafaDialogAdapter?.setPreMenu()
                    wafaDialogAdapter?.setPrePos() //将二级菜单记录的对象置为无效状态 因为更改菜单时楚位置数据不对
                    // The old flag is cleared before the new one is set. When position1 equals
                    // currPosition, the entry therefore stays selected.
                    dataLotteryWanfaTitle[currPosition].booleanFlag = false
                    dataLotteryWanfaTitle[position1].booleanFlag = true
                    currPosition = position1 //记住当前一级玩法位置

                    // dialogPosition is reset to 0 just before the check below. The loop therefore
                    // runs whenever dialogMenuid is not -1.
                    dialogPosition = 0
                    wanfaPopAdapter!!.notifyDataSetChanged()
                    //设置默认tag
                    setCurrWanfaTv(0,0)

                    setLLCaiZhongStatus()

                    // An empty submenu or playlist throws here. The catch below discards it, so
                    // the steps already done stay applied and the rest are skipped.
                    currPlayName = "" + dataLotteryWanfaTitle[currPosition].submenu[0].playlist[0].playname

                    initBallView()
                    setCommitBtnBg()

                    dialogMenuid = dataLotteryWanfaTitle[position1].submenu[0].menuid
                    wanfaDialogDatas.clear()
                    wanfaDialogDatas.addAll(dataLotteryWanfaTitle[currPosition].submenu)

                    if (dialogMenuid != -1 && dialogPosition != -1) {
                        Log.e("wefwefwefwffff", "111111111111111")

                        // Clears playListFlag on every play of every first-level entry. It then
                        // flags index dialogPosition in each submenu whose menuid equals
                        // dialogMenuid.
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
                    // With currGameName "重庆时时彩" and a first wanfa "X", the title becomes
                    // "重庆时时彩<small>-X</small>".
                    findViewById<TitleBar>(R.id.app_title).setTitleText(CommonUtils.setTextForHtml(currGameName + "<small>" + "-" + wanfaDialogDatas[0].playlist[0].wanfa + "</small>")!!, R.drawable.ic_right_triangle_right_bottom, 0)

                } catch (e: Exception) {
                }
            })
            if (rv_wanfa_view != null) {
                // First-level plays are laid out four per row.
                rv_wanfa_view!!.layoutManager = GridLayoutManager(mContext, 4)
            }
            rv_wanfa_view?.adapter = wanfaPopAdapter

            try {
                // On first build the first play of the first menu is selected by default. An empty
                // list is ignored.
                dataLotteryWanfaTitle[0].submenu[0].playlist[0].playListFlag = true
            } catch (e: Exception) {
            }

            if (rv_wanfa_sub_view != null) {
                rv_wanfa_sub_view!!.layoutManager = LinearLayoutManager(mContext)
            }
            // Attaches whichever adapter the field holds now. Assigning the field later does not
            // re-attach it.
            rv_wanfa_sub_view?.adapter = wafaDialogAdapter
            handleListView(topPopView)
            // The old window is dismissed before the field is replaced, so it cannot stay on
            // screen unreachable.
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
        // The tag menu is hidden for xync, xypk and lhc.
        if ("xync" == js_tag || "xypk" == js_tag || "lhc" == js_tag) {
            llTagMenu?.visibility = View.GONE
        } else {
            llTagMenu?.visibility = View.VISIBLE
        }
        // Visibility is reapplied on every call, overriding the position == 1 hiding done at
        // inflation. Only position 0 shows the lists, and xync and qxc hide the sub list.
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
}
