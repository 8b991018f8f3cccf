/*
 * Opens the betting screen the way MainActivity does, from one of its game buttons, and waits
 * until the server has filled in the balls and both issue texts. Tests then act as a user would:
 * balls get touch events, the commit button opens a keypad dialog whose chip and confirm are
 * clicked, the title's game button opens a dialog of games, and the history button shows a pop-up.
 * The main looper's clock is advanced with idle so that posted work and countdown ticks run.
 * Charges are checked through TestHost.balance, and draws are checked by asking the API server
 * directly.
 */
package co.galrilor.android.plugin.lottery.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.iwgang.countdownview.CountdownView
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.TestHost
import co.galrilor.android.plugin.lottery.activity.buycar.BuycarActivity
import co.galrilor.android.plugin.lottery.activity.lottery.LotteryActivity
import co.galrilor.android.plugin.lottery.dialog.KeyBoradDialog
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.utils.CacheUtils_getCacheBuyCar
import co.galrilor.android.plugin.lottery.utils.CacheUtils_saveCacheBuyCar
import co.galrilor.android.commonlib.ui.TitleBar
import co.galrilor.android.commonlib.utils.Preference
import co.galrilor.android.test.login.LoginUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The betting screen's jobs against the server stand-in, opened as MainActivity opens it.
 */
@RunWith(RobolectricTestRunner::class)
class LotteryActivityTest {

    /**
     * Each test starts with the host's default balance, which the checks here treat as 1000.0; two
     * tests restart it with 10.0 to force a shortfall.
     */
    @Before
    fun setUp() = TestHost.start()

    private fun open(button: Int): LotteryActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(button).performClick()
        val a = Robolectric.buildActivity(LotteryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The screen counts as ready once a ball is showing and both issue views contain a digit.
        assertTrue(TestHost.waitFor { balls(a).isNotEmpty() && digits(a, R.id.tv_qishu) && digits(a, R.id.tv_qisu_jiezhi) })
        // Keep clear of the sale close: end the draw countdown, as when an issue is drawn, to move to the next.
        if (a.findViewById<CountdownView>(R.id.cv_fengpan).remainTime < 20_000) end(a.findViewById(R.id.cv_kaijiang))
        return a
    }

    /** Runs [cv] out at once, as its clock would (it ticks once a second). */
    private fun end(cv: CountdownView) = cv.start(1).also { idle(1000) }
    /**
     * Advances the main looper's clock by ms and runs whatever falls due; idle(0) runs only what
     * is already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun digits(a: LotteryActivity, id: Int) = a.findViewById<TextView>(id).text.any { it.isDigit() }
    private fun text(a: LotteryActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * The list is depth-first with each parent before its children, so indexes into it follow the
     * layout's order.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: listOf())
    /**
     * Only visible ball views count, and the grid indexes used below (row × 10 + 3) depend on this
     * order.
     */
    private fun balls(a: LotteryActivity) = views(a.findViewById(R.id.id_rootView_caizhong)).filter { it.id == R.id.ll_ball && it.isShown }
    /**
     * Sends a lone ACTION_UP at the origin with no ACTION_DOWN before it; the tests rely on this
     * single event to toggle a ball.
     */
    private fun tap(ball: View) = ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    /**
     * The commit bar's background matches the red shape once the picks make a whole bet.
     */
    private fun red(a: LotteryActivity) =
        a.findViewById<View>(R.id.commit_ll).background.constantState == a.getDrawable(R.drawable.shape_tr_red)!!.constantState

    private fun commit(a: LotteryActivity): KeyBoradDialog? {
        // Resetting first means getLatestDialog is null unless this commit opened a dialog, so a
        // refused commit returns null.
        ShadowDialog.reset()
        a.findViewById<View>(R.id.commit_ll).performClick()
        idle(0)
        return ShadowDialog.getLatestDialog() as? KeyBoradDialog
    }

    /** The keypad's ￥50 chip, then the button [id]. */
    private fun stake(d: KeyBoradDialog, id: Int) {
        // Lets the keypad's list lay out before child 0 is clicked.
        idle(0)
        d.findViewById<RecyclerView>(R.id.rv_money).getChildAt(0).performClick()
        d.findViewById<View>(id).performClick()
    }

    @Test
    fun picksAndBuyNowChargeTheBetToTheShownBalance() {
        val a = open(R.id.go_bejingpk10)
        tap(balls(a)[0])
        val keypad = commit(a)!!
        assertEquals("1注", keypad.findViewById<TextView>(R.id.tv_zhushu).text.toString())
        assertEquals("一键购买", keypad.findViewById<TextView>(R.id.dialog_tv_commit).text.toString())
        stake(keypad, R.id.dialog_tv_commit)
        // 1000 − 50 = 950, which must show both on the host and in the balance text.
        assertTrue(TestHost.waitFor { TestHost.balance() == 950.0 && text(a, R.id.tv_jinge).contains("950") })
        assertEquals("投注成功！投注金额：50.00元，剩余金额：950.00元", ShadowToast.getTextOfLatestToast())
        // After a successful bet the commit bar is no longer red, so the picks were cleared.
        assertFalse(red(a))
    }

