/*
 * Binds one draw-history row of a RecyclerView for several draw formats, choosing a layout section
 * and filling it from a Prev entry whose balls string holds numbers joined by '+'. The jsTag field
 * selects the branch in convert. Each branch shows its own LinearLayout section and hides the
 * others. It then writes placeholder dashes when no balls are present, or splits the string and
 * formats the parts through CommonUtils and the CpUtils functions. Image formats load pictures
 * with Glide from the lazily built imageUrl, or from drawable resources chosen by getK3Image.
 * Because row views are recycled, branches reset the visibility, layout params and backgrounds
 * they change, and setJsTag and setYearid alter how later binds render.
 */
package co.galrilor.android.plugin.lottery.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import co.galrilor.adapter.recycler.BxRecyclerViewAdapter
import co.galrilor.adapter.recycler.base.RecyclerViewHolder
import co.galrilor.android.plugin.lottery.QSYEAR
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.HistBean
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.CpUtils_calcLHCColorBall
import co.galrilor.android.plugin.lottery.utils.CpUtils_calcLPcddHCColorBall
import co.galrilor.android.plugin.lottery.utils.CpUtils_getSXByNumber
import co.galrilor.android.plugin.lottery.utils.CpUtils_getTeXiaoByNumber
import co.galrilor.android.plugin.lottery.utils.CpUtils_sxJY
import co.galrilor.android.plugin.lottery.utils.getK3Image

import com.bumptech.glide.Glide

/**
 * Row adapter over Prev entries that inflates item_lisikaijiang_adapter for each row. js_tag sets
 * the starting jsTag, tag is only compared against "xglhc" in the lhc branch, and yearid is passed
 * to the zodiac helpers, so the same data renders differently depending on these three values.
 */
