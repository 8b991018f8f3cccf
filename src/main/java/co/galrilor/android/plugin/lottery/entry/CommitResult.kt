/*
 * Holds two numeric values, take and less, both defaulting to zero.
 */
package co.galrilor.android.plugin.lottery.entry

data class CommitResult(var take: Double = 0.0, var less: Double = 0.0)