    @Test
    fun addToCartOpensTheCartWithThePicks() {
        val a = open(R.id.go_ssc)
        val grid = balls(a)
        // Taps the fourth ball of each of the five ten-ball rows, which is digit 3 in every place,
        // and the cart lists it as 万位(3)…个位(3).
        for (row in 0 until 5) tap(grid[row * 10 + 3])
        val keypad = commit(a)!!
        assertEquals("确定", keypad.findViewById<TextView>(R.id.dialog_tv_commit).text.toString())
        stake(keypad, R.id.dialog_tv_commit)
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(BuycarActivity::class.java.name, intent.component!!.className)
        val cart = Robolectric.buildActivity(BuycarActivity::class.java, intent).setup().get()
        idle(0)
        val shown = views(cart.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.contains("万位(3)千位(3)百位(3)十位(3)个位(3)"))
        // Adding to the cart charges nothing.
        assertEquals(1000.0, TestHost.balance(), 0.0)
    }

    @Test
    fun commitsWithoutAWholePickOrSignInAreRefused() {
        val a = open(R.id.go_ssc)
        assertEquals(null, commit(a))
        // One ball in the first row alone is an incomplete pick, and it is refused with a toast.
        tap(balls(a)[3])
        Thread.sleep(1100) // the commit button takes one tap a second
        assertEquals(null, commit(a))
        assertEquals("所选号码不合法，请重新选择！", ShadowToast.getTextOfLatestToast())
        assertFalse(red(a))
        // An empty uid counts as signed out; the other four rows are then filled, so only sign-in
        // blocks the commit, and the toast names the login activity.
        LoginUtil.setCacheValue("User-uid", "")
        for (row in 1 until 5) tap(balls(a)[row * 10 + 3])
        Thread.sleep(1100)
        assertEquals(null, commit(a))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("LoginActivity"))
    }

    @Test
    fun switchingGameReloadsPlaysAndDraws() {
        val a = open(R.id.go_ssc)
        val title = a.findViewById<TitleBar>(R.id.app_title).titleTextView
        for ((game, tag) in listOf("七星彩" to "qxc", "幸运农场" to "xync", "幸运扑克" to "xypk")) {
            chooseGame(a, game)
            // A game counts as loaded when the title starts with its name, the issue has a digit
            // and balls are showing.
            assertTrue(game, TestHost.waitFor { title.text.startsWith(game) && digits(a, R.id.tv_qishu) && balls(a).isNotEmpty() })
            val shown = history(a)
            // Every one of the server's recent issues must appear in the pop-up by its last four
            // digits.
            for ((q, _) in serverDraws(tag)) assertTrue("$game $q", shown.contains(q.takeLast(4)))
        }
    }

    /** The title's 彩种 button, then [game] in the game dialog. */
    private fun chooseGame(a: LotteryActivity, game: String) {
        Thread.sleep(1100) // the game button ignores a second tap within a second
        // The button is found by its text rather than by an id.
        views(a.findViewById(R.id.app_title)).first { it is TextView && it.text.toString() == "彩种" }.performClick()
        idle(0)
        val item = { d: android.app.Dialog -> views(d.window!!.decorView).firstOrNull { it is TextView && it.text.toString() == game } }
        // The last showing dialog that holds the game's text is the one just opened.
        ShadowDialog.getShownDialogs().mapNotNull { if (it.isShowing) item(it) else null }.last().performClick()
    }

    @Test
    fun ladderGameIsHandedToItsPlugInAndClosesTheScreen() {
        val a = open(R.id.go_ssc)
        chooseGame(a, "阶梯游戏")
        idle(0)
        assertTrue(a.isFinishing)
        // The ladder game finishes this screen, and the toast names the ladder activity it hands
        // off to.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("gameladder.LadderGameActivity"))
    }

    @Test
    fun machinePickAndShakeEachFillAValidSelection() {
        // The accelerometer must be registered before the screen opens, so the screen can find it
        // when it subscribes.
        val sensors = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        val a = open(R.id.go_ssc)
        assertFalse(red(a))
        a.findViewById<View>(R.id.tv_random).performClick()
        assertTrue(red(a))
        assertEquals("1注", commit(a)!!.findViewById<TextView>(R.id.tv_zhushu).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        a.findViewById<View>(R.id.clear_ll).performClick()
        assertFalse(red(a))
        // A reading of 35 on the y axis, far above gravity's 9.8, goes to every registered
        // listener as a shake, which fills a new pick.
        val event = SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 35f, 9.8f)).build()
        shadowOf(sensors).listeners.forEach { it.onSensorChanged(event) }
        assertTrue(red(a))
    }

    @Test
    fun drawHistoryPopUpListsTheServersDraws() {
        val shown = history(open(R.id.go_k3))
        val draws = serverDraws("ahk3")
        assertEquals(10, draws.size)
        // Each issue's last four digits must be followed directly by the sum of its balls, which
        // arrive joined by "+", so "1+2+3" gives 6.
        for ((q, balls) in draws) assertTrue(q, shown.windowed(2).contains(listOf(q.takeLast(4), "${balls.split("+").sumOf { it.toInt() }}")))
    }

    /** The texts of the draw-history pop-up, which is closed again. */
    private fun history(a: LotteryActivity): List<String> {
        a.findViewById<View>(R.id.lishikaijiang).performClick()
        idle(0)
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(pop.isShowing)
        // Only visible texts are kept, and the pop-up is dismissed so that the next call sees a
        // fresh one.
        return views(pop.contentView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.also { pop.dismiss() }
    }

    @Test
    fun endOfSaleCountdownLocksBetting() {
        val a = open(R.id.go_ssc)
        // Ending the sale countdown locks the screen: both labels change, a machine pick no longer
        // turns the bar red, and commit opens nothing.
        end(a.findViewById(R.id.cv_fengpan))
        assertEquals("已封盘", text(a, R.id.tv_commit))
        assertEquals("已封盘", text(a, R.id.tv_curr_status))
        a.findViewById<View>(R.id.tv_random).performClick()
        assertFalse(red(a))
        assertEquals(null, commit(a))
    }

    @Test
    fun backWithBetsInTheCartAsksBeforeClearing() {
        val bet = CommitSubmitBean("五星直选", 2.0, 2.0, 1, "3|3|3|3|3", "3 3 3 3 3", "元", "0", 1, 4, "98000", "")
        // One bet is cached for the test user before the screen opens, so that back has something
        // to ask about.
        CacheUtils_saveCacheBuyCar(TestHost.UID.toInt(), System.currentTimeMillis(), mutableListOf(bet))
        val a = open(R.id.go_ssc)
        a.onBackPressed()
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        assertEquals("是否清空投注方案？", ask.findViewById<TextView>(R.id.tv_content).text.toString())
        // Cancel keeps both the screen and the cached bet.
        ask.findViewById<View>(R.id.dialog_tv_cancel).performClick()
        assertFalse(a.isFinishing)
        assertEquals(1, CacheUtils_getCacheBuyCar(TestHost.UID.toInt()).size)
        a.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_tv_commit).performClick()
        assertTrue(a.isFinishing)
        assertTrue(CacheUtils_getCacheBuyCar(TestHost.UID.toInt()).isEmpty())
    }

    @Test
    fun betAnswered20010OpensTheRechargeDialog() {
        // A 50 stake against 10.0 leaves 40.0 short, and the screen offers a recharge instead of
        // charging.
        TestHost.start(balance = 10.0)
        val a = open(R.id.go_bejingpk10)
        tap(balls(a)[0])
        stake(commit(a)!!, R.id.dialog_tv_commit)
        val ask = { ShadowDialog.getLatestDialog() }
        assertTrue(TestHost.waitFor { ask().findViewById<TextView>(R.id.tv_content)?.text.toString() == "余额不足，还差40.0元，是否立即充值？" })
        assertEquals("立即充值", ask().findViewById<TextView>(R.id.dialog_tv_commit).text.toString())
        ask().findViewById<View>(R.id.dialog_tv_commit).performClick()
        idle(0)
        // The recharge button leads to the pay activity named in the toast, and the balance is
        // left untouched.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("PayActivity"))
        assertEquals(10.0, TestHost.balance(), 0.0)
    }

    /** The stand-in's latest draws of [tag] (issue to balls), asked as the app asks. */
    private fun serverDraws(tag: String): List<Pair<String, String>> {
        val c = URL(Preference.spGetString("lottery-api-url", "")).openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.use { it.write("ac=getKjCpLog&tag=$tag&pcount=10".toByteArray()) }
        val body = c.inputStream.bufferedReader().readText()
        // The regex needs "qishu" and "balls" to sit next to each other in that order in the raw
        // JSON, and the matches come back in the response's order.
        return Regex("\"qishu\":\"(\\d+)\",\"balls\":\"([^\"]*)\"").findAll(body).map { it.groupValues[1] to it.groupValues[2] }.toList()
    }
}
