/*
 * Launches the app from its package's launch intent and checks that the intent targets
 * MainActivity, then clicks each of the seven game buttons in turn. Each click must start
 * LotteryActivity, which is built and given up to 30 seconds to show an issue with three digits, a
 * non-empty draw list and a running draw countdown. The title must also contain the game's name.
 * Each screen is finished before the next button is tried.
 */
package co.galrilor.android.plugin.lottery.activity

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import cn.iwgang.countdownview.CountdownView
import co.galrilor.android.commonlib.ui.TitleBar
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.TestHost
import co.galrilor.android.plugin.lottery.activity.lottery.LotteryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Started as the manifest starts it, each of the seven buttons opens its game's betting screen, filled from the server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun host() = TestHost.start()

    @Test
    fun eachButtonOpensItsGameFilledFromTheServer() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent is resolved through the package manager from the manifest, so this
        // fails if the launcher entry points somewhere else.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Maps each button id to the text its screen's title must contain.
        val games = mapOf(R.id.go_lhc to "六合彩", R.id.go_ssc to "时时彩", R.id.go_3d to "3D", R.id.go_k3 to "快3",
            R.id.go_pcdd to "28", R.id.go_bejingpk10 to "PK10", R.id.go_sh11x5 to "11选5")
        for ((button, name) in games) {
            main.findViewById<TextView>(button).performClick()
            // nextStartedActivity pops the intent off the queue, so each pass sees only the one
            // its own click started.
            val started: Intent = shadowOf(main).nextStartedActivity
            assertEquals(LotteryActivity::class.java.name, started.component!!.className)
            val screen = Robolectric.buildActivity(LotteryActivity::class.java, started).setup().get()
            val title = screen.findViewById<TitleBar>(R.id.app_title).titleTextView
            val issue = screen.findViewById<TextView>(R.id.tv_qishu)
            val draw = screen.findViewById<RecyclerView>(R.id.ball_recyclerview)
            // Together the three conditions mean the issue, the draw results and the countdown
            // have all arrived; otherwise waitFor returns false after 30 000 ms.
            val filled = TestHost.waitFor(30000) {
                issue.text.contains(Regex("\\d{3}")) && (draw.adapter?.itemCount ?: 0) > 0 &&
                    screen.findViewById<CountdownView>(R.id.cv_kaijiang).remainTime > 0
            }
            assertTrue("$name: issue '${issue.text}', draw ${draw.adapter?.itemCount}", filled)
            assertTrue("$name: title '${title.text}'", title.text.contains(name))
            // Finishing the screen before the next click keeps only one betting screen running at
            // a time.
            screen.finish()
        }
    }
}
