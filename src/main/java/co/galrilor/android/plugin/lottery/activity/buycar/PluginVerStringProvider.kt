/*
 * Returns "v" plus the host version name, with ".N" appended when RePlugin reports plugin version
 * N. A result of −1 drops that suffix, so "1.2" with version 5 gives "v1.2.5".
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import co.galrilor.android.commonlib.utils.CommonInit
import co.galrilor.android.plugin.lottery.utils.getVersionName
import com.qihoo360.replugin.RePlugin

object PluginVerStringProvider : () -> String{
    override fun invoke(): String {
        val pluginVersion = RePlugin.getPluginVersion("co.galrilor.android.plugin.lottery")
        return if (pluginVersion == -1) "v" + getVersionName(CommonInit.ctx) else "v" + getVersionName(CommonInit.ctx) + "." + pluginVersion
    }
}
