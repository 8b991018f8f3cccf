/*
 * Holds view resource ids for up to ten indexed slots, with a container, title, line and
 * fast-select id array each read by slot index. Callers pass a slot count and get that many ids
 * from the front of the matching array, so lists from different getters line up by index.
 */
package co.galrilor.android.plugin.lottery.factory

import co.galrilor.android.plugin.lottery.R

object BallProduct {
    val DEFAULT_MAX = 9
    val DEFAULT_MIN = 0
    val DEFAULT_ROW = 1
    val DEFAULT_SHAPE = 0

    /**
     * Index i is the container for slot i; every array here has ten entries, which caps each count
     * argument at 10.
     */
    private val LAYOUT_RES = intArrayOf(
        R.id.wl_ball_container0,
        R.id.wl_ball_container1,
        R.id.wl_ball_container2,
        R.id.wl_ball_container3,
        R.id.wl_ball_container4,
        R.id.wl_ball_container5,
        R.id.wl_ball_container6,
        R.id.wl_ball_container7,
        R.id.wl_ball_container8,
        R.id.wl_ball_container9
    )

    private val TILTLE_IDS = intArrayOf(
        R.id.tv_title_0,
        R.id.tv_title_1,
        R.id.tv_title_2,
        R.id.tv_title_3,
        R.id.tv_title_4,
        R.id.tv_title_5,
        R.id.tv_title_6,
        R.id.tv_title_7,
        R.id.tv_title_8,
        R.id.tv_title_9
    )

    private val LINE_IDS = intArrayOf(
        R.id.v_line1,
        R.id.v_line2,
        R.id.v_line3,
        R.id.v_line4,
        R.id.v_line5,
        R.id.v_line6,
        R.id.v_line6,
        R.id.v_line7,
        R.id.v_line8,
        R.id.v_line9
    )

    private val FAST_SELECT = intArrayOf(
        R.id.fast_select_0,
        R.id.fast_select_1,
        R.id.fast_select_2,
        R.id.fast_select_3,
        R.id.fast_select_4,
        R.id.fast_select_5,
        R.id.fast_select_6,
        R.id.fast_select_7,
        R.id.fast_select_8,
        R.id.fast_select_9
    )

    /**
     * Copies the first count entries in order, e.g. count 3 yields container0, container1,
     * container2; count 0 or below yields an empty list, above 10 throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getLayouRes(count: Int): List<Int> {
        val items = arrayListOf<Int>()
        for (i in 0 until count) {
            LAYOUT_RES[i].also {
                items.add(it)
            }
        }
        return items
    }

    /**
     * Same prefix copy over the title ids, so entry i pairs with container i.
     */
    fun getTitleId(count: Int): List<Int> {
        val items = arrayListOf<Int>()
        for (i in 0 until count) {
            TILTLE_IDS[i].also {
                items.add(it)
            }
        }
        return items
    }

    /**
     * Same prefix copy over the line ids; index 0 holds v_line1, so count 2 yields v_line1 and
     * v_line2.
     */
    fun getLineId(count: Int): List<Int> {
        val items = arrayListOf<Int>()
        for (i in 0 until count) {
            LINE_IDS[i].also {
                items.add(it)
            }
        }
        return items
    }

    /**
     * Same prefix copy over the fast-select ids.
     */
    fun getFastSelectView(count: Int): List<Int> {
        val items = arrayListOf<Int>()
        for (i in 0 until count) {
            FAST_SELECT[i].also {
                items.add(it)
            }
        }
        return items
    }

}
