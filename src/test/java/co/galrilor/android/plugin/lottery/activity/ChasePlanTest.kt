/*
 * Drives the chase screen and its plan editor in Robolectric against the API server whose address
 * is stored under lottery-api-url. setUp reads three upcoming issues and the last drawn one from
 * that server. Each test then builds the cart from an intent, taps its chase control, builds the
 * chase activity from the intent the cart started, and waits until the flat plan totals 20.00.
 * Tests type into fields or tap tabs, and assertRows recomputes each row's cost and profit from a
 * 2.00 price. Editor results are handed back with receiveResult, and sale state changes arrive as
 * BuyCarTimeEvent posts on the default EventBus.
 */
package co.galrilor.android.plugin.lottery.activity

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.galrilor.android.commonlib.utils.Preference
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.TestHost
import co.galrilor.android.plugin.lottery.activity.buycar.AmendmentActivity
import co.galrilor.android.plugin.lottery.activity.buycar.BuycarActivity
import co.galrilor.android.plugin.lottery.activity.buycar.BuycarZuihaoActivity
import co.galrilor.android.plugin.lottery.activity.lottery.LotteryActivity
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.entry.ZuihaoList
import co.galrilor.android.plugin.lottery.event.BuyCarTimeEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * Chase plans (BuycarZuihaoActivity) opened from the cart's chase tap, and the plan editor
 * (AmendmentActivity) opened from them, against the server stand-in. The cart holds k3 bets of 2.00:
 * "sum 10" at odds 8.5 (one multiple pays 17) and "big" at 1.98 (pays 3.96).
 */
@RunWith(RobolectricTestRunner::class)
class ChasePlanTest {
    /**
     * Payout per multiple is price times odds, 2.0 × 8.5 = 17.0, which is the figure assertRows is
     * given for this bet.
     */
    private val sum = bet("和值 10", 1, "10", "8.5")
    /**
     * Play id 12 at odds 1.98, so one multiple pays 2.0 × 1.98 = 3.96; only the smart-plan test
     * picks it.
     */
    private val big = bet("总和 大", 12, "大", "1.98")
    /**
     * The first three entries of the server's "next" list, in its order; being lateinit, it can
     * only be read after setUp has run.
     */
    private lateinit var next: List<String>
    /**
     * The first entry of the "prev" list, which the closed-issue test hands to the cart as an
     * issue already drawn.
     */
    private var prev = ""

    /**
     * Only the label, play id, ball text and odds differ between bets; every other constructor
     * argument is shared, including the 2.0 values that assertRows takes as the price.
     */
    private fun bet(x: String, playid: Int, balls: String, odds: String) =
        CommitSubmitBean("k3", 2.0, 2.0, 1, x, balls, "元", "1", playid, 6, odds, "")

    @Before
    fun setUp() {
        // Each test starts from a fresh host holding 1000.0, and a test that needs another balance
        // calls start again itself.
        TestHost.start(balance = 1000.0)
        // The betting screen's issue numbers, as the stand-in gives them. The chase screen starts its
        // plans at the first issue on offer, so an issue about to close is waited out.
        var info = issues()
        // stopless is treated as seconds: it is compared with 60 and then multiplied into
        // milliseconds for the sleep.
        val stopless = info.getJSONArray("next").getJSONObject(0).getLong("stopless")
        // For example, stopless 45 sleeps (45 + 31) × 1000 = 76 000 ms, which is past that issue's
        // close, and the issues are then fetched again so that next[0] has time left.
        if (stopless <= 60) {
            Thread.sleep((stopless + 31) * 1000)
            info = issues()
        }
        // This needs at least three entries in "next"; next[2] serves as the later issue the tests
        // move the screens to.
        next = List(3) { info.getJSONArray("next").getJSONObject(it).getString("qishu") }
        prev = info.getJSONArray("prev").getJSONObject(0).getString("qishu")
    }

    /**
     * Posts a form body to the stored API address and returns the first object of the response's
     * "data" array, which holds both the "next" and "prev" lists.
     */
    private fun issues(): JSONObject {
        val c = URL(Preference.spGetString("lottery-api-url", "")).openConnection() as HttpURLConnection
        // doOutput makes HttpURLConnection send a POST, and the body must be written before
        // inputStream is read, because reading sends the request.
        c.doOutput = true
        c.outputStream.use { it.write("ac=getCplogList&tag=ahk3".toByteArray()) }
        return JSONObject(c.inputStream.reader().readText()).getJSONArray("data").getJSONObject(0)
    }

