/*
 * Binds each CommitSubmitBean to a row whose title is xiangqing passed through
 * CommonUtils.setTextForHtml, plus a hook icon showing selection: the hooked image when isSelect
 * is 1, the unhooked one otherwise.
 */
package co.galrilor.android.plugin.lottery.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import co.galrilor.adapter.recycler.BxRecyclerViewAdapter
import co.galrilor.adapter.recycler.base.RecyclerViewHolder
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.utils.CommonUtils

class AmendZhuDanAdapter(context: Context, dataList:MutableList<CommitSubmitBean>?): BxRecyclerViewAdapter<CommitSubmitBean>(context, R.layout.item_zhudan_adapter, dataList ){

    override fun convert(helper: RecyclerViewHolder?, item: CommitSubmitBean?, position: Int) {
        val tv_title:TextView=helper!!.getView(R.id.zhudan_title)
        val zhuDanImgIcon: ImageView=helper.getView(R.id.zhudan_hook)
        tv_title.text= CommonUtils.setTextForHtml(item!!.xiangqing)
        if (item.isSelect==1){
            zhuDanImgIcon.setImageResource(R.drawable.zhudanxuangze_hook)
        }else{
            zhuDanImgIcon.setImageResource(R.drawable.zhudanxuangzhe_unhook)
        }
    }

}
