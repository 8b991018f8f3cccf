package co.galrilor.android.plugin.lottery.factory

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean
import co.galrilor.android.plugin.lottery.machineselection.MachineSelectionUtils
import co.galrilor.android.plugin.lottery.utils.CpUtils_calcSingleMaxWin
import co.galrilor.android.plugin.lottery.utils.changeballutils.ChangeBallsCommonUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ball grid as the betting screen builds it: a BallFactory on id_rootView_caizhong of the
 * screen's layout, a play set up by ChangeBallsCommonUtils with the wanfaType LotteryActivity passes
 * (k3, pcdd 1; the others 0 for their plain plays), cells tapped as a finger does.
 */
@RunWith(RobolectricTestRunner::class)
class BallGridTest {
    private lateinit var activity: Activity
    private lateinit var root: ViewGroup
    private lateinit var factory: BallFactory
    private var reported = "" // what the screen's listener last heard: balls/can bet

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(R.layout.activity_lhc)
        root = activity.findViewById(R.id.id_rootView_caizhong)
        factory = BallFactory(activity, root)
        factory.setOnSelectListener(object : BallFactory.OnSelectBallListener {
            override fun onSelectBallListener(ballBeanList: List<BallsBean>, balls: String, isCanLotto: Boolean) {
                reported = "$balls/$isCanLotto"
            }
        })
    }

    private fun build(game: String, play: Int, type: Int, odds: String = "9.8") {
        ChangeBallsCommonUtils(factory, 0, play, odds, game, 10, "玩法", type, "玩法")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun view(name: String): View = root.findViewById(activity.resources.getIdentifier(name, "id", activity.packageName))
    private fun row(r: Int) = view("wl_ball_container$r") as ViewGroup

    private fun tap(r: Int, i: Int) {
        val ball = row(r).getChildAt(i).findViewById<View>(R.id.ll_ball)
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            ball.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5f, 5f, 0))
    }

    private fun tag(r: Int, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(view("fast_select_$r"))!!.performClick()
    }

    private fun rowBalls(r: Int) = factory.getSelectBallsNumByRow(r).sorted().joinToString(" ")

    /**
     * game, play, wanfaType, cells per row, taps "row:cell", the bet count after each tap (the
     * game's rule worked out by hand), then the counts after "全" and "清" on row 0 and the balls
     * "大" then picks there ("" = the play shows no tags).
     */
    private val games = listOf(
            // 5-star straight: product of the five rows
            arrayOf("ssc", 1, 0, "10 10 10 10 10", "0:1 1:2 2:3 3:4 4:5 0:2 0:2", "0 0 0 0 1 2 1", "10 0|5 6 7 8 9"),
            // front-3 straight, 1-11: ordered picks of three different numbers
            arrayOf("11x5", 1, 0, "11 11 11", "0:0 1:1 2:2 2:0 2:3", "0 0 1 1 2", "27 0|6 7 8 9 10 11"),
            // sum: 大 小 单 双 3..18, one bet each
            arrayOf("k3", 1, 1, "20", "0:0 0:4 0:0", "1 2 1", ""),
            arrayOf("lhc", 1, 0, "49", "0:0 0:48 0:0", "1 2 1", ""),
            arrayOf("3d", 1, 0, "10 10 10", "0:0 1:0 2:0 2:9", "0 0 1 2", "20 0|5 6 7 8 9"),
            arrayOf("pk10", 1, 0, "10", "0:0 0:9", "1 2", "10 0|6 7 8 9 10"),
            arrayOf("pcdd", 1, 1, "28", "0:0 0:27", "1 2", ""),
            // positions 正一..正三: digits, then 大小单双 (two positions at least), and the sum's 大小单双
            arrayOf("pcdd", 6, 1, "10 10 10", "0:0 2:9 0:1", "1 2 3", ""),
            arrayOf("pcdd", 7, 1, "4 4 4", "0:3 1:0 1:3", "0 2 3", ""),
            arrayOf("pcdd", 8, 1, "4", "0:3 0:0", "1 2", ""),
            // one position: one bet per ball in any row
            arrayOf("qxc", 1, 0, "10 10 10 10", "0:0 3:9", "1 2", "11 1|5 6 7 8 9"),
            // two-sided: nine rows of 8 labels, one bet each
            arrayOf("xync", 1, 0, "8 8 8 8 8 8 8 8 8", "0:0 8:7", "1 2", ""),
            // 包选 poker cards
            arrayOf("xypk", 1, 0, "5", "0:0 0:4", "1 2", ""))

    @Test
    fun eachGameBuildsItsGridCountsTapsAndQuickSelects() {
        for (g in games) {
            val (game, play, type) = Triple(g[0] as String, g[1] as Int, g[2] as Int)
            val name = "$game $play"
            build(game, play, type)
            val rows = (0 until 10).map { row(it) }.filter { it.visibility == View.VISIBLE }
            assertEquals(name, g[3], rows.joinToString(" ") { "${it.childCount}" })
            val counts = (g[4] as String).split(" ").map { t ->
                t.split(":").let { tap(it[0].toInt(), it[1].toInt()) }
                factory.zhushu
            }
            assertEquals(name, g[5], counts.joinToString(" "))
            assertEquals(name, "${factory.getBalls()}/${factory.zhushu > 0}", reported)
            assertEquals(name, (g[6] as String).isNotEmpty(), view("fast_select_0").visibility == View.VISIBLE)
            if ((g[6] as String).isNotEmpty()) {
                tag(0, "全")
                val full = factory.zhushu
                assertEquals(name, row(0).childCount, factory.getSelectBallsNumByRow(0).size)
                tag(0, "清")
                val cleared = "$full ${factory.zhushu}|${rowBalls(0)}"
                tag(0, "大")
                assertEquals(name, g[6], cleared + rowBalls(0))
            }
        }
    }

    /** Every play a builder draws: a machine pick (random, so tried again) is drawn whole and is a bet. */
    @Test
    fun everyMachinePickIsABet() {
        val bad = mutableListOf<String>()
        for (game in listOf("ssc", "11x5", "k3", "lhc", "3d", "pk10", "pcdd", "qxc", "xync", "xypk")) for (play in 1..131) {
            factory.prepareBallFactory()
            build(game, play, if (game == "k3" || game == "pcdd") 1 else 0)
            if (!factory.isSingleMode() && row(0).visibility != View.VISIBLE) continue
            repeat(12) {
                val pick = MachineSelectionUtils(game, play)
                factory.clearSelectBalls()
                factory.refreshBall(pick)
                if (pick.isNotEmpty() && (factory.zhushu < 1 || factory.getSelectBalls().size != pick.size)) bad += "$game $play ${factory.getBalls()}"
            }
        }
        assertEquals("", bad.distinct().joinToString("\n"))
    }

    /** qxc 7 numbers its labels on from row 0 (0..3) into row 1 (4..7): "清" on row 1 clears only row 1. */
    @Test
    fun clearTagOnALaterRowOfRunOnLabels() {
        build("qxc", 7, 0)
        tap(0, 1)
        tap(1, 2)
        tag(1, "清")
        assertEquals("1|", rowBalls(0) + "|" + rowBalls(1))
        val colour = { i: Int -> row(1).getChildAt(i).findViewById<TextView>(R.id.tv_ball_content).currentTextColor }
        assertEquals(colour(0), colour(2))
    }

    /** Odds are compared by value: lhc 连肖 takes the lowest, the top win of odds given whole takes the highest. */
    @Test
    fun groupOddsCompareByValue() {
        build("lhc", 22, 1, "10|9.5|10|10|10|10|10|10|10|10|10|10")
        assertEquals("9.5", factory.getPeilv())
        build("ssc", 3, 0, "9.8|19.6")
        for (r in 0..3) tap(r, 5)
        assertEquals(19.6, CpUtils_calcSingleMaxWin(1.0, factory), 0.0)
    }

    @Test
    fun singleEntryTextCountsTypedBets() {
        build("ssc", 2, 0) // 5-star straight, typed
        assertEquals(View.VISIBLE to View.GONE, view("ll_single_mode").visibility to view("view_ball_layout").visibility)
        assertEquals("每注号码之间请用“,”隔开", (view("tv_single_desc") as TextView).text.toString())
        val text = view("et_single_mode") as EditText
        assertEquals("如：0 1 2 3 4", text.hint.toString())
        text.setText("1 2 3 4")
        assertEquals("1 2 3 4/false", reported)
        text.setText("1 2 3 4 5，6 7 8 9 0") // a full-width comma separates bets too
        assertEquals(2, factory.zhushu)
        assertEquals("1 2 3 4 5,6 7 8 9 0/true", reported)
        factory.clearSelectBalls()
        assertEquals("", text.text.toString())
        build("ssc", 1, 0)
        assertEquals(View.GONE to View.VISIBLE, view("ll_single_mode").visibility to view("view_ball_layout").visibility)
        assertEquals(0, factory.zhushu)
    }
}
