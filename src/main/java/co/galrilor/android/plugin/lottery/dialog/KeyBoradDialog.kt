/*
 * Collects a bet amount for a lottery selection in a full-screen dialog anchored to the bottom,
 * with a custom key panel, preset amount chips and a yuan/jiao unit switch. Callers configure it
 * through the chained setters and then show it. onCreate wires the views and runs initEvent, which
 * reads tag, position and wanfaType once to choose the button labels. Every edit of the amount
 * field recomputes the bet count, the total and the max-win line, and in jiao mode each shown
 * value is divided by ten. The two action buttons pass the amount, divided by ten in jiao mode, to
 * OnLotteryCommitListener and close the dialog.
 */
package co.galrilor.android.plugin.lottery.dialog

import android.app.Activity
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import co.galrilor.adapter.recycler.base.OnItemClickListener
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.adapter.MoneyTagAdapter
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.CpUtils_calcSingleMaxWin
import co.galrilor.android.plugin.lottery.utils.KeyboardUtil
import co.galrilor.tools.toast.ToastUtils

import org.jetbrains.anko.dip

/**
 * The dialog takes an Activity rather than a plain Context because setWanfaType uses it for the
 * Anko dip conversion of its margins.
 */
class KeyBoradDialog(private val mContext: Activity) : AlertDialog(mContext, R.style.myDialog), View.OnClickListener {
    private var dialog_content: LinearLayout? = null
    private var et_input_money: EditText? = null
    private var rl__keyboard: RelativeLayout? = null
    /**
     * Built in initView with the root view and the amount field, so it exists before any setter or
     * onCreate runs.
     */
    private var keyboardUtil: KeyboardUtil? = null
    private var mView: View? = null
    private var mOnLotteryCommitListener: OnLotteryCommitListener? = null
    private var tv_zhushu: TextView? = null
    private var tv_zongjine: TextView? = null
    private var tv_yingli: TextView? = null
    /**
     * Holds the bet count times the typed amount, before any jiao scaling; it is 0.0 whenever the
     * field is blank.
     */
    private var mTotalMoney: Double = 0.toDouble()
    private var mode: Int = 0//0:元模式，1：角模式
    /**
     * The bet count last given to setZhushuAndJinE; the text watcher reuses it so that typing
     * recomputes the total without the caller calling again.
     */
    private var mZhuShu: Int = 0
    private var rv_money: RecyclerView? = null
    private var rg_mode: RadioGroup? = null
    private var moneyTagAdapter: MoneyTagAdapter? = null
    private var yingliMoney = 0.0 //赢利金额
    private var ballFactory: BallFactory? = null
    private var dialog_tv_title: TextView? = null
    private var tv_buy_qishu: TextView? = null
    private var tv_xiangqing: TextView? = null
    private var xq_scroll_view: ScrollView? = null
    private var dialog_tv_commit: TextView? = null
    private var dialog_tv_addcar: TextView? = null
    /**
     * While tag or position is empty, initEvent keeps the layout's default labels and both action
     * buttons do nothing.
     */
    private var tag = ""
    private var position: String = ""
    /**
     * A nonzero value shows the detail scroll view, and together with position "1" it selects the
     * purchase-style button set.
     */
    private var wanfaType = 0
    private var img_close: ImageView? = null
    private var tv_complete: TextView? = null

    /**
     * Views are inflated and looked up at construction, so the setters that write to views can be
     * called before show(); onCreate only attaches mView.
     */
    init {
        initView()
    }

