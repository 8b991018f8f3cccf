/*
 * Carries a plan's settings as strings, all empty by default except flag, which starts as "1".
 */
package co.galrilor.android.plugin.lottery.entry

/**
 * Numeric settings such as the multiplier are kept as text, so any arithmetic needs parsing first.
 */
data class XiuGaiFangAn(
    var qiShiQiHao: String = "",//起始期号
    var zuihaoStr: String = "",
    var beishuStr: String = "",//倍数
    var zhuDanZuanZhe: String = "",
    var zuidiyinglilvStr: String = "",//最低盈利率
    var qianqiStr: String = "",//前期
    var qianqibaifenbiStr: String = "",//前百分比
    var zhihouyinglilvStr: String = "",//之后盈利率
    var quancengzuidiyingliStr: String = "",//全程最低盈利
    var flag: String = "1"
) {
}
