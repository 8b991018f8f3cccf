/*
 * Mutable data holder: a string defaulting to "1", a position and a mode flag.
 */
package co.galrilor.android.plugin.lottery.entry

data class ZhiNeng(
    var zhiNengQi: String = "1",
    var position: Int = 0,
        /*
        * 1: 单独设置
        * 0: 跟随设置*/
    var isSet: Int = 0
)