    private fun initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_keyborad_layout, null)
        et_input_money = mView!!.findViewById(R.id.et_input_money)
        rl__keyboard = mView!!.findViewById(R.id.rl__keyboard)
        dialog_content = mView!!.findViewById(R.id.dialog_content)
        img_close = mView!!.findViewById(R.id.img_close)
        tv_complete = mView!!.findViewById(R.id.tv_complete)
        dialog_tv_title = mView!!.findViewById(R.id.dialog_tv_title)
        tv_buy_qishu = mView!!.findViewById(R.id.tv_buy_qishu)
        tv_xiangqing = mView!!.findViewById(R.id.tv_xiangqing)
        dialog_tv_commit = mView!!.findViewById(R.id.dialog_tv_commit)
        dialog_tv_addcar = mView!!.findViewById(R.id.dialog_tv_addcar)
        tv_yingli = mView!!.findViewById(R.id.tv_yingli)
        tv_zongjine = mView!!.findViewById(R.id.tv_zongjine)
        tv_zhushu = mView!!.findViewById(R.id.tv_zhushu)
        rv_money = mView!!.findViewById(R.id.rv_money)
        rg_mode = mView!!.findViewById(R.id.rg_mode)
        xq_scroll_view = mView!!.findViewById(R.id.xq_scroll_view)
        // KeyboardUtil receives the root view and the amount field; showMySoftInput and
        // hideMySoftInput call it alongside toggling rl__keyboard.
        keyboardUtil = KeyboardUtil(context, mView, et_input_money)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window attributes are changed and written back before setContentView, so the dialog
        // opens bottom-aligned, at full width and height, with no decor padding.
        val attributes = window!!.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.attributes = attributes
        setContentView(mView)
        // Lays out the preset amount chips in a grid of four columns, which matches the four
        // entries from initMoenyTagList.
        rv_money!!.layoutManager = GridLayoutManager(mContext, 4)
        moneyTagAdapter = MoneyTagAdapter(context, initMoenyTagList())
        rv_money!!.adapter = moneyTagAdapter
        // Listeners and button labels are set here, so setTag, setPosition and setWanfaType must
        // be called before the first show() for the labels to reflect them.
        initEvent()
        // Shows the key panel when the dialog opens, so the user can type straight away.
        showMySoftInput()
    }


    private fun initEvent() {
        img_close!!.setOnClickListener(this)
        tv_complete!!.setOnClickListener(this)
        dialog_tv_commit!!.setOnClickListener(this)
        dialog_tv_addcar!!.setOnClickListener(this)
        et_input_money!!.setOnClickListener(this)
        et_input_money!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Runs setZhushuAndJinE first so that the total reflects the new text. The win
            // estimate then uses the raw typed value, or 0.0 when the field is cleared.
            override fun afterTextChanged(editable: Editable?) {
                setZhushuAndJinE(mZhuShu)
                if (!editable.toString().isEmpty()) {
                    setCurrYingLi(java.lang.Double.parseDouble(editable.toString()))
                } else {
                    setCurrYingLi(0.0)
                }
            }
        })
        // The unit switch redraws the total and the win line from the stored values, because
        // setZongJinE and setYingli apply the divide-by-ten only when they render.
        rg_mode!!.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            val number = et_input_money!!.text.toString()
            // 输入小数金额时不切换元/角模式
            if (number.isNotEmpty() && number.contains(".")) {
                // This check fires the listener again, but the text still holds "." and the same
                // early return is taken, so mode stays unchanged.
                group.check(if (mode == 0) R.id.rb_mode_yuan else R.id.rb_mode_jiao)
                return@setOnCheckedChangeListener
            }
            if (checkedId == R.id.rb_mode_yuan) {
                mode = 0
                setZongJinE()
                setYingLi(yingliMoney)
            } else if (checkedId == R.id.rb_mode_jiao) {
                mode = 1
                setZongJinE()
                setYingLi(yingliMoney)
            }
        }
        // Tapping a chip replaces the field's text, which fires the text watcher and refreshes the
        // count, total and win lines like manual typing does.
        moneyTagAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                val data = moneyTagAdapter!!.data[position]
                var moneyTag: String=""
                if (data.toString().isNotEmpty()) {
                    // The currency sign is stripped so that the field holds only a number, for
                    // example "￥200" becomes "200", which parseDouble can read.
                    moneyTag = data.toString().replace("￥", "")
                }
                // The cursor is moved to the end so that further key presses append to the preset
                // value.
                et_input_money!!.setText(moneyTag)
                et_input_money!!.setSelection(moneyTag.length)
            }
        })

        if (tag != "" && position != "") {
            if (tag.length >= 2) {
                val tag1 = tag.substring(0, 2)
                // Since && binds tighter than ||, the last clause means position "1" and a nonzero
                // wanfaType together. Any prefix or substring match on tag is enough on its own.
                if (tag1 == "ff" || tag1 == "sf" || tag1 == "wf" || (tag.contains("pknn")) || (tag.contains("xypk")) || tag.contains("qxc") || tag.contains("xync") || tag.contains("tzyx")
                        || position == "1" && wanfaType != 0) {
                    dialog_tv_addcar?.text = "加入购物车"
                    dialog_tv_commit?.text = "一键购买"
                    img_close?.setVisibility(View.VISIBLE)
                } else {
                    dialog_tv_addcar?.text = "取消"
                    dialog_tv_commit?.text = "确定"
                    img_close?.setVisibility(View.GONE)
                }
            }

        }

    }

    /**
     * Can be called before show(), since dialog_content is bound at construction. The top margin
     * is 50 dp when the detail area is shown and 70 dp when it is hidden.
     */
    fun setWanfaType(type: Int): KeyBoradDialog {
        this.wanfaType = type
        val layoutParams = dialog_content!!.layoutParams as RelativeLayout.LayoutParams
        if (wanfaType != 0) {
            xq_scroll_view!!.visibility = View.VISIBLE
            layoutParams.topMargin = mContext!!.dip(50)

        } else {
            xq_scroll_view!!.visibility = View.GONE
            layoutParams.topMargin = mContext!!.dip(70)
        }
        dialog_content!!.layoutParams = layoutParams
        return this
    }

    /**
     * Views are compared by identity against the fields bound in initView. The close button hides
     * the panel and dismisses the dialog. The complete button only hides the panel.
     */
    override fun onClick(v: View?) {
        if (v === img_close) {
            hideMySoftInput()
            dismiss()
        } else if (v === tv_complete) {
            hideMySoftInput()
        } else if (v === dialog_tv_commit) {
            // This repeats the label rule from initEvent, so each button's action matches the
            // label it was given.
            if (tag != "" && position != "") {
                val tag1 = tag.substring(0, 2)
                if (tag1 == "ff" || tag1 == "sf" || tag1 == "wf" || (tag.contains("pknn")) || (tag.contains("xypk")) || tag.contains("qxc") || tag.contains("xync") || tag.contains("tzyx")
                        || position == "1" && wanfaType != 0) {
                    if (mOnLotteryCommitListener != null) {
                        if (et_input_money!!.text.toString().isNotEmpty()) {
                            val trim = et_input_money!!.text.trim().toString()
                            val parseDouble = java.lang.Double.parseDouble(trim)
                            // The first argument is the rendered total text with the HTML tags
                            // dropped, for example "150.00元". The price is the input divided by
                            // ten in jiao mode, so "30" in jiao is passed as 3.0 with mode "角" and
                            // modes "1".
                            mOnLotteryCommitListener!!.addBuyCar(tv_zongjine!!.text.toString(),
                                    if (getModes() != 0) parseDouble / 10 else parseDouble, getMode(),
                                    "" + getModes())
                            dismiss()
                        } else {
                            ToastUtils.show("请输入金额！")
                            return
                        }
                    }
                } else {
                    // Under the other label set, this button (labelled 确定) sends the amount
                    // through buyCommit, using the same jiao scaling.
                    if (mOnLotteryCommitListener != null) {
                        if (et_input_money!!.text.toString().isNotEmpty()) {
                            val trim1 = et_input_money!!.text.trim().toString()
                            val parseDouble1 = java.lang.Double.parseDouble(trim1)
                            mOnLotteryCommitListener!!.buyCommit(
                                    if (getModes() != 0) parseDouble1 / 10 else parseDouble1, getMode(),
                                    "" + getModes())
                            dismiss()
                        } else {
                            ToastUtils.show("请输入金额！")
                            return
                        }
                    }
                }

            }

        } else if (v === dialog_tv_addcar) {
            if (tag != "" && position != "") {
                val tag1 = tag.substring(0, 2)
                if (tag1 == "ff" || tag1 == "sf" || tag1 == "wf" || (tag.contains("pknn")) || (tag.contains("xypk")) || tag.contains("qxc") || tag.contains("xync") || tag.contains("tzyx")
                        || position == "1" && wanfaType != 0) {
                    if (mOnLotteryCommitListener != null) {
                        if (et_input_money!!.text.toString().isNotEmpty()) {
                            val trim2 = et_input_money!!.text.toString().trim()
                            val parseDouble2 = java.lang.Double.parseDouble(trim2)
                            // In the purchase-style set, this button sends the amount through
                            // buyCommit. The other button uses addBuyCar, which also carries the
                            // total.
                            mOnLotteryCommitListener!!.buyCommit(
                                    if (getModes() != 0) parseDouble2 / 10 else parseDouble2, getMode(),
                                    "" + getModes())
                            dismiss()
                        } else {
                            ToastUtils.show("请输入金额！")
                        }
                    }
                } else {
                    // Under the 取消 label, the button only closes the dialog, and only when a
                    // listener has been set.
                    if (mOnLotteryCommitListener != null) {
                        dismiss()
                    }
                }
            }

        } else if (v === et_input_money) {
            showMySoftInput()
        }

    }

    /**
     * Without a listener, the action buttons neither submit nor dismiss; only the close button
     * closes the dialog.
     */
    fun setOnLotteryCommitListener(onLotteryCommitListener: OnLotteryCommitListener): KeyBoradDialog {
        mOnLotteryCommitListener = onLotteryCommitListener
        return this
    }

    interface OnLotteryCommitListener {
        /**
         * Receives the per-bet amount already scaled to yuan, the unit label from getMode and the
         * raw mode number as a string.
         */
        fun buyCommit(price: Double, mode: String, modes: String)

        /**
         * Gets the same three values as buyCommit, plus the displayed total text read from
         * tv_zongjine.
         */
        fun addBuyCar(totalPrice: String, price: Double, mode: String, modes: String)
    }

    private fun showMySoftInput(): KeyBoradDialog {
        // The visibility check stops tapping the amount field from calling showKeyboard again
        // while the panel is already shown.
        if (rl__keyboard!!.visibility != View.VISIBLE) {
            rl__keyboard!!.visibility = View.VISIBLE
            keyboardUtil!!.showKeyboard()
        }
        return this
    }

    /**
     * Always calls hideKeyboard and sets the panel GONE, so the next tap on the field can show it
     * again.
     */
    private fun hideMySoftInput() {
        keyboardUtil!!.hideKeyboard()
        rl__keyboard!!.visibility = View.GONE
    }


    /**
     * Parses the field as a Float and returns 0 for empty text. Unlike the click handlers, it
     * ignores jiao mode.
     */
    val inputPrice: Float
        get() {
            var f = 0f
            val editText_input_num = et_input_money!!.text
            if (editText_input_num != null && !editText_input_num.isEmpty()) {
                f = java.lang.Float.parseFloat(et_input_money!!.text.toString())
            }
            return f
        }

    fun getTotalMoney(): Double {
        return mTotalMoney
    }

    /**
     * Any mode other than 1 is reported as "元"; this class only ever sets mode to 0 or 1.
     */
    fun getMode(): String {
        return if (mode == 0) {
            "元"
        } else if (mode == 1) {
            "角"
        } else {
            "元"//默认"元"模式
        }
    }

    fun getModes(): Int {
        return mode
    }

    /**
     * 设置标题彩种名称
     */
    fun setTitleCpName(name: String): KeyBoradDialog {
        dialog_tv_title!!.text = name
        return this
    }

    /**
     * 设置标题彩种期数
     */
    fun setTitleQishu(qishu: String): KeyBoradDialog {
        //比如设置第20190129期
        val qishuStr = String.format("第<font color=\"#e33939\">%s</font>期", qishu)
        // The issue number is wrapped in a red font tag and then rendered through setTextForHtml.
        tv_buy_qishu!!.text = setTextForHtml(qishuStr)
        return this
    }

    /**
     * 设置详情
     */
    fun setXiangqing(xqStr: String): KeyBoradDialog {
        // Renders the detail text through CommonUtils rather than this class's own setTextForHtml.
        tv_xiangqing!!.text = CommonUtils.setTextForHtml(xqStr)
        return this
    }

    /**
     * 设置tag
     */
    fun setTag(mTag: String): KeyBoradDialog {
        this.tag = mTag
        return this
    }

    /**
     * 设置position
     */
    fun setPosition(mPosition: String): KeyBoradDialog {
        this.position = mPosition
        return this
    }

    /**
     * 设置注数和金额
     */
    fun setZhushuAndJinE(zhushu: Int): KeyBoradDialog {
        // The count is stored before the total is computed so the text watcher can reuse it. The
        // total is reset to 0.0 so that a blank field shows 0.00.
        this.mZhuShu = zhushu
        mTotalMoney = 0.0
        val number = et_input_money!!.text.toString()
        val trim = number.trim()
        if (trim.isNotBlank()) {
            // For example, 3 bets at "50" give mTotalMoney 150.0, shown as 150.00 元 in yuan mode.
            mTotalMoney = (zhushu * java.lang.Double.parseDouble(trim)).toDouble()
        }
        //设置注数
        val zhushuStr = String.format("<font color=\"#e33939\">%d</font>注", zhushu)
        tv_zhushu!!.text = setTextForHtml(zhushuStr)
        //设置总金额
        setZongJinE()
        return this
    }

    /**
     * Reads the current mode and field text each time, so it is safe to call after either the
     * amount or the unit changes.
     */
    private fun setZongJinE() {

        val totalMoney: Double
        if (mode == 0) {
            totalMoney = mTotalMoney
        } else {
            val number = et_input_money!!.text.toString()
            // Jiao mode scales the total by a tenth, e.g. 5 bets at "20" give mTotalMoney 100
            // and show 10.00 元; "2.5" is shown as 1.25 元.
            if (number.isNotEmpty()) {
                totalMoney = mTotalMoney / 10
            } else {
                totalMoney = mTotalMoney
            }
        }
        // The total is always formatted with two decimals inside a red font tag.
        val moneyStr = String.format("<font color=\"#e33939\">%.2f</font>元", totalMoney)
        tv_zongjine!!.text = setTextForHtml(moneyStr)

    }

    /**
     * 设置预计盈利金额
     */
    fun setYingLi(yingli: Double): KeyBoradDialog {
        // Stores the undivided value, so that switching units can re-render it without losing
        // precision.
        this.yingliMoney = yingli
        setYingli(yingli)
        return this
    }

    fun setBallFactory(ballFactory: BallFactory): KeyBoradDialog {
        this.ballFactory = ballFactory
        return this
    }

    /**
     * 设置赢利
     */
    private fun setYingli(yingli: Double) {
        var yingli = yingli
        var yingLiStr = ""
        if (mode != 0) {
            val number = et_input_money!!.text.toString()
            // Same rule as the total: in jiao mode the input is divided, e.g. 80.0 renders as
            // 8.00 元.
            if (number.isNotEmpty()) {
                yingli /= 10.0

            }
        }
        yingLiStr = String.format("若中奖，单注最高中：<font color=\"#22ac38\">%." + 2 + "f</font>元", yingli)
        tv_yingli!!.text = setTextForHtml(yingLiStr)
    }

    /**
     * 设置每次点击的赢利金额
     */
    private fun setCurrYingLi(price: Double) {
        // Without a ballFactory, the win line keeps whatever setYingLi last set, and typing does
        // not change it.
        if (ballFactory != null) {
            // The estimate comes from the typed price and the ball factory. It is then stored raw,
            // and setYingli applies the jiao division.
            yingliMoney = CpUtils_calcSingleMaxWin(price, ballFactory!!)
            setYingli(yingliMoney)
        }
    }

    /**
     * Used for the issue, count, total and win lines. On Android N and later it uses the flags
     * overload of Html.fromHtml, and on older versions the single-argument form.
     */
    fun setTextForHtml(html: String): Spanned? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, 18)
        } else {
            Html.fromHtml(html)
        }
    }

    /**
     * These four presets fill the four-column chip grid set up in onCreate; the "￥" prefix is
     * removed when a chip is tapped.
     */
    private fun initMoenyTagList(): List<String> {
        val moneyList = ArrayList<String>()
        moneyList.add("￥50")
        moneyList.add("￥100")
        moneyList.add("￥200")
        moneyList.add("￥500")
        return moneyList
    }

}
