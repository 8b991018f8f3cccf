/*
 * Lists each Wanfa name in an item_wanfa_lhc row. booleanFlag chooses between a red-arrow
 * background with default_red text and a plain arrow with gray_text. dataList may be null and is
 * passed to the base adapter as is.
 */
package co.galrilor.android.plugin.lottery.adapter

import android.content.Context
import android.widget.TextView

import co.galrilor.adapter.recycler.BxRecyclerViewAdapter
import co.galrilor.adapter.recycler.base.RecyclerViewHolder
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.utils.CommonUtils

class WanfaAdapter(context: Context, dataList: MutableList<Wanfa>?, index: Int) :
    BxRecyclerViewAdapter<Wanfa>(context, R.layout.item_wanfa_lhc, dataList) {

    override fun convert(holder: RecyclerViewHolder?, item: Wanfa?, position: Int) {
        val tvName: TextView = holder!!.getView(R.id.tv_wanfa_name)
        tvName.text = item!!.name
        // Both branches set the background and the colour, so a recycled row never keeps the look
        // of the item it showed before.
        if (item.booleanFlag) {
            tvName.setBackgroundResource(R.drawable.right_red_arrow)
            tvName.setTextColor(CommonUtils.getColor(mContext,R.color.default_red))
        } else {
            tvName.setBackgroundResource(R.drawable.right_arrow)
            tvName.setTextColor(CommonUtils.getColor(mContext, R.color.gray_text))
        }
    }
}
