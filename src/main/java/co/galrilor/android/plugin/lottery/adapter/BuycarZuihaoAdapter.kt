/*
 * Binds each ZuihaoList row: number, profit rate, profit, amount, period and an editable beishu
 * count with minus and plus buttons. Buttons and typing change the EditText, and a TextWatcher
 * reports each nonzero value, with the row's position, to subAddListener. Each bind removes the
 * watcher left by the previous bind, stored in the EditText's tag, before adding a new one.
 */
package co.galrilor.android.plugin.lottery.adapter

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import co.galrilor.adapter.recycler.BxRecyclerViewAdapter
import co.galrilor.adapter.recycler.base.RecyclerViewHolder
import co.galrilor.android.commonlib.utils.KeybordS
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.ZuihaoList
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.tools.toast.ToastUtils

class BuycarZuihaoAdapter(context: Context, dataList: MutableList<ZuihaoList>?):BxRecyclerViewAdapter<ZuihaoList>(context, R.layout.adapter_item_zuihao,dataList){
    /**
     * Receives beishu changes; when null, edits still update the field but nothing is reported.
     */
    var subAddListener:SubAddListener?=null
    interface SubAddListener{
        fun onItemSelectClick(etInt:Int, adapterPosition:Int)
    }
    fun setsubAddListener(subAddListener:SubAddListener){
        this.subAddListener = subAddListener
    }
    override fun convert(helper: RecyclerViewHolder?, item: ZuihaoList?, position: Int) {
        val tvXuhao:TextView=helper!!.getView(R.id.tv_xuhao)
        val tvYingliHao:TextView=helper.getView(R.id.tv_yinglilv)
        val tvYingli:TextView=helper.getView(R.id.tv_yingli)
        val tvMoney:TextView=helper.getView(R.id.tv_money)
        val etBy:EditText=helper.getView(R.id.buycar_edt)
        val tvPerlod:TextView=helper!!.getView(R.id.tv_issue)

        val tvSub:TextView=helper!!.getView(R.id.tv_sub)//减1
        val tvAdd:TextView=helper!!.getView(R.id.tv_add)//增加1
        tvXuhao.text=item!!.xuhao.toString()
        // Rate is zhongjiangyingli over jinge via CommonUtils.doubleDiv (last argument 4), times
        // 100, rounded; 50 over 200 gives 0.25 and shows 25%.
        tvYingliHao.text=Math.round(CommonUtils.doubleDiv(item!!.zhongjiangyingli.toDouble(),item.jinge.toDouble(),4)*100).toString()+"%"
        tvYingli.text= CommonUtils.getStringOutE(item!!.zhongjiangyingli)
        tvMoney.text= CommonUtils.getStringOutE(item!!.jinge)
        etBy.setText(item.beishu)
        tvPerlod.text=CommonUtils.formatQishu(item.qishu)

        // Rows alternate grey and white by adapter position: 0 grey, 1 white, 2 grey.
        if (helper.adapterPosition%2==0){
            helper.itemView?.setBackgroundColor(Color.parseColor("#F6F6F6"))
        }else{
            helper.itemView?.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        etBy.setOnClickListener(){
            etBy.requestFocus()
        }
        tvSub.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Focus is requested after closing the keyboard because the watcher only reports
                // changes while the field is focused.
                KeybordS.closeKeybord(etBy,mContext)//收起键盘
                etBy.requestFocus()
                // Text that is not an integer ends the click with no change.
                var etInt=(etBy.text.toString()).toIntOrNull() ?: return
                etInt -= 1
                // A decrement reaching 0 shows a toast and leaves the text, so 1 stays 1 while 2
                // becomes 1.
                if (etInt==0){
                    ToastUtils.show("不能小于0")
                }else{
                    etBy.setText(etInt.toString())

                }

            }
        })
        tvAdd.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                KeybordS.closeKeybord(etBy,mContext)//收起键盘
                etBy.requestFocus()
                etBy.isCursorVisible=true
                var etInt=(etBy.text.toString()).toIntOrNull() ?: return
                etInt += 1
                // The new text fires afterTextChanged, which reports the value since the field was
                // just focused.
                etBy.setText(etInt.toString())
            }
        })
        (etBy.getTag(R.id.buycar_edt) as? TextWatcher)?.let { etBy.removeTextChangedListener(it) }
        val textWatcher=object :TextWatcher{
            override fun afterTextChanged(p0: Editable?) {

                // Changes made while the field is unfocused are not reported.
                if (etBy.isFocused){
                    if (p0.toString()!=""){
                        // Empty text and "0" are skipped, so only other values reach the listener.
                        if (p0.toString()!="0"){
                            val etInt=(p0.toString()).toInt()
                            if (subAddListener != null){
                                // adapterPosition is read when the text changes, giving the row's
                                // position at that moment.
                                subAddListener!!.onItemSelectClick(etInt,helper.adapterPosition)
                            }
                        }
                    }

                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (etBy.isFocused){
                    if (p0.toString()!="0"){
                        if (p0.toString()!=""){
                        }
                    }
                }

            }
        }
        etBy.addTextChangedListener(textWatcher)
        // Stored under the view id so the next bind of this EditText can find and remove it.
        etBy.setTag(R.id.buycar_edt, textWatcher)
    }
}
