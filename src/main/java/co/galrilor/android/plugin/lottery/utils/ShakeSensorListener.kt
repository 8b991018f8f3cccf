/*
 * Turns sensor readings into shake events: when enabled, a reading whose x, y or z magnitude
 * reaches 30 triggers a 200 ms vibration and then the registered OnShake callback. setIsShake
 * switches detection on and off, and it starts on.
 */
package co.galrilor.android.plugin.lottery.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.math.abs

class ShakeSensorListener(var mContext:Context) : SensorEventListener {
    private val ACCELERATE_VALUE = 30
    private var isShake = true//抖动开关
    private var onShake: OnShake? = null

    fun setOnShake(onShake: OnShake) {
        this.onShake = onShake
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (isShake) {//启动了抖动开关
            val values = event!!.values
            val x = abs(values[0])
            val y = abs(values[1])
            val z = abs(values[2])
            // Each axis is tested on its own, so a reading of (-31, 0, 0) counts as a shake; every
            // qualifying event fires again, with no debounce.
            if ((x >= ACCELERATE_VALUE || y >= ACCELERATE_VALUE || z >= ACCELERATE_VALUE)) {
                //摇一摇并震动
                VibratorHelper.vibrate(
                        mContext,
                        200L
                )
                if (onShake != null) {
                    onShake!!.onShake()
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    fun setIsShake(isShake: Boolean) {
        this.isShake = isShake
    }

    interface OnShake {
        fun onShake()
    }
}
