package co.galrilor.android.plugin.lottery.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import co.galrilor.android.plugin.lottery.R

/**
 * Draws the dashed line drawable dash_item under every item, as high as the drawable.
 */
class DashlineItemDivider : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null

    private fun divider(parent: RecyclerView): Drawable =
        divider ?: ContextCompat.getDrawable(parent.context, R.drawable.dash_item)!!.also { divider = it }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, divider(parent).intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val line = divider(parent)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            line.setBounds(left, top, right, top + line.intrinsicHeight)
            line.draw(c)
        }
    }
}
