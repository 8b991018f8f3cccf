package co.galrilor.android.plugin.lottery

import android.os.Looper
import co.galrilor.android.commonlib.utils.Preference
import co.galrilor.android.test.login.LoginUtil
import org.robolectric.Shadows.shadowOf
import standin.LotteryServer

/**
 * What the host does before the plug-in runs: the server stand-in on a loopback port, the API and
 * image settings pointed at it, and (as the host's sign-in would) a user signed in with a balance.
 */
object TestHost {
    const val UID = "1001"
    private var port = 0

    fun start(signedIn: Boolean = true, balance: Double = 1000.0) {
        if (port == 0) port = LotteryServer.start(0)
        Preference.spSetString("lottery-api-url", "http://127.0.0.1:$port/")
        Preference.spSetString("oss-images-root-https", "http://127.0.0.1:$port/")
        LotteryServer.setUser(UID, "token-$UID", balance)
        LoginUtil.setCacheValue("User-price", "$balance")
        LoginUtil.setCacheValue("User-uid", if (signedIn) UID else "")
        LoginUtil.setCacheValue("User-token", if (signedIn) "token-$UID" else "")
    }

    fun balance(): Double = LotteryServer.balance(UID)!!

    /** Runs the main looper until [done] holds (replies come back on it from the pool's threads). */
    fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }
}
