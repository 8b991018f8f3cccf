/*
 * Data class holding a single integer named update, which defaults to zero.
 */
package co.galrilor.android.plugin.lottery.entry

data class PlayConfigUpdateResult(var update:Int = 0)