    /** The cart as LotteryActivity.goBuyCar opens it, then its chase tap (rl_empty); waits for the flat plan. */
    private fun chase(qishu: String, vararg bets: CommitSubmitBean): Pair<BuycarActivity, BuycarZuihaoActivity> {
        // The bets travel as the text of the list's toString, and the play id comes from the first
        // bet only; the issue is the caller's, so a test can hand in an issue already drawn.
        val i = Intent(RuntimeEnvironment.getApplication(), BuycarActivity::class.java).putExtra("js_tag", "k3")
            .putExtra("playid", bets[0].playid).putExtra("time", 300_000L).putExtra("qishu", qishu).putExtra("tag", "ahk3")
            .putExtra("gameId", 6).putExtra("speed", "1").putExtra("lottoBean", bets.toList().toString())
            .putExtra("isLock", false).putExtra("isSingle", false)
        val cart = Robolectric.buildActivity(BuycarActivity::class.java, i).setup().get()
        // The tap records an intent on the cart's shadow, and nextStartedActivity takes it off the
        // queue, so each call sees only its own start.
        cart.findViewById<View>(R.id.rl_empty).performClick()
        val chase = Robolectric.buildActivity(BuycarZuihaoActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
        // With one bet the total is 10 issues × multiple 1 × 2.00 = 20.00, and the two-bet cart is
        // awaited on the same total; a false from waitFor fails here rather than in later checks.
        assertTrue(TestHost.waitFor { text(chase, R.id.tv_price_touzhu) == "20.00" })
        return cart to chase
    }

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun edit(a: android.app.Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)
    private fun tap(v: View) = v.performClick()
    private fun tap(a: android.app.Activity, id: Int) = tap(a.findViewById<View>(id))
    /** The editor's confirm takes one tap a second (NoDoubleClickListener, on the wall clock). */
    private fun commit(ed: AmendmentActivity) { Thread.sleep(1001); tap(ed, R.id.tv_commit_amend) }
    private fun waitTotal(a: BuycarZuihaoActivity, total: String) = assertTrue(total, TestHost.waitFor { text(a, R.id.tv_price_touzhu) == total })
    /**
     * When no dialog is showing, the chain ends in null and toString yields "null", which matches
     * no awaited prompt, so waitFor keeps polling.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog().takeIf { it.isShowing }?.findViewById<TextView>(R.id.tv_content)?.text.toString()
    /**
     * A RecyclerView that has not been measured and laid out has no bound view holders, so
     * findViewHolderForAdapterPosition would return null.
     */
    private fun laidOut(rv: RecyclerView) = rv.apply {
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 3000)
    }

    /** Cost so far adds price × multiple per row; profit is payout × multiple − cost so far. */
    private fun assertRows(rows: List<ZuihaoList>, payout: Double, multiples: List<Int>) {
        // Multiples are compared first, so a wrong plan length or a wrong multiple fails with the
        // whole list shown.
        assertEquals(multiples, rows.map { it.beishu.toInt() })
        var cost = 0.0
        // For example, the sum bet at multiples 1, 1, 2 gives costs 2, 4, 8 and profits 17 − 2 =
        // 15, 17 − 4 = 13 and 34 − 8 = 26.
        for (r in rows) {
            cost += 2.0 * r.beishu.toInt()
            assertEquals(cost, r.jinge.toDouble(), 0.01)
            assertEquals(payout * r.beishu.toInt() - cost, r.zhongjiangyingli.toDouble(), 0.01)
        }
    }

    @Test
    fun flatPlanTakesIssuesAndMultiple() {
        val (_, z) = chase(next[0], sum)
        assertRows(z.dataPingBei, 17.0, List(10) { 1 })
        assertEquals("10", text(z, R.id.tv_qishu))
        // The ten issues must be consecutive numbers counting up from the first row's.
        assertEquals((0 until 10).map { (z.dataPingBei[0].qishu.toLong() + it).toString() }, z.dataPingBei.map { it.qishu })
        edit(z, R.id.et_pingbei_bei, "3")
        // Multiple 3 over 10 issues gives 10 × 3 × 2.00 = 60.00.
        waitTotal(z, "60.00")
        assertRows(z.dataPingBei, 17.0, List(10) { 3 })
        edit(z, R.id.et_pingbei_qi, "4")
        assertRows(z.dataPingBei, 17.0, List(4) { 3 })
        assertEquals("4", text(z, R.id.tv_qishu))
        assertEquals("24.00", text(z, R.id.tv_price_touzhu))
        edit(z, R.id.et_pingbei_qi, "1") // one issue is built at once, at the multiple
        assertRows(z.dataPingBei, 17.0, listOf(3))
    }

