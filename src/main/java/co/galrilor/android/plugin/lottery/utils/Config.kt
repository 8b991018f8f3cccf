/*
 * Validates single-entry bet text and counts how many valid bets it holds, and also reads the
 * app's version name from the package manager. Both counters pick a per-number regex from js_tag
 * and split the text into bets on Config_singleTag. Each bet has its prefixes stripped by
 * CpUtils_removePrefixArr and is split into numbers by CommonUtils.getStrArr. A bet must have
 * exactly n numbers that all pass CommonUtils.checkArrIs, and any bad bet makes the result 0.
 */
package co.galrilor.android.plugin.lottery.utils

import android.content.Context
import android.content.pm.PackageInfo

/**
 * Separator between bets in single-entry text; when it is present, the counters switch from
 * one-bet parsing to multi-bet parsing.
 */
val Config_singleTag = ","

/**
 * Returns the number of bets, or 0 when any bet fails. With isCanRepeat false, a bet for which
 * CommonUtils.checkRepeat returns false also gives 0. Example: js_tag "ssc", n of 3 and two
 * comma-separated bets that each split into three digits from 0 to 9 return 2.
 */
fun Config_calcSingleMode(js_tag: String = "", balls: String, n: Int, isCanRepeat: Boolean = true): Int {
    if (balls.isEmpty()) {
        return 0
    }

    var count = 1
    var ballStr = ""
    // Unknown tags leave ballStr empty, and that empty pattern is passed to checkArrIs.
    when (js_tag) {
        "3d", "ssc" -> {
            ballStr = "^[0-9]\$"
        }
        "11x5" -> {
            ballStr = "^([1-9]|10|11)\$"
        }
        "pk10" -> {
            ballStr = "^([1-9]|10)\$"
        }
    }
    if (balls.contains(Config_singleTag)) {
        // Here count restarts at 0 and rises once for each valid bet; outside this branch it stays
        // at 1 for one valid bet.
        count = 0
        val array = CommonUtils.getStrArr(balls, Config_singleTag)
        for (item in array) {
            val itemBalls = CpUtils_removePrefixArr(item.trim(), " ")
            val list = CommonUtils.getStrArr(itemBalls.trim())
            if (!isCanRepeat && !CommonUtils.checkRepeat(list)) {
                return 0
            }
            if (list.size == n && CommonUtils.checkArrIs(list, ballStr)) {
                ++count
            } else {
                return 0
            }
        }
    } else {
        val itemBalls = CpUtils_removePrefixArr(balls, " ")
        val list = CommonUtils.getStrArr(itemBalls.trim())
        if (!isCanRepeat && !CommonUtils.checkRepeat(list)) {
            return 0
        }
        if (list.size == n && CommonUtils.checkArrIs(list, ballStr)) {
            //保持1
        } else {
            count = 0
        }
    }
    return count
}

/**
 * Counts the same way as Config_calcSingleMode, but the repeat test is inverted: a bet for which
 * CommonUtils.checkRepeat returns true gives 0.
 */
fun Config_calcSingleModeMustRepleat(js_tag: String = "", balls: String, n: Int): Int {
    if (balls.isEmpty()) {
        return 0
    }
    var count = 1
    var ballStr = ""
    when (js_tag) {
        "3d", "ssc" -> {
            ballStr = "^[0-9]\$"
        }
        "11x5" -> {
            ballStr = "^([1-9]|10|11)\$"
        }
        "pk10" -> {
            ballStr = "^([1-9]|10)\$"
        }
    }
    if (balls.contains(Config_singleTag)) {
        count = 0
        val array = CommonUtils.getStrArr(balls, Config_singleTag)
        for (item in array) {
            val itemBalls = CpUtils_removePrefixArr(item.trim(), " ")
            val list = CommonUtils.getStrArr(itemBalls.trim())
            if (CommonUtils.checkRepeat(list)) {
                return 0
            }
            if (list.size == n && CommonUtils.checkArrIs(list, ballStr)) {
                ++count
            } else {
                return 0
            }
        }
    } else {
        val itemBalls = CpUtils_removePrefixArr(balls, " ")
        val list = CommonUtils.getStrArr(itemBalls.trim())
        if (CommonUtils.checkRepeat(list)) {
            return 0
        }

        if (list.size == n && CommonUtils.checkArrIs(list, ballStr)) {
            //保持1
        } else {
            count = 0
        }
    }
    return count
}

fun getVersionName(context: Context): String {
    val pinfo = getPackageInfo(context)
    // Falls back to "1.0" when the lookup fails or versionName is null.
    return pinfo?.versionName ?: "1.0"
}

fun getPackageInfo(context: Context): PackageInfo? {
    var pinfo: PackageInfo? = null
    // Any exception, such as PackageManager.NameNotFoundException, is printed and turns into a
    // null result.
    try {
        pinfo = context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return pinfo
}
