/*
 * Mutable event object carrying a timestamp, an optional string and a lock flag; the no-argument
 * constructor leaves them 0, null and false.
 */
package co.galrilor.android.plugin.lottery.event

class BuyCarTimeEvent {

    constructor(time: Long, qishu: String?, isLock: Boolean) {
        this.time = time
        this.qishu = qishu
        this.isLock = isLock
    }

    constructor() {}

    var time: Long = 0
    var qishu: String? = null
    var isLock = false
}
