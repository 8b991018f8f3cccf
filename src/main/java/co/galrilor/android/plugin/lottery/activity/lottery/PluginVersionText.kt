/*
 * Builds a version label of "v" plus the version name, adding the RePlugin version of this plugin
 * when one is reported.
 */
package co.galrilor.android.plugin.lottery.activity.lottery

import co.galrilor.android.commonlib.utils.CommonInit
import co.galrilor.android.plugin.lottery.utils.getVersionName
import com.qihoo360.replugin.RePlugin

internal object PluginVersionText : Function0<String> {
    override fun invoke(): String {
        val ver = RePlugin.getPluginVersion("co.galrilor.android.plugin.lottery")
        // A lookup result of -1 leaves the label as the version name alone; otherwise version name
        // "1.2" and plugin version 5 give "v1.2.5".
        return if (ver == -1) "v" + getVersionName(CommonInit.ctx) else "v" + getVersionName(CommonInit.ctx) + "." + ver
    }
}
