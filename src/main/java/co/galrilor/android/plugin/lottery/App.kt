/*
 * Sets the process-wide default time zone to GMT+8 at application start, and only then initializes
 * the common library and the toast helper.
 */
package co.galrilor.android.plugin.lottery

import android.app.Application

import co.galrilor.android.commonlib.utils.CommonInit
import co.galrilor.tools.toast.ToastUtils

import java.util.TimeZone

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // 东8区
        initGlobalTimeZone()
        CommonInit.init(this)
        ToastUtils.init(this)
    }

    private fun initGlobalTimeZone(){
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"))
    }
}
