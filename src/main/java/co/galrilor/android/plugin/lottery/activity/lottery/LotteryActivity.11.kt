package co.galrilor.android.plugin.lottery.activity.lottery

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import co.galrilor.android.commonlib.popwindow.CustomPopWindow
import co.galrilor.android.commonlib.ui.TitleBar
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.adapter.WafaDialogAdapter
import co.galrilor.android.plugin.lottery.adapter.WanfaAdapter
import co.galrilor.android.plugin.lottery.adapter.WanfaPopAdapter
import co.galrilor.android.plugin.lottery.entry.Submenu
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity

class LotteryActivity : BaseMvpActivity<WanfaContract.Presenter>(), WanfaContract.View,
        View.OnClickListener {

    private var currPlayName: String? = null
    private var currGameName: String = ""

    private var dataLotteryWanfa: List<Wanfa> = ArrayList()
    /**
     * Working copy for the current mode, refilled from dataLotteryWanfa by noticeAdapter().
     */
    private var dataLotteryWanfaTitle: MutableList<Wanfa> = ArrayList()
    /**
     * Submenus of the top-level entry shown in the dialog adapter.
     */
    private var wanfaDialogDatas: MutableList<Submenu> = ArrayList()

    private var js_tag: String? = null
    private var popWindow: CustomPopWindow? = null
    private var llTagMenu: LinearLayout? = null
    private var rv_wanfa_view: RecyclerView? = null
    private var rv_wanfa_sub_view: RecyclerView? = null
    private var wafaDialogAdapter: WafaDialogAdapter? = null
    private var wanfaAdapter: WanfaAdapter? = null
    private var wanfaPopAdapter: WanfaPopAdapter? = null

    // ① 初始化的状态 官方玩法=0 , 双面玩法= 1
    private var position: Int = 0

    // ③ 当前选中的玩法值
    private var currPosition: Int = 0
    // ④ 某个玩法中真实选择位置
    private var dialogPosition: Int = 0
    // ⑤ 选中玩法所在子菜单的 menuid
    private var dialogMenuid: Int = 0

    // ⑥ 暂未开放的玩法：1=双面玩法，2=官方玩法
    private var sMGF = 0


    /**
     * 官方玩法和双面玩法逻辑
     */
    private fun handleListView(contentView: View?) {
        try {
            // contentView may be null. Then both views are null and no click listeners are
            // installed.
            with(contentView) {
                val tv_select_shuangmian: TextView? = this?.findViewById(R.id.tv_select_shuangmian)
                val tv_select_guanfang: TextView? = this?.findViewById(R.id.tv_select_guanfang)

                if (position == 1) {
                    setXuanZhong(tv_select_shuangmian, tv_select_guanfang, 1)
                } else {
                    setXuanZhong(tv_select_shuangmian, tv_select_guanfang, 0)
                }

                // These handlers run later on click, outside the surrounding try block, so
                // exceptions thrown inside them are not caught here.
                tv_select_shuangmian?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // sMGF == 1 marks double-sided play as unavailable. Returning here keeps
                        // position and the current selection untouched.
                        if (sMGF == 1) {
                            popWindow!!.dissmiss()
                            val toast = Toast.makeText(this@LotteryActivity, "双面玩法暂未开放",
                                    Toast.LENGTH_SHORT)
                            toast.show()
                            return
                        }
                        resetWanfaDialogAdapter()
                        rv_wanfa_view?.visibility = View.GONE
                        rv_wanfa_sub_view?.visibility = View.GONE
                        // position must be set before noticeAdapter(), which picks the layout and
                        // the adapters to refresh from it.
                        position = 1
                        currPosition = 0
                        dialogPosition = 0
                        noticeAdapter()
                        // With no entries for the new mode, the popup closes without selecting a
                        // play or rebuilding the ball view.
                        if (dataLotteryWanfaTitle.isEmpty() || dataLotteryWanfaTitle.size == 0) {
                            popWindow!!.dissmiss()
                            return
                        }
                        setXuanZhong(tv_select_shuangmian, tv_select_guanfang, 1)


                        clearEmpty()
                        //选号参数设置
                        setCurrWanfaTv(0, 0)
                        setLLCaiZhongStatus()
                        initBallView()
                        popWindow!!.dissmiss()
                    }
                })

                tv_select_guanfang?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // sMGF == 2 marks official play as unavailable.
                        if (sMGF == 2) {
                            popWindow!!.dissmiss()
                            val toast = Toast.makeText(this@LotteryActivity, "官方玩法暂未开放",
                                    Toast.LENGTH_SHORT)
                            toast.show()
                            return
                        }
                        resetWanfaDialogAdapter()
                        rv_wanfa_view?.visibility = View.VISIBLE
                        rv_wanfa_sub_view?.visibility = View.VISIBLE
                        position = 0
                        currPosition = 0
                        dialogPosition = 0
                        noticeAdapter()

                        // 判断展示玩法列表或者投注列表的状态,根据彩种名称判断,设置是否显示tab切换按钮
                        wanfaDialogDatas.clear()
                        // Loads the submenus of the first top-level entry, because currPosition
                        // was just reset to 0.
                        wanfaDialogDatas.addAll(dataLotteryWanfaTitle.get(currPosition).submenu)

                        // The tab menu is hidden for xync, xypk and lhc.
                        if ("xync" != js_tag && "xypk" != js_tag && "lhc" != js_tag) {
                            llTagMenu?.visibility = View.VISIBLE
                        } else {
                            llTagMenu?.visibility = View.GONE
                        }

                        if (position == 0) {
                            rv_wanfa_view?.visibility = View.VISIBLE

                            // In official mode, xync and qxc show no sub-list.
                            if ("xync" == js_tag || "qxc" == js_tag) {
                                rv_wanfa_sub_view?.visibility = View.GONE
                            } else {
                                rv_wanfa_sub_view?.visibility = View.VISIBLE
                            }

                        } else {
                            rv_wanfa_view?.visibility = View.GONE
                            rv_wanfa_sub_view?.visibility = View.GONE
                        }

                        // dialogPosition was just set to 0, so this marks entry 0 of every submenu
                        // whose menuid equals dialogMenuid and clears all other flags.
                        if (dialogMenuid != -1 && dialogPosition != -1) {

                            val max = dataLotteryWanfaTitle.size


                            Log.e("wefwefwefwffff", "44444444")
                            for (i in 0 until max) {
                                val max1 = dataLotteryWanfaTitle[i].submenu.size

                                for (j in 0 until  max1) {

                                    val max2 = dataLotteryWanfaTitle[i].submenu[j].playlist.size

                                    for (k in 0 until max2) {
                                        dataLotteryWanfaTitle[i].submenu[j].playlist[k].playListFlag = false

                                        if (dataLotteryWanfaTitle[i].submenu[j].menuid == dialogMenuid)
                                            // The flag at dialogPosition is clearable by the same
                                            // loop when k reaches it, but it is set again right
                                            // after, so it ends true.
                                            dataLotteryWanfaTitle[i].submenu[j].playlist[dialogPosition].playListFlag = true
                                    }
                                }
                            }
                        }
                        // The first entry of the first submenu is always marked selected, whatever
                        // the loop above matched.
                        dataLotteryWanfaTitle.get(0).submenu[0].playlist[0].playListFlag = true
                        // Builds HTML for the title, for example game name "A" and wanfa "B" give
                        // "A<small>-B</small>".
                        this@LotteryActivity.findViewById<TitleBar>(R.id.app_title).setTitleText(
                                CommonUtils.setTextForHtml(
                                        "$currGameName<small>-${dataLotteryWanfaTitle.get(0).submenu[0].playlist[0].wanfa}</small>")!!,
                                0, R.drawable.ic_right_triangle_right_bottom, 0)
                        currPlayName = dataLotteryWanfaTitle.get(0).submenu[0].playlist[0].playname


                        wafaDialogAdapter?.notifyDataSetChanged()

                        if (dataLotteryWanfaTitle.isEmpty() || dataLotteryWanfaTitle.size == 0) {
                            popWindow!!.dissmiss()
                            return
                        }
                        setXuanZhong(tv_select_shuangmian, tv_select_guanfang, 0)
                        clearEmpty()

                        //选号参数设置
                        setCurrWanfaTv(0, 0)
                        setLLCaiZhongStatus()
                        initBallView()

                    }
                })
            }
        } catch (e: Exception) {

        }
    }

    private fun resetWanfaDialogAdapter() {
         try {
             // A null adapter or an out-of-range index throws here, and the catch silently skips
             // the whole reset, including the title update.
             val adapterDatas = wanfaDialogDatas.get(wafaDialogAdapter?.preMenuPos!!).playlist
             // The previously selected entry is cleared before entry 0 is marked, so only one flag
             // stays true when both point at the same entry.
             adapterDatas[wafaDialogAdapter?.prePos!!].playListFlag = false

             wanfaDialogDatas[0].playlist[0].playListFlag = true
             wafaDialogAdapter?.setPreMenu()
             wafaDialogAdapter?.setPrePos()
             wafaDialogAdapter?.notifyDataSetChanged()

             currPlayName = "" + wanfaDialogDatas[0].playlist[0].playname
             findViewById<TitleBar>(R.id.app_title).setTitleText(
                     CommonUtils.setTextForHtml("$currGameName<small>-${wanfaDialogDatas[0].playlist[0].wanfa}</small>")!!,
                     0, R.drawable.ic_right_triangle_right_bottom, 0)
         } catch (e: Exception) {

         }
    }

    private fun noticeAdapter() {

        dataLotteryWanfaTitle.clear()
        dataLotteryWanfaTitle.addAll(dataLotteryWanfa)
        // The working list is rebuilt from dataLotteryWanfa on every switch, then replaced by
        // whatever wanfaData returns, so any earlier reference to the old list is no longer this
        // field.
        dataLotteryWanfaTitle = wanfaData(dataLotteryWanfaTitle)

        // With an empty list and sMGF other than 1 or 2, execution falls through and the layout
        // still switches.
        if (dataLotteryWanfaTitle.isEmpty() || dataLotteryWanfaTitle.size == 0) {
            if (sMGF == 1) {
                val toast = Toast.makeText(this, "双面玩法暂未开放", Toast.LENGTH_SHORT)
                toast.show()
                return
            }
            if (sMGF == 2) {
                val toast = Toast.makeText(this, "官方玩法暂未开放", Toast.LENGTH_SHORT)
                toast.show()
                return
            }
        }
        if (position == 0) {

            findViewById<RelativeLayout>(R.id.rl_3dleft).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.buy_car_circle_gw).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_3dright).setBackgroundColor(CommonUtils.getColor(mContext, R.color.lottery_bg))

            if (wanfaPopAdapter != null) {
                wanfaPopAdapter?.notifyDataSetChanged()
            }
            if (wafaDialogAdapter != null) {
                wanfaPopAdapter?.notifyDataSetChanged()
            }
            if (wafaDialogAdapter != null) {
                wafaDialogAdapter?.notifyDataSetChanged()
            }
        } else {
            findViewById<RelativeLayout>(R.id.rl_3dleft).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.buy_car_circle_gw).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_3dright).setBackgroundColor(CommonUtils.getColor(mContext, R.color.white))

            if (wanfaAdapter != null) {
                wanfaAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 设置选中和非选中
     */
    private fun setXuanZhong(tv_select_shuangmian: TextView?, tv_select_guanfang: TextView?, posi: Int?) {
        try {
            // Elvis binds tighter than !=, so this reads (posi ?: 0) != 1. A null posi counts as
            // 0, and any value other than 1 selects the official tab.
            if (posi ?: 0 != 1) {
                // Either view being null throws, and the catch leaves both tabs and the title
                // unchanged.
                tv_select_shuangmian!!.isSelected = false
                tv_select_guanfang!!.isSelected = true
                tv_select_guanfang.setTextColor(Color.parseColor("#ffffff"))
                tv_select_shuangmian.setTextColor(Color.parseColor("#757575"))
                setTitleByCurrentGameName(currGameName)
            } else {
                tv_select_guanfang!!.isSelected = false
                tv_select_shuangmian!!.isSelected = true
                tv_select_shuangmian.setTextColor(Color.parseColor("#ffffff"))
                tv_select_guanfang.setTextColor(Color.parseColor("#757575"))

                setTitleByCurrentGameName(currGameName)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 设置官方玩法和双面玩法标题
     */
     private fun setTitleByCurrentGameName(gameName: String) {

        // k3 and pcdd show the bare game name with no arrow. For other tags in official mode
        // (position 0) the title is left unchanged here.
        if ("k3" == js_tag || "pcdd" == js_tag) {
            findViewById<TitleBar>(R.id.app_title).setTitleText(gameName, 0, 0, 0)
        } else if (position == 1) {
            findViewById<TitleBar>(R.id.app_title).setTitleText(CommonUtils.setTextForHtml("$gameName<small>-双面玩法</small>")!!, 0,
                    R.drawable.ic_right_triangle_right_bottom, 0)

        }
    }

}
