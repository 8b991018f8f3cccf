/*
 * Binds each Next item to a row showing its qishu as text, with the row's background marking
 * whether isSelect equals 1.
 */
package co.galrilor.android.plugin.lottery.adapter

import android.content.Context
import android.widget.TextView

import co.galrilor.adapter.recycler.BxRecyclerViewAdapter
import co.galrilor.adapter.recycler.base.RecyclerViewHolder
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.factory.bean.Next

class AmendQiHaoAdapter(context: Context, dataList: MutableList<Next>?) : BxRecyclerViewAdapter<Next>(context, R.layout.item_qihao_adapter, dataList) {

    override fun convert(helper: RecyclerViewHolder?, item: Next?, position: Int) {
        val qihao: TextView = helper!!.getView(R.id.tv_qihao_item)
        helper.setText(R.id.tv_qihao_item, "" + item!!.qishu)
        if (item.isSelect==1){
            qihao.setBackgroundResource(R.drawable.gouxuang)
        }else{
            qihao.setBackgroundResource(R.drawable.bg_click_white_radius)
        }

    }

}
