package co.galrilor.android.plugin.lottery.ui.guider

import android.app.Activity
import android.util.DisplayMetrics

object UiUtil {
    /**
     * The activity's display size in pixels: [width, height].
     */
    fun getScreenSize(activity: Activity): IntArray {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
}
