/*
 * Shows each string in the list as the text of tv_money in an item_money row, and shows a null
 * string as empty text.
 */
package co.galrilor.android.plugin.lottery.adapter

import android.content.Context

import co.galrilor.adapter.recycler.BxRecyclerViewAdapter
import co.galrilor.adapter.recycler.base.RecyclerViewHolder
import co.galrilor.android.plugin.lottery.R

class MoneyTagAdapter(context: Context, datas: List<String>) : BxRecyclerViewAdapter<String>(context, R.layout.item_money, datas) {

    override fun convert(holder: RecyclerViewHolder?, s: String?, position: Int) {
        holder!!.setText(R.id.tv_money, s?:"")//设置文本
    }

}
