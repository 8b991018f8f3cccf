/*
 * Binds each HistBean to a circle cell from item_circle_pk10, showing its ball string in white
 * text over a background drawable chosen by that exact string. For every row it binds, the base
 * adapter calls convert, which finds the cell's text view and passes it with the ball to
 * setPK10TextView.
 */
package co.galrilor.android.plugin.lottery.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import co.galrilor.adapter.recycler.BxRecyclerViewAdapter
import co.galrilor.adapter.recycler.base.RecyclerViewHolder
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.HistBean
import co.galrilor.android.plugin.lottery.utils.CommonUtils

class LottoItemPk10Adapter (context: Context, datas: MutableList<HistBean>) : BxRecyclerViewAdapter<HistBean>(context, R.layout.item_circle_pk10, datas) {

    override fun convert(holder: RecyclerViewHolder, t: HistBean, position: Int) {
        // tv_circle_little is fetched as a plain View and cast below, so the layout must declare
        // it as a TextView or the cast throws ClassCastException.
        val tvNumber = holder.getView<View>(R.id.tv_circle_little)
        setPK10TextView(tvNumber as TextView, t.ball)
    }

    private fun setPK10TextView(tv: TextView, ball: String) {
        tv.text = ball
        tv.setTextColor(CommonUtils.getColor(mContext, R.color.white))
        val resId: Int
        // Matching is on the exact two-character string, so "1", "11" or an empty ball all take
        // the else branch.
        when (ball) {
            "01" -> resId = R.drawable.tv_pk10_1
            "02" -> resId = R.drawable.tv_pk10_2
            "03" -> resId = R.drawable.tv_pk10_3
            "04" -> resId = R.drawable.tv_pk10_4
            "05" -> resId = R.drawable.tv_pk10_5
            "06" -> resId = R.drawable.tv_pk10_6
            "07" -> resId = R.drawable.tv_pk10_7
            "08" -> resId = R.drawable.tv_pk10_8
            "09" -> resId = R.drawable.tv_pk10_9
            "10" -> resId = R.drawable.tv_pk10_10
            else -> resId = 0
        }
        // A resId of 0 removes the background, so an unmatched ball such as "1" shows white text
        // with no circle behind it.
        tv.setBackgroundResource(resId)
    }

}
