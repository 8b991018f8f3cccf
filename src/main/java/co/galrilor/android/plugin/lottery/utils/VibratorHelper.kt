package co.galrilor.android.plugin.lottery.utils

import android.content.Context
import android.os.Vibrator

object VibratorHelper {
    /**
     * Vibrates the device for milliseconds ms (needs the VIBRATE permission).
     */
    fun vibrate(context: Context, milliseconds: Long) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(milliseconds)
    }
}
