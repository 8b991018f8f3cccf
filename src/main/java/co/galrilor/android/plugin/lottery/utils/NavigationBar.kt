package co.galrilor.android.plugin.lottery.utils

import android.app.Activity
import android.util.DisplayMetrics

object NavigationBar {
    /**
     * Height of the on-screen buttons bar: real display height minus usable height, 0 when there is
     * none. The same computation as BuycarActivity.getSoftButtonsBarHeight.
     */
    fun getNavigationBarHeight(activity: Activity): Int {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        val realHeight = metrics.heightPixels
        return if (realHeight > usableHeight) realHeight - usableHeight else 0
    }
}
