/*
 * Checks, under Robolectric, that each cache helper returns what was saved through it and keeps
 * entries apart by its own key: user id for the cart, game and user for odds, js_tag for play
 * lists, issues and draws. It also checks when saved data counts as stale, the acceleration at
 * which the shake listener fires, and when the form token changes. Each read follows, in the same
 * test, the save it checks. Keys never saved are probed too: list caches give an empty list, while
 * the issue and draw caches give null.
 */
package co.galrilor.android.plugin.lottery.utils

import android.content.Context
import android.hardware.Sensor
import android.os.Vibrator
import co.galrilor.android.commonlib.utils.Preference
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.entry.Peilvbean
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.factory.bean.Next
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.android.plugin.lottery.repository.getUniqueFormToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/**
 * The plug-in's local caches (cart, odds, play lists, issue list and draw log), the shake listener
 * and the bet form token, through the project's own utils on the stand-in storage that App.onCreate
 * wires up (CommonInit.init).
 */
@RunWith(RobolectricTestRunner::class)
class CachesTest {

    /**
     * One minute in milliseconds, used to date saved odds relative to now for the ten-minute
     * staleness checks.
     */
    private val minute = 60_000L

    @Test
    fun cartIsKeptForItsUserUntilCleared() {
        val bet = CommitSubmitBean("五星直选", 2.0, 4.0, 2, "1,2|3", "1 2|3", "元", "1", 12, 3, "9.8", "20240101001")
        CacheUtils_saveCacheBuyCar(7, System.currentTimeMillis(), mutableListOf(bet))

        val back = CacheUtils_getCacheBuyCar(7)
        // Compared through toString so the check does not rest on the bean's equals; zhushu 2 and
        // price 4.0 are also checked one by one below.
        assertEquals(listOf(bet.toString()), back.map { it.toString() })
        assertEquals(2, back[0].zhushu)
        assertEquals(4.0, back[0].price, 0.0)
        // A cart saved for user 7 is not visible to user 8.
        assertTrue(CacheUtils_getCacheBuyCar(8).isEmpty())

        CacheUtils_clearCacheBuyCar()
        assertTrue(CacheUtils_getCacheBuyCar(7).isEmpty())
    }

    @Test
    fun oddsAreCachedPerGameAndUserAndGoStaleAfterTenMinutes() {
        val odds = Peilvbean().apply { gameid = 3; playid = 12; peilv = "1.98" }
        // Dated 11 minutes back, so this row is stale from the start.
        CacheUtils_savePeilvList(3, 5, System.currentTimeMillis() - 11 * minute, mutableListOf(odds))
        val old = CacheUtils_getPeilvCacheBean(3, 5)
        // A stale row still hands back its odds; staleness is only reported by isTimeOut, not
        // applied on read.
        assertEquals(listOf("3/12/1.98"), CacheUtils_getPeilvList(old).map { "${it.gameid}/${it.playid}/${it.peilv}" })
        assertEquals(1, CacheUtils_getPeilvList(3, 5).size)
        // User -1 and game 4 both find nothing: a row needs both its game and its user to match.
        assertTrue(CacheUtils_getPeilvList(CacheUtils_getPeilvCacheBean(3, -1)).isEmpty())
        assertTrue(CacheUtils_getPeilvList(4, 5).isEmpty())
        assertTrue(CacheUtils_isTimeOut(old.time))

        // Saving again for game 3 and user 5 replaces the row instead of adding one, so the size
        // stays 1 and the row is now fresh.
        CacheUtils_savePeilvList(3, 5, System.currentTimeMillis(), mutableListOf(odds))
        assertFalse(CacheUtils_isTimeOut(CacheUtils_getPeilvCacheBean(3, 5).time))
        assertEquals(1, CacheUtils_getPeilvList(3, 5).size)

        val now = System.currentTimeMillis()
        // Boundary: 9 min 50 s old is fresh, while exactly 10 minutes old is already stale.
        assertFalse(CacheUtils_isTimeOut(now - 10 * minute + 10_000))
        assertTrue(CacheUtils_isTimeOut(now - 10 * minute))
    }

