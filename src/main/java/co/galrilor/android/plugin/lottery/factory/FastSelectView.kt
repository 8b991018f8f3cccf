/*
 * Builds a horizontal row with a title label, a group of round tag labels created from tagList,
 * and an odds label that is added only when first needed. Each tag stores a SelectTagBean holding
 * its index, and that index is also its child position in rightTagLayout, so lookups through
 * preSelectTag find the right view. A click highlights the tag, clears the previously clicked one
 * and reports the index and currRow to the listener. The last tag acts as a clear action and never
 * stays highlighted. setCurrSelectTag selects through performClick so it follows the same path as
 * a user tap, and resetAllSelectTag removes the highlight and reports -1.
 */
package co.galrilor.android.plugin.lottery.factory

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import co.galrilor.android.plugin.lottery.R
import org.jetbrains.anko.dip

/**
 * 快捷选号标签布局：左侧标题 + 右侧标签组（全/大/小/单/双/清）
 */
class FastSelectView @kotlin.jvm.JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    private var titleTv: TextView? = null
    private var rightTagLayout: LinearLayout? = null
    private var tvPeilv: TextView? = null

    /** 标签文字列表 */
    private val tagList = arrayListOf("全", "大", "小", "单", "双", "清")
    /**
     * initView replaces this with tagList.size before any tags are built; the code then treats
     * count - 1 as the clear tag and 0 until count as the valid indices.
     */
    private var count = 6           // 标签数
    private var currTagType = -1    // 当前选中标签下标，-1 表示未选
    /**
     * Index of the last clicked tag, or -1; it can also hold the clear tag's index after that tag
     * is clicked.
     */
    private var preSelectTag = -1
    /**
     * Passed unchanged to the listener; stays -1 until setCurrRow is called.
     */
    private var currRow = -1

    init {
        // tagList is declared above this block, so it is already filled when initView reads it.
        initView()
    }

    private fun initView() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        count = tagList.size
        addTitleView()
        addRightLayout()
    }

    private fun addTitleView() {
        titleTv = TextView(mContext)
        titleTv?.text = ""

        titleTv?.apply {
            gravity = Gravity.CENTER
            minWidth = context.dip(50)
            height = context.dip(30)
            setBackgroundResource(R.drawable.right_arrow)
            setTextColor(getColor(R.color.default_txt_color_gray))
        }
        addView(titleTv)
        // Copies the params that addView assigned, so the label keeps its wrap-content size while
        // gravity and margins are added.
        val lp = LayoutParams(titleTv?.layoutParams).apply {
            gravity = Gravity.CENTER
            rightMargin = context.dip(4)
            leftMargin = context.dip(4)
        }
        titleTv?.layoutParams = lp
    }

    private fun addRightLayout() {
        rightTagLayout = LinearLayout(mContext).apply {
            setBackgroundResource(R.drawable.fast_select_layout_bg)
        }

        addView(rightTagLayout)
        val lp = LayoutParams(rightTagLayout?.layoutParams).apply {
            gravity = Gravity.CENTER
        }
        rightTagLayout?.layoutParams = lp
        addTagView()
    }

    private fun addTagView() {
        for (i in 0 until count) {
            val tv = TextView(mContext)
            tv.text = "" + tagList[i]
            tv.gravity = Gravity.CENTER
            tv.width = mContext.dip(34)
            tv.height = mContext.dip(34)
            tv.setTextColor(getColor(R.color.default_txt_color_gray))
            tv.setBackgroundResource(R.drawable.tag_circle_normal_shape)
            // type equals i, which is the position this view gets in rightTagLayout.
            tv.tag = SelectTagBean(i, false)
            setSelectBg(tv, false)
            rightTagLayout?.addView(tv)
            val lp = LayoutParams(tv.layoutParams).apply {
                gravity = Gravity.CENTER
                topMargin = context.dip(2)
                bottomMargin = context.dip(2)
                leftMargin = context.dip(4)
                // Only the last tag gets a right margin, which gives the group 4dp of space at
                // both ends.
                if (i == count - 1) rightMargin = context.dip(4)
            }
            tv.layoutParams = lp

            tv.setOnClickListener { v ->
                val tag = tv.tag as SelectTagBean
                // Tapping the tag that is already highlighted does nothing and sends no callback;
                // for example, tapping 大 twice notifies only once, while tapping 清 twice notifies
                // twice.
                if (tag.type != count - 1 && preSelectTag != -1 && preSelectTag == tag.type)
                    return@setOnClickListener
                // 最后一个标签（清）不保持高亮
                if (tag.type != count - 1) {
                    tag.isSelect = true
                    setSelectBg(tv, true)
                }
                // The new tag is highlighted before the old one is cleared; the two can only be
                // the same view for the clear tag, which ends up unhighlighted in either case.
                if (preSelectTag != -1) {
                    val prevTv = rightTagLayout?.getChildAt(preSelectTag) as TextView
                    val prevBean = prevTv.tag as SelectTagBean
                    if (prevBean.isSelect) prevBean.isSelect = false
                    setSelectBg(prevTv, false)
                }
                if (mOnFastTagSelectListener != null) {
                    // currTagType is updated only when a listener is set, so without a listener
                    // getCurrTagType keeps its old value.
                    currTagType = tag.type
                    mOnFastTagSelectListener?.onFastTagSelect(tag.type, currRow)
                }
                preSelectTag = tag.type
            }
        }
    }

    /**
     * 设置标签选中/未选中的背景色与文字颜色，不调用 listener。
     */
    private fun setSelectBg(tv: TextView, isSelect: Boolean) {
        // mutate gives this view its own drawable state, so recoloring one tag does not recolor
        // others that share the same shape resource.
        val drawable = tv.background.mutate() as GradientDrawable
        if (isSelect) {
            drawable.setColor(getColor(R.color.default_red))
            tv.setTextColor(getColor(R.color.white))
        } else {
            drawable.setColor(getColor(R.color.white))
            tv.setTextColor(getColor(R.color.default_txt_color_gray))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tv.background = drawable
        }
    }

    /**
     * 通过模拟点击选中指定下标的标签，会触发 listener。
     */
    fun setCurrSelectTag(index: Int?) {
        if (index == null) return
        // Indices outside the range are ignored; with six tags, index 6 does nothing.
        if (index in 0 until count) {
            val tagTv = rightTagLayout?.getChildAt(index) as TextView
            // Goes through the click handler, so selecting the index that is already highlighted
            // sends no second callback.
            tagTv.performClick()
        }
    }

    fun getCurrTagType(): Int = currTagType

    fun setOnFastTagSelectListener(listener: OnFastTagSelectListener?) {
        mOnFastTagSelectListener = listener
    }

    /** 标签组显示/隐藏 */
    fun setRightTagLayoutVisibility(isShow: Boolean = true) {
        if (isShow) rightTagLayout?.visibility = VISIBLE
        else rightTagLayout?.visibility = GONE
    }

    /** 显示赔率（隐藏标签组） */
    fun setRightTagLayoutPeilv(peiLv: String?) {
        // A null or blank value leaves both the odds label and the tag group as they are.
        if (peiLv.isNullOrBlank()) return
        if (rightTagLayout?.visibility == VISIBLE) setRightTagLayoutVisibility(false)
        // Created once and appended as the last child, after the tag group; later calls only
        // change its text.
        if (tvPeilv == null) {
            tvPeilv = TextView(mContext)
            tvPeilv?.text = "" + peiLv.trim()
            tvPeilv?.minWidth = mContext.dip(50)
            tvPeilv?.height = mContext.dip(30)
            tvPeilv?.gravity = Gravity.CENTER
            addView(tvPeilv)
        } else {
            tvPeilv?.text = "" + peiLv.trim()
        }
        // The comparison uses the untrimmed value, and the tag group stays hidden even when the
        // text is cleared.
        if ("-1" == peiLv) tvPeilv?.text = ""
    }

    fun getTvPeilv(): TextView? = tvPeilv

    fun setTitleText(title: String?): FastSelectView = apply {
        // Blank titles clear the label; the method returns this view so calls can be chained.
        if (!title.isNullOrBlank()) titleTv?.text = "" + title
        else titleTv?.text = ""
    }

    fun setCurrRow(row: Int): FastSelectView = apply { currRow = row }

    /**
     * 取消当前标签高亮，通知 listener（tagType 为 -1），并清空选中状态。
     */
    fun resetAllSelectTag() {
        // Any exception is swallowed, and the state below is still reset.
        try {
            if (rightTagLayout != null && preSelectTag != -1) {
                val tagView = rightTagLayout?.getChildAt(preSelectTag)
                setSelectBg(tagView as TextView, false)
                if (mOnFastTagSelectListener != null) {
                    // The listener is told -1 only if a tag had been clicked since the last reset.
                    mOnFastTagSelectListener?.onFastTagSelect(-1, currRow)
                }
            }
        } catch (_: Exception) {
        }
        preSelectTag = -1
        currTagType = -1
    }

    private fun getColor(colorId: Int): Int {
        // Context.getColor exists only from API 23; older versions use the Resources method.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) mContext.getColor(colorId)
        else mContext.resources.getColor(colorId)
    }

    private var mOnFastTagSelectListener: OnFastTagSelectListener? = null

    interface OnFastTagSelectListener {
        fun onFastTagSelect(tagType: Int, row: Int)
    }

    /**
     * type is the tag's index; isSelect tracks the highlight for every tag except the clear tag.
     */
    class SelectTagBean(var type: Int, var isSelect: Boolean)
}
