/*
 * Groups PlayList entries under one menu; js_tag has no default, so every construction must supply
 * it.
 */
package co.galrilor.android.plugin.lottery.entry

data class Submenu(
        var js_tag: String,

        var menuid: Int = 0,

        var parentid: Int = 0,

        var name: String = "",

        var showtype: Int = 0,

        var showofficial: Int = 0,

        var playlist: List<PlayList> = arrayListOf()

)