class LotteryHistoryKaijiangAdapter(context: Context, dataList: List<Prev>?, js_tag: String, val tag: String, private var yearid: Int) :
    BxRecyclerViewAdapter<Prev>(context, R.layout.item_lisikaijiang_adapter, dataList) {

    /**
     * Selects the branch in convert on every bind and is replaced through setJsTag. A value
     * matching no branch still gets the root size reset and row background, but the sections keep
     * whatever visibility the recycled view had.
     */
    private var jsTag: String = js_tag
    /**
     * Scratch list used only by the pk10 branch: it is cleared and refilled on each pk10 bind, and
     * only a copy is handed to the nested adapter.
     */
    private val currBallsList: MutableList<HistBean> = ArrayList()
    /**
     * Base path for poker and ball images, computed by createImageUrl on first access and then
     * reused for every row; file names such as "/poker_4_2.png" are appended to it.
     */
    private val imageUrl: String by lazy { createImageUrl() }

    @SuppressLint("NewApi")
    override fun convert(helper: RecyclerViewHolder?, item: Prev?, position: Int) {
        // helper is asserted non-null, so a null holder throws here before any view is touched.
        // The lookups below fetch every section's views up front, even though each branch uses
        // only its own.
        val llLisikaijiangAdapter = helper!!.getView<LinearLayout>(R.id.ll_lisikaijiang_adapter)
        val llThreeItemLishi = helper.getView<LinearLayout>(R.id.ll_three)
        val llThreeNc = helper.getView<LinearLayout>(R.id.ll_three_nc)
        val tvThreeQiHao = helper.getView<TextView>(R.id.tv_three_qihao)
        val llLisikaijiangPoker = helper.getView<LinearLayout>(R.id.ll_lisikaijiang_poker)
        val llLisikaijiangLongcang = helper.getView<LinearLayout>(R.id.ll_lisikaijiang_longcang)

        val tvThreeHaoMa = helper.getView<TextView>(R.id.tv_three_haoma)
        val ballThreeRecyclerview = helper.getView<RecyclerView>(R.id.ball_three_recyclerview)
        val llThreeRecyclerview = helper.getView<LinearLayout>(R.id.ll_three_recyclerview)

        val tvThreeTeXiao = helper.getView<TextView>(R.id.tv_three_texiao)
        val tvThreeHaoMaNc = helper.getView<TextView>(R.id.tv_three_haoma_nc)
        val tvThreeTeXiaoNc = helper.getView<TextView>(R.id.tv_three_texiao_nc)
        val tvThreeQiHaoNc = helper.getView<TextView>(R.id.tv_three_qihao_nc)

        val llFiveItemLishi = helper.getView<LinearLayout>(R.id.ll_five)
        //期號
        val tvFiveQiHao = helper.getView<TextView>(R.id.tv_five_qihao)
        //球號
        val tvFiveHaoMa = helper.getView<TextView>(R.id.tv_five_haoma)
        //和值
        val tvFiveHeZhi = helper.getView<TextView>(R.id.tv_five_hezhi)
        //大小
        val tvFiveDaXiao = helper.getView<TextView>(R.id.tv_five_daxiao)
        //单双
        val tvFiveDanShuang = helper.getView<TextView>(R.id.tv_five_dansuang)
        val llFive11x5Dansuang = helper.getView<LinearLayout>(R.id.ll_five_11x5_dansuang)
        val llFive11x5Daxiao = helper.getView<LinearLayout>(R.id.ll_five_11x5_daxiao)
        val tv11x5FiveDaxiao = helper.getView<TextView>(R.id.tv_11x5_five_daxiao)//重號
        val tv11x5FiveDansuang = helper.getView<TextView>(R.id.tv_11x5_five_dansuang)
        val llNoX5Dansuang = helper.getView<LinearLayout>(R.id.ll_noX5_dansuang)
        val llNoX5Daxiao = helper.getView<LinearLayout>(R.id.ll_noX5_daxiao)

        //六合彩
        val llSixItemLishi = helper.getView<LinearLayout>(R.id.ll_six)
        //期號
        val tvSixQiHao = helper.getView<TextView>(R.id.tv_six_qihao)
        //球號
        val tvSixHaoMa = helper.getView<TextView>(R.id.tv_six_haoma)
        //生肖
        val tvSixShengXiao = helper.getView<TextView>(R.id.tv_six_shengxiao)
        //波色
        val tvSixBoSe = helper.getView<TextView>(R.id.tv_six_bose)
        //家野
        val tvSixJiaYe = helper.getView<TextView>(R.id.tv_six_jiaye)
        //大小
        val tvSixDaXiao = helper.getView<TextView>(R.id.tv_six_daxiao)
        //单双
        val tvSixDanShuang = helper.getView<TextView>(R.id.tv_six_dansuang)

        //7星彩 3D
        val llSevenItemLishi = helper.getView<LinearLayout>(R.id.ll_seven)
        //期號
        val tvSevenQiHao = helper.getView<TextView>(R.id.tv_seven_qihao)
        //球號
        val tvSevenHaoMa = helper.getView<TextView>(R.id.tv_seven_haoma)
        //和值
        val tvSevenHeZhi = helper.getView<TextView>(R.id.tv_seven_hezhi)
        //跨度
        val tvSevenKuaDu = helper.getView<TextView>(R.id.tv_seven_kuadu)
        //百位
        val tvSevenBaiWei = helper.getView<TextView>(R.id.tv_seven_baiwei)
        //十位
        val tvSevenShiWei = helper.getView<TextView>(R.id.tv_seven_shiwei)
        //个位
        val tvSevenGeWei = helper.getView<TextView>(R.id.tv_seven_gewei)

        //时时彩
        val llEightItemLishi = helper.getView<LinearLayout>(R.id.ll_eight)
        //期號
        val tvEightQiHao = helper.getView<TextView>(R.id.tv_eight_qihao)
        //球號
        val tvEightHaoMa = helper.getView<TextView>(R.id.tv_eight_haoma)
        //万位
        val tvEightWan = helper.getView<TextView>(R.id.tv_eight_wanwei)
        //千位
        val tvEightQian = helper.getView<TextView>(R.id.tv_eight_qianwei)
        //百位
        val tvEightBai = helper.getView<TextView>(R.id.tv_eight_baiwei)
        //十位
        val tvEightShi = helper.getView<TextView>(R.id.tv_eight_shiwei)
        //个位
        val tvEightGe = helper.getView<TextView>(R.id.tv_eight_gewei)
        //前三
        val tvEightQianSan = helper.getView<TextView>(R.id.tv_eight_qianshan)


        val llLisikaijiangSaizi = helper.getView<LinearLayout>(R.id.ll_lisikaijiang_saizi)

        // Copies the root's current params and forces full width and a 38dp height on every bind.
        // This undoes the WRAP_CONTENT width and 10dp right margin set by the xync branch, which a
        // recycled view would otherwise carry into rows of other formats.
        val layoutParams = LinearLayout.LayoutParams(llLisikaijiangAdapter!!.layoutParams)
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT//把之前的重值一下宽度

        layoutParams.height = CommonUtils.dp2px(mContext,38F)//把之前的重值一下高度
        llLisikaijiangAdapter.layoutParams = layoutParams

        // Each branch sets the visibility of all five sections itself, because a recycled row
        // still shows whatever section its previous format made visible.
        when (jsTag) {
            "xypk" -> {
                llThreeItemLishi.visibility = View.VISIBLE
                llEightItemLishi.visibility = View.GONE
                llFiveItemLishi.visibility = View.GONE
                llSixItemLishi.visibility = View.GONE
                llSevenItemLishi.visibility = View.GONE
                // The pk10 nested list and the xync section are hidden as well, since the same
                // recycled view may have shown them last.
                llThreeRecyclerview.visibility = View.GONE
                llThreeNc.visibility = View.GONE

                val ivPoker1 = helper.getView<ImageView>(R.id.iv_poker1)
                val ivPoker2 = helper.getView<ImageView>(R.id.iv_poker2)
                val ivPoker3 = helper.getView<ImageView>(R.id.iv_poker3)

                // Period labels are shortened by getQishu to their last four characters. item is
                // asserted non-null here and in every other branch.
                tvThreeQiHao.text = getQishu(item!!.qishu)
                // An empty or null balls string means the draw is still pending: the text view
                // shows 正在开奖, the card images are hidden and the result column gets a dash.
                if (item.balls.isNullOrEmpty()) {
                    tvThreeHaoMa.visibility = View.VISIBLE
                    llLisikaijiangPoker.visibility = View.GONE
                    tvThreeHaoMa.text = "正在开奖"
                    tvThreeTeXiao.text = "-"
                } else {
                    tvThreeHaoMa.visibility = View.GONE
                    llLisikaijiangPoker.visibility = View.VISIBLE
                    try {
                        val oriBalls = item.balls.split("+")
                        // A hands value stays -1 for any card position the balls string does not
                        // reach, and is passed unchanged to xingTaiPoker.
                        var hands1 = -1
                        var hands2 = -1
                        var hands3 = -1
                        oriBalls.forEachIndexed { index, ball ->
                            //号码换算成牌面和花色
                            val nine = Integer.parseInt(ball)/4+1
                            val one = Integer.parseInt(ball)%4+1

                            var img_one : ImageView? = null
                            // Only the first three numbers map to an ImageView. A fourth or later
                            // number still has its indices computed, but it loads no image and
                            // sets no hands value.
                            when(index) {
                                0 -> {
                                    img_one = ivPoker1
                                    hands1 = one-1
                                }
                                1 -> {
                                    img_one = ivPoker2
                                    hands2 = one-1
                                }
                                2 -> {
                                    img_one = ivPoker3
                                    hands3 = one-1
                                }
                            }
                            if (img_one != null) {
                                Glide.with(img_one.context).load(imageUrl+"/poker_"+nine+"_"+one+".png").into(img_one)
                            }

                        }
                        // xingTaiPoker gets the raw number list plus the three 0-based remainders
                        // collected above. A non-numeric part makes parseInt throw before this
                        // line, so the catch leaves the result text as the previous bind set it.
                        tvThreeTeXiao.text = CommonUtils.xingTaiPoker(oriBalls,hands1, hands2, hands3)
                        Log.e("LotteryActivity", "rightStr==" + tvThreeTeXiao.text)
                    } catch (e: Exception) {

                        e.printStackTrace()
                    }
                }
            }
            "xync" -> {
                llThreeItemLishi.visibility = View.GONE
                llEightItemLishi.visibility = View.GONE
                llFiveItemLishi.visibility = View.GONE
                llSixItemLishi.visibility = View.GONE
                llSevenItemLishi.visibility = View.GONE
                // xync shows only llThreeNc, which holds the eight ball images and its own period,
                // number and result views.
                llThreeNc.visibility = View.VISIBLE

                val ivNc1 = helper.getView<ImageView>(R.id.iv_nc1)
                val ivNc2 = helper.getView<ImageView>(R.id.iv_nc2)
                val ivNc3 = helper.getView<ImageView>(R.id.iv_nc3)
                val ivNc4 = helper.getView<ImageView>(R.id.iv_nc4)
                val ivNc5 = helper.getView<ImageView>(R.id.iv_nc5)
                val ivNc6 = helper.getView<ImageView>(R.id.iv_nc6)
                val ivNc7 = helper.getView<ImageView>(R.id.iv_nc7)
                val ivNc8 = helper.getView<ImageView>(R.id.iv_nc8)

                // This branch alone narrows the row root to WRAP_CONTENT with a 10dp right margin.
                // The reset at the top of convert restores full width when the view is later
                // reused for another format.
                val layoutParamsX = LinearLayout.LayoutParams(llLisikaijiangAdapter.layoutParams)
                layoutParamsX.width = LinearLayout.LayoutParams.WRAP_CONTENT//把之前的重值一下宽度
                layoutParamsX.height = CommonUtils.dp2px(mContext,38F)//把之前的重值一下高度
                layoutParamsX.rightMargin = CommonUtils.dp2px(mContext,10F)
                llLisikaijiangAdapter.layoutParams = layoutParamsX

                tvThreeQiHaoNc.text = getQishu(item!!.qishu)
                if (item.balls.isNullOrEmpty()) {
                    tvThreeHaoMaNc.visibility = View.VISIBLE
                    llLisikaijiangLongcang.visibility = View.GONE
                    tvThreeHaoMaNc.text = "正在开奖"
                    tvThreeTeXiaoNc.text = "-"
                } else {
                    tvThreeHaoMaNc.visibility = View.GONE
                    llLisikaijiangLongcang.visibility = View.VISIBLE
                    try {
                        // If the string has fewer than eight parts, setNcImg throws inside this
                        // try, the catch absorbs it, and xingTaiNc is not run.
                        setNcImg(ivNc1,ivNc2,ivNc3,ivNc4,ivNc5,ivNc6,ivNc7,ivNc8,item.balls)
                        val ncBalls = item.balls.split("+")
                        tvThreeTeXiaoNc.text = CommonUtils.xingTaiNc(ncBalls)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            "pk10" -> {
                llThreeItemLishi.visibility = View.VISIBLE
                llEightItemLishi.visibility = View.GONE
                llFiveItemLishi.visibility = View.GONE
                llSixItemLishi.visibility = View.GONE
                llSevenItemLishi.visibility = View.GONE
                llThreeNc.visibility = View.GONE
                // pk10 shows the balls in a nested horizontal RecyclerView instead of card images,
                // so the poker container is always hidden here.
                llLisikaijiangPoker.visibility = View.GONE

                tvThreeQiHao.text = getQishu(item!!.qishu)
                if (item.balls.isNullOrEmpty()) {
                    tvThreeHaoMa.visibility = View.VISIBLE
                    llThreeRecyclerview.visibility = View.GONE
                    tvThreeHaoMa.text = "正在开奖"
                    tvThreeTeXiao.text = "-"
                } else {
                    tvThreeHaoMa.visibility = View.GONE
                    llThreeRecyclerview.visibility = View.VISIBLE
                    try {
                        //历史开奖的清空了
                        currBallsList.clear()
                        // balls is trimmed before splitting so that outer whitespace does not
                        // stick to the first or last number. Each part becomes a HistBean with
                        // "pk10" stored in its shengxiao field.
                        val ts = item.balls.trim().split("+")
                        for (i in ts.indices) {
                            val bean = HistBean()
                            bean.ball = ts[i]
                            bean.shengxiao = "pk10"
                            currBallsList.add(bean)
                        }
                        // A new horizontal LinearLayoutManager and a new adapter are created on
                        // every bind, replacing whatever the recycled row's nested list held.
                        val manager = LinearLayoutManager(mContext)
                        manager.orientation = LinearLayoutManager.HORIZONTAL
                        ballThreeRecyclerview.layoutManager = manager
                        // The nested adapter receives a copy of currBallsList, so the clear on the
                        // next pk10 bind does not empty the list this row displays.
                        ballThreeRecyclerview.adapter = LottoItemPk10Adapter(mContext, ArrayList(currBallsList))
                        // guangYaHe is given the untrimmed balls string, not the split parts.
                        tvThreeTeXiao.text = CommonUtils.guangYaHe(item.balls)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> when (jsTag) {
                "3d" -> {
                    // 3d and qxc both use the seven-section layout, and each writes its own kind
                    // of value into the same text views.
                    llSevenItemLishi.visibility = View.VISIBLE
                    llEightItemLishi.visibility = View.GONE
                    llThreeItemLishi.visibility = View.GONE
                    llFiveItemLishi.visibility = View.GONE
                    llSixItemLishi.visibility = View.GONE
                    llThreeNc.visibility = View.GONE

                    tvSevenQiHao.text = getQishu(item!!.qishu)
                    // This check uses isEmpty rather than isNullOrEmpty, so balls is treated as
                    // non-null here.
                    if (item.balls.isEmpty()) {
                        tvSevenHeZhi.text = "-"
                        tvSevenKuaDu.text = "-"
                        tvSevenHaoMa.text = "正在开奖"
                        tvSevenBaiWei.text = "-"
                        tvSevenShiWei.text = "-"
                        tvSevenGeWei.text = "-"
                    } else {
                        try {
                            //和值
                            tvSevenHeZhi.text = CommonUtils.hezhi(jsTag, item.balls)
                            // Parts 0, 1 and 2 feed the hundreds, tens and units columns. With
                            // fewer than three parts, the missing index throws and the catch
                            // leaves the remaining views as they were.
                            val oriBalls = item.balls.split("+")
                            //跨度
                            tvSevenKuaDu.text = CommonUtils.methodSub(oriBalls)
                            //中奖号码
                            tvSevenHaoMa.text = item.balls.replace("+", ",")
                            //百位
                            tvSevenBaiWei.text = CommonUtils.typeNumber(Integer.parseInt(oriBalls[0]))
                            //十位
                            tvSevenShiWei.text = CommonUtils.typeNumber(Integer.parseInt(oriBalls[1]))
                            //个位
                            tvSevenGeWei.text = CommonUtils.typeNumber(Integer.parseInt(oriBalls[2]))
                            // The number text turns red (#e33939) only on this success path; the
                            // pending case above sets no colour.
                            tvSevenHaoMa.setTextColor(Color.parseColor("#e33939"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                "qxc" -> {
                    llSevenItemLishi.visibility = View.VISIBLE
                    llEightItemLishi.visibility = View.GONE
                    llThreeItemLishi.visibility = View.GONE
                    llFiveItemLishi.visibility = View.GONE
                    llSixItemLishi.visibility = View.GONE
                    llThreeNc.visibility = View.GONE

                    tvSevenQiHao.text = getQishu(item!!.qishu)
                    if (item.balls.isEmpty()) {
                        tvSevenHeZhi.text = "-"
                        tvSevenKuaDu.text = "-"
                        tvSevenHaoMa.text = "正在开奖"
                        tvSevenBaiWei.text = "-"
                        tvSevenShiWei.text = "-"
                        tvSevenGeWei.text = "-"
                    } else {
                        try {
                            // qxc reuses the seven-section views for different content. typeNumber
                            // of parts 0 to 3 goes into the sum, span, hundreds and tens views,
                            // and qiXingC over the whole string goes into the units view. At least
                            // four parts are needed, or the index throws and the catch skips the
                            // rest.
                            val oriBalls = item.balls.split("+")
                            tvSevenHeZhi.text = (CommonUtils.typeNumber(Integer.parseInt(oriBalls[0])))
                            tvSevenKuaDu.text = (CommonUtils.typeNumber(Integer.parseInt(oriBalls[1])))
                            tvSevenBaiWei.text = (CommonUtils.typeNumber(Integer.parseInt(oriBalls[2])))
                            tvSevenShiWei.text = (CommonUtils.typeNumber(Integer.parseInt(oriBalls[3])))
                            tvSevenGeWei.text = (CommonUtils.qiXingC(item.balls))
                            //中奖号码
                            tvSevenHaoMa.text = (item.balls.replace("+", ","))
                            tvSevenHaoMa.setTextColor(Color.parseColor("#e33939"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                "ssc" -> {
                    // ssc shows the eight-section layout: five positional columns plus the 前三
                    // result.
                    llEightItemLishi.visibility = View.VISIBLE
                    llThreeItemLishi.visibility = View.GONE
                    llFiveItemLishi.visibility = View.GONE
                    llSixItemLishi.visibility = View.GONE
                    llSevenItemLishi.visibility = View.GONE
                    llThreeNc.visibility = View.GONE

                    tvEightQiHao.text = getQishu(item!!.qishu)
                    if (item.balls.isEmpty()) {
                        tvEightHaoMa.text = "正在开奖"
                        tvEightWan.text = "-"
                        tvEightQian.text = "-"
                        tvEightBai.text = "-"
                        tvEightShi.text = "-"
                        tvEightGe.text = "-"
                        tvEightQianSan.text = "-"
                    } else {
                        try {
                            // Needs at least five parts. Parts 0 to 4 fill the 万 to 个 columns in
                            // order, and qianShan receives parts 2, 3 and 4 as integers; for
                            // 1+2+3+4+5 that list is [3, 4, 5].
                            val ball = item.balls.split("+")
                            val value = mutableListOf<Int>()
                            //前三号码
                            value.add(Integer.parseInt(ball[2]))
                            value.add(Integer.parseInt(ball[3]))
                            value.add(Integer.parseInt(ball[4]))
                            //中奖号码
                            tvEightHaoMa.setText((item.balls.replace("+", ",")))
                            //万位
                            tvEightWan.text = CommonUtils.typeNumber(Integer.parseInt(ball[0]))
                            //千位
                            tvEightQian.text = CommonUtils.typeNumber(Integer.parseInt(ball[1]))
                            //百位
                            tvEightBai.text = CommonUtils.typeNumber(Integer.parseInt(ball[2]))
                            //拾位
                            tvEightShi.text = CommonUtils.typeNumber(Integer.parseInt(ball[3]))
                            //个位
                            tvEightGe.text = CommonUtils.typeNumber(Integer.parseInt(ball[4]))
                            //前三
                            tvEightQianSan.setText(CommonUtils.qianShan(value))
                            tvEightHaoMa.setTextColor(Color.parseColor("#e33939"))
                        } catch (e: Exception) {
                            // Any exception from parsing or indexing lands here and is only
                            // logged. Views set before the failure keep their new values.
                            Log.e("LotteryHisKaijiangAda", "ssc IndexOutOfBoundsException")
                        }

                    }
                }
                "lhc" -> {
                    llSixItemLishi.visibility = View.VISIBLE
                    llSevenItemLishi.visibility = View.GONE
                    llEightItemLishi.visibility = View.GONE
                    llThreeItemLishi.visibility = View.GONE
                    llFiveItemLishi.visibility = View.GONE
                    llThreeNc.visibility = View.GONE

                    tvSixQiHao.text = getQishu(item!!.qishu)
                    if (item.balls.isEmpty()) {
                        tvSixHaoMa.text = "正在开奖"
                        tvSixShengXiao.text = "-"
                        tvSixBoSe.text = "-"
                        tvSixJiaYe.text = "-"
                        tvSixDaXiao.text = "-"
                        tvSixDanShuang.text = "-"
                    } else {
                        try {
                            // The zodiac view is made visible explicitly on the success path.
                            tvSixShengXiao.visibility = View.VISIBLE
                            // ballsList is used twice below: its last part sets the colour and its
                            // part at index 6 is the special number. These are the same value when
                            // the string has exactly seven numbers.
                            val ballsList = item.balls.split("+")
                            //中奖号码
                            tvSixHaoMa.text = (CommonUtils.setTextForHtml(CommonUtils.formatText(mContext, item.balls)))

                            // teXiao starts from the current yearid. Only the xglhc path may move
                            // it to yearid - 1, so that it matches the zodiac text shown.
                            var teXiao = CpUtils_getTeXiaoByNumber(yearid, item.balls)
                            //生肖
                            if (tag == "xglhc") {
                                try {
                                    val qsyear = QSYEAR
                                    if (qsyear != "0") {
                                        if (item.qishu!!.toFloat() > qsyear.toFloat()) {
                                            tvSixShengXiao.text = CpUtils_getSXByNumber(yearid, item.balls)
                                        } else {
                                            tvSixShengXiao.text = CpUtils_getSXByNumber(yearid - 1, item.balls)
                                            teXiao = CpUtils_getTeXiaoByNumber(yearid - 1, item.balls)
                                        }
                                    } else {
                                        tvSixShengXiao.text = CpUtils_getSXByNumber(yearid, item.balls)
                                    }
                                } catch (e: Exception) {
                                    tvSixShengXiao.text = CpUtils_getSXByNumber(yearid, item.balls)
                                }

                            } else {
                                tvSixShengXiao.text = CpUtils_getSXByNumber(yearid, item.balls)
                            }
                            //波色
                            tvSixBoSe.text = "" + CpUtils_calcLHCColorBall(Integer.parseInt(ballsList.last()))
                            //家野
                            tvSixJiaYe.text = CpUtils_sxJY(teXiao)

                            //特码
                            val lhcBall = Integer.parseInt(ballsList[6])
                            //取大小
                            if (lhcBall in 1..24) {
                                // The special number at index 6 decides size: 1 to 24 is 小 and 25
                                // to 48 is 大. Parity comes from the same number, so 30 gives 大 and
                                // 双.
                                tvSixDaXiao.text = "小"
                            } else if (lhcBall in 25..48) {
                                tvSixDaXiao.text = "大"
                            } else {
                                // Any number outside 1 to 48, such as 49 or 0, is shown as 中.
                                tvSixDaXiao.text = "中"
                            }
                            //取单双
                            tvSixDanShuang.text = if (lhcBall % 2 == 0) "双" else "单"

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                "pcdd", "k3", "11x5" -> {
                    llFiveItemLishi.visibility = View.VISIBLE
                    llEightItemLishi.visibility = View.GONE
                    llThreeItemLishi.visibility = View.GONE
                    llSixItemLishi.visibility = View.GONE
                    llSevenItemLishi.visibility = View.GONE
                    llThreeNc.visibility = View.GONE

                    tvFiveQiHao.text = getQishu(item!!.qishu)
                    // These four lines restore the default size and parity containers, because the
                    // 11x5 path swaps them and the row may be recycled from an 11x5 bind.
                    llFive11x5Dansuang.visibility = View.GONE
                    llFive11x5Daxiao.visibility = View.GONE
                    llNoX5Dansuang.visibility = View.VISIBLE
                    llNoX5Daxiao.visibility = View.VISIBLE
                    // hezhi is computed for all three tags, even for pending draws with empty
                    // balls, but only the k3 path displays it.
                    val hezhi = CommonUtils.hezhi(jsTag, item.balls)
                    if (item.balls.isEmpty()) {
                        llLisikaijiangSaizi.visibility = View.GONE
                        tvFiveHaoMa.visibility = View.VISIBLE
                        tvFiveHaoMa.text = "正在开奖"
                        tvFiveHeZhi.text = "-"
                        tvFiveDaXiao.text = "-"
                        tvFiveDanShuang.text = "-"
                        tv11x5FiveDaxiao.text = "-"
                        tv11x5FiveDansuang.text = "-"
                        // Clearing the background resource removes any red or green badge a
                        // recycled row still carries from a finished draw.
                        tvFiveDaXiao.setBackgroundResource(0)
                        tvFiveDanShuang.setBackgroundResource(0)
                    } else {
                        // k3 shows three dice images instead of the number text; the first three
                        // parts of balls choose the images through getK3Image.
                        if (jsTag == "k3") {
                            try {
                                llLisikaijiangSaizi.visibility = View.VISIBLE
                                tvFiveHaoMa.visibility = View.GONE
                                setSaiZiImg(helper.getView(R.id.iv_ball1),helper.getView(R.id.iv_ball2),helper.getView(R.id.iv_ball3),item.balls)
                                //和值
                                tvFiveHeZhi.text = hezhi
                                // Size and parity for k3 come from CommonUtils using the tag and
                                // the whole string, then become coloured badges below.
                                val daXiao = CommonUtils.daXiao(jsTag, item.balls)
                                val danShuang = CommonUtils.danShuang(jsTag, item.balls)
                                //大小
                                val s: String = if ("大" == daXiao) {
                                    // 大 and 单 get the bg_e60012_radius background and every other
                                    // value gets bg_009944_radius. In both cases the text is
                                    // wrapped in a white font tag and rendered through
                                    // setTextForHtml.
                                    tvFiveDaXiao.setBackgroundResource(R.drawable.bg_e60012_radius)
                                    String.format("<font color=\"#FFFFFF\">%s</font>", daXiao)
                                } else {
                                    tvFiveDaXiao.setBackgroundResource(R.drawable.bg_009944_radius)
                                    String.format("<font color=\"#FFFFFF\">%s</font>", daXiao)
                                }
                                tvFiveDaXiao.text = CommonUtils.setTextForHtml(s)
                                //单双
                                val s1: String = if ("单" == danShuang) {
                                    tvFiveDanShuang.setBackgroundResource(R.drawable.bg_e60012_radius)
                                    String.format("<font color=\"#FFFFFF\">%s</font>", danShuang)
                                } else {
                                    tvFiveDanShuang.setBackgroundResource(R.drawable.bg_009944_radius)
                                    String.format("<font color=\"#FFFFFF\">%s</font>", danShuang)
                                }
                                tvFiveDanShuang.text = CommonUtils.setTextForHtml(s1)

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else if (jsTag == "pcdd") {
                            try {
                                // pcdd hides the dice and shows the numbers as text, expecting
                                // three addends and a total.
                                llLisikaijiangSaizi.visibility = View.GONE
                                tvFiveHaoMa.visibility = View.VISIBLE
                                val oriBalls = item.balls.split("+")
                                // Only a split of exactly four parts is rendered. Any other count
                                // returns from convert at once, leaving the rest of this row's
                                // views unchanged.
                                if (oriBalls.size != 4) {
                                    return
                                }
                                // For 3+5+6+14 the text reads 3+5+6=14. The sum view, size and
                                // parity are all derived from the last part, 14, through
                                // CpUtils_calcLPcddHCColorBall, daXiaoPcdd and danShuangOne.
                                tvFiveHaoMa.text = "${oriBalls[0]}+${oriBalls[1]}+${oriBalls[2]}=${oriBalls[3]}"
                                //和值
                                tvFiveHeZhi.text = CpUtils_calcLPcddHCColorBall(Integer.parseInt(oriBalls[3]))
                                tvFiveHaoMa.setTextColor(Color.parseColor("#e33939"))
                                val daXiao = CommonUtils.daXiaoPcdd(Integer.parseInt(oriBalls[3]))
                                val danShuang = CommonUtils.danShuangOne(Integer.parseInt(oriBalls[3]))
                                //大小
                                val s: String = if ("大" == daXiao) {
                                    tvFiveDaXiao.setBackgroundResource(R.drawable.bg_e60012_radius)
                                    String.format("<font color=\"#FFFFFF\">%s</font>", daXiao)
                                } else {
                                    tvFiveDaXiao.setBackgroundResource(R.drawable.bg_009944_radius)
                                    String.format("<font color=\"#FFFFFF\">%s</font>", daXiao)
                                }
                                tvFiveDaXiao.text = CommonUtils.setTextForHtml(s)
                                //单双
                                val s1: String = if ("单" == danShuang) {
                                    tvFiveDanShuang.setBackgroundResource(R.drawable.bg_e60012_radius)
                                    String.format("<font color=\"#FFFFFF\">%s</font>", danShuang)
                                } else {
                                    tvFiveDanShuang.setBackgroundResource(R.drawable.bg_009944_radius)
                                    String.format("<font color=\"#FFFFFF\">%s</font>", danShuang)
                                }
                                tvFiveDanShuang.text = CommonUtils.setTextForHtml(s1)

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else if (jsTag == "11x5") {
                            try {
                                // 11x5 swaps in its own size and parity containers and hides the
                                // default ones; the reset before the empty check puts them back
                                // for the other two tags.
                                llFive11x5Dansuang.visibility = View.VISIBLE
                                llFive11x5Daxiao.visibility = View.VISIBLE
                                llNoX5Dansuang.visibility = View.GONE
                                llNoX5Daxiao.visibility = View.GONE
                                llLisikaijiangSaizi.visibility = View.GONE
                                tvFiveHaoMa.visibility = View.VISIBLE

                                val oriBalls = item.balls.split("+")
                                //中奖号码
                                tvFiveHaoMa.text = item.balls.replace("+", ",")
                                tvFiveHaoMa.setTextColor(Color.parseColor("#e33939"))
                                // The sum column here shows methodSub of the split parts, the same
                                // helper the 3d branch uses for its span column.
                                tvFiveHeZhi.text = CommonUtils.methodSub(oriBalls)
                                // The list comes from the base adapter and is asserted non-null.
                                val dataList = super.getData()!!
                                // 重号 is this row's own entry: the list's header sits at adapter
                                // position 0, so the row's data index is adapterPosition - 1.
                                tv11x5FiveDaxiao.text = dataList[helper.adapterPosition - 1].chonghao
                                // The second 11x5 column shows elevenX5 of the whole balls string.
                                tv11x5FiveDansuang.text = CommonUtils.elevenX5(item.balls)

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }
                }
                else -> {}
            }
        }

        // Backgrounds alternate by adapterPosition: even positions are white and odd ones are
        // #F6F6F6.
        if (helper.adapterPosition % 2 == 0) {
            helper.itemView?.setBackgroundColor(Color.parseColor("#ffffff"))
        } else {
            helper.itemView?.setBackgroundColor(Color.parseColor("#F6F6F6"))
        }
    }

    /**
     * Loads the eight xync ball images from the '+'-separated string, putting part i into the i-th
     * view. The loop always reads indices 0 to 7, so the string needs at least eight parts or the
     * indexing throws to the caller.
     */
    private fun setNcImg(iv_nc1: ImageView, iv_nc2: ImageView, iv_nc3: ImageView, iv_nc4: ImageView, iv_nc5: ImageView, iv_nc6: ImageView, iv_nc7: ImageView, iv_nc8: ImageView, balls: String) {
        val ballList = balls.split("+")
        if (ballList.isEmpty()) {
            return
        }
        for (i in 0..7) {
            when(i) {
                0 -> showNcImg(iv_nc1, ballList[i])
                1 -> showNcImg(iv_nc2, ballList[i])
                2 -> showNcImg(iv_nc3, ballList[i])
                3 -> showNcImg(iv_nc4, ballList[i])
                4 -> showNcImg(iv_nc5, ballList[i])
                5 -> showNcImg(iv_nc6, ballList[i])
                6 -> showNcImg(iv_nc7, ballList[i])
                7 -> showNcImg(iv_nc8, ballList[i])
            }
        }
    }

    /**
     * Clears any pending or shown Glide image first, so a recycled view does not keep the previous
     * row's ball. A part that isNumeric rejects leaves the view empty; otherwise
     * "/lucky_ball_<part>.png" under imageUrl is loaded.
     */
    private fun showNcImg(iv_nc: ImageView?,ball : String) {
        Glide.with(iv_nc?.context).clear(iv_nc)
        if (!CommonUtils.isNumeric(ball)) {
            return
        }
        Glide.with(iv_nc?.context).load(imageUrl + "/lucky_ball_"+ball+".png").into(iv_nc)
    }

    /**
     * Sets the three k3 dice from the first three parts of balls. Fewer than three parts throws at
     * ss[i], which the k3 branch's try absorbs, and extra parts are ignored.
     */
    private fun setSaiZiImg(iv_ball1: ImageView, iv_ball2: ImageView, iv_ball3: ImageView, balls: String) {
        val ss = balls.split("+")
        val ivList = listOf(iv_ball1, iv_ball2, iv_ball3).toTypedArray()
        for (i in ivList.indices) {
            when(i) {
                0,1,2 -> {
                    setK3Image(ivList[i],ss[i])
                }
            }
        }
    }

    //设置k3图片
    private fun setK3Image(iv: ImageView?,ball:String) {
        // getK3Image turns the part into a drawable resource id; a null view skips the update.
        val resourceId = getK3Image(ball)
        iv?.setImageResource(resourceId)
    }

    /**
     * Changes the format only for later convert calls; rows already bound keep their layout until
     * the RecyclerView binds them again.
     */
    fun setJsTag(jsTag: String) {
        this.jsTag = jsTag
    }

    /**
     * Changes the base year for zodiac lookups in the lhc branch on later binds. For xglhc,
     * periods at or below QSYEAR use this value minus one.
     */
    fun setYearid(yearid: Int) {
        this.yearid = yearid
    }

    /**
     * Returns the last four characters of the period, so 123456789 becomes 6789. A period of four
     * or fewer characters is returned whole, and null or empty gives an empty string.
     */
    private fun getQishu(qishu: String?): String {
        if (qishu == null || qishu.isEmpty()) {
            return ""
        }
        val length = qishu.length
        return if (length > 4) {
            qishu.substring(length - 4, qishu.length)
        } else qishu
    }

}
