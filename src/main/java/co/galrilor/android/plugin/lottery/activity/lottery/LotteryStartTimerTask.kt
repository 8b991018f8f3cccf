/*
 * Timer task that calls initViewEvent with currLottoBalls, hopping to the UI thread because
 * TimerTask runs on the timer's background thread.
 */
package co.galrilor.android.plugin.lottery.activity.lottery

import java.util.TimerTask

import org.jetbrains.anko.runOnUiThread

class LotteryStartTimerTask(private val activity: LotteryActivity) : TimerTask() {

    override fun run() {
        activity.mContext.runOnUiThread {
            activity.initViewEvent(activity.currLottoBalls)
        }
    }
}
