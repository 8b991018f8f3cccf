/*
 * Data class whose string fields default to "1" and integers to zero.
 */
package co.galrilor.android.plugin.lottery.entry

data class PingBei(var pingBeiQi: String = "1", var pingBeiBei: String = "1", var position: Int = 0, var isSet: Int = 0)
