/*
 * Holds one entry's identifiers, labels and display codes, with a nested list of Submenu entries.
 */
package co.galrilor.android.plugin.lottery.entry

data class Wanfa(
    var game_id: Int = 0,
    var menuid: Int = 0,
    var parentid: Int = 0,
    var js_tag: String = "",
    var name: String = "",
    var showtype: Int = 0,
    var showofficial: Int = 0,
    var booleanFlag: Boolean = false,
    var submenu: List<Submenu> = mutableListOf()
) {
}
