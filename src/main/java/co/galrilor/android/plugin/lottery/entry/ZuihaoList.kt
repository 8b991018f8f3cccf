/*
 * Mutable data row: an integer, a required string, and four strings with defaults, "jinge"
 * starting at "0.0".
 */
package co.galrilor.android.plugin.lottery.entry

data class ZuihaoList(
    var xuhao: Int,
    var qishu: String,
    var beishu: String = "",
    var jinge: String = "0.0",
    var zhongjiangyingli: String = "",
    var yinglilv: String = ""
)
