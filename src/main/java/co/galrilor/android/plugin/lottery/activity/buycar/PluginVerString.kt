/*
 * Builds a version label from the host app's version name, appending the RePlugin plugin version
 * when one is returned.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import co.galrilor.android.commonlib.utils.CommonInit
import co.galrilor.android.plugin.lottery.utils.getVersionName
import com.qihoo360.replugin.RePlugin

internal object PluginVerString : () -> String {

    override fun invoke(): String {
        val pluginVersion = RePlugin.getPluginVersion("co.galrilor.android.plugin.lottery")
        // For -1 the label is just the app version, e.g. "v1.2"; a plugin version of 5 gives
        // "v1.2.5".
        return if (pluginVersion == -1) {
            "v${getVersionName(CommonInit.ctx)}"
        } else {
            "v${getVersionName(CommonInit.ctx)}.${pluginVersion}"
        }
    }
}

/**
 * Each call rebuilds the string; nothing is cached.
 */
internal fun pluginVerStringInitializer(): String = PluginVerString()

internal fun getPluginVersoinString(): String = PluginVerString()
