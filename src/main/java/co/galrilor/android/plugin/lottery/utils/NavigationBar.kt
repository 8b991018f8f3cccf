package co.galrilor.android.plugin.lottery.utils

import android.app.Activity
import android.support.annotation.RequiresApi
import android.util.DisplayMetrics

object NavigationBar {
    /**
     * Height of on-screen buttons, as real display height minus usable height. For example, 2340 -
     * 2208 gives 132. getRealMetrics needs API 17.
     */
    @RequiresApi(api = 17)
    fun getNavigationBarHeight(activity: Activity): Int {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        val realHeight = metrics.heightPixels
        return if (realHeight > usableHeight) {
            realHeight - usableHeight
        } else {
            0
        }
    }
}
