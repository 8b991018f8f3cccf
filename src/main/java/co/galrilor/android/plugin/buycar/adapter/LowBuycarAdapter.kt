/*
 * Binds each CommitSubmitBean into a low_adapter_buycar row with the title "wanfa:xiangqing", the
 * item's price in an editable field, a delete icon and an expand/collapse label. For each row,
 * convert resets the title to one ellipsized line, swaps the price TextWatcher and then calls
 * showEllipsize. After layout, showEllipsize enables the label only if the title was cut off. The
 * registered delete, price and details listeners are read when their events fire.
 * item_title_number and zhankaishouqi are fields that convert overwrites, so between calls they
 * refer to the most recently bound row.
 */
package co.galrilor.android.plugin.buycar.adapter

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import co.galrilor.adapter.recycler.BxRecyclerViewAdapter
import co.galrilor.adapter.recycler.base.RecyclerViewHolder
import co.galrilor.android.commonlib.utils.CommonExt
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.utils.CommonUtils

class LowBuycarAdapter(context: Context, val dataList: List<CommitSubmitBean>?) : BxRecyclerViewAdapter<CommitSubmitBean>(context, R.layout.low_adapter_buycar, dataList) {
    private var iTemBallsClick: ItemBallsClick? = null
    private var onEtItemPriceInputListener: OnEtItemPriceInputListener? = null
    private var onItemClickListener: OnItemClickListener? = null

    var item_title_number: TextView? = null
    var zhankaishouqi: TextView? = null
    /**
     * Number of title lines shown while collapsed, and the threshold the toggle compares against.
     */
    internal val DEFAULT_LINES = 1

    override fun convert(helper: RecyclerViewHolder?, item: CommitSubmitBean?, position: Int) {
        zhankaishouqi = helper!!.getView(R.id.zhankaishouqi)
        item_title_number = helper.getView(R.id.item_title_number)
        val item_del: ImageView? = helper.getView(R.id.item_del)
        val v_seize: View? = helper.getView(R.id.v_seize)

        val etItemPrice: EditText = helper.getView(R.id.et_item_price)

        // An empty wanfa leaves a leading colon, so wanfa "" with xiangqing "1,2" gives ":1,2".
        item_title_number!!.text = CommonUtils.setTextForHtml("" + (if (item!!.wanfa.isEmpty()) "" else item.wanfa) + ":" + (item.xiangqing))

        // Uses item.price. The previous watcher is still attached at this point, but it forwards
        // text only while the field has focus.
        helper.setText(R.id.et_item_price, "" + item.price)

        // Every bind starts collapsed, because a recycled view may still be expanded from an
        // earlier item.
        helper.setText(R.id.zhankaishouqi, "[ 展开 ]")
        item_title_number!!.ellipsize = TextUtils.TruncateAt.END
        item_title_number!!.setLines(DEFAULT_LINES)

        helper.getView<ImageView>(R.id.item_del)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (onItemClickListener != null) {
                            onItemClickListener?.setDeleteListener(v, helper.adapterPosition)
                        }
                    }
                })
        if (!dataList!!.isEmpty()) {
            // The divider is hidden only on the last row; with 4 items, only adapterPosition 3
            // hides it.
            if (helper.adapterPosition == (dataList.size - 1)) {
                CommonExt.gone(v_seize!!)
            } else {
                CommonExt.visiable(v_seize!!)
            }
        }

        (etItemPrice.getTag(R.id.et_item_price) as? TextWatcher)?.let { etItemPrice.removeTextChangedListener(it) }
        val priceWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Empty input becomes "0", and only edits made while the field has focus reach the
            // listener, together with the row's current adapterPosition.
            override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
                if (onEtItemPriceInputListener != null) {
                    val s = if (str.isNullOrEmpty()) "0" else str.toString()//这样就不会导致下面的字符串s产生空的情况
                    if (etItemPrice.isFocused()) {
                        if (onEtItemPriceInputListener == null) {
                            throw NullPointerException()
                        } else {
                            onEtItemPriceInputListener?.onPriceListener(s, helper.adapterPosition)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        etItemPrice.addTextChangedListener(priceWatcher)
        // The tag lets the next bind of this view remove this watcher before it adds its own.
        etItemPrice.setTag(R.id.et_item_price, priceWatcher)
        // Called after the text and line limit are set, so the posted check sees this item's
        // one-line layout.
        showEllipsize(item_title_number!!, zhankaishouqi!!)
    }


    /**
     * 点击删除接口
     */
    public interface OnItemClickListener {
        fun setDeleteListener(view: View, position: Int)
    }

    fun setOnItemListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }


    /**
     * 价格输入接口
     */
    public interface OnEtItemPriceInputListener {
        fun onPriceListener(price: String, position: Int)
    }

    fun setOnEtItemPriceInputListener(onEtItemPriceInputListener: OnEtItemPriceInputListener) {
        this.onEtItemPriceInputListener = onEtItemPriceInputListener
    }


    /**
     * 展示详情接口
     */
    public interface ItemBallsClick {
        fun ballsClick(bo: Boolean, content: CommitSubmitBean)
    }

    fun setItemBallsClick(itemBallsClick: ItemBallsClick) {
        this.iTemBallsClick = itemBallsClick
    }

    /**
     * Posting delays the check until the view has laid out its text. The toggle is enabled only
     * when the last visible line has ellipsized characters; for example, a single line with 12
     * characters cut gives getEllipsisCount(0) = 12. If there is no layout or no lines, the label
     * stays unclickable.
     */
    private fun showEllipsize(textView: TextView, zhankai: TextView) {
        textView.post(object : Runnable {
            override fun run() {
                // Clears any listener left from an earlier item, whether or not there is a layout yet.
                zhankai.setOnClickListener(null)
                val layout = textView.layout
                if (layout != null) {
                    val lineCount = layout.lineCount
                    if (lineCount > 0) {
                        // 最后一行被省略时才允许展开/收起
                        if (layout.getEllipsisCount(lineCount - 1) > 0) {
                            zhankai.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    // Each tap also shows the full title text as a short toast.
                                    Toast.makeText(mContext, textView.getText(), Toast.LENGTH_SHORT).show()
                                    // More than one line means the title is expanded, so the tap
                                    // collapses it; for example, 3 lines gives 1 < 3 and
                                    // collapses. A single line means it is collapsed, so the tap
                                    // expands it.
                                    if (DEFAULT_LINES < textView.lineCount) {
                                        textView.ellipsize = TextUtils.TruncateAt.END
                                        textView.setLines(DEFAULT_LINES)
                                        zhankai.text = "[ 展开 ]"
                                    } else {
                                        textView.ellipsize = null
                                        // Turns off single-line mode and ellipsizing, so the whole
                                        // title can wrap over as many lines as it needs.
                                        textView.setSingleLine(false)
                                        zhankai.text = "[ 收起 ]"
                                    }
                                }
                            })

                        }
                    }
                }

            }
        })
    }
}
