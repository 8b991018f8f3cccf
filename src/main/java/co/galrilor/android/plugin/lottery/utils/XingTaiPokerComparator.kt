/*
 * Orders values by casting each one to Number and comparing their truncated Int values.
 */
package co.galrilor.android.plugin.lottery.utils

import java.util.Comparator

import kotlin.comparisons.compareValues

class XingTaiPokerComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Number).toInt(), (o2 as Number).toInt())
    }
}
