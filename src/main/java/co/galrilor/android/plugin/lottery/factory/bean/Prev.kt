package co.galrilor.android.plugin.lottery.factory.bean

/**
 * 已开奖的一期：qishu 期号，balls 以 + 分隔的开奖号码（开奖前为空）
 */
class Prev(
    var qishu: String = "",
    var balls: String = "",
    var chonghao: String = "",
    var actionTime: String? = null,
    var caileft: String? = null,
    var car: String? = null,
    var isEmptyView: Boolean = false
)
