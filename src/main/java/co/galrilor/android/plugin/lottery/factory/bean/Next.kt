package co.galrilor.android.plugin.lottery.factory.bean

/**
 * 待开奖的一期：时间均为秒；distancetime 为本地算出的截止时间（毫秒），isSelect 为追号时是否选中
 */
class Next(
    var qishu: String = "",
    var opentime: Long = 0,
    var server_time: Long = 0,
    var stoptime: Long = 0,
    var stopless: Long = 0,
    var distancetime: Long = 0,
    var isSelect: Int = 0
)
