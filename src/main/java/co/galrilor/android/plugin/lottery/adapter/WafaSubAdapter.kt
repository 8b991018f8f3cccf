/*
 * Renders each PlayList entry as a text cell from item_threed_tv, widening the cell for names over
 * five characters and colouring it red or white by playListFlag. WafaDialogAdapter creates one per
 * section and lays it out in a grid.
 */
package co.galrilor.android.plugin.lottery.adapter

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.support.annotation.RequiresApi
import android.widget.RelativeLayout
import android.widget.TextView

import co.galrilor.adapter.recycler.BxRecyclerViewAdapter
import co.galrilor.adapter.recycler.base.RecyclerViewHolder
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.PlayList
import co.galrilor.android.plugin.lottery.utils.CommonUtils

import org.jetbrains.anko.dip

class WafaSubAdapter(context: Context, datas: List<PlayList>) :
    BxRecyclerViewAdapter<PlayList>(context, R.layout.item_threed_tv, datas) {

    var context: Context = context

    /**
     * Holds the text view's layout width from the first bind, so a cell widened for a long name
     * can be set back when it is recycled for a short one.
     */
    private var defaultWidth: Int? = null

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun convert(holder: RecyclerViewHolder?, item: PlayList?, position: Int) {
        val tvCaizong = holder?.getView<TextView>(R.id.tv_caizong_item)
        // This runs before any widening below, so the stored width is the layout's own, even if
        // the first item has a long name.
        if (defaultWidth == null) defaultWidth = tvCaizong?.layoutParams?.width
        holder!!.setText(R.id.tv_caizong_item, item!!.playname)
        //判断大小
        if (item.playname.length > 5) {
            // Copies the current params into RelativeLayout.LayoutParams and sets the width to
            // 98dp in pixels; at density 2.0 that is 196 px.
            val layoutParams = RelativeLayout.LayoutParams(tvCaizong?.layoutParams)
            layoutParams.width = mContext.dip(98)
            tvCaizong?.layoutParams = layoutParams
        } else {
            // Restores the stored width and requests layout; nothing changes if no width was
            // captured.
            defaultWidth?.let { tvCaizong?.layoutParams?.width = it; tvCaizong?.requestLayout() }
        }
        // A flagged entry gets default_red text on the red background; an unflagged one gets gray
        // text on the white background.
        if (item.playListFlag) {
            tvCaizong?.setTextColor(CommonUtils.getColor(context, R.color.default_red))
            tvCaizong?.setBackgroundResource(R.drawable.bg_click_red_radius)
        } else if (!item.playListFlag) {
            tvCaizong?.setTextColor(Color.parseColor("#5f5f5f"))
            tvCaizong?.setBackgroundResource(R.drawable.bg_click_white_radius)
        }
    }

}
