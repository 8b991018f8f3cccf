/*
 * Drives the lottery-screen and cart presenters against the host that TestHost.start brings up,
 * and checks what each presenter passes to its view. Each view double records its callbacks in a
 * Rec list. The tests call the presenter held in p, then await the next matching callback, because
 * replies arrive asynchronously, while cache hits show up in calls at once. TestHost.start is
 * called again inside tests to change the balance or the sign-in state. The tests cover the game
 * list, cached play lists and odds, issue and draw logs, and bet commits that are charged or
 * refused.
 */
package co.galrilor.android.plugin.lottery.presenter

import co.galrilor.android.commonlib.utils.Preference
import co.galrilor.android.plugin.lottery.TestHost
import co.galrilor.android.plugin.lottery.entry.CommitResult
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean
import co.galrilor.android.plugin.lottery.entry.Peilvbean
import co.galrilor.android.plugin.lottery.entry.TouzhuBean
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.android.plugin.lottery.utils.CacheUtils_getCacheLottery
import co.galrilor.android.plugin.lottery.utils.CacheUtils_getCacheLotteryWanfa
import co.galrilor.android.plugin.lottery.utils.CacheUtils_getPeilvList
import co.galrilor.android.plugin.lottery.utils.CacheUtils_saveCacheLotteryWanfa
import co.galrilor.android.plugin.lottery.utils.CpUtils_format
import co.galrilor.android.plugin.lottery.utils.getCPLogCacheList
import co.galrilor.android.plugin.lottery.utils.getKjCpLogList
import co.galrilor.android.test.login.LoginUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * The presenters against the server stand-in, wired as the screens wire them: the presenter is built
 * with the view and hands itself to the view's setPresenter (LotteryActivity and BuycarActivity).
 */
@RunWith(RobolectricTestRunner::class)
class PresentersTest {

    /** Records every view call as [name, args...]. */
    open class Rec {
        /**
         * Each entry is a callback name followed by its arguments, in call order, and tests clear
         * the list to isolate one request.
         */
        val calls = mutableListOf<List<Any?>>()
        fun rec(vararg a: Any?) { calls += a.toList() }
        fun last(name: String) = calls.lastOrNull { it[0] == name }
        /**
         * Only calls made after await starts count, so an earlier callback of the same name cannot
         * satisfy it. It fails, naming what it waited for, when TestHost.waitFor returns false;
         * otherwise it returns the first match among the given names.
         */
        fun await(vararg names: String): List<Any?> {
            val from = calls.size
            assertTrue("no ${names.toList()}", TestHost.waitFor { calls.drop(from).any { it[0] in names } })
            return calls.drop(from).first { it[0] in names }
        }
    }

    class LotteryView : Rec(), WanfaContract.View {
        /**
         * Filled when the presenter's constructor calls setPresenter, and the tests reach the
         * presenter only through it.
         */
        var p: WanfaContract.Presenter? = null
        override fun setPresenter(presenter: WanfaContract.Presenter?) { p = presenter }
        override fun isActive() = true
        override fun refreshGameBean(gameBean: HomeSpeciesBean) = rec("refreshGameBean", gameBean)
        override fun initWfView(lottery: List<Wanfa>?) = rec("initWfView", lottery)
        override fun initPeilv(peilvList: List<Peilvbean>?) = rec("initPeilv", peilvList)
        override fun onSuccessKjCpLog(lottoList: List<Prev>) = rec("onSuccessKjCpLog", lottoList)
        override fun initKjBallsView(lottoList: List<Prev>) = rec("initKjBallsView", lottoList)
        override fun refreshGameList(gameList: List<HomeSpeciesBean>?) = rec("refreshGameList", gameList)
        override fun commitTouzhuSuccess(result: CommitResult) = rec("commitTouzhuSuccess", result)
        override fun dismissLoading(msg: Int, param: String, data: String?) = rec("dismissLoading", msg, param, data)
        override fun initCpLogInfoList(cpLogInfoList: List<CpLogInfo>?, index: Int) = rec("initCpLogInfoList", cpLogInfoList, index)
    }

    class CartView : Rec(), CommitTouzhuContract.View {
        var p: CommitTouzhuContract.Presenter? = null
        override fun setPresenter(presenter: CommitTouzhuContract.Presenter?) { p = presenter }
        override fun isActive() = true
        override fun commitTouzhuSuccess(result: CommitResult) = rec("commitTouzhuSuccess", result)
        override fun initCpLogInfoList(cpLogInfoList: List<CpLogInfo>?) = rec("initCpLogInfoList", cpLogInfoList)
        override fun dismissLoading(msg: Int, param: String, data: String?) = rec("dismissLoading", msg, param, data)
    }

    private val view = LotteryView()
    private val cart = CartView()
    /**
     * The game id used for odds, issue balls and bets; the odds test checks that every returned
     * gameid equals it.
     */
    private val k3 = 6

    @Before
    fun setUp() {
        TestHost.start()
        // The presenters are not stored here: each one reaches its view's p through setPresenter.
        WanfaPresenter(RuntimeEnvironment.getApplication(), view)
        CommitTouzhuPresenter(cart)
    }

