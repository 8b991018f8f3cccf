/*
 * Holds one play option with a default for every field, so it can be built with no arguments and
 * filled in later; Submenu keeps a list of these.
 */
package co.galrilor.android.plugin.lottery.entry

data class PlayList(
        var gameid: Int = 0,

        var playid: Int = 0,

        var menuid: Int = 0,

        var playname: String = "",

        var play_title: String = "",

        var play_fanli: String = "",

        var play_shuoming: String = "",

        var play_fandian: Int = 0,

        var wanfa: String = "",

        var js_tag: String = "",

        var peilv: String = "",

        var disable: String = "",

        var timestamp: Long = 0,

        var playListFlag: Boolean = false
)
