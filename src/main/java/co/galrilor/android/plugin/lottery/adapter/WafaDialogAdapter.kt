/*
 * Shows each Submenu as a named section holding a grid of its playlist entries, built by a nested
 * WafaSubAdapter, and reports a tap on an entry through dialogDismissListener. The caller sets
 * preMenuPosition and prePosition through the setters. Each click hands them back unchanged, read
 * at tap time, together with the positions of the new tap.
 */
package co.galrilor.android.plugin.lottery.adapter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import co.galrilor.adapter.recycler.BxRecyclerViewAdapter
import co.galrilor.adapter.recycler.base.OnItemClickListener
import co.galrilor.adapter.recycler.base.RecyclerViewHolder
import co.galrilor.android.commonlib.utils.CommonExt.gone
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.Submenu

class WafaDialogAdapter(context: Context, datas: MutableList<Submenu>) :
    BxRecyclerViewAdapter<Submenu>(context, R.layout.item_threed_adapter_layout, datas) {

    /**
     * While this is null, taps on entries are ignored.
     */
    var dialogDismissListener: BxDialogSelectListener? = null
    private var preMenuPosition = 0
    private var prePosition = 0

    override fun convert(holder: RecyclerViewHolder?, item: Submenu?, position: Int) {
        holder!!.setText(R.id.tv_threed_name, item!!.name)
        val recy = holder.getView<RecyclerView>(R.id.tv_threed_recycler)
        val topView = holder.getView<View>(R.id.item_threed_view_top)
        val bottom = holder.getView<View>(R.id.item_threed_view_bottom)
        // gone_view is hidden on the last row and shown on every other row; both cases are set
        // because a recycled holder may keep the previous row's visibility.
        if (data.isNotEmpty()) {
            val goneView = holder.getView<View>(R.id.gone_view)
            if (holder.adapterPosition == data.size - 1) {
                goneView.gone()
            } else {
                goneView.visibility = View.VISIBLE
            }
        }
        // With more than one row, the first row shows only the bottom view, the last only the top
        // view, and middle rows both; e.g. with 3 rows, row 0 shows bottom, row 1 both, row 2 top.
        // A single row hides both.
        if (data.size > 1) {
            when {
                holder.adapterPosition == 0 -> {//显示下边
                    topView?.visibility = View.GONE
                    bottom?.visibility = View.VISIBLE
                }
                holder.adapterPosition == data.size - 1 -> {//显示上边
                    topView?.visibility = View.VISIBLE
                    bottom?.visibility = View.GONE
                }
                else -> {
                    topView?.visibility = View.VISIBLE
                    bottom?.visibility = View.VISIBLE
                }
            }
        } else {
            topView.visibility = View.GONE
            bottom.visibility = View.GONE
        }

        // A new sub adapter and click listener are built on each bind. A tap reports the menuid,
        // the tapped entry's playid, peilv and playname, the outer row position, the inner
        // clickPosition and the two stored previous positions.
        val adapter = WafaSubAdapter(mContext, item.playlist)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(clickView: View?, viewHolder: RecyclerView.ViewHolder?, clickPosition: Int) {
                if (dialogDismissListener != null) {
                    dialogDismissListener!!.onItemSelectClick(
                        item.menuid,
                        item.playlist[clickPosition].playid,
                        item.playlist[clickPosition].peilv,
                        position,
                        clickPosition,
                        preMenuPosition,
                        prePosition,
                        item.playlist[clickPosition].playname
                    )
                }
            }
        })
        recy!!.layoutManager = LinearLayoutManager(mContext)
        // The grid has 3 columns unless any playname in this submenu is longer than 5 characters,
        // then 2 for the whole grid; e.g. names of length 4 and 6 give 2 columns. This matches
        // WafaSubAdapter widening such names.
        var type = 3
        for (playList in item.playlist) {
            if (playList.playname.length > 5) {
                type = 2
                break
            }
        }
        recy.layoutManager = GridLayoutManager(mContext, type)
        recy.adapter = adapter
    }

    /**
     * Callers that omit playName receive an empty string.
     */
    interface BxDialogSelectListener {
        fun onItemSelectClick(
            menuid: Int,
            playid: Int,
            peilv: String,
            menuPos: Int,
            position: Int,
            preMenuPos: Int,
            prePos: Int,
            playName: String = ""
        )
    }

    /**
     * Stores its argument as preMenuPosition; calling it with no argument resets it to 0, and
     * setPrePos does the same for prePosition.
     */
    fun setPreMenu(menuid: Int = 0) {
        preMenuPosition = menuid
    }

    fun setPrePos(pos: Int = 0) {
        prePosition = pos
    }

    fun getPreMenuPos(): Int {
        return preMenuPosition
    }

    fun getPrePos(): Int {
        return prePosition
    }
}