    /**
     * Fetches the issue info of ahk3 and returns the first CpLogInfo in the list the view
     * receives.
     */
    private fun issues(): CpLogInfo {
        view.p!!.getCPLoginfo("ahk3")
        @Suppress("UNCHECKED_CAST")
        return (view.await("initCpLogInfoList")[1] as List<CpLogInfo>)[0]
    }

    @Test
    fun gameListReachesTheView() {
        view.p!!.getHotGameList()
        @Suppress("UNCHECKED_CAST")
        val games = view.await("refreshGameList")[1] as List<HomeSpeciesBean>
        assertEquals(setOf("lhc", "ssc", "3d", "k3", "pcdd", "pk10", "11x5", "qxc", "xync", "xypk", "tzyx", "pkniuniu"), games.map { it.js_tag }.toSet())
        assertTrue(games.all { it.type == "1" && it.enable == "1" && it.game_id.isNotEmpty() && it.tag.isNotEmpty() })
    }

    @Test
    fun playListIsCachedAndALaterLoadShowsTheCacheThenAsksForTheUpdate() {
        view.p!!.refreshWanfaList(js_tag = "k3")
        @Suppress("UNCHECKED_CAST")
        val plays = view.await("initWfView")[1] as List<Wanfa>
        // Every play returned belongs to k3 and has a non-empty submenu.
        assertTrue(plays.isNotEmpty() && plays.all { it.js_tag == "k3" && it.submenu.isNotEmpty() })
        val cached = CacheUtils_getCacheLottery("k3")
        // The fetched list is written to the k3 cache and reads back equal.
        assertEquals(plays, CacheUtils_getCacheLotteryWanfa(cached))

        // up to date: the cache is shown at once, the update check answers "no change"
        view.calls.clear()
        view.p!!.refreshWanfaList(js_tag = "k3")
        // single() holds because, right after the call, only the cached list has reached the view,
        // before any reply.
        assertEquals(listOf("initWfView", plays), view.calls.single())
        // With the cache current, the reply is dismissLoading(-1, "", ""). Awaiting initWfView as
        // well means a second list would be returned here and fail the check.
        assertEquals(listOf("dismissLoading", -1, "", ""), view.await("dismissLoading", "initWfView"))

        // an older cache: shown at once, then replaced by the server's list
        val old = listOf(plays[0].copy(name = "旧"))
        // Saving with time 1L makes the cache older than the server's list, so the reply replaces
        // it.
        CacheUtils_saveCacheLotteryWanfa(1L, old)
        view.calls.clear()
        view.p!!.refreshWanfaList(js_tag = "k3")
        assertEquals(listOf("initWfView", old), view.calls.single())
        assertEquals(listOf("initWfView", plays), view.await("initWfView", "dismissLoading"))
        // After the replacement, the cache's time equals the one stored by the first fetch.
        assertEquals(cached[0].time, CacheUtils_getCacheLottery("k3")[0].time)
    }

    @Test
    fun oddsForAUserAreCachedAndAGuestWithoutBindIdGetsTheDefaultWithNoRequest() {
        view.p!!.getPeilvConfig(k3)
        @Suppress("UNCHECKED_CAST")
        val odds = view.await("initPeilv")[1] as List<Peilvbean>
        // In the returned odds, playid 4 pays 34.
        assertEquals("34", odds.single { it.playid == 4 }.peilv)
        assertTrue(odds.all { it.gameid == k3 })
        val uid = TestHost.UID.toInt()
        // Odds are cached per game and uid, and the cached playid/peilv pairs equal the reply's.
        assertEquals(odds.map { it.playid to it.peilv }, CacheUtils_getPeilvList(k3, uid).map { it.playid to it.peilv })
        view.calls.clear()
        view.p!!.getPeilvConfig(k3)
        // The second call is answered from the cache at once: one recorded call carrying the same
        // playids.
        assertEquals(odds.map { it.playid }, (view.calls.single()[1] as List<Peilvbean>).map { it.playid })

        TestHost.start(signedIn = false)
        view.calls.clear()
        view.p!!.getPeilvConfig(k3)
        // Signed out with no bind id, initPeilv(null) is the only call, made straight away, and
        // nothing else arrives within the 1500 wait.
        assertEquals(listOf(listOf("initPeilv", null)), view.calls)
        assertFalse(TestHost.waitFor(1500) { view.calls.size > 1 })

        // a guest with a bind id asks the server and keeps the odds apart from the user's
        LoginUtil.setCacheValue("User-bind_param", "b7")
        view.p!!.getPeilvConfig(k3)
        // The guest's list is the same size as the user's and is cached under uid -1 rather than
        // the user's uid.
        assertEquals(odds.size, (view.await("initPeilv")[1] as List<*>).size)
        assertEquals(odds.size, CacheUtils_getPeilvList(k3, -1).size)
    }

