/*
 * Pairs a game id with a count, both defaulting to zero.
 */
package co.galrilor.android.plugin.lottery.entry

data class WanfaTongjiBean(
    var gameid: Int = 0,
    var number: Int = 0
) {
}
