/*
 * Mutable record of two integer ids and one string value.
 */
package co.galrilor.android.plugin.lottery.entry

class Peilvbean {
    var gameid: Int = 0
    var playid: Int = 0
    var peilv: String = ""
    /**
     * For gameid 3, playid 7 and peilv 1.9 this yields {"gameid"=3,"playid"=7,"peilv"="1.9"}.
     */
    override fun toString(): String {
        return "{" +
                "\"gameid\"=$gameid," +
                "\"playid\"=$playid," +
                "\"peilv\"=\"$peilv\"" +
                "}"
    }
}
