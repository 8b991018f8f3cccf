package co.galrilor.android.plugin.lottery.utils

import android.view.View

/**
 * Click listener that passes a click on to onNoDoubleClick only when the last one it passed on was
 * more than MIN_CLICK_DELAY_TIME ms ago, so a double tap acts once.
 */
abstract class NoDoubleClickListener : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now
            onNoDoubleClick(v)
        }
    }

    abstract fun onNoDoubleClick(v: View?)

    companion object {
        private const val MIN_CLICK_DELAY_TIME = 1000L
    }
}