    @Test
    fun issueListDrawLogAndTheBallsOfOneIssue() {
        val info = issues()
        // The lottery view gets index 0 along with the list.
        assertEquals(0, view.last("initCpLogInfoList")!![2])
        assertTrue(info.tag == "ahk3" && info.next.size > 2 && info.prev.isNotEmpty())
        // The upcoming issues are cached for ahk3 in the same order.
        assertEquals(info.next.map { it.qishu }, getCPLogCacheList("ahk3")!![0].next.map { it.qishu })
        // The cart presenter answers the same request on its own view, without an index.
        cart.p!!.getCPLoginfo("ahk3")
        assertEquals("ahk3", (cart.await("initCpLogInfoList")[1] as List<CpLogInfo>)[0].tag)

        // Asks for 11 draws. Each draw's balls are three values from 1 to 6 joined by '+', and the
        // list is cached in the same order.
        view.p!!.getKjCpLog("ahk3", "", 11, 0, 0)
        @Suppress("UNCHECKED_CAST")
        val draws = view.await("onSuccessKjCpLog")[1] as List<Prev>
        assertEquals(11, draws.size)
        assertTrue(draws.all { it.balls.matches(Regex("[1-6]\\+[1-6]\\+[1-6]")) })
        assertEquals(draws.map { it.qishu to it.balls }, getKjCpLogList("ahk3")!!.map { it.qishu to it.balls })

        // A drawn issue gives its balls, while an upcoming issue from next gives one Prev with
        // empty balls.
        view.p!!.getKjBallsByQiShu("$k3", draws[3].qishu)
        assertEquals(draws[3].balls, (view.await("initKjBallsView")[1] as List<Prev>).single().balls)
        view.p!!.getKjBallsByQiShu("$k3", info.next[1].qishu)
        assertEquals("", (view.await("initKjBallsView")[1] as List<Prev>).single().balls)
    }

    /** Sends 4 bets (三不同号 from four numbers) at 2.0, multiple 2: 16.0; returns the view's answer. */
    private fun bet(rec: Rec, qishu: String, commit: (TouzhuBean) -> Unit): List<Any?> {
        // Four numbers make 4 three-number bets at 2.0, an entry total of 4 × 2.0 = 8.0; with
        // multiple 2 the charge is 16.0.
        val entry = CommitSubmitBean("三不同号标准", 2.0, 8.0, 4, "1,2,3,4", "1 2 3 4", "元", "1", 4, k3, "34", qishu)
        commit(TouzhuBean().apply { gameid = k3; this.qishu = qishu; data = CpUtils_format(mutableListOf(entry)); auto = 1; multiple = "2"; ver = "v2.1.5" })
        // Committing stores a token before the reply, and once the reply is in it holds "-1"
        // again. The second check uses a different default, so "-1" must really be stored.
        assertNotEquals("-1", Preference.spGetString("tz_unique_token", "-1"))
        val answer = rec.await("commitTouzhuSuccess", "dismissLoading")
        assertEquals("-1", Preference.spGetString("tz_unique_token", ""))
        return answer
    }

    @Test
    fun betsAreChargedOrRefusedThroughBothPresenters() {
        val info = issues()
        val open = info.next[1].qishu
        val lottery = { b: TouzhuBean -> view.p!!.commitTouzhu(b) }
        val buycar = { b: TouzhuBean -> cart.p!!.commitTouzhu(b) }

        // With balance 24, the lottery bet charges 16 and leaves 8. The cart bet is then refused
        // with 20010 and "8.0", which equals 16 − 8.
        TestHost.start(balance = 24.0)
        assertEquals(listOf("commitTouzhuSuccess", CommitResult(16.0, 8.0)), bet(view, open, lottery))
        assertEquals(8.0, TestHost.balance(), 0.0)
        assertEquals(listOf("dismissLoading", 20010, "余额不足", "8.0"), bet(cart, open, buycar))
        // With balance 16, the cart bet leaves 0. The next lottery bet is refused with "16.0",
        // which is 16 − 0, and nothing more is charged.
        TestHost.start(balance = 16.0)
        assertEquals(listOf("commitTouzhuSuccess", CommitResult(16.0, 0.0)), bet(cart, open, buycar))
        assertEquals(listOf("dismissLoading", 20010, "余额不足", "16.0"), bet(view, open, lottery))
        assertEquals(0.0, TestHost.balance(), 0.0)

        for ((rec, commit) in listOf(view to lottery, cart to buycar)) {
            // Both presenters refuse a drawn issue from prev with 20003 and empty data.
            assertEquals(listOf("dismissLoading", 20003, "当前期已截止投注", ""), bet(rec, info.prev[0].qishu, commit))
        }
        // Signed out, each commit ends in dismissLoading(-1) and adds exactly one RePlugin log
        // line saying the login activity was not opened.
        TestHost.start(signedIn = false)
        for ((rec, commit) in listOf(view to lottery, cart to buycar)) {
            val logins = ShadowLog.getLogsForTag("RePlugin").size
            assertEquals(listOf("dismissLoading", -1, "", ""), bet(rec, open, commit))
            assertTrue(ShadowLog.getLogsForTag("RePlugin").drop(logins).single().msg.endsWith("user.login.LoginActivity not opened"))
        }
    }
}
