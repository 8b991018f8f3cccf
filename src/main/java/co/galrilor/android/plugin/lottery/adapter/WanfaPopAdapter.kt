/*
 * Lists each Wanfa name in an item_wanfa_menu cell. Entries with booleanFlag set get the
 * ball_rect_selector_shape background with white text, and the rest get the white rounded
 * background with gray_text.
 */
package co.galrilor.android.plugin.lottery.adapter

import android.content.Context
import android.widget.TextView

import co.galrilor.adapter.recycler.BxRecyclerViewAdapter
import co.galrilor.adapter.recycler.base.RecyclerViewHolder
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.utils.CommonUtils

class WanfaPopAdapter(context: Context, dataList: MutableList<Wanfa>?, index: Int) :
    BxRecyclerViewAdapter<Wanfa>(context, R.layout.item_wanfa_menu, dataList) {

    override fun convert(holder: RecyclerViewHolder?, item: Wanfa?, position: Int) {
        val tvName: TextView = holder!!.getView(R.id.tv_wanfa_name)
        tvName.text = item!!.name
        // Both branches set the background and the text colour, because a recycled cell would
        // otherwise keep the previous item's look.
        if(item.booleanFlag) {
            tvName.setBackgroundResource(R.drawable.ball_rect_selector_shape)
            tvName.setTextColor(CommonUtils.getColor(mContext, R.color.white))
        }
        else{
            tvName.setBackgroundResource(R.drawable.bg_click_white_radius)
            tvName.setTextColor(CommonUtils.getColor(mContext, R.color.gray_text))
        }
    }
}
