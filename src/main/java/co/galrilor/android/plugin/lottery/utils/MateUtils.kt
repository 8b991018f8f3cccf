/*
 * Reads string values from the host application's manifest meta-data, looked up by the package
 * name of the shared CommonInit context.
 */
package co.galrilor.android.plugin.lottery.utils

import android.content.pm.PackageManager

import co.galrilor.android.commonlib.utils.CommonInit

/**
 * 获取宿主 Mete 配置信息的 工具类
 */
object MateUtils {
    fun getMate(key: String): String {
        var mFid = ""
        try {
            val packageManager = CommonInit.ctx.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(CommonInit.ctx.packageName, PackageManager.GET_META_DATA)
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    // A missing key or a non-string value gives null from getString and so an
                    // empty string; lookup errors are printed and also return an empty string.
                    mFid = applicationInfo.metaData.getString(key)?:""
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return mFid
    }
}
