/*
 * Binds each CommitSubmitBean into an adapter_buycar row, showing the detail text, play name,
 * count, odds and an editable per-item price. The inherited adapter calls convert for every row;
 * convert fills the views, swaps the row's price TextWatcher and then calls isShowCheckAll.
 * Callers register three optional listeners through the setters, for deleting a row, typing a
 * price and opening the details. Each listener is read when its event fires, not when the row is
 * bound, so one registered after binding still receives events.
 */
package co.galrilor.android.plugin.buycar.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import co.galrilor.adapter.recycler.BxRecyclerViewAdapter
import co.galrilor.adapter.recycler.base.RecyclerViewHolder
import co.galrilor.android.commonlib.utils.CommonExt
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.utils.CommonUtils

/**
 * dataList is read again in convert to find the last row, so it must not be null when a row is
 * bound.
 */
class BuycarAdapter(context: Context, val dataList: List<CommitSubmitBean>?) : BxRecyclerViewAdapter<CommitSubmitBean>(context, R.layout.adapter_buycar, dataList) {
    internal var iTemBallsClick: ItemBallsClick? = null
    private var onEtItemPriceInputListener: OnEtItemPriceInputListener? = null
    private var onItemClickListener: OnItemClickListener? = null

    override fun convert(helper: RecyclerViewHolder?, item: CommitSubmitBean?, position: Int) {
        val tvBuycarPeilv: TextView? = helper!!.getView(R.id.tv_buycar_peilv)
        val item_number: TextView? = helper.getView(R.id.item_number)
        val item_title: TextView? = helper.getView(R.id.item_title)
        val item_zhushu: TextView? = helper.getView(R.id.item_zhushu)
        val item_del: ImageView? = helper.getView(R.id.item_del)
        val v_seize: View? = helper.getView(R.id.v_seize)

        val etItemPrice: EditText = helper.getView(R.id.et_item_price)


        item_number!!.text = CommonUtils.setTextForHtml("" + (item?.xiangqing))

        helper.setText(R.id.item_title, if (item!!.wanfa.isEmpty()) "" else item.wanfa)
        helper.setText(R.id.item_zhushu, "" + item.zhushu)
        helper.setText(R.id.tv_buycar_peilv, CommonUtils.subZeroAndDot(item.peilv))

        (etItemPrice.getTag(R.id.et_item_price) as? TextWatcher)?.let { etItemPrice.removeTextChangedListener(it) }
        // The previous watcher was removed on the line above, so writing this item's price cannot
        // reach the price listener with this row's position.
        helper.setText(R.id.et_item_price, "" + item.per_price)


        helper.getView<ImageView>(R.id.item_del)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (onItemClickListener != null) {
                            // adapterPosition is read at click time, so it reflects the row's
                            // current place in the list.
                            onItemClickListener?.setDeleteListener(v, helper.adapterPosition)
                        }
                    }
                })
        // The divider v_seize is hidden only on the last row; with 3 items, the row at
        // adapterPosition 2 hides it and rows 0 and 1 show it.
        if (!dataList!!.isEmpty()) {
            if (helper.adapterPosition == (dataList.size - 1)) {
                CommonExt.gone(v_seize!!)
            } else {
                CommonExt.visiable(v_seize!!)
            }
        }

        val priceWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Empty input is reported as "0". The price is forwarded only while the field has
            // focus, so text set during binding is not reported as user input.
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
        // The watcher is stored under the view's own id, so the next bind of this recycled view
        // can find it and remove it.
        etItemPrice.setTag(R.id.et_item_price, priceWatcher)
        // Runs after the detail text is set, so the width measured in isShowCheckAll belongs to
        // this item.
        isShowCheckAll(item_number, item)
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
     * Measures the text width now, then waits for the next layout to read the view width. If the
     * text is wider, for example 480 px against 300 px, tapping the view sends the item to
     * iTemBallsClick with true. Otherwise the click listener is cleared, so a recycled view keeps
     * no listener from an earlier item.
     */
    fun isShowCheckAll(tv: TextView, content: CommitSubmitBean) {
        val zi = tv.paint?.measureText(tv.text.toString()).toString()
        val viewTreeObserver = tv.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                val viewTreeObserver = tv.getViewTreeObserver()
                if (viewTreeObserver !== null)
                    // Removes itself, so the check runs once per bind rather than on every later
                    // layout.
                    viewTreeObserver.removeGlobalOnLayoutListener(this)

                // 文字宽度超过控件宽度时才可点击查看详情
                val bo = zi.toFloat() > tv.width.toString().toFloat()
                if (bo) {
                    tv.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (iTemBallsClick != null) {
                                iTemBallsClick!!.ballsClick(bo, content)
                            }
                        }
                    })
                } else {
                    tv.setOnClickListener(null)
                }
            }
        })
    }
}
