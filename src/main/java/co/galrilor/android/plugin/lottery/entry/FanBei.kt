/*
 * Mutable data class whose string fields default to "1", integers otherwise.
 */
package co.galrilor.android.plugin.lottery.entry

data class FanBei(var fanBeiQi: String = "1", var fanBeiFanShu: String = "1", var fanBeiBei: String = "1", var selectFan: Int = 1, var position: Int = 0, var isSet: Int = 0)
