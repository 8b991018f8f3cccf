package co.galrilor.android.plugin.lottery.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import cn.iwgang.countdownview.CountdownView
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.TestHost
import co.galrilor.android.plugin.lottery.activity.buycar.BuycarActivity
import co.galrilor.android.plugin.lottery.activity.buycar.BuycarZuihaoActivity
import co.galrilor.android.plugin.lottery.activity.lottery.LotteryActivity
import co.galrilor.android.plugin.lottery.event.BuyCarTimeEvent
import co.galrilor.android.plugin.lottery.utils.CacheUtils_getCacheBuyCar
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The cart (BuycarActivity), opened from the betting screen as the app opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BuycarActivityTest {
    private val opened = mutableListOf<ActivityController<out Activity>>()
    /** A fresh default EventBus: screens other tests left registered on the (JVM-wide) one must not answer "random". */
    @Before fun setUp() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        TestHost.start()
    }
    /** Destroys what a test opened, as leaving the screens would. */
    @After fun tearDown() = opened.reversed().forEach { close(it.get()) }
    private fun close(a: Activity) = opened.find { it.get() === a }?.let { opened.remove(it); it.pause().stop().destroy() }

    private val app get() = RuntimeEnvironment.getApplication()
    private fun <T : Activity> open(type: Class<T>, i: Intent): T = Robolectric.buildActivity(type, i).setup().also { opened += it }.get()
    private fun cache() = CacheUtils_getCacheBuyCar(TestHost.UID.toInt())
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun tap(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    private fun edit(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun row(c: BuycarActivity, pos: Int, id: Int): View =
        c.findViewById<RecyclerView>(R.id.id_recyclerview).findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(id)

    /** The tjssc issue closes 30 s before its draw (every 600 s): start no test in its last 150 s. */
    private fun awayFromClose() { val s = System.currentTimeMillis() / 1000 % 600; if (s > 450) Thread.sleep((602 - s) * 1000) }

    /** Opens the start screen, taps the ssc button and waits until the betting screen has its issue and balls. */
    private fun lottery(): LotteryActivity {
        awayFromClose()
        val main = open(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        tap(main, R.id.go_ssc)
        val l = open(LotteryActivity::class.java, shadowOf(main).nextStartedActivity)
        assertTrue(TestHost.waitFor { text(l, R.id.tv_qisu_jiezhi).any { it.isDigit() } && allTags(l.window.decorView).size == 5 })
        return l
    }

    /** Picks (machine pick, or every ball through the "全" row tags when [all]), stakes 2 yuan on the keypad and opens the cart it starts. */
    private fun cart(l: LotteryActivity = lottery(), all: Boolean = false): BuycarActivity {
        if (all) allTags(l.window.decorView).forEach { it.performClick() } else tap(l, R.id.tv_random)
        tap(l, R.id.commit_ll)
        dialog().findViewById<EditText>(R.id.et_input_money).setText("2")
        dialog().findViewById<View>(R.id.dialog_tv_commit).performClick()
        return open(BuycarActivity::class.java, shadowOf(l).nextStartedActivity).also { TestHost.waitFor(300) { false } }
    }

    private fun allTags(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { allTags(v.getChildAt(it)) }
        else listOfNotNull(v.takeIf { it is TextView && it.isShown && it.text == "全" })

    /** tv_commit (like commit_ll) takes no second tap within 1 s. */
    private fun submit(c: BuycarActivity) { Thread.sleep(1100); tap(c, R.id.tv_commit) }

    @Test fun listMergesCacheAndTotalFollowsBetsMultipleAndIssues() {
        val l = lottery()
        close(cart(l))
        Thread.sleep(1100)
        val c = cart(l)
        assertEquals(2, c.mAdapter.itemCount)
        assertEquals("2" to "4.00", text(c, R.id.tv_zhushu) to text(c, R.id.tv_price_touzhu))
        tap(c, R.id.tv_random_1)
        TestHost.waitFor { c.data.size == 3 }
        assertEquals(listOf("3", "6.00", "3"), listOf(text(c, R.id.tv_zhushu), text(c, R.id.tv_price_touzhu), "" + cache().size))
        edit(c, R.id.tv_buycar_bei, "3")
        assertEquals("18.00", text(c, R.id.tv_price_touzhu))
        edit(c, R.id.tv_buycar_zuihao, "5")
        assertEquals("90.00", text(c, R.id.tv_price_touzhu))
        c.findViewById<View>(R.id.tv_buycar_zuihao).requestFocus()
        assertEquals(View.VISIBLE, c.findViewById<View>(R.id.ll_buycar_qishu).visibility)
        tap(c, R.id.tv_10qi)
        assertEquals("10" to "180.00", text(c, R.id.tv_buycar_zuihao) to text(c, R.id.tv_price_touzhu))
        tap(c, R.id.tv_100qi)
        assertEquals("20" to "360.00", text(c, R.id.tv_buycar_zuihao) to text(c, R.id.tv_price_touzhu))
        assertEquals("最多追20期", toast())
        tap(c, R.id.tv_5bei)
        assertEquals("600.00", text(c, R.id.tv_price_touzhu))
        edit(c, R.id.tv_buycar_bei, "6000")
        assertEquals("5000" to "600000.00", text(c, R.id.tv_buycar_bei) to text(c, R.id.tv_price_touzhu))
        assertEquals("最多投5000倍", toast())
        // an emptied field reads "1" once it loses focus, and the next number typed counts
        for ((field, other, total) in listOf(Triple(R.id.tv_buycar_bei, R.id.tv_buycar_zuihao, "240.00"), Triple(R.id.tv_buycar_zuihao, R.id.tv_buycar_bei, "24.00"))) {
            c.findViewById<View>(field).requestFocus()
            edit(c, field, "")
            c.findViewById<View>(other).requestFocus()
            assertEquals("1", text(c, field))
            edit(c, field, "2")
            assertEquals(total, text(c, R.id.tv_price_touzhu))
        }
    }

    @Test fun numbersDialogEditAndDeleteUpdateTotalAndCache() {
        val c = cart(all = true)
        assertEquals("100000", text(c, R.id.tv_zhushu))
        row(c, 0, R.id.item_number).performClick()
        assertEquals("五星直选复式", dialog().findViewById<TextView>(R.id.dialog_tv_title).text.toString())
        dialog().findViewById<View>(R.id.dialog_tv_commit).performClick()
        tap(c, R.id.tv_random_1)
        assertTrue(TestHost.waitFor { c.data.size == 2 && row(c, 1, R.id.item_zhushu).let { it is TextView && it.text == "100000" } })
        val et = row(c, 1, R.id.et_item_price) as EditText
        et.requestFocus()
        et.setText("0.5")
        assertEquals("50002.00", text(c, R.id.tv_price_touzhu))
        assertEquals(listOf(2.0, 0.5), cache().map { it.per_price })
        row(c, 0, R.id.item_del).performClick()
        assertEquals("100000" to "50000.00", text(c, R.id.tv_zhushu) to text(c, R.id.tv_price_touzhu))
        assertEquals(listOf(0.5), cache().map { it.per_price })
    }

    @Test fun submitNeedsAgreementThenChargesBalanceAndCloses() {
        val c = cart()
        tap(c, R.id.img_view)
        submit(c)
        assertEquals(app.getString(R.string.quanxian), toast())
        tap(c, R.id.img_view)
        edit(c, R.id.tv_buycar_bei, "2")
        edit(c, R.id.tv_buycar_zuihao, "3")
        assertEquals("12.00", text(c, R.id.tv_price_touzhu))
        submit(c)
        assertTrue(TestHost.waitFor { c.isFinishing })
        assertEquals(988.0, TestHost.balance(), 0.0)
        assertEquals(app.getString(R.string.tip_less_price, "12.00", "988.00"), toast())
        assertTrue(cache().isEmpty())
    }

    @Test fun submitAnswersClosedIssueShortBalanceAndRefusedBet() {
        TestHost.start(balance = 1.0)
        val c = cart()
        val q = c.data[0].qishu
        c.data[0].qishu = "20200101001"
        submit(c)
        assertTrue(TestHost.waitFor { dialog().isShowing && dialog().findViewById<TextView>(R.id.tv_content)?.text == app.getString(R.string.tip_guoqi) })
        dialog().findViewById<View>(R.id.dialog_tv_commit).performClick()
        assertEquals(q, c.data[0].qishu)
        submit(c)
        assertTrue(TestHost.waitFor { dialog().findViewById<TextView>(R.id.tv_content)?.text == app.getString(R.string.tip_price_buzu, "1.0") })
        assertEquals(1.0, TestHost.balance(), 0.0)
        c.data[0].balls = "2 0 8 1"
        submit(c)
        assertTrue(TestHost.waitFor { toast() == "注单有误" })
        assertTrue(!c.isFinishing)
    }

    @Test fun closedIssuePromptKeepMovesBetsAndClearCloses() {
        val c = cart()
        val q = c.data[0].qishu
        EventBus.getDefault().post(BuyCarTimeEvent(0, q, true))
        assertEquals("已封盘", text(c, R.id.tv_commit))
        assertEquals(app.getString(R.string.tip_guoqi), dialog().findViewById<TextView>(R.id.tv_content).text.toString())
        dialog().findViewById<View>(R.id.dialog_tv_commit).performClick()
        val next = "" + (q.toLong() + 1)
        assertEquals(listOf(next), (c.data + cache()).map { it.qishu }.distinct())
        assertEquals(app.getString(R.string.tip_keep) to "确认投注", toast() to text(c, R.id.tv_commit))
        EventBus.getDefault().post(BuyCarTimeEvent(90000, next, false))
        assertEquals(next.takeLast(4), text(c, R.id.tv_qishu_next))
        assertTrue(TestHost.waitFor { c.findViewById<CountdownView>(R.id.buycar_lasttime).remainTime in 89000..90000 })
        EventBus.getDefault().post(BuyCarTimeEvent(0, next, true))
        dialog().findViewById<View>(R.id.dialog_tv_cancel).performClick()
        assertTrue(c.isFinishing && cache().isEmpty())
    }

    @Test fun smartChaseLinkClearAndFinishEvent() {
        val c = cart()
        tap(c, R.id.rl_empty)
        assertEquals(BuycarZuihaoActivity::class.java.name, shadowOf(c).nextStartedActivity.component!!.className)
        tap(c, R.id.clear_ll)
        assertEquals("0" to "0.00", text(c, R.id.tv_zhushu) to text(c, R.id.tv_price_touzhu))
        assertTrue(cache().isEmpty())
        tap(c, R.id.rl_empty)
        assertEquals(app.getString(R.string.tip_buycar), toast())
        EventBus.getDefault().post("FINISH_BUYCAR")
        assertTrue(c.isFinishing)
    }
}
