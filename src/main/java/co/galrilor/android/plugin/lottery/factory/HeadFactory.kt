/*
 * Fills two header rows, the LinearLayouts ll_left and ll_right inside the given root, with one
 * inflated head_textview cell per label. Chained setters split labels on "|" and append them to
 * two lists that persist across calls, so prepareBallFactory must run before each new set of
 * labels or the old ones remain. createBalls then rebuilds both rows; a side whose list is exactly
 * one empty string gets "-" placeholders, counted by the setHeadJsTag value.
 */
package co.galrilor.android.plugin.lottery.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import co.galrilor.android.plugin.lottery.R
import org.jetbrains.anko.wrapContent

class HeadFactory(context: Context, rootViewGroup: ViewGroup) {

    private val headLeftArr: MutableList<String> = mutableListOf()
    private val headRightArr: MutableList<String> = mutableListOf()
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val rootView = rootViewGroup
    /**
     * With the empty default no placeholder case matches, so a side that holds only an empty label
     * is left empty.
     */
    private var jstag = ""

    fun prepareBallFactory(): HeadFactory {
        headLeftArr.clear()
        headRightArr.clear()
        return this
    }

    fun setHeadJsTag(jstagStr: String): HeadFactory {
        this.jstag = jstagStr
        return this
    }

    fun setLeftContent(title: String): HeadFactory {
        // For example, "a|b|" adds "a", "b" and "", while an empty title adds one empty string,
        // which is the placeholder signal only when it is the sole entry.
        if (title.contains("|")) {
            headLeftArr.addAll(title.split("|"))
        }else{
            headLeftArr.add(title)
        }
        return this
    }

    fun setRightContent(title: String): HeadFactory {
        if (title.contains("|")) {
            headRightArr.addAll(title.split("|"))
        }else{
            headRightArr.add(title)
        }
        return this
    }

    fun createBalls() {
        val layoutLeft = rootView.findViewById<LinearLayout>(R.id.ll_left)
        // Each row is cleared first, so repeated calls replace the cells instead of stacking them.
        // A list that was never filled takes the else branch and adds nothing.
        layoutLeft.removeAllViews()
        if (headLeftArr.size == 1 && headLeftArr[0] == "") {
            // For example, "qxc" shows 4 cells; "xypk" has no left case, so it adds none here.
            when (jstag) {
                "3d" -> creatLeftBalls(3, layoutLeft)
                "k3" -> creatLeftBalls(2, layoutLeft)
                "lhc" -> creatLeftBalls(5, layoutLeft)
                "qxc" -> creatLeftBalls(4, layoutLeft)
                "ssc" -> creatLeftBalls(5, layoutLeft)
                "11x5" -> creatLeftBalls(2, layoutLeft)
                "pcdd" -> creatLeftBalls(3, layoutLeft)
                "pk10" -> creatLeftBalls(3, layoutLeft)
                "xync" -> creatLeftBalls(3, layoutLeft)
            }
        } else {
            val size = headLeftArr.size
            // Every left label gets a cell, blank ones included, unlike the right side.
            for (i in 0 until size) {
                val view =
                        inflater.inflate(R.layout.head_textview, null)
                val tvHead = view.findViewById<TextView>(R.id.tv_head)
                tvHead.text = headLeftArr[i]
                layoutLeft.addView(view)
            }
        }


        val layoutRight = rootView.findViewById<LinearLayout>(R.id.ll_right)

        layoutRight.removeAllViews()
        if (headRightArr.size == 1 && headRightArr[0] == "") {
            when (jstag) {
                "3d" -> creatRightBalls(1, layoutRight)
                "k3" -> creatRightBalls(1, layoutRight)
                "lhc" -> creatRightBalls(1, layoutRight)
                "qxc" -> creatRightBalls(3, layoutRight)
                "ssc" -> creatRightBalls(1, layoutRight)

                "11x5" -> creatRightBalls(2, layoutRight)
                "pcdd" -> creatRightBalls(1, layoutRight)
                "pk10" -> creatRightBalls(5, layoutRight)

                "xync" -> creatRightBalls(2, layoutRight)

                "xypk" -> creatRightBalls(1, layoutRight)
            }


        } else {
            val size = headRightArr.size
            for (i in 0 until size) {
                val view =
                        inflater.inflate(R.layout.head_textview, null)
                val tvHead = view.findViewById<TextView>(R.id.tv_head)
                // With more than three right labels the cells size to their text, with 5 px side
                // padding.
                if (size > 3) {
                    tvHead.layoutParams.width = wrapContent
                    tvHead.setPadding(5, 0, 5, 0)
                }
                // Blank labels are inflated but not added, so "1||2" gives two cells.
                if (headRightArr[i].isNotBlank()) {
                    tvHead.text = headRightArr[i]
                    layoutRight.addView(view)

                }
            }
        }

    }

    private fun creatLeftBalls(size: Int, subViewLeft: LinearLayout) {
        for (i in 0 until size) {
            val view = inflater.inflate(R.layout.head_textview, null)
            val tvHead = view.findViewById<TextView>(R.id.tv_head)
            tvHead.text = "-"
            subViewLeft.addView(view)
        }
    }

    /**
     * Width is 32 px in both branches; only the padding depends on size, and among the listed tags
     * only "pk10" (5) exceeds three.
     */
    private fun creatRightBalls(size: Int, subViewRight: LinearLayout) {
        for (i in 0 until size) {
            val view = inflater.inflate(R.layout.head_textview, null)
            val tvHead = view.findViewById<TextView>(R.id.tv_head)
            if (size > 3) {
                tvHead.layoutParams.width = 32
                tvHead.setPadding(5, 0, 5, 0)
            } else {
                tvHead.layoutParams.width = 32
                tvHead.setPadding(0, 0, 0, 0)
            }
            tvHead.text = "-"
            subViewRight.addView(view)
        }
    }


}