    @Test
    fun doublingMultipliesByItsFactorUpToThree() {
        val (_, z) = chase(next[0], sum)
        // Child 1 of the tab strip is the doubling tab; the wait for its issue field to read 10
        // shows that the tab is filled.
        tap(z.findViewById<ViewGroup>(R.id.tagSelectView).getChildAt(1))
        assertTrue(TestHost.waitFor { text(z, R.id.et_fanbei_qi) == "10" })
        // Factor 2 from multiple 1 gives 1, 2, 4 … 512, which add to 1023, and 1023 × 2.00 =
        // 2046.00.
        tap(z, R.id.two_fan)
        waitTotal(z, "2046.00")
        assertRows(z.dataFanBei, 17.0, List(10) { 1 shl it })
        // Typing 5 is pulled back to 3 with a toast, and the factor-3 button becomes selected.
        edit(z, R.id.et_fanbei_fanshu, "5")
        assertEquals("当前最高支持3番", ShadowToast.getTextOfLatestToast())
        assertEquals("3", text(z, R.id.et_fanbei_fanshu))
        assertTrue(z.findViewById<View>(R.id.three_fan).isSelected)
        // With factor 3, the multiples 1, 3, 9 … 19683 add to (3^10 − 1) / 2 = 29524, so the total
        // is 59048.00.
        waitTotal(z, "59048.00")
        // A starting multiple of 2 doubles every row, giving 118096.00.
        edit(z, R.id.et_fanbei_bei, "2")
        waitTotal(z, "118096.00")
        // m starts at 2 and triples after each use, giving 2, 6, 18 … 39366.
        var m = 2
        assertRows(z.dataFanBei, 17.0, List(10) { m.also { m *= 3 } })
        // with the factor field cleared, more issues keep the last factor
        edit(z, R.id.et_fanbei_qi, "4")
        edit(z, R.id.et_fanbei_fanshu, "")
        // The six multiples 2, 6, 18, 54, 162 and 486 add to 728, and 728 × 2.00 = 1456.00.
        edit(z, R.id.et_fanbei_qi, "6")
        waitTotal(z, "1456.00")
        assertRows(z.dataFanBei, 17.0, listOf(2, 6, 18, 54, 162, 486))
    }

