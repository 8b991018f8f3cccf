/*
 * Holds a timestamp, default zero, plus a Wanfa list that starts empty.
 */
package co.galrilor.android.plugin.lottery.entry

class Lottery(var timestamp: Long = 0L) {
    var list: List<Wanfa> = ArrayList()
}
