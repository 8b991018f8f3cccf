/*
 * Binds lottery draw-history entries to recycler list cells, using js_tag to decide whether each
 * cell shows a text ball or an image ball and how big the cell is. convert first resets visibility
 * and resizes the cell root, then hands off to a per-game helper. Each helper sets text, colours
 * and backgrounds, or loads a remote image with Glide from the lazily built image base URL. The
 * view and layout-param fields are overwritten on every convert call, and the helpers read them
 * during that same call, so they always refer to the cell currently being bound.
 */
package co.galrilor.android.plugin.lottery.adapter

import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import co.galrilor.adapter.recycler.BxRecyclerViewAdapter
import co.galrilor.adapter.recycler.base.RecyclerViewHolder
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.HistBean
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.getK3Image
import co.galrilor.android.plugin.lottery.getOssImageVHoldUrl

import com.bumptech.glide.Glide

class LottoItemAdapter(context: Context,
                       datas: List<HistBean>,
                       var js_tag: String)
    : BxRecyclerViewAdapter<HistBean>(context, R.layout.item_circle, datas) {
    /**
     * Built on first use by showNcImg or setPokerImage, then reused for every later image URL in
     * this adapter.
     */
    private val imageUrl: String by lazy { getOssImageVHoldUrl() }
    var paramLayout: RelativeLayout.LayoutParams? = null
    var paramLayoutPoker: RelativeLayout.LayoutParams? = null
    var item_root: RelativeLayout? = null
    var tv_circle: TextView? = null
    var tv_shengxiao: TextView? = null

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun convert(helper: RecyclerViewHolder?, item: HistBean?, position: Int) {
        // These views are stored in fields before any helper runs, because setLhCTextView and
        // setPK10TextView read tv_shengxiao, tv_circle and item_root from the fields rather than
        // from parameters.
        item_root = helper?.getView(R.id.item_root) as RelativeLayout?
        tv_circle = helper?.getView(R.id.tv_circle) as TextView?
        tv_shengxiao = helper?.getView(R.id.tv_shengxiao) as TextView?
        val iv_ball = helper?.getView(R.id.iv_ball) as ImageView?
        tv_circle?.visibility = View.VISIBLE  // 文字球可见
        iv_ball?.visibility = View.GONE   // 图片球不可见
        tv_shengxiao?.visibility = View.GONE
        // Cell sizes in dp: xypk is 36x48, pk10 is 24x24, lhc is 30x45, and every other tag is
        // 30x30. Each new LayoutParams copies the source view's params, and only the width and
        // height are replaced before the result is applied to item_root.
        if (js_tag == "xypk") {
            paramLayoutPoker = RelativeLayout.LayoutParams(iv_ball!!.layoutParams)
            paramLayoutPoker!!.width = CommonUtils.dp2px(mContext, 36f)
            paramLayoutPoker!!.height = CommonUtils.dp2px(mContext, 48f)
            item_root!!.layoutParams = paramLayoutPoker
        } else {
            paramLayout = RelativeLayout.LayoutParams(tv_circle!!.layoutParams)
            if (js_tag == "pk10") {
                paramLayout!!.width = CommonUtils.dp2px(mContext, 24f)
                paramLayout!!.height = CommonUtils.dp2px(mContext, 24f)
            } else if (js_tag == "lhc") {
                paramLayout!!.width = CommonUtils.dp2px(mContext, 30f)
                paramLayout!!.height = CommonUtils.dp2px(mContext, 45f)
            } else {
                paramLayout!!.width = CommonUtils.dp2px(mContext, 30f)
                paramLayout!!.height = CommonUtils.dp2px(mContext, 30f)
            }
            item_root!!.layoutParams = paramLayout
        }
        when (js_tag) {

            "xync" -> {
                tv_circle?.visibility = View.GONE
                iv_ball?.visibility = View.VISIBLE
                // Clears any picture left by a previous item, so a recycled cell is blank while
                // the asynchronous load runs or when the load is skipped.
                iv_ball?.setImageResource(0)
                showNcImg(iv_ball!!, item?.ball!!)
            }
            "xypk" -> {
                tv_circle?.visibility = View.GONE
                iv_ball?.visibility = View.VISIBLE
                iv_ball?.setImageResource(0)
                setPokerImage(iv_ball!!, item?.ball!!)
            }
            "k3" -> {
                tv_circle?.visibility = View.GONE
                iv_ball?.visibility = View.VISIBLE
                iv_ball?.setImageResource(0)
                setK3Image(iv_ball!!, item?.ball!!)
            }
            "lhc" -> { // 六合彩
                setLhCTextView(tv_circle!!, item)
            }
            "pk10" -> {
                // The entry's shengxiao value is passed as a flag here; setPK10TextView shrinks
                // the cell further when it equals "pk10".
                setPK10TextView(tv_circle!!, item!!.ball!!, item.shengxiao)
            }

            "pcdd" -> {
                // The holder's adapter position matters because the seventh cell is coloured
                // differently.
                setPcddTextView(tv_circle!!, item!!.ball!!, helper?.adapterPosition)
            }
            else -> {
                // Fallback for unlisted tags: plain white ball with the default text colour.
                tv_circle!!.text = item?.ball!!
                tv_circle!!.setBackgroundResource(R.drawable.whiteball)
                tv_circle!!.setTextColor(CommonUtils.getColor(mContext, R.color.ball_default))
            }
        }
    }

    private fun showNcImg(iv_nc: ImageView?, ball: String?) {
        // Cancels any earlier Glide request on this view so an old load cannot land on the reused
        // cell. A non-numeric ball leaves the image empty. For example, ball "5" loads
        // imageUrl/lucky_ball_5.png.
        Glide.with(iv_nc?.context).clear(iv_nc)
        if (!CommonUtils.isNumeric(ball)) return
        val url = "$imageUrl/lucky_ball_$ball.png"
        Glide.with(iv_nc?.context)
                .load(url)
                .into(iv_nc)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun setLhCTextView(tv: TextView, bean: HistBean?) {
        // String concatenation turns a null ball into the text "null".
        tv.text = "" + bean?.ball
        tv_shengxiao?.visibility = View.VISIBLE
        if (bean != null) {
            if (CommonUtils.isNumeric(bean.ball)) {
                tv.setTextColor(CommonUtils.getColor(mContext, R.color.white))
                // Numeric balls get white text on a colour chosen by calcLHCColorBall; non-numeric
                // values get gray text with no background.
                val resId = calcLHCColorBall(bean.ball!!.toInt())
                tv.setBackgroundResource(resId)
            } else {
                tv.setTextColor(CommonUtils.getColor(mContext, R.color.bank_gray))
                tv.background = null
            }
            // The zodiac text sits in the separate tv_shengxiao view, which is made visible above.
            tv_shengxiao?.text = "" + bean.shengxiao
        } else {
            tv.background = null
        }
    }

    private fun setPK10TextView(tv: TextView, ball: String, shengxiao: String?) {
        // Overrides the 24x24 dp size set in convert with 20x20 dp for this cell.
        if (shengxiao == "pk10") {
            paramLayout = RelativeLayout.LayoutParams(tv_circle!!.layoutParams)
            paramLayout!!.width = CommonUtils.dp2px(mContext, 20f)
            paramLayout!!.height = CommonUtils.dp2px(mContext, 20f)
            item_root!!.layoutParams = paramLayout
        }
        tv.text = ball
        tv.setTextColor(CommonUtils.getColor(mContext, R.color.white))
        // Only the zero-padded strings "01" to "10" have a drawable. Anything else gives 0, which
        // removes the background.
        val resId = when (ball) {
            "01" -> R.drawable.tv_pk10_1
            "02" -> R.drawable.tv_pk10_2
            "03" -> R.drawable.tv_pk10_3
            "04" -> R.drawable.tv_pk10_4
            "05" -> R.drawable.tv_pk10_5
            "06" -> R.drawable.tv_pk10_6
            "07" -> R.drawable.tv_pk10_7
            "08" -> R.drawable.tv_pk10_8
            "09" -> R.drawable.tv_pk10_9
            "10" -> R.drawable.tv_pk10_10
            else -> 0
        }
        tv.setBackgroundResource(resId)
    }

    private fun setPcddTextView(tv: TextView, ball: String, position: Int?) {
        tv.text = ball
        var textColor = R.color.white
        var backgroundId = R.drawable.tv_ball_gray
        // By default the ball is white text on gray. Non-numeric text is shown gray with no
        // background.
        if (!CommonUtils.isNumeric(ball)) { // 不是数字
            textColor = R.color.default_txt_color_gray
            backgroundId = 0
        } else if (position == 6) { // 并且是第七位
            when (ball) {
                "0", "13", "14", "27" -> {
                }
                else -> {
                    when (ball.toInt() % 3) {
                        0 -> backgroundId = R.drawable.tv_ball_red
                        1 -> backgroundId = R.drawable.tv_ball_green
                        2 -> backgroundId = R.drawable.tv_ball_blue
                        else -> backgroundId = 0
                    }
                }
            }
        }
        tv.setTextColor(CommonUtils.getColor(mContext, textColor))
        tv.setBackgroundResource(backgroundId)
    }

    private fun setK3Image(iv: ImageView?, ball: String) {
        val resId = getK3Image(ball)
        iv?.setImageResource(resId)
    }

    private fun setPokerImage(iv_ball: ImageView?, ball: String) {
        Glide.with(iv_ball?.context).clear(iv_ball)
        if (!CommonUtils.isNumeric(ball)) return
        // Suit index runs from 1 to 4 from the remainder; for example, ball 10 gives 10 % 4 + 1 =
        // 3.
        val color = ball.toInt() % 4 + 1 // 0->1, 2->3 +1

        // Rank index is the quotient plus one; for example, ball 10 gives floor(2.5) + 1 = 3, so
        // the URL ends with poker_3_3.png, and ball 0 ends with poker_1_1.png.
        val num = Math.floor(ball.toDouble() / 4).toInt() + 1

        val url = "$imageUrl/poker_${num}_$color.png"
        Glide.with(iv_ball?.context)
                .load(url)
                .into(iv_ball)
    }

    private fun calcLHCColorBall(ball: Int): Int {
        // Lookup is by list membership, so any number in neither list, including 0 or values above
        // 48, gets the green ball.
        val redBall = listOf(1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46)
        val blueBall = listOf(3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48)
        return when {
            redBall.contains(ball) -> R.drawable.tv_ball_red
            blueBall.contains(ball) -> R.drawable.tv_ball_blue
            else -> R.drawable.tv_ball_green
        }
    }
}