    @Test
    fun smartPlanKeepsProfitFloorAndLeavesOutRowsPast5000() {
        // The cart has two bets, and the smart plan starts on the sum bet, as the 17.0 payout
        // below shows.
        val (_, z) = chase(next[0], sum, big)
        tap(z.findViewById<ViewGroup>(R.id.tagSelectView).getChildAt(2))
        // The multiples below add to 15, and 15 × 2.00 = 30.00.
        waitTotal(z, "30.00")
        // each row takes the smallest multiple (never lower than the last) keeping profit >= 30 % of cost so far
        assertRows(z.dataPt, 17.0, listOf(1, 1, 1, 1, 1, 1, 2, 2, 2, 3))
        assertTrue(z.dataPt.all { it.zhongjiangyingli.toDouble() >= 0.3 * it.jinge.toDouble() })
        // The lowest rate is on row 6, a profit of 17 − 12 = 5 on a cost of 12, which is 41.7 %
        // and is shown rounded to 42.
        assertEquals("全程最低盈利率42%", text(z, R.id.tv_zuidiyinglilv))
        // pick the "big" bet: its 10th issue would need a multiple past 5000
        tap(z, R.id.ll_zhudan)
        // The bet list sits in a pop-up and is laid out by hand, so that position 1, the big bet,
        // has a view holder to click.
        val list = laidOut(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.recyclerview_zhudan))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Nine rows remain, and their multiples add to 5708, so the total is 5708 × 2.00 =
        // 11416.00.
        waitTotal(z, "11416.00")
        assertEquals("总和 大", text(z, R.id.zhudan))
        // On row 2 with the big bet, multiple 1 costs a running 4 and returns 3.96, a loss;
        // multiple 2 costs 6 and returns 7.92, a profit of 1.92 ≥ 1.8.
        assertRows(z.dataPt, 3.96, listOf(1, 2, 6, 18, 52, 152, 442, 1287, 3748))
        assertTrue(z.dataPt.all { it.zhongjiangyingli.toDouble() >= 0.3 * it.jinge.toDouble() })
        assertEquals("超过最大倍数5000的不予显示", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun editingARowMultipleUpdatesTheTotals() {
        val (_, z) = chase(next[0], sum)
        // to the doubling tab and back: the flat rows are shown again
        tap(z.findViewById<ViewGroup>(R.id.tagSelectView).getChildAt(1))
        assertTrue(TestHost.waitFor { text(z, R.id.et_fanbei_qi) == "10" })
        tap(z.findViewById<ViewGroup>(R.id.tagSelectView).getChildAt(0))
        waitTotal(z, "20.00")
        val row = laidOut(z.findViewById(R.id.id_zuihao_recyclerview)).findViewHolderForAdapterPosition(1)!!.itemView
        // Raising row 1's multiple from 1 to 2 adds one 2.00 to the total, while the issue count
        // stays at 10.
        tap(row.findViewById<View>(R.id.tv_add))
        assertEquals("22.00", text(z, R.id.tv_price_touzhu))
        assertEquals("10", text(z, R.id.tv_qishu))
        assertRows(z.dataPingBei, 17.0, List(10) { if (it == 1) 2 else 1 })
        // an emptied multiple is left alone by the minus button
        val other = laidOut(z.findViewById(R.id.id_zuihao_recyclerview)).findViewHolderForAdapterPosition(2)!!.itemView
        // Setting the text directly empties this row's multiple before the minus tap, and that tap
        // must leave the 22.00 total as it was.
        other.findViewById<EditText>(R.id.buycar_edt).setText("")
        tap(other.findViewById<View>(R.id.tv_sub))
        assertEquals("22.00", text(z, R.id.tv_price_touzhu))
    }

    /** The smart plan's tab, then its plan editor as the chase screen starts it. */
    private fun smartPlanEditor(z: BuycarZuihaoActivity): Pair<Intent, AmendmentActivity> {
        // Tab 2 is the smart plan, whose default totals 30.00 for the sum bet.
        tap(z.findViewById<ViewGroup>(R.id.tagSelectView).getChildAt(2))
        waitTotal(z, "30.00")
        tap(z, R.id.ll_xiugaifangan)
        // The intent is returned as well, because receiveResult needs the same intent that was
        // started for a result.
        val started = shadowOf(z).nextStartedActivityForResult.intent
        return started to Robolectric.buildActivity(AmendmentActivity::class.java, started).setup().get()
    }

    @Test
    fun planEditorRefusesBadPlansAndItsPlanIsApplied() {
        val (_, z) = chase(next[0], sum)
        val (started, ed) = smartPlanEditor(z)
        assertEquals("10", text(ed, R.id.buycar_zuihao))
        val start = z.dataPt[0].qishu
        assertEquals(start, text(ed, R.id.qihao))
        // An empty issue count and a count of 0 are each refused with their own toast.
        for ((issues, msg) in listOf("" to "输入不能为空", "0" to "输入不能为0")) {
            edit(ed, R.id.buycar_zuihao, issues)
            commit(ed)
            assertEquals(msg, ShadowToast.getTextOfLatestToast())
        }
        edit(ed, R.id.buycar_zuihao, "10")
        edit(ed, R.id.buycar_one_edt, "-5")
        commit(ed)
        assertEquals("无效方案，全程最低盈利率不能为负", ShadowToast.getTextOfLatestToast())
        assertFalse(ed.isFinishing)
        // only the minimum profit rate changes: 50 %
        edit(ed, R.id.buycar_one_edt, "50")
        commit(ed)
        assertTrue(ed.isFinishing)
        // The editor finishes with result code 1111 for this plan, and the test passes it back to
        // the chase screen by hand.
        assertEquals(1111, shadowOf(ed).resultCode)
        shadowOf(z).receiveResult(started, shadowOf(ed).resultCode, shadowOf(ed).resultIntent)
        waitTotal(z, "110.00")
        assertRows(z.dataPt, 17.0, (1..10).toList())
        assertTrue(z.dataPt.all { it.zhongjiangyingli.toDouble() >= 0.5 * it.jinge.toDouble() })
        assertEquals(start, z.dataPt[0].qishu)
        // plan 3, a profit of at least 30 on every row: multiple 1 falls short on the first issue
        Thread.sleep(1001)
        tap(z, R.id.ll_xiugaifangan)
        val again = shadowOf(z).nextStartedActivityForResult
        val ed3 = Robolectric.buildActivity(AmendmentActivity::class.java, again.intent).setup().get()
        tap(ed3, R.id.ll_cb_three)
        commit(ed3)
        shadowOf(z).receiveResult(again.intent, shadowOf(ed3).resultCode, shadowOf(ed3).resultIntent)
        waitTotal(z, "130.00")
        // On row 1, multiple 1 profits 17 − 2 = 15 < 30 while multiple 2 profits 34 − 4 = 30; row
        // 2 needs 3, since 2 would give 34 − 8 = 26. The multiples 2 to 11 add to 65, so the total
        // is 130.00.
        assertRows(z.dataPt, 17.0, (2..11).toList())
        assertTrue(z.dataPt.all { it.zhongjiangyingli.toDouble() >= 30 })
    }

    @Test
    fun twoStagePlanWhoseEarlyIssuesPassTheTen() {
        val (_, z) = chase(next[0], sum)
        val (started, ed) = smartPlanEditor(z)
        // This two-stage plan asks for 15 issues with 12 early ones, and both numbers are past 10.
        tap(ed, R.id.ll_cb_two)
        edit(ed, R.id.buycar_zuihao, "15")
        edit(ed, R.id.qianqi, "12")
        commit(ed)
        assertEquals(2222, shadowOf(ed).resultCode)
        shadowOf(z).receiveResult(started, shadowOf(ed).resultCode, shadowOf(ed).resultIntent)
        // The chase screen caps the plan at 10 issues with a toast and lays out multiples 1 to 10.
        assertTrue(TestHost.waitFor { ShadowToast.getTextOfLatestToast() == "最高追号10期" })
        assertRows(z.dataPt, 17.0, (1..10).toList())
    }

    @Test
    fun submitChargesTheChasedIssuesAndClosesTheCart() {
        val (cart, z) = chase(next[0], sum)
        tap(z, R.id.img_zuihao_view)
        assertFalse(z.findViewById<View>(R.id.img_zuihao_view).isSelected)
        tap(z, R.id.tv_commit)
        assertTrue(TestHost.waitFor { z.isFinishing })
        // All ten issues at 2.00 are charged at once, so 1000 − 20 = 980.
        assertEquals(980.0, TestHost.balance(), 0.001)
        assertTrue(cart.isFinishing)
        assertEquals("投注金额：20.0，剩余金额：980.0", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun submitShortOfMoneyOrOnAClosedIssue() {
        // The host restarts with 5.0 before the screens are built; the 20.00 plan leaves 15.0
        // short, as the prompt states, and nothing is charged.
        TestHost.start(balance = 5.0)
        val (_, z) = chase(next[0], sum)
        tap(z, R.id.tv_commit)
        assertTrue(TestHost.waitFor { dialogText().startsWith("余额不足，还差15.0元") })
        assertEquals(5.0, TestHost.balance(), 0.001)
        // the cart still carries the issue that has closed, and the betting screen has moved on
        TestHost.start(balance = 1000.0)
        val (_, old) = chase(prev, sum)
        // This tells the chase screen that next[2] is now current and open, so the cart's issue is
        // out of date.
        EventBus.getDefault().post(BuyCarTimeEvent(0, next[2], false))
        tap(old, R.id.tv_commit)
        assertTrue(TestHost.waitFor { dialogText() == "当前投注期号已过期，是否保留到下一期？" })
        assertEquals(1000.0, TestHost.balance(), 0.001)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_tv_cancel))
        // Cancelling the expiry prompt starts LotteryActivity.
        assertEquals(LotteryActivity::class.java.name, shadowOf(old).nextStartedActivity.component!!.className)
    }

    @Test
    fun closedSaleAndExpiredIssuePrompt() {
        val (_, z) = chase(next[0], sum)
        // The screen shows the last four digits of the issue.
        assertEquals(next[0].takeLast(4), text(z, R.id.tv_qishu_next))
        assertEquals(View.VISIBLE, z.findViewById<View>(R.id.buycar_lasttime).visibility)
        // sale closes: the betting screen posts the issue locked
        EventBus.getDefault().post(BuyCarTimeEvent(30_000, next[0], true))
        assertEquals("已封盘", text(z, R.id.tv_commit))
        assertEquals(View.VISIBLE, z.findViewById<View>(R.id.tv_fp_status).visibility)
        assertEquals(View.GONE, z.findViewById<View>(R.id.buycar_lasttime).visibility)
        tap(z, R.id.tv_commit)
        assertEquals("已封盘!", ShadowToast.getTextOfLatestToast())
        // the draw: the next issue, locked then open
        EventBus.getDefault().post(BuyCarTimeEvent(0, next[2], true))
        EventBus.getDefault().post(BuyCarTimeEvent(0, next[2], false))
        assertEquals("当前投注期号已过期，是否保留到下一期？", dialogText())
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_tv_commit))
        assertEquals("已为您保留到当前期", ShadowToast.getTextOfLatestToast())
        assertEquals("确认投注", text(z, R.id.tv_commit))
        assertEquals(next[2].takeLast(4), text(z, R.id.tv_qishu_next))
    }
}
