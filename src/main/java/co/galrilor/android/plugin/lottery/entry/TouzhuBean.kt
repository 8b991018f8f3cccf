/*
 * Assembles one submission and writes it out by hand as a JSON object string.
 */
package co.galrilor.android.plugin.lottery.entry

class TouzhuBean {

    var gameid: Int = -1

    var qishu: String = ""

    var data: String = ""

    var auto: Int = 0

    var multiple: String = ""

    var stop: Int = 0

    var ver: String = ""

    override fun toString(): String {
        // data goes in unquoted, so it must already be valid JSON such as an array; qishu,
        // multiple and ver are quoted without escaping.
        return "{" +
                "\"gameid\":$gameid" +
                ",\"qishu\":\"$qishu\"" +
                ",\"data\":$data" +
                ",\"auto\":$auto" +
                ",\"multiple\":\"$multiple\"" +
                ",\"stop\":$stop" +
                ",\"ver\":\"$ver\"" +
                "}"
    }
}
