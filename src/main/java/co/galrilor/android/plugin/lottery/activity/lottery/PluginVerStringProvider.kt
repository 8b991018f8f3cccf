/*
 * Builds a version label from the app's version name and the RePlugin plugin version. When
 * RePlugin returns -1 only "v" plus the name is used; otherwise, name 1.2.0 and version 7 give
 * v1.2.0.7.
 */
package co.galrilor.android.plugin.lottery.activity.lottery

import co.galrilor.android.commonlib.utils.CommonInit
import co.galrilor.android.plugin.lottery.utils.getVersionName

import com.qihoo360.replugin.RePlugin

internal object PluginVerStringProvider : () -> String {

    override fun invoke(): String {
        val pluginVersion = RePlugin.getPluginVersion("co.galrilor.android.plugin.lottery")
        return if (pluginVersion == -1) {
            "v" + getVersionName(CommonInit.ctx)
        } else {
            "v" + getVersionName(CommonInit.ctx) + "." + pluginVersion
        }
    }

}
