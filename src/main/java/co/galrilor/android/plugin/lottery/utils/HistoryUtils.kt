/*
 * Parses each string as a double and returns the smallest value as a string.
 */
package co.galrilor.android.plugin.lottery.utils

object HistoryUtils {

    /**
     * 最小值
     */
    fun getNumberMin(splits: List<String>) = (splits.map { it.toDouble() }.toDoubleArray()).min().toString()
}