    @Test
    fun playListIsCachedByJsTag() {
        CacheUtils_saveCacheLotteryWanfa(1000L, listOf(Wanfa(game_id = 1, menuid = 2, js_tag = "ssc", name = "五星")))
        // Same js_tag as the line above, so this save replaces the 1000L entry.
        CacheUtils_saveCacheLotteryWanfa(2000L, listOf(Wanfa(game_id = 1, menuid = 3, js_tag = "ssc", name = "四星")))
        CacheUtils_saveCacheLotteryWanfa(3000L, listOf(Wanfa(game_id = 4, menuid = 9, js_tag = "k3", name = "和值")))

        val ssc = CacheUtils_getCacheLottery("ssc")
        // Only the later save (time 2000) is left for "ssc".
        assertEquals(listOf(2000L), ssc.map { it.time })
        assertEquals(listOf("四星"), CacheUtils_getCacheLotteryWanfa(ssc).map { it.name })
        assertEquals(listOf(9), CacheUtils_getCacheLotteryWanfa(CacheUtils_getCacheLottery("k3")).map { it.menuid })
        // An unknown tag gives an empty list, not null.
        assertTrue(CacheUtils_getCacheLottery("pk10").isEmpty())
    }

    @Test
    fun issueListAndDrawLogFileCachesTellEffectiveFromStale() {
        // Before any save, both file caches give null for a tag.
        assertNull(getCPLogCacheList("ssc"))
        assertNull(getKjCpLogList("ssc"))

        // stopless: seconds left to bet; the cache turns it into a deadline when saved
        saveCpLogListDataToCache(listOf(CpLogInfo(js_tag = "ssc", next = mutableListOf(
                Next(qishu = "1001", stopless = -30), Next(qishu = "1002", stopless = 90)))), "ssc")
        val issues = getCPLogCacheList("ssc")!!
        assertEquals(listOf("1001", "1002"), issues[0].next.map { it.qishu })
        // 1001 closed 30 s ago and 1002 is open for 90 s; the result 1 is the index of 1002. With
        // every issue closed, as for k3 below, it gives -1.
        assertEquals(1, checkCPLogCacheIsEffective(issues))
        saveCpLogListDataToCache(listOf(CpLogInfo(js_tag = "k3", next = mutableListOf(Next(qishu = "1001", stopless = -1)))), "k3")
        assertEquals(-1, checkCPLogCacheIsEffective(getCPLogCacheList("k3")!!))
        assertNull(getCPLogCacheList("pk10"))

        // Draws are passed newest first, and the read-back keeps that order.
        saveKjCpLogDataToCache(listOf(Prev(qishu = "1003", balls = "1+2+3"), Prev(qishu = "1002", balls = "4+5+6")), "ssc")
        val draws = getKjCpLogList("ssc")!!.toMutableList()
        assertEquals(listOf("1+2+3", "4+5+6"), draws.map { it.balls })
        assertNull(getKjCpLogList("k3"))
        // true asks for a new fetch: the issue on sale is more than one past the newest cached draw
        assertFalse(checkKJCPLogCacheIsEffective(0, CpLogInfo(next = mutableListOf(Next(qishu = "1004"))), draws))
        assertTrue(checkKJCPLogCacheIsEffective(0, CpLogInfo(next = mutableListOf(Next(qishu = "1005"))), draws))
    }

    @Test
    fun shakeFiresFromThirtyOnAnyAxisAndNotBelowOrWhenOff() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow reports the vibration time, 0 before any vibration.
        val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        val listener = ShakeSensorListener(app)
        var shakes = 0
        listener.setOnShake(object : ShakeSensorListener.OnShake {
            override fun onShake() { shakes++ }
        })
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // Feeds events straight to the listener, so no SensorManager registration is needed.
        fun shake(x: Float, y: Float, z: Float) =
                listener.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, y, z)).build())

        // 29.9 on one axis, with 9.8 on another, stays under the threshold, whatever the sign.
        shake(0f, 9.8f, 29.9f)
        shake(-29.9f, 0f, 9.8f)
        assertEquals(0, shakes)
        assertEquals(0L, vibrator.milliseconds)
        // -30 fires as well as 31 and 45, so a value of 30 or more in size on any one axis counts
        // as a shake.
        shake(-30f, 0f, 9.8f)
        shake(0f, 31f, 9.8f)
        shake(0f, 0f, 45f)
        assertEquals(3, shakes)
        // The shakes made the device vibrate, with 200 ms reported.
        assertEquals(200L, vibrator.milliseconds)
        // Switched off, the listener ignores even 40 on every axis.
        listener.setIsShake(false)
        shake(40f, 40f, 40f)
        assertEquals(3, shakes)
    }

    @Test
    fun formTokenStaysTheSameUntilResetToMinusOne() {
        val first = getUniqueFormToken()
        assertNotEquals("-1", first)
        // Repeated calls give the same token until it is reset.
        assertEquals(first, getUniqueFormToken())

        // Writing "-1" under this key makes the next call create a new token, which is then kept.
        Preference.spSetString("tz_unique_token", "-1")
        val second = getUniqueFormToken()
        assertNotEquals(first, second)
        assertNotEquals("-1", second)
        assertEquals(second, getUniqueFormToken())
    }
}
