package co.galrilor.android.plugin.lottery.ui.wraplayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import co.galrilor.android.plugin.lottery.R
import kotlin.math.max

/**
 * Flow layout: children go left to right and wrap to a new line when the width runs out or when
 * countSize children are on the line (countSize <= 0: no count limit). Spacings come from
 * wlyHorizontalSpacing / wlyVerticalSpacing or the setters; each line is aligned by the horizontal
 * part of wlyGravity (a Gravity value; left by default).
 */
class WrapLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {
    private var hSpacing: Int
    private var vSpacing: Int
    private val lineGravity: Int
    private var countSize = -1
    private val lines = ArrayList<ArrayList<View>>()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WrapLayout)
        hSpacing = a.getDimensionPixelSize(R.styleable.WrapLayout_wlyHorizontalSpacing, 0)
        vSpacing = a.getDimensionPixelSize(R.styleable.WrapLayout_wlyVerticalSpacing, 0)
        lineGravity = a.getInt(R.styleable.WrapLayout_wlyGravity, Gravity.LEFT)
        a.recycle()
    }

    fun setCountSize(countSize: Int) {
        this.countSize = countSize
        requestLayout()
    }

    fun setHorizontalSpacing(spacing: Int) {
        hSpacing = spacing
        requestLayout()
    }

    fun setVerticalSpacing(spacing: Int) {
        vSpacing = spacing
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val unlimited = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        lines.clear()
        var line = ArrayList<View>()
        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var usedHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (line.isNotEmpty() && ((countSize > 0 && line.size >= countSize) ||
                        (!unlimited && lineWidth + hSpacing + child.measuredWidth > maxWidth))) {
                lines.add(line)
                usedWidth = max(usedWidth, lineWidth)
                usedHeight += lineHeight + vSpacing
                line = ArrayList()
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += (if (line.isEmpty()) 0 else hSpacing) + child.measuredWidth
            lineHeight = max(lineHeight, child.measuredHeight)
            line.add(child)
        }
        if (line.isNotEmpty()) {
            lines.add(line)
            usedWidth = max(usedWidth, lineWidth)
            usedHeight += lineHeight
        }
        setMeasuredDimension(resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
                resolveSize(usedHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l - paddingLeft - paddingRight
        var y = paddingTop
        for (line in lines) {
            val lineWidth = line.sumOf { it.measuredWidth } + hSpacing * (line.size - 1)
            var x = paddingLeft + when (lineGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.CENTER_HORIZONTAL -> (width - lineWidth) / 2
                Gravity.RIGHT -> width - lineWidth
                else -> 0
            }
            var lineHeight = 0
            for (child in line) {
                child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
                x += child.measuredWidth + hSpacing
                lineHeight = max(lineHeight, child.measuredHeight)
            }
            y += lineHeight + vSpacing
        }
    }
}
