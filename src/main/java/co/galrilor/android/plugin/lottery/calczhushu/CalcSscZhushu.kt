/*
 * Turns a play id and a selection string into a count of combinations. CalcSscZhushu_calcZhushu
 * picks one counting function per id. Each counter splits balls with CommonUtils.getStrArr, splits
 * groups on '|', and checks entries against digit patterns through CommonUtils.checkArrIs. It then
 * multiplies group sizes, reads fixed per-value tables, or reads binomial tables by entry count.
 * Inputs containing config_singleTag are read as separate lines that count one each, and counters
 * given posCode scale their result by a multiplier chosen from it. The functions share no state
 * and depend on each other only through the dispatcher.
 */
package co.galrilor.android.plugin.lottery.calczhushu

import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.Config_calcSingleMode
import co.galrilor.android.plugin.lottery.utils.Config_calcSingleModeMustRepleat
import co.galrilor.android.plugin.lottery.utils.Config_singleTag as config_singleTag

/**
 * Dispatches on playid. Several ids share one counter, and any id not listed yields 0. posCode is
 * forwarded only to counters that scale by a position multiplier. For ids 10, 106 and 24,
 * CalcSscZhushu_calcH3Z3fs gets a fixed 3, which selects multiplier 1, while id 66 passes the
 * caller's posCode through.
 */
fun CalcSscZhushu_calcZhushu(playid: Int, balls: String, posCode: Int): Int {
    println("vic... posCode:" + posCode)
    return when (playid) {
        1 -> {
            CalcSscZhushu_calc5xZxfs(balls)
        }
        2 -> {
            // Single-entry inputs are handed to Config_calcSingleMode with the number of digits
            // each entry must have: 5 here, and 3, 4 or 2 in the branches below.
            Config_calcSingleMode("ssc", balls, 5)
        }
        11, 25, 107 -> {
            // Same digit count of 3 as the plain single-entry branches, but through the
            // MustRepleat variant of the shared helper.
            Config_calcSingleModeMustRepleat("ssc", balls, 3)
        }
        20, 5 -> {
            CalcSscZhushu_calcH3Zxfs(balls)
        }
        6, 13, 27, 102, 109 -> {
            Config_calcSingleMode("ssc", balls, 3)
        }
        3, 94 -> {
            CalcSscZhushu_calc4xZxfs(balls)
        }
        95, 4 -> {
            Config_calcSingleMode("ssc", balls, 4)
        }
        10, 106, 24 -> {
            CalcSscZhushu_calcH3Z3fs(balls, 3)
        }
        19, 101 -> {
            CalcSscZhushu_calcH3Zxfs(balls)
        }
        26, 12, 108 -> {
            CalcSscZhushu_calcH3Z6fs(balls)
        }
        18, 114, 32 -> {
            CalcSscZhushu_calcH3Tsh(balls)
        }
        16, 30, 112 -> {
            CalcSscZhushu_calcH3Zuxbd(balls)
        }
        7, 103, 21 -> {
            CalcSscZhushu_calcH3Zh(balls)
        }
        8, 104, 22 -> {
            CalcSscZhushu_calcH3Zxhz(balls)
        }
        9, 105, 23 -> {
            CalcSscZhushu_calcH3Zxkd(balls)
        }
        17, 31, 113 -> {
            CalcSscZhushu_calcH3Sumws(balls)
        }
        72 -> CalcSscZhushu_calcRZxfs(balls)
        56 -> {
            CalcSscZhushu_calcH3Dxds(balls)
        }
        55 -> {
            CalcSscZhushu_calcQ3Dxds(balls)
        }
        54 -> {
            CalcSscZhushu_calcH2Dxds(balls)
        }
        53 -> {
            CalcSscZhushu_calcQ2Dxds(balls)
        }
        41 -> {
            CalcSscZhushu_calcDwd(balls)
        }
        42, 44, 46, 48, 50 -> {
            CalcSscZhushu_calcBdw31m(balls)
        }
        43, 45, 47, 49, 51 -> {
            CalcSscZhushu_calcBdw32m(balls)
        }
        52 -> {
            CalcSscZhushu_calcBdw33m(balls)
        }
        40, 122 -> {
            CalcSscZhushu_calcQ2Zuxbd(balls)
        }
        37, 119 -> {
            CalcSscZhushu_calcQ2Zuxfs(balls)
        }
        33, 115 -> {
            CalcSscZhushu_calcQ2Zxfs(balls)
        }
        36, 118 -> {
            CalcSscZhushu_calcQ2Zxkd(balls)
        }
        // Counters called with posCode from here on return a per-position count times a multiplier
        // taken from posCode. A posCode outside a counter's own table makes that multiplier 0, so
        // the whole result is 0.
        59 -> CalcSscZhushu_calcR2Zxhz(balls, posCode)
        60 -> CalcSscZhushu_calcR2Zuxfs(balls, posCode)
        62 -> CalcSscZhushu_calcR2Zuxhz(balls, posCode)
        68 -> CalcSscZhushu_calcR3Zu6fs(balls, posCode)
        65 -> CalcSscZhushu_calcR3Zxhz(balls, posCode)
        71 -> CalcSscZhushu_calcR3Zuxhz(balls, posCode)
        66 -> CalcSscZhushu_calcH3Z3fs(balls, posCode)
        57 -> CalcSscZhushu_calcR2Zxfs(balls)
        75 -> CalcSscZhushu_calcR4Zux12(balls, posCode)
        76 -> CalcSscZhushu_calcR4Zux6(balls, posCode)
        77 -> CalcSscZhushu_calcR4Zux4(balls, posCode)
        74 -> CalcSscZhushu_calcR4Zux24(balls, posCode)
        63 -> CalcSscZhushu_calcR3Zxfs(balls)
        82 -> CalcSscZhushu_calc5xZxzh(balls)
        83 -> CalcSscZhushu_calc5xZx120(balls)
        84 -> CalcSscZhushu_calc5xZx60(balls)
        85 -> CalcSscZhushu_calc5xZx30(balls)
        86 -> CalcSscZhushu_calc5xZx20(balls)
        87 -> CalcSscZhushu_calc5xZx10(balls)
        88 -> CalcSscZhushu_calc5xZx5(balls)
        89, 96 -> CalcSscZhushu_calc4xZxzh(balls)
        90, 97 -> CalcSscZhushu_calc4xZx24(balls)
        91, 98 -> CalcSscZhushu_calc4xZx12(balls)
        92, 99 -> CalcSscZhushu_calc4xZx6(balls)
        93, 100 -> CalcSscZhushu_calc4xZx4(balls)
        35, 117 -> {
            CalcSscZhushu_calcQ2Zhxhz(balls)
        }
        34, 116, 38 -> {
            Config_calcSingleMode("ssc", balls, 2)
        }
        120 -> {
            // Two-digit entries as for ids 34, 116 and 38, but with the helper's fourth argument
            // set to false.
            Config_calcSingleMode("ssc", balls, 2, false)
        }
        39, 121 -> {
            CalcSscZhushu_calcQ2Zuxhz(balls)
        }
        123 -> {
            CalcSscZhushu_calcQwYffs(balls)
        }

        124 -> {
            CalcSscZhushu_calcQwHscs(balls)
        }

        125 -> {
            CalcSscZhushu_calcQwSykt(balls)
        }

        126 -> {
            CalcSscZhushu_calcQwSjfc(balls)
        }
        127 -> {
            CalcSscZhushu_calcQwWgfd(balls)
        }
        128, 129 ->
            CalcSscZhushu_calcSMP(balls)
        131 ->
            CalcSscZhushu_calcCommon(balls)
        79 -> CalcSscZhushu_calc_dw_dxds(balls)
        78 -> CalcSscZhushu_calcHzdxds(balls)
        else -> {
            0
        }
    }
}

/**
 * Counts the tokens that CommonUtils.getStrArr returns, with no pattern check. An empty string
 * returns 0 before any split is attempted.
 */
private fun CalcSscZhushu_calcCommon(balls: String): Int {
    if (balls.isEmpty()) {
        return 0
    }
    val l1 = CommonUtils.getStrArr(balls)
    if (l1.isEmpty()) {
        return 0
    }
    return l1.size
}

private fun CalcSscZhushu_calcSMP(balls: String): Int {
    if (balls.isEmpty()) {
        return 0
    }
    // Replacing every '|' with a space lets getStrArr return '|'-joined entries as separate
    // tokens, so '1|2 3' is counted the same way as three space-separated entries.
    val l1 = CommonUtils.getStrArr(balls.replace("|", " "))
    if (l1.isEmpty()) {
        return 0
    }
    return l1.size
}

/**
 * Counts five-position selections in two modes. When config_singleTag is present, each tagged line
 * must split into exactly five valid entries and counts as one, and a single bad line rejects the
 * whole input. Otherwise the input must hold exactly five '|'-joined groups and the result is the
 * product of their sizes. For example, sizes 2, 1, 1, 1 and 3 give 6.
 */
fun CalcSscZhushu_calc5xZxfs(balls: String): Int {

    //多条
    if (balls.contains(config_singleTag)) {
        val nums = CommonUtils.getStrArr(balls, config_singleTag)
        for (i in nums) {
            val arr = CommonUtils.getStrArr(i.trim())
            if (arr.size != 5) {
                return 0
            }
            if (!CommonUtils.checkArrIs(arr, "^([0-9]|[0][0-9])$")) {
                return 0
            }
        }
        // Reached only after every line has passed both the size check and the digit check.
        return nums.size
    }

    //多码
    val all = CommonUtils.getStrArr(balls)
    if (all.size != 5) {
        return 0
    }

    val numbers = ArrayList<Int>()

    for (a in all) {
        val group = a.split("|")
        // An invalid digit in any group rejects the whole selection with 0 instead of dropping
        // just that group.
        if (CommonUtils.checkArrIs(group, "^([0-9]|[0][0-9])$")) {
            numbers.add(group.size)
        } else {
            return 0
        }
    }

    // No group can be empty here, because split always yields at least one element and an empty
    // element fails the digit pattern.
    return numbers[0] * numbers[1] * numbers[2] * numbers[3] * numbers[4]
}


/**
 * Counts '|'-joined five-entry groups that pass the digit pattern. Malformed groups are skipped
 * rather than failing the input, so '1|2|3|4|5' alongside '1|2' gives 1.
 */
fun CalcSscZhushu_calc5xZxds(balls: String): Int {
    val allNumbers = CommonUtils.getStrArr(balls)
    var totalZhushu = 0
    for (numberGroup in allNumbers) {
        val group = numberGroup.split("|")
        if (!CommonUtils.checkArrIs(group, "^([0-9]|[0][0-9])$") || group.size != 5) {
            continue
        }
        totalZhushu++
    }

    return totalZhushu
}


/**
 * Same five-group product as CalcSscZhushu_calc5xZxfs, multiplied by 5, with no single-line mode.
 * For example, one entry in each group gives 5.
 */
fun CalcSscZhushu_calc5xZxzh(balls: String): Int {
    val all = CommonUtils.getStrArr(balls)
    if (all.size != 5) {
        return 0
    }

    val numbers = ArrayList<Int>()
    for (a in all) {
        val group = a.split("|")
        if (CommonUtils.checkArrIs(group, "^([0-9]|[0][0-9])$")) {
            numbers.add(group.size)
        } else {
            return 0
        }
    }

    return 5 * numbers[0] * numbers[1] * numbers[2] * numbers[3] * numbers[4]
}


/**
 * Requires at least five valid entries and returns C(n,5) for n from 5 to 10. With more than 10
 * entries no branch matches, so the result stays 0.
 */
private fun CalcSscZhushu_calc5xZx120(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 5) {
        return 0
    }

    if (!CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    var zhushu = 0
    when (numbers.size) {
        5 -> {
            zhushu += 1 //C(5, 5)
        }
        6 -> {
            zhushu += 6 //C（6，5）
        }
        7 -> {
            zhushu += 21//C（7，5）
        }
        8 -> {
            zhushu += 56  //C（8，5）
        }
        9 -> {
            zhushu += 126  //C（9，5）
        }
        10 -> {
            zhushu += 252  //C（10，5）
        }
    }

    return zhushu
}


/**
 * Takes exactly two groups. For each entry of the first group it adds C(m,3), where m is the
 * second group's size, minus one when that same string also appears in the second group. Values of
 * m outside 3 to 9 add 0. Example: first '1|2', second '1|3|4|5'. Entry 1 gives m=3, adding 1;
 * entry 2 gives m=4, adding 4; the total is 5.
 */
private fun CalcSscZhushu_calc5xZx60(balls: String): Int {
    val selectNumberGroup = CommonUtils.getStrArr(balls)
    if (selectNumberGroup.size != 2) {
        return 0
    }

    val twoSameNumbers = selectNumberGroup[0].split("|")
    val oneOtherNumbers = selectNumberGroup[1].split("|")

    if (!CommonUtils.checkArrIs(twoSameNumbers, "^([0-9]|[0][0-9])$") || !CommonUtils.checkArrIs(oneOtherNumbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    val length = oneOtherNumbers.size
    var zhushu = 0
    for (a in twoSameNumbers) {
        //前两位可选数中有和后三位号码相同项，该项排除此算式结果
        val temp = when (if (oneOtherNumbers.contains(a)) length - 1 else length) {
            3 -> {
                //C(3,3)
                1
            }
            4 -> {
                //C(4,3)
                4
            }
            5 -> {
                //C(5,3)
                10
            }
            6 -> {
                //C(6,3)
                20
            }
            7 -> {
                //C(7,3)
                35
            }
            8 -> {
                //C(8,3)
                56
            }
            9 -> {
                //C(9,3)
                84
            }
            else -> 0
        }
        zhushu += temp
    }

    return zhushu
}


/**
 * Swaps the roles used in CalcSscZhushu_calc5xZx60. It loops over the second group and adds
 * C(k,2), where k is the first group's size, minus one when the entry also occurs there. Values of
 * k outside 2 to 9 add 0. Example: first '1|2|3', second '1|4'. Entry 1 gives k=2, adding 1; entry
 * 4 gives k=3, adding 3; the total is 4.
 */
fun CalcSscZhushu_calc5xZx30(balls: String): Int {
    val selectNumberGroup = CommonUtils.getStrArr(balls)
    if (selectNumberGroup.size != 2) {
        return 0
    }


    val twoSameNumbers = selectNumberGroup[0].split("|")
    val oneOtherNumbers = selectNumberGroup[1].split("|")

    if (!CommonUtils.checkArrIs(twoSameNumbers, "^([0-9]|[0][0-9])$") || !CommonUtils.checkArrIs(oneOtherNumbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    var zhushu = 0
    for (a in oneOtherNumbers) {

        //前两数可选数中有一项号码和后三数号码项相同，该项排除此式的结果
        val temp = when (if (twoSameNumbers.contains(a)) twoSameNumbers.size - 1 else twoSameNumbers.size) {
            2 -> {
                //C(2,2)
                1
            }
            3 -> {
                //C(3,2)
                3
            }
            4 -> {
                //C(4,2)
                6
            }
            5 -> {
                //C(5,2)
                10
            }
            6 -> {
                //C(6,2)
                15
            }
            7 -> {
                //C(7,2)
                21
            }
            8 -> {
                //C(8,2)
                28
            }
            9 -> {
                //C(9,2)
                36
            }
            else -> 0
        }

        zhushu += temp
    }

    return zhushu
}

/**
 * Loops over the first group and adds C(k,2), where k is the second group's size, minus one when
 * the entry is also present there. Example: first '5', second '5|6|7' gives k=2, so the result is
 * 1.
 */
fun CalcSscZhushu_calc5xZx20(balls: String): Int {
    val selectNumberGroup = CommonUtils.getStrArr(balls)
    if (selectNumberGroup.size != 2) {
        return 0
    }


    val twoSameNumbers = selectNumberGroup[0].split("|")
    val oneOtherNumbers = selectNumberGroup[1].split("|")

    if (!CommonUtils.checkArrIs(twoSameNumbers, "^([0-9]|[0][0-9])$") || !CommonUtils.checkArrIs(oneOtherNumbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    var zhushu = 0
    for (a in twoSameNumbers) {

        //后面可选数中有一项号码和前面号码项相同，该项排除此式的结果
        val temp = when (if (oneOtherNumbers.contains(a)) oneOtherNumbers.size - 1 else oneOtherNumbers.size) {
            2 -> {
                //C(2,2)
                1
            }
            3 -> {
                //C(3,2)
                3
            }
            4 -> {
                //C(4,2)
                6
            }
            5 -> {
                //C(5,2)
                10
            }
            6 -> {
                //C(6,2)
                15
            }
            7 -> {
                //C(7,2)
                21
            }
            8 -> {
                //C(8,2)
                28
            }
            9 -> {
                //C(9,2)
                36
            }
            else -> 0
        }

        zhushu += temp
    }

    return zhushu
}


/**
 * For each first-group entry, adds the second group's size, minus one if the entry also occurs
 * there. Example: first '1|2', second '1|3' gives 1 + 2 = 3.
 */
fun CalcSscZhushu_calc5xZx10(balls: String): Int {
    val selectNumberGroup = CommonUtils.getStrArr(balls)
    if (selectNumberGroup.size != 2) {
        return 0
    }


    val twoSameNumbers = selectNumberGroup[0].split("|")
    val oneOtherNumbers = selectNumberGroup[1].split("|")

    if (!CommonUtils.checkArrIs(twoSameNumbers, "^([0-9]|[0][0-9])$") || !CommonUtils.checkArrIs(oneOtherNumbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }


    var zhushu = 0
    for (a in twoSameNumbers) {

        //后三数可选数中有一项号码和前两数号码项相同，该项排除此式的结果
        val temp = if (oneOtherNumbers.contains(a)) oneOtherNumbers.size - 1 else oneOtherNumbers.size
        zhushu += temp
    }


    return zhushu
}


/**
 * For each first-group entry, adds how many second-group entries differ from it by integer value.
 * The temp list only stages these counts before they are summed. Example: first '1|2', second
 * '1|2|3' gives 2 + 2 = 4.
 */
fun CalcSscZhushu_calc5xZx5(balls: String): Int {
    val selectNumberGroup = CommonUtils.getStrArr(balls)
    if (selectNumberGroup.size != 2) {
        return 0
    }


    val twoSameNumbers = selectNumberGroup[0].split("|")
    val oneOtherNumbers = selectNumberGroup[1].split("|")

    if (!CommonUtils.checkArrIs(twoSameNumbers, "^([0-9]|[0][0-9])$") || !CommonUtils.checkArrIs(oneOtherNumbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    var zhushu = 0
    val temp = ArrayList<Int>()
    for (a in twoSameNumbers) {
        var groupCount = 0

        //统计后组中与该号码不同的号码个数
        for (b in oneOtherNumbers) {
            // The comparison goes through toInt, so '01' and '1' count as the same digit here. The
            // sibling counters instead use string contains checks.
            if (a.toInt() != b.toInt()) {
                groupCount++
            }
        }
        temp.add(groupCount)
    }
    for (i in temp) {
        zhushu += i


    }


    return zhushu
}


/**
 * Four-position version of CalcSscZhushu_calc5xZxfs. Tagged lines must each hold four valid
 * entries. Otherwise exactly four groups are required and their sizes are multiplied, so sizes 2,
 * 2, 1 and 3 give 12.
 */
fun CalcSscZhushu_calc4xZxfs(balls: String): Int {

    //多条
    if (balls.contains(config_singleTag)) {
        val nums = CommonUtils.getStrArr(balls, config_singleTag)
        for (i in nums) {
            val arr = CommonUtils.getStrArr(i.trim())
            if (arr.size != 4) {
                return 0
            }
            if (!CommonUtils.checkArrIs(arr, "^([0-9]|[0][0-9])$")) {
                return 0
            }
        }
        return nums.size
    }

    //多码
    val all = CommonUtils.getStrArr(balls)
    if (all.size != 4) {
        return 0
    }

    val numbers = ArrayList<Int>()

    for (a in all) {
        val group = a.split("|")
        if (CommonUtils.checkArrIs(group, "^([0-9]|[0][0-9])$")) {
            numbers.add(group.size)
        } else {
            return 0
        }
    }

    return numbers[0] * numbers[1] * numbers[2] * numbers[3]
}


/**
 * Counts '|'-joined four-entry groups that pass the digit check and skips the rest without
 * failing.
 */
fun CalcSscZhushu_calc4xZxds(balls: String): Int {
    val allNumbers = CommonUtils.getStrArr(balls)
    var totalZhushu = 0
    for (numberGroup in allNumbers) {
        val group = numberGroup.split("|")
        if (!CommonUtils.checkArrIs(group, "^([0-9]|[0][0-9])$") || group.size != 4) {
            continue
        }
        totalZhushu++
    }

    return totalZhushu
}


/**
 * Four-group product times 4, so sizes 1, 1, 1 and 2 give 8. Any invalid group returns 0.
 */
fun CalcSscZhushu_calc4xZxzh(balls: String): Int {
    val all = CommonUtils.getStrArr(balls)
    if (all.size != 4) {
        return 0
    }

    val numbers = ArrayList<Int>()
    for (a in all) {
        val group = a.split("|")
        if (CommonUtils.checkArrIs(group, "^([0-9]|[0][0-9])$")) {
            numbers.add(group.size)
        } else {
            return 0
        }
    }

    return 4 * numbers[0] * numbers[1] * numbers[2] * numbers[3]
}


/**
 * Returns C(n,4) over n valid entries, for n from 4 to 10. Fewer than 4 entries return early, and
 * more than 10 leave the result at 0.
 */
fun CalcSscZhushu_calc4xZx24(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 4) {
        return 0
    }

    if (!CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    var zhushu = 0
    when (numbers.size) {
        4 -> {
            zhushu += 1 //C(4, 4)
        }
        5 -> {
            zhushu += 5 //C（5，4）
        }
        6 -> {
            zhushu += 15//C（6，4）
        }
        7 -> {
            zhushu += 35  //C（7，4）
        }
        8 -> {
            zhushu += 70//C（8，4）
        }
        9 -> {
            zhushu += 126//C（9，4）
        }
        10 -> {
            zhushu += 210 //C（10，4）
        }
    }

    return zhushu
}


/**
 * For each first-group entry, adds C(k,2), where k is the second group's size, minus one when the
 * entry is also present there. Values of k outside 2 to 9 add 0. Example: first '3|4', second
 * '3|5|6'. Entry 3 gives k=2, adding 1; entry 4 gives k=3, adding 3; the total is 4.
 */
fun CalcSscZhushu_calc4xZx12(balls: String): Int {
    val selectNumberGroup = CommonUtils.getStrArr(balls)
    if (selectNumberGroup.size != 2) {
        return 0
    }


    val twoSameNumbers = selectNumberGroup[0].split("|")
    val oneOtherNumbers = selectNumberGroup[1].split("|")

    if (!CommonUtils.checkArrIs(twoSameNumbers, "^([0-9]|[0][0-9])$") || !CommonUtils.checkArrIs(oneOtherNumbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    var zhushu = 0
    //前两维二重号选位
    for (a in twoSameNumbers) {

        //后两维可选数中有一项号码和前两维号码项相同，该项排除此式的结果
        val temp = when (if (oneOtherNumbers.contains(a)) oneOtherNumbers.size - 1 else oneOtherNumbers.size) {
            2 -> {
                //C(2,2)
                1
            }
            3 -> {
                //C(3,2)
                3
            }
            4 -> {
                //C(4,2)
                6
            }
            5 -> {
                //C(5,2)
                10
            }
            6 -> {
                //C(6,2)
                15
            }
            7 -> {
                //C(7,2)
                21
            }
            8 -> {
                //C(8,2)
                28
            }
            9 -> {
                //C(9,2)
                36
            }
            else -> 0
        }

        zhushu += temp

    }

    return zhushu
}

/**
 * Returns C(n,2) over at least two valid entries, for n up to 10. For example, 4 entries give 6,
 * and more than 10 entries give 0.
 */
fun CalcSscZhushu_calc4xZx6(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 2) {
        return 0
    }

    if (!CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    var zhushu = 0
    when (numbers.size) {
        2 -> {
            zhushu += 1 //c(2,2)
        }
        3 -> {
            zhushu += 3 //C(3,2)
        }
        4 -> {
            zhushu += 6//C(4,2)
        }
        5 -> {
            zhushu += 10  //C(5,2)
        }
        6 -> {
            zhushu += 15//C(6,2)
        }
        7 -> {
            zhushu += 21//C(7,2)
        }
        8 -> {
            zhushu += 28 //C(8,2)
        }
        9 -> {
            zhushu += 36 //C(9,2)
        }
        10 -> {
            zhushu += 45 //C(10,2)
        }
    }

    return zhushu
}


/**
 * Same sum as CalcSscZhushu_calc5xZx10: for each first-group entry, the second group's size, minus
 * one when the entry repeats there. Example: first '1', second '1|2|3' gives 2.
 */
fun CalcSscZhushu_calc4xZx4(balls: String): Int {
    val selectNumberGroup = CommonUtils.getStrArr(balls)
    if (selectNumberGroup.size != 2) {
        return 0
    }


    val twoSameNumbers = selectNumberGroup[0].split("|")
    val oneOtherNumbers = selectNumberGroup[1].split("|")

    if (!CommonUtils.checkArrIs(twoSameNumbers, "^([0-9]|[0][0-9])$") || !CommonUtils.checkArrIs(oneOtherNumbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    var zhushu = 0
    for (a in twoSameNumbers) {

        //后两维可选数中有一项号码和前两维二重号相同，该项排除此式的结果
        val temp = if (oneOtherNumbers.contains(a)) oneOtherNumbers.size - 1 else oneOtherNumbers.size
        zhushu += temp
    }

    return zhushu
}

/**
 * Three-position counter shared by ids 20, 5, 19 and 101. Tagged lines need three valid entries
 * each. In the grouped mode, a group that fails the digit check is dropped instead of returning at
 * once. The size check below then returns 0, because fewer than three sizes remain, so the outcome
 * matches an immediate rejection.
 */
fun CalcSscZhushu_calcH3Zxfs(balls: String): Int {

    //多条
    if (balls.contains(config_singleTag)) {
        val nums = CommonUtils.getStrArr(balls, config_singleTag)
        for (i in nums) {
            val arr = CommonUtils.getStrArr(i.trim())
            if (arr.size != 3) {
                return 0
            }
            if (!CommonUtils.checkArrIs(arr, "^([0-9]|[0][0-9])$")) {
                return 0
            }
        }
        return nums.size
    }

    //多码
    val all = CommonUtils.getStrArr(balls)
    if (all.size != 3) {
        return 0
    }

    val numbers = ArrayList<Int>()

    for (a in all) {
        val group = a.split("|")
        if (CommonUtils.checkArrIs(group, "^([0-9]|[0][0-9])$")) {
            numbers.add(group.size)
        }
    }

    // Catches any group dropped by the loop, since all three sizes must be present for the
    // product.
    if (numbers.size < 3) {
        return 0
    }

    return numbers[0] * numbers[1] * numbers[2]
}

/**
 * Counts '|'-joined three-entry groups that pass the digit check and skips the rest.
 */
fun CalcSscZhushu_calcH3Zxds(balls: String): Int {
    val allNumbers = CommonUtils.getStrArr(balls)
    var totalZhushu = 0
    for (numberGroup in allNumbers) {
        val group = numberGroup.split("|")
        if (!CommonUtils.checkArrIs(group, "^([0-9]|[0][0-9])$") || group.size != 3) {
            continue
        }
        totalZhushu++
    }

    return totalZhushu
}

/**
 * Three-group product times 3, so sizes 2, 1 and 2 give 12. Any invalid group returns 0.
 */
fun CalcSscZhushu_calcH3Zh(balls: String): Int {
    val all = CommonUtils.getStrArr(balls)
    if (all.size != 3) {
        return 0
    }

    val numbers = ArrayList<Int>()
    for (a in all) {
        val group = a.split("|")
        if (CommonUtils.checkArrIs(group, "^([0-9]|[0][0-9])$")) {
            numbers.add(group.size)
        } else {
            return 0
        }
    }

    return 3 * numbers[0] * numbers[1] * numbers[2]
}


/**
 * Adds a fixed count for each requested sum. Non-numeric tokens are skipped, and values outside 0
 * to 27 add nothing. Each value s shares its count with 27 - s, so the table is symmetric around
 * 13.5. Example: entries 0 and 14 add 1 + 75 = 76.
 */
fun CalcSscZhushu_calcH3Zxhz(balls: String): Int {
    var zhushu = 0

    for (a in CommonUtils.getStrArr(balls)) {
        if (!CommonUtils.isNumeric(a)) {
            continue
        }
        when (a.toInt()) {

            0, 27 -> {
                zhushu++
            }

            1, 26 -> {
                zhushu += 3
            }

            2, 25 -> {
                zhushu += 6
            }

            3, 24 -> {
                zhushu += 10
            }

            4, 23 -> {
                zhushu += 15
            }

            5, 22 -> {
                zhushu += 21
            }

            6, 21 -> {
                zhushu += 28
            }

            7, 20 -> {
                zhushu += 36
            }

            8, 19 -> {
                zhushu += 45
            }

            9, 18 -> {
                zhushu += 55
            }

            10, 17 -> {
                zhushu += 63
            }

            11, 16 -> {
                zhushu += 69
            }

            12, 15 -> {
                zhushu += 73
            }

            13, 14 -> {
                zhushu += 75
            }
        }
    }

    return zhushu
}


/**
 * Adds a fixed count for each requested value from 0 to 9. For 1 to 9, values v and 10 - v share a
 * count, and other numbers add nothing. Example: entries 0 and 5 add 10 + 150 = 160.
 */
fun CalcSscZhushu_calcH3Zxkd(balls: String): Int {
    var result = 0

    for (item in CommonUtils.getStrArr(balls)) {
        if (!CommonUtils.isNumeric(item)) {
            continue
        }

        when (item.toInt()) {
            0 -> {
                result += 10
            }
            1, 9 -> {
                result += 54
            }
            2, 8 -> {
                result += 96
            }
            3, 7 -> {
                result += 126
            }
            4, 6 -> {
                result += 144
            }
            5 -> {
                result += 150
            }
        }
    }
    return result
}


/**
 * Counts ordered pairs A(n,2) = n(n-1) over the entries, then multiplies by a factor from posCode:
 * 3 gives 1, 4 gives 4, 5 gives 10, and anything else gives 0. Example: 4 entries with posCode 4
 * give 12 * 4 = 48. Tagged lines bypass the multiplier and count one each, provided every line has
 * two valid entries.
 */
fun CalcSscZhushu_calcH3Z3fs(balls: String, posCode: Int): Int {
    //多条
    if (balls.contains(config_singleTag)) {
        val nums = CommonUtils.getStrArr(balls, config_singleTag)
        for (i in nums) {
            val arr = CommonUtils.getStrArr(i.trim())
            if (arr.size != 2) {
                return 0
            }
            if (!CommonUtils.checkArrIs(arr, "^([0-9]|[0][0-9])$")) {
                return 0
            }
        }
        return nums.size
    }

    val number = CommonUtils.getStrArr(balls)
    if (number.size < 2) {
        return 0
    }

    // Entry counts from 2 to 10 each have a value; any other count leaves sum at 0, so the product
    // below is 0.
    var sum = when (number.size) {
        2 -> {
            2 //A(2,2)
        }
        3 -> {
            6 //A(3,2)
        }
        4 -> {
            12 //A(4,2)
        }
        5 -> {
            20 //A(5,2)
        }
        6 -> {
            30 //A(6,2)
        }
        7 -> {
            42 //A(7,2)
        }
        8 -> {
            56  //A(8,2)
        }
        9 -> {
            72  //A(9,2)
        }
        10 -> {
            90 //A(10,2)
        }
        else -> 0
    }

    var mul = 0
    when (posCode) {
        3 -> {
            mul = 1
        }
        4 -> {
            mul = 4
        }
        5 -> {
            mul = 10
        }
    }

    return sum * mul
}


/**
 * Counts valid three-entry groups in which at least two entries are equal as strings; groups with
 * three different entries are skipped.
 */
fun CalcSscZhushu_calcH3Z3ds(balls: String): Int {
    var zhushu = 0
    for (numberGroup in CommonUtils.getStrArr(balls)) {
        val group = numberGroup.split("|")
        if (group.size != 3 || !CommonUtils.checkArrIs(group, "^([0-9]|[0][0-9])$")) {
            continue
        }

        if (group[0] == group[1] || group[0] == group[2] || group[1] == group[2]) {
            zhushu++
        }
    }

    return zhushu
}

/**
 * Tagged lines need three valid entries each and count one apiece. Otherwise the result is C(n,3)
 * for 3 to 10 entries, and any other entry count leaves it at 0.
 */
fun CalcSscZhushu_calcH3Z6fs(balls: String): Int {
    //多条
    if (balls.contains(config_singleTag)) {
        val nums = CommonUtils.getStrArr(balls, config_singleTag)
        for (i in nums) {
            val arr = CommonUtils.getStrArr(i.trim())
            if (arr.size != 3) {
                return 0
            }
            if (!CommonUtils.checkArrIs(arr, "^([0-9]|[0][0-9])$")) {
                return 0
            }
        }
        return nums.size
    }

    val numbers = CommonUtils.getStrArr(balls)
    var zhushu = 0

    when (numbers.size) {
        3 -> {
            zhushu = 1
        }
        4 -> {
            //C(4,3)
            zhushu += 4
        }
        5 -> {
            //C(5,3)
            zhushu += 10
        }
        6 -> {
            //C(6,3)
            zhushu += 20
        }
        7 -> {
            //C（7，3)
            zhushu += 35
        }
        8 -> {
            //C（8，3)
            zhushu += 56
        }
        9 -> {
            //C（9，3)
            zhushu += 84
        }

        10 -> {
            //C（10，3)
            zhushu += 120
        }
    }

    return zhushu
}


/**
 * Counts valid three-entry groups whose entries are pairwise different as strings.
 */
fun CalcSscZhushu_calcH3Z6ds(balls: String): Int {
    var zhushu = 0
    for (numberGroup in CommonUtils.getStrArr(balls)) {
        val group = numberGroup.split("|")
        if (group.size != 3 || !CommonUtils.checkArrIs(group, "^([0-9]|[0][0-9])$")) {
            continue
        }

        if (group[0] != group[1] && group[1] != group[2] && group[0] != group[2]) {
            zhushu++
        }
    }

    return zhushu

}


/**
 * Counts valid three-entry groups that are not all equal. The inner test is true only when all
 * three entries match, and the negation excludes exactly those groups.
 */
fun CalcSscZhushu_calcH3Hhzx(balls: String): Int {
    var zhushu = 0
    for (numberGroup in CommonUtils.getStrArr(balls)) {
        val group = numberGroup.split("|")
        if (group.size != 3 || !CommonUtils.checkArrIs(group, "^([0-9]|[0][0-9])$")) {
            continue
        }

        if (!(group[0] == group[1] && group[0] == group[2] && group[1] == group[2])) {
            zhushu++
        }
    }

    return zhushu
}


/**
 * Sums a fixed count for each requested sum from 1 to 26, where s and 27 - s share a count; other
 * values add 0. Example: entries 1 and 13 add 1 + 15 = 16.
 */
fun CalcSscZhushu_calcH3Zuxhz(balls: String): Int {
    var zhushu = 0
    for (a in CommonUtils.getStrArr(balls)) {
        val item = a.toInt()

        when (item) {
            1, 26 -> {
                //sumwei1/26
                zhushu++
            }

            2, 3, 24, 25 -> {
                //sumwei2/24
                //sumwei3/25
                zhushu += 2
            }

            4, 23 -> {
                //sumwei4/23
                zhushu += 4
            }

            5, 22 -> {
                //sumwei5/22
                zhushu += 5
            }

            6, 21 -> {
                //sumwei6/21
                zhushu += 6
            }

            7, 20 -> {
                //sumwei7/20
                zhushu += 8
            }

            8, 19 -> {
                //sumwei8/19
                zhushu += 10
            }

            9, 18 -> {
                //sumwei9/18
                zhushu += 11
            }

            10, 17 -> {
                //sumwei10/17
                zhushu += 13
            }

            11, 12, 15, 16 -> {
                //sumwei11/16
                //sumwei12/15
                zhushu += 14
            }

            13, 14 -> {
                //sumwei13/14
                zhushu += 15
            }
        }
    }

    return zhushu
}


/**
 * Returns 54 when exactly one valid entry is given, otherwise 0. The entry's value does not change
 * the count.
 */
fun CalcSscZhushu_calcH3Zuxbd(balls: String): Int {
    var zhushu = 0
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size == 1 && CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) {
        zhushu += 54
    }
    return zhushu
}


/**
 * Counts one per entry, provided the list is not empty and every entry matches the digit pattern.
 */
fun CalcSscZhushu_calcH3Sumws(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.isEmpty() || !CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }
    return numbers.size
}

/**
 * Counts one per entry, where every entry must be 0, 1 or 2; anything else returns 0.
 */
fun CalcSscZhushu_calcH3Tsh(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.isEmpty() || !CommonUtils.checkArrIs(numbers, "^([0-2])$")) {
        return 0
    }
    return numbers.size
}


/**
 * Two-position product. Tagged lines need two valid entries each and count one. Otherwise exactly
 * two '|'-joined groups are required and their sizes are multiplied, so '1|2|3' and '4|5' give 6.
 */
fun CalcSscZhushu_calcQ2Zxfs(balls: String): Int {
    //多条
    if (balls.contains(config_singleTag)) {
        val nums = CommonUtils.getStrArr(balls, config_singleTag)
        for (i in nums) {
            val arr = CommonUtils.getStrArr(i.trim())
            if (arr.size != 2) {
                return 0
            }
            if (!CommonUtils.checkArrIs(arr, "^([0-9]|[0][0-9])$")) {
                return 0
            }
        }
        return nums.size
    }

    val all = CommonUtils.getStrArr(balls)
    if (all.size != 2) {
        return 0
    }

    val q1 = all[0].split("|")
    val q2 = all[1].split("|")

    if (!CommonUtils.checkArrIs(q1, "^([0-9]|[0][0-9])$") || !CommonUtils.checkArrIs(q2, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    return q1.size * q2.size
}


/**
 * Counts '|'-joined two-entry groups that pass the digit check, one each.
 */
fun CalcSscZhushu_calcQ2Zxds(balls: String): Int {
    var zhushu = 0
    for (numberGroup in CommonUtils.getStrArr(balls)) {
        val group = numberGroup.split("|")
        if (group.size != 2 || !CommonUtils.checkArrIs(group, "^([0-9]|[0][0-9])$")) {
            continue
        }

        zhushu++
    }

    return zhushu

}

/**
 * Adds item + 1 for sums below 10 and 19 - item for sums from 10 to 18; larger values add 0.
 * Example: 9 adds 10, and 12 adds 7, for a total of 17.
 */
fun CalcSscZhushu_calcQ2Zhxhz(balls: String): Int {
    var zhushu = 0
    for (a in CommonUtils.getStrArr(balls)) {
        if (!CommonUtils.isNumeric(a)) {
            continue
        }

        val item = a.toInt()
        if (item < 10) {
            zhushu += (item + 1)
        } else if (item < 19) {
            zhushu += (19 - item)
        }
    }

    return zhushu
}

/**
 * Adds a fixed count per digit: 10 for 0, then 18 for 1, falling by 2 for each step up to 9.
 * Example: digits 0 and 1 give 28. A single invalid entry returns 0 before the loop runs.
 */
fun CalcSscZhushu_calcQ2Zxkd(balls: String): Int {
    var zhushu = 0
    val numbers = CommonUtils.getStrArr(balls)
    if (!CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    for (a in numbers) {
        when (a.toInt()) {
            0 -> {
                zhushu += 10
            }
            1 -> {
                zhushu += 18
            }
            2 -> {
                zhushu += 16
            }
            3 -> {
                zhushu += 14
            }
            4 -> {
                zhushu += 12
            }
            5 -> {
                zhushu += 10
            }
            6 -> {
                zhushu += 8
            }
            7 -> {
                zhushu += 6
            }
            8 -> {
                zhushu += 4
            }
            9 -> {
                zhushu += 2
            }
        }
    }

    return zhushu
}

/**
 * Tagged lines need two valid entries each and count one apiece. Otherwise the result is C(n,2)
 * for 2 to 10 valid entries, so 4 entries give 6, and other counts give 0.
 */
fun CalcSscZhushu_calcQ2Zuxfs(balls: String): Int {

    //多条
    if (balls.contains(config_singleTag)) {
        val nums = CommonUtils.getStrArr(balls, config_singleTag)
        for (i in nums) {
            val arr = CommonUtils.getStrArr(i.trim())
            if (arr.size != 2) {
                return 0
            }
            if (!CommonUtils.checkArrIs(arr, "^([0-9]|[0][0-9])$")) {
                return 0
            }
        }
        return nums.size
    }


    val numbers = CommonUtils.getStrArr(balls)
    val len = numbers.size
    if (!CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    return when (len) {
        2 -> 1 //c(2,2)
        3 -> 3 //c(3,2)
        4 -> 6 //c(4, 2)
        5 -> 10 //c(5,2)
        6 -> 15 //c(6,2)
        7 -> 21 //c(7,2)
        8 -> 28 //c(8,2)
        9 -> 36 //c(9,2)
        10 -> 45 //c(10,2)
        else -> 0
    }
}

/**
 * Counts '|'-joined two-entry groups that pass the digit check, one each.
 */
fun CalcSscZhushu_calcQ2Zuxds(balls: String): Int {
    var zhushu = 0

    for (numberGroup in CommonUtils.getStrArr(balls)) {
        val group = numberGroup.split("|")
        if (group.size != 2 || !CommonUtils.checkArrIs(group, "^([0-9]|[0][0-9])$")) {
            continue
        }

        zhushu++
    }

    return zhushu
}

/**
 * Per-sum table for sums 1 to 17. Sums 1, 2, 16 and 17 add 1, and each band closer to the middle
 * adds one more, up to 5 for 9. Sums 0, 18 and above add nothing. Example: 3 and 9 give 2 + 5 = 7.
 */
fun CalcSscZhushu_calcQ2Zuxhz(balls: String): Int {
    var zhushu = 0
    for (a in CommonUtils.getStrArr(balls)) {
        if (!CommonUtils.isNumeric(a)) {
            continue
        }

        when (a.toInt()) {
            1, 2, 16, 17 -> {
                //sumwei1/2/16/17
                zhushu++
            }

            3, 4, 14, 15 -> {
                //sumwei3/4/14/15
                zhushu += 2
            }

            5, 6, 12, 13 -> {
                //sumwei5/6/12/13
                zhushu += 3
            }

            7, 8, 10, 11 -> {
                //sumwei7/8/10/11
                zhushu += 4
            }

            9 -> {
                //sumwei9
                zhushu += 5
            }
        }
    }

    return zhushu
}

/**
 * Returns 9 for exactly one valid entry, otherwise 0, whatever the digit is.
 */
fun CalcSscZhushu_calcQ2Zuxbd(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    return if (numbers.size == 1 && CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) 9 else 0
}

/**
 * Adds the size of each '|'-joined group that passes the digit check, for any number of groups.
 * '?' groups are placeholders, and invalid groups are ignored rather than rejecting the input.
 * Example: '1|2', '?' and '3' give 3.
 */
fun CalcSscZhushu_calcDwd(balls: String): Int {
    val allWeiNumbers = CommonUtils.getStrArr(balls)
    var totalZhushu = 0

    if (allWeiNumbers.isEmpty()) {
        return 0
    }

    for (weiNumber in allWeiNumbers) {
        if (weiNumber == "?") {
            continue
        }
        val weiNumberSplited = weiNumber.split("|")
        if (CommonUtils.checkArrIs(weiNumberSplited, "^([0-9]|[0][0-9])$")) {
            totalZhushu += weiNumberSplited.size
        }
    }

    return totalZhushu
}


/**
 * Returns C(n,3) for 3 to 10 valid entries; any other entry count, or an invalid entry, returns 0.
 */
fun CalcSscZhushu_calcBdw41m(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (!CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    when (numbers.size) {
        3 -> {
            //C(3,3)
            return 1
        }
        4 -> {
            //C(4,3)
            return 4
        }
        5 -> {
            //C(5,3)
            return 10
        }
        6 -> {
            //C(6,3)
            return 20
        }
        7 -> {
            //C（7，3)
            return 35
        }
        8 -> {
            //C（8，3)
            return 56
        }
        9 -> {
            //C（9，3)
            return 84
        }

        10 -> {
            //C（10，3)
            return 120
        }
    }

    return 0
}

/**
 * Counts one per valid entry; an empty list returns 0.
 */
fun CalcSscZhushu_calcBdw31m(balls: String): Int {
    //选取一个0-9的数字，号码位与选项位相同时中奖
    val numbers = CommonUtils.getStrArr(balls)
    return if (numbers.isEmpty() || !CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) 0 else numbers.size
}

/**
 * Returns C(n,2) chosen only by the entry count, for 2 to 10 entries; other counts return 0.
 */
fun CalcSscZhushu_calcBdw32m(balls: String): Int {
    //最少选两个0-9的数字，号码位与选项位相同时中奖
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 2) {
        return 0
    }

    when (numbers.size) {
        2 -> {
            //C（2，2）
            return 1
        }
        3 -> {
            //C（3，2）
            return 3
        }
        4 -> {
            //C（4，2）
            return 6
        }
        5 -> {
            //C（5，2）
            return 10
        }
        6 -> {
            //C（6，2)
            return 15
        }
        7 -> {
            //C（7，2)
            return 21
        }
        8 -> {
            //C（8，2)
            return 28
        }
        9 -> {
            //C（9，2)
            return 36
        }

        10 -> {
            //C（10，2)
            return 45
        }
    }

    return 0
}

/**
 * Same C(n,3) table as CalcSscZhushu_calcBdw41m: 3 to 10 valid entries map to 1 through 120, and
 * anything else returns 0.
 */
fun CalcSscZhushu_calcBdw33m(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (!CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    when (numbers.size) {
        3 -> {
            //C(3,3)
            return 1
        }
        4 -> {
            //C(4,3)
            return 4
        }
        5 -> {
            //C(5,3)
            return 10
        }
        6 -> {
            //C(6,3)
            return 20
        }
        7 -> {
            //C（7，3)
            return 35
        }
        8 -> {
            //C（8，3)
            return 56
        }
        9 -> {
            //C（9，3)
            return 84
        }

        10 -> {
            //C（10，3)
            return 120
        }
    }

    return 0
}

/**
 * Needs exactly two groups, and each group's entries must pass the [0-3] pattern. The result is
 * the product of the group sizes, starting from 1. Example: '0|2' and '1' give 2.
 */
fun CalcSscZhushu_calcQ2Dxds(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size != 2) {
        return 0
    }

    var total = 1
    for (a in numbers) {

        //O,1对应小
        //2,3对应大
        val xiaoDa = a.split("|")
        if (!CommonUtils.checkArrIs(xiaoDa, "[0-3]")) {
            return 0
        }
        total *= xiaoDa.size
    }

    return total
}

/**
 * Same two-group product of [0-3] group sizes as CalcSscZhushu_calcQ2Dxds.
 */
fun CalcSscZhushu_calcH2Dxds(balls: String): Int {

    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size != 2) {
        return 0
    }

    var total = 1
    for (a in numbers) {
        //O,1对应小
        //2,3对应大
        val xiaoDa = a.split("|")
        if (!CommonUtils.checkArrIs(xiaoDa, "[0-3]")) {
            return 0
        }
        total *= xiaoDa.size
    }

    return total
}

/**
 * Three-group version of the [0-3] product, so groups of 2, 2 and 1 entries give 4.
 */
fun CalcSscZhushu_calcQ3Dxds(balls: String): Int {

    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size != 3) {
        return 0
    }

    var total = 1
    for (a in numbers) {

        //O,1对应小
        //2,3对应大
        val xiaoDa = a.split("|")
        if (!CommonUtils.checkArrIs(xiaoDa, "[0-3]")) {
            return 0
        }

        total *= xiaoDa.size
    }

    return total
}

/**
 * Same three-group product as CalcSscZhushu_calcQ3Dxds.
 */
fun CalcSscZhushu_calcH3Dxds(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size != 3) {
        return 0
    }

    var total = 1
    for (a in numbers) {

        //O,1对应小
        //2,3对应大
        val xiaoDa = a.split("|")
        if (!CommonUtils.checkArrIs(xiaoDa, "[0-3]")) {
            return 0
        }

        total *= xiaoDa.size
    }

    return total
}

/**
 * Sums the products of every pair of group sizes across up to five groups, so one entry taken from
 * each of any two groups counts once. Empty or invalid groups count as size 0 instead of failing.
 * Groups beyond the given count stay 0, which is why the same expression can return early after
 * two, three or four groups. Example: sizes 2, 3, 0 and 1 give 2*4 + 3*1 = 11.
 */
fun CalcSscZhushu_calcR2Zxfs(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 2) {
        return 0
    }

    var a = 0
    var b = 0
    var c = 0
    var d = 0
    var e = 0

    // A group left empty keeps its size at 0, so that position drops out of every product.
    if (numbers[0].isNotEmpty()) {
        val aNumbers = numbers[0].split("|")
        if (CommonUtils.checkArrIs(aNumbers, "^([0-9]|[0][0-9])$")) {
            a = aNumbers.size
        }
    }

    if (numbers[1].isNotEmpty()) {
        val aNumbers = numbers[1].split("|")
        if (CommonUtils.checkArrIs(aNumbers, "^([0-9]|[0][0-9])$")) {
            b = aNumbers.size
        }
    }

    // With only two groups the other sizes are still 0, so the expression reduces to a * b.
    if (numbers.size == 2) {
        return a * (b + c + d + e) + b * (c + d + e) + c * (d + e) + d * e
    }

    if (numbers[2].isNotEmpty()) {
        val aNumbers = numbers[2].split("|")
        if (CommonUtils.checkArrIs(aNumbers, "^([0-9]|[0][0-9])$")) {
            c = aNumbers.size
        }
    }

    if (numbers.size == 3) {
        return a * (b + c + d + e) + b * (c + d + e) + c * (d + e) + d * e
    }

    if (numbers[3].isNotEmpty()) {
        val aNumbers = numbers[3].split("|")
        if (CommonUtils.checkArrIs(aNumbers, "^([0-9]|[0][0-9])$")) {
            d = aNumbers.size
        }
    }

    if (numbers.size == 4) {
        return a * (b + c + d + e) + b * (c + d + e) + c * (d + e) + d * e
    }

    if (numbers[4].isNotEmpty()) {
        val aNumbers = numbers[4].split("|")
        if (CommonUtils.checkArrIs(aNumbers, "^([0-9]|[0][0-9])$")) {
            e = aNumbers.size
        }
    }


    return a * (b + c + d + e) + b * (c + d + e) + c * (d + e) + d * e
}


fun CalcSscZhushu_calcR2Zxds(balls: String): Int {

    val numbers = CommonUtils.getStrArr(balls)

    if (numbers.size < 2) {
        return 0
    }

    for (i in 1 until numbers.size) {
        val n = numbers[i].split("|")
        if (n.size == 2) {
            CommonUtils.checkArrIs(n, "^([0-9]|[0][0-9])$")
        }
    }

    return 0
}

/**
 * Adds a fixed count per requested sum from 0 to 18, where s and 18 - s share a count and 9 peaks
 * at 10. The total is then multiplied by C(posCode,2). Example: entry 9 with posCode 3 gives 10 *
 * 3 = 30.
 */
fun CalcSscZhushu_calcR2Zxhz(balls: String, posCode: Int): Int {
    val numbers = CommonUtils.getStrArr(balls)

    if (numbers.isEmpty()) {
        return 0
    }

    var singlezhushu = 0
    for (i in numbers.indices) {
        if (!CommonUtils.isNumeric(numbers[i])) {
            continue;
        }

        when (numbers[i].toInt()) {
            0, 18 -> {
                singlezhushu += 1
            }

            1, 17 -> {
                singlezhushu += 2

            }

            2, 16 -> {
                singlezhushu += 3
            }

            3, 15 -> {
                singlezhushu += 4
            }

            4, 14 -> {
                singlezhushu += 5
            }

            5, 13 -> {
                singlezhushu += 6
            }

            6, 12 -> {
                singlezhushu += 7
            }

            7, 11 -> {
                singlezhushu += 8
            }

            8, 10 -> {
                singlezhushu += 9
            }

            9 -> {
                singlezhushu += 10
            }
        }
    }

    // posCode values 2 to 5 map to C(posCode,2); anything else leaves 0 and zeroes the result.
    var weiRqMul = 0;
    when (posCode) {
        2 -> {
            weiRqMul = 1 //c(2,2)
        }

        3 -> {
            weiRqMul = 3 //c(3,2)
        }

        4 -> {
            weiRqMul = 6 //c(4,2)
        }

        5 -> {
            weiRqMul = 10  //c(5,2)
        }
    }
    var result = singlezhushu * weiRqMul

    return result
}


/**
 * C(n,2) over the entry count, times the C(posCode,2) multiplier. More than 10 entries, or a
 * posCode outside 2 to 5, gives 0. Example: 3 entries with posCode 4 give 3 * 6 = 18.
 */
fun CalcSscZhushu_calcR2Zuxfs(balls: String, posCode: Int): Int {
    val numbers = CommonUtils.getStrArr(balls)

    if (numbers.size < 2) {
        return 0
    }

    var mul = 0
    var singlezhushu = when (numbers.size) {
        2 -> {
            1 //c(2,2)
        }
        3 -> {
            3 //c(3,2)
        }
        4 -> {
            6 //c(4,2)
        }
        5 -> {
            10  //c(5,2)
        }
        6 -> {
            15  //c(6,2)
        }

        7 -> {
            21 //c(7,2)
        }
        8 -> {
            28 //c(8,2)
        }
        9 -> {
            36 //c(9,2)
        }
        10 -> {
            45 //c(10,2)
        }
        else -> 0
    }


    when (posCode) {
        2 -> {
            mul = 1
        }

        3 -> {
            mul = 3 //c(3,2)
        }

        4 -> {
            mul = 6 //c(4,2)
        }

        5 -> {
            mul = 10
        }
    }

    return singlezhushu * mul

}

fun CalcSscZhushu_calcR2Zuxds(balls: String): Int {

    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 2) {
        return 0
    }

    for (i in 1 until numbers.size) {
        val n = numbers[i].split("|")
        if (n.size != 2 || !CommonUtils.checkArrIs(n, "^([0-9]|[0][0-9])$")) {
            continue
        }
        val a = n[0]
        val b = n[1]

    }
    return 0
}

/**
 * Same per-sum table as CalcSscZhushu_calcQ2Zuxhz, skipping non-numeric entries, then multiplied
 * by C(posCode,2). Example: entry 9 with posCode 5 gives 5 * 10 = 50.
 */
fun CalcSscZhushu_calcR2Zuxhz(balls: String, posCode: Int): Int {
    val numbers = CommonUtils.getStrArr(balls)

    if (numbers.isEmpty()) {
        return 0
    }

    var singlezhushu = 0;
    for (i in numbers.indices) {
        if (!CommonUtils.isNumeric(numbers[i])) {
            continue
        }
        when (numbers[i].toInt()) {
            1, 2, 16, 17 -> {
                singlezhushu += 1
            }

            3, 4, 14, 15 -> {
                singlezhushu += 2
            }

            5, 6, 12, 13 -> {
                singlezhushu += 3
            }

            7, 8, 10, 11 -> {
                singlezhushu += 4
            }

            9 -> {
                singlezhushu += 5
            }
        }
    }

    var weiRq = 0
    when (posCode) {
        2 -> {
            weiRq = 1
        }

        3 -> {
            weiRq = 3 //c(3,2)
        }

        4 -> {
            weiRq = 6 //c(4,2)
        }

        5 -> {
            weiRq = 10
        }
    }

    val result = singlezhushu * weiRq
    return result
}


/**
 * Sums the products of every triple of group sizes among up to five groups. Missing, empty or
 * invalid groups count as 0, so with three groups only a*b*c survives. Example: sizes 1, 2, 3 and
 * 2 give 10 + 6 + 12 = 28.
 */
fun CalcSscZhushu_calcR3Zxfs(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 3) {
        return 0
    }

    var a = 0
    var b = 0
    var c = 0
    var d = 0
    var e = 0

    if (numbers[0].isNotEmpty()) {
        val aNumbers = numbers[0].split("|")
        if (CommonUtils.checkArrIs(aNumbers, "^([0-9]|[0][0-9])$")) {
            a = aNumbers.size
        }
    }

    if (numbers[1].isNotEmpty()) {
        val aNumbers = numbers[1].split("|")
        if (CommonUtils.checkArrIs(aNumbers, "^([0-9]|[0][0-9])$")) {
            b = aNumbers.size
        }
    }

    if (numbers[2].isNotEmpty()) {
        val aNumbers = numbers[2].split("|")
        if (CommonUtils.checkArrIs(aNumbers, "^([0-9]|[0][0-9])$")) {
            c = aNumbers.size
        }
    }

    if (numbers.size == 3) {
        return a * b * (c + d + e) + a * c * (d + e) + a * d * e + b * c * (d + e) + b * d * e + c * d * e
    }

    if (numbers[3].isNotEmpty()) {
        val aNumbers = numbers[3].split("|")
        if (CommonUtils.checkArrIs(aNumbers, "^([0-9]|[0][0-9])$")) {
            d = aNumbers.size
        }
    }

    if (numbers.size == 4) {
        return a * b * (c + d + e) + a * c * (d + e) + a * d * e + b * c * (d + e) + b * d * e + c * d * e
    }

    if (numbers[4].isNotEmpty()) {
        val aNumbers = numbers[4].split("|")
        if (CommonUtils.checkArrIs(aNumbers, "^([0-9]|[0][0-9])$")) {
            e = aNumbers.size
        }
    }


    return a * b * (c + d + e) + a * c * (d + e) + a * d * e + b * c * (d + e) + b * d * e + c * d * e
}

fun CalcSscZhushu_calcR3Zxds(balls: String): Int {

    val numbers = CommonUtils.getStrArr(balls)

    if (numbers.size < 2) {
        return 0
    }

    for (i in 1 until numbers.size) {
        val n = numbers[i].split("|")
        if (n.size == 3) {
            CommonUtils.checkArrIs(n, "^([0-9]|[0][0-9])$")
        }
    }

    return 0
}

/**
 * Same per-sum table as CalcSscZhushu_calcH3Zxhz, then multiplied by C(posCode,3): 3 gives 1, 4
 * gives 4, 5 gives 10, and anything else gives 0. Example: entry 13 with posCode 4 gives 75 * 4 =
 * 300.
 */
fun CalcSscZhushu_calcR3Zxhz(balls: String, posCode: Int): Int {
    val numbers = CommonUtils.getStrArr(balls)

    if (numbers.isEmpty()) {
        return 0
    }

    var singlezhushu = 0;
    for (i in numbers.indices) {
        if (!CommonUtils.isNumeric(numbers[i])) {
            continue
        }
        when (numbers[i].toInt()) {
            0, 27 -> {
                singlezhushu += 1
            }
            1, 26 -> {
                singlezhushu += 3
            }
            2, 25 -> {
                singlezhushu += 6
            }
            3, 24 -> {
                singlezhushu += 10
            }
            4, 23 -> {
                singlezhushu += 15
            }
            5, 22 -> {
                singlezhushu += 21
            }
            6, 21 -> {
                singlezhushu += 28
            }
            7, 20 -> {
                singlezhushu += 36
            }
            8, 19 -> {
                singlezhushu += 45
            }
            9, 18 -> {
                singlezhushu += 55
            }
            10, 17 -> {
                singlezhushu += 63
            }
            11, 16 -> {
                singlezhushu += 69
            }
            12, 15 -> {
                singlezhushu += 73
            }
            13, 14 -> {
                singlezhushu += 75
            }
        }
    }


    var weiRqMul = 0
    when (posCode) {
        3 -> {
            weiRqMul = 1
        }
        4 -> {
            weiRqMul = 4
        }
        5 -> {
            weiRqMul = 10
        }
    }

    return singlezhushu * weiRqMul

}

fun CalcSscZhushu_calc_r3_zu3fs(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 3) {
        return 0
    }

    return 0
}


fun CalcSscZhushu_calcR3Zu3ds(balls: String): Int {

    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 2 || numbers[0].toInt() < 7) {
        return 0
    }

    for (i in 1 until numbers.size) {
        val n = numbers[i].split("|")
        if (n.size != 3 || !CommonUtils.checkArrIs(n, "^([0-9]|[0][0-9])$") || n[0] == n[1] || n[0] == n[2] || (n[1] == n[2])) {
            continue
        }
    }

    return 0
}

/**
 * C(n,3) over 3 to 10 entries, times C(posCode,3). Example: 5 entries with posCode 5 give 10 * 10
 * = 100.
 */
fun CalcSscZhushu_calcR3Zu6fs(balls: String, posCode: Int): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 3) {
        return 0
    }

    val singlezhushu = when (numbers.size) {
        3 -> {
            //C（3，3）
            1
        }

        4 -> {
            //C（4，3）
            4
        }

        5 -> {
            //C（5，3）
            10
        }

        6 -> {
            //C（6，3）
            20
        }

        7 -> {
            //C（7，3）
            35
        }

        8 -> {
            //C（8，3）
            56
        }

        9 -> {
            //C（9，3）
            84
        }

        10 -> {
            //C（10，3）
            120
        }
        else -> 0
    }

    var weiRq = 0
    when (posCode) {
        3 -> {
            weiRq = 1
        }
        4 -> {
            weiRq = 4
        }
        5 -> {
            weiRq = 10
        }
    }

    return singlezhushu * weiRq
}

fun CalcSscZhushu_calcR3Zu6ds(balls: String): Int {

    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 2) {
        return 0
    }

    for (i in 1 until numbers.size) {
        val n = numbers[i].split("|")
        if (n.size != 3 || !CommonUtils.checkArrIs(n, "^([0-9]|[0][0-9])$") || n[0] == n[1] || n[0] == n[2] || (n[1] == n[2])) {

            continue
        }

    }
    return 0
}

fun CalcSscZhushu_calc_r3_hhzx(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 2 || numbers[1] == "") {
        return 0
    }

    for (i in 1 until numbers.size) {
        val n = numbers[i].split("|")
        if (n.size != 3 || !CommonUtils.checkArrIs(n, "^([0-9]|[0][0-9])$") || !(n[0] == n[1])
                || !(n[0] == n[2]) || !(n[1] == n[2])) {
            continue
        }

    }

    return 0

}

/**
 * Same per-sum table as CalcSscZhushu_calcH3Zuxhz, skipping non-numeric entries, then multiplied
 * by C(posCode,3). Example: entry 1 with posCode 5 gives 1 * 10 = 10.
 */
fun CalcSscZhushu_calcR3Zuxhz(balls: String, posCode: Int): Int {
    val numbers = CommonUtils.getStrArr(balls)

    if (numbers.isEmpty()) {
        return 0
    }

    var singlezhushu = 0;
    for (i in numbers.indices) {
        if (!CommonUtils.isNumeric(numbers[i])) {
            continue
        }
        when (numbers[i].toInt()) {
            1, 26 -> {
                singlezhushu += 1
            }
            2, 3, 24, 25 -> {
                singlezhushu += 2
            }
            4, 23 -> {
                singlezhushu += 4
            }
            5, 22 -> {
                singlezhushu += 5
            }
            6, 21 -> {
                singlezhushu += 6
            }
            7, 20 -> {
                singlezhushu += 8
            }
            8, 19 -> {
                singlezhushu += 10
            }
            9, 18 -> {
                singlezhushu += 11
            }
            10, 17 -> {

                singlezhushu += 13
            }

            11, 12, 15, 16 -> {

                singlezhushu += 14
            }

            13, 14 -> {

                singlezhushu += 15
            }
        }
    }

    var weiRqMul = 0
    when (posCode) {
        3 -> {
            weiRqMul = 1
        }
        4 -> {
            weiRqMul = 4
        }
        5 -> {
            weiRqMul = 10
        }
    }

    return singlezhushu * weiRqMul
}


/**
 * Sums the products over every choice of four of five group sizes. It needs at least four groups
 * and treats empty or invalid groups as 0. Example: five groups of size 1 each give 5.
 */
fun CalcSscZhushu_calcRZxfs(balls: String): Int {

    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 4) {
        return 0
    }


    val a = if (numbers[0].isNotEmpty()) {
        val aNumbers = numbers[0].split("|")
        if (!CommonUtils.checkArrIs(aNumbers, "^([0-9]|[0][0-9])$")) {
            0
        } else {
            aNumbers.size
        }
    } else {
        0
    }


    val b = if (numbers[1].isNotEmpty()) {
        val aNumbers = numbers[1].split("|")
        if (!CommonUtils.checkArrIs(aNumbers, "^([0-9]|[0][0-9])$")) {
            0
        } else {
            aNumbers.size
        }
    } else {
        0
    }


    val c = if (numbers[2].isNotEmpty()) {
        val aNumbers = numbers[2].split("|")
        if (!CommonUtils.checkArrIs(aNumbers, "^([0-9]|[0][0-9])$")) {
            0
        } else {
            aNumbers.size
        }
    } else {
        0
    }

    val d = if (numbers[3].isNotEmpty()) {
        val aNumbers = numbers[3].split("|")
        if (!CommonUtils.checkArrIs(aNumbers, "^([0-9]|[0][0-9])$")) {
            0
        } else {
            aNumbers.size
        }
    } else {
        0
    }


    // e is read only in the sum. Fixing it at 0 when there are just four groups leaves the a*b*c*d
    // term alone.
    var e: Int
    if (numbers.size == 4) {
        e = 0
        return a * b * c * d + a * b * c * e + a * c * d * e + b * c * d * e + a * b * d * e
    }
    e = if (numbers[4].isNotEmpty()) {
        val aNumbers = numbers[4].split("|")
        if (!CommonUtils.checkArrIs(aNumbers, "^([0-9]|[0][0-9])$")) 0 else aNumbers.size
    } else {
        0
    }

    return a * b * c * d + a * b * c * e + a * c * d * e + b * c * d * e + a * b * d * e
}

fun CalcSscZhushu_calcR4Zxds(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 2) {
        return 0
    }

    for (i in 1 until numbers.size) {
        val n = numbers[i].split("|")
        if (n.size != 4 || !CommonUtils.checkArrIs(n, "^([0-9]|[0][0-9])$")) {
            continue
        }

    }
    return 0
}


/**
 * C(n,4) over 4 to 10 valid entries, times C(posCount,4): 4 gives 1, 5 gives 5, and any other
 * value gives 0. Example: 6 entries with posCount 5 give 15 * 5 = 75.
 */
fun CalcSscZhushu_calcR4Zux24(balls: String, posCount: Int): Int {

    val numbers = CommonUtils.getStrArr(balls)
    val len = numbers.size

    var weiRq = 0
    when (posCount) {
        4 -> {
            weiRq = 1
        }

        5 -> {
            weiRq = 5
        }
    }
    // The length check runs after the multiplier is chosen, but either way fewer than four entries
    // return 0.
    if (len < 4) {
        return 0
    }

    if (!CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    val singlezhushu = when (len) {
        4 -> {
            1//C(4, 4)
        }

        5 -> {
            5 //C（5，4）
        }

        6 -> {
            15//C（6，4）
        }

        7 -> {
            35  //C（7，4）
        }

        8 -> {
            70//C（8，4）
        }

        9 -> {
            126//C（9，4）
        }

        10 -> {
            210 //C（10，4）
        }

        else -> {
            0
        }
    }

    return singlezhushu * weiRq
}


/**
 * For each digit in the first group, counts the second group's digits that differ from it and adds
 * the binomial value for that count. Example: first '1|2', second '1|3|4'. Digit 1 leaves 2
 * others, adding 1; digit 2 leaves 3, adding 3. The total of 4, with posCode 5, gives 20.
 */
fun CalcSscZhushu_calcR4Zux12(balls: String, posCode: Int): Int {

    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 2) {
        return 0
    }

    var singlezhushu = 0
    val a = numbers[0].split("|")
    val b = numbers[1].split("|")
    val len1 = a.size

    // Non-numeric or out-of-range first-group entries are skipped rather than failing the whole
    // input.
    for (i in 0 until len1) {
        if (!CommonUtils.isNumeric(a[i])) {
            continue
        }

        val atemp = a[i].toInt()
        if (atemp < 0 || 9 < atemp) {
            continue
        }

        var bqs = 0
        // temp is reassigned as bqs grows, so after the inner loop it holds the value for the
        // final count. It starts at 0, so fewer than two differing digits add nothing.
        var temp = 0
        val len2 = b.size
        for (j in 0 until len2) {
            if (!CommonUtils.isNumeric(b[j])) {
                continue
            }

            val jtemp = b[j].toInt()
            if (jtemp >= 0 && 9 >= jtemp && atemp != jtemp) {
                bqs++
                when (bqs) {
                    2 -> {
                        temp = 1//c(2,2)
                    }

                    3 -> {

                        temp = 3//C(3,2)
                    }

                    4 -> {

                        temp = 6//C(4，2)
                    }

                    5 -> {

                        temp = 10//C(5,2)
                    }

                    6 -> {

                        temp = 15//C(6,2)
                    }

                    7 -> {

                        temp = 21//C(7,2)
                    }
                    8 -> {

                        temp = 28//C(8,2)
                    }
                    9 -> {

                        temp = 36//C(9,2)
                    }

                    10 -> {

                        temp = 36
                    }
                }
            }

        }
        singlezhushu += temp

    }

    // C(posCode,4) position sets: 1 for four positions, 5 for five; any other value gives 0.
    var weiRq = 0
    when (posCode) {
        4 -> {

            weiRq = 1
        }
        5 -> {

            weiRq = 5
        }
    }

    return singlezhushu * weiRq
}

/**
 * C(n,2) over 2 to 10 entries, times the multiplier that maps 4 to 1 and 5 to 5. Example: 3
 * entries with posCode 5 give 3 * 5 = 15.
 */
fun CalcSscZhushu_calcR4Zux6(balls: String, posCode: Int): Int {
    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 2) {
        return 0
    }

    val singlezhushu = when (numbers.size) {
        2 -> {
            1 //c(2,2)
        }

        3 -> {
            3 //c(3,2)
        }

        4 -> {
            6 //c(4,2)
        }

        5 -> {
            10  //c(5,2)
        }

        6 -> {
            15  //c(6,2)
        }

        7 -> {
            21 //c(7,2)
        }

        8 -> {
            28 //c(8,2)
        }

        9 -> {
            36 //c(9,2)
        }

        10 -> {
            45 //c(10,2)
        }
        else -> 0
    }

    var weiRq = 0
    when (posCode) {
        4 -> {
            weiRq = 1
        }

        5 -> {
            weiRq = 5
        }
    }


    return singlezhushu * weiRq
}


/**
 * For each valid first-group digit, adds how many second-group digits differ from it by integer
 * value, then scales by the multiplier that maps 4 to 1 and 5 to 5. Example: first '1|2', second
 * '1|3' give 1 + 2 = 3, times 1 for posCode 4.
 */
fun CalcSscZhushu_calcR4Zux4(balls: String, posCode: Int): Int {

    val numbers = CommonUtils.getStrArr(balls)
    if (numbers.size < 2) {
        return 0
    }

    var singlezhushu = 0
    val a = numbers[0].split("|")
    val b = numbers[1].split("|")

    if (!CommonUtils.checkArrIs(a, "^([0-9]|[0][0-9])$") || !CommonUtils.checkArrIs(b, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    for (i in a.indices) {
        val atemp = a[i].toInt()
        if (atemp < 0 || 9 < atemp) {
            continue
        }

        //统计b数组非atemp的数字个数
        var bqs = 0
        for (j in b.indices) {
            val jtemp = b[j].toInt()
            if (jtemp < 0 || 9 < jtemp || atemp == jtemp) {
                continue
            }
            bqs++
        }

        singlezhushu += bqs
    }

    var weiRq = 0
    when (posCode) {
        4 -> {
            weiRq = 1
        }

        5 -> {
            weiRq = 5
        }
    }

    return singlezhushu * weiRq
}

/**
 * Like CalcSscZhushu_calcDwd, but requires exactly five groups. '?' groups are skipped, and each
 * valid group adds its size.
 */
fun CalcSscZhushu_calc_dw_dxds(balls: String): Int {
    val allWeiNumbers = CommonUtils.getStrArr(balls)
    var totalZhushu = 0

    if (allWeiNumbers.size != 5) {
        return 0
    }

    for (weiNumber in allWeiNumbers) {
        if (weiNumber == "?") {
            continue
        }
        val weiNumberSplited = weiNumber.split("|")
        if (CommonUtils.checkArrIs(weiNumberSplited, "^([0-9]|[0][0-9])$")) {
            totalZhushu += weiNumberSplited.size
        }
    }

    return totalZhushu
}

/**
 * Counts one per entry when the list is not empty and every entry passes the [0-9] pattern.
 */
fun CalcSscZhushu_calcCfzz(balls: String): Int {
    val numbers = CommonUtils.getStrArr(balls)
    return if (numbers.isNotEmpty() && CommonUtils.checkArrIs(numbers, "[0-9]")) {
        numbers.size
    } else {
        0
    }
}


/**
 * Requires exactly five groups. '?' groups are skipped, and each group passing the [0-9] check
 * adds its size. Example: '1|2', '?', '?', '?' and '3' give 3.
 */
fun CalcSscZhushu_calc_sqzp(balls: String): Int {
    val allWeiNumbers = CommonUtils.getStrArr(balls)
    var totalZhushu = 0

    if (allWeiNumbers.size != 5) {
        return 0
    }

    for (weiNumber in allWeiNumbers) {
        if (weiNumber == "?") {
            continue
        }
        val weiNumberSplited = weiNumber.split("|")
        if (CommonUtils.checkArrIs(weiNumberSplited, "[0-9]")) {
            totalZhushu += weiNumberSplited.size
        }
    }

    return totalZhushu
}


/**
 * Counts one per entry when every entry passes the digit pattern, otherwise 0. Ids 123 to 127 each
 * dispatch to one of these five counters, which share this same rule.
 */
fun CalcSscZhushu_calcQwYffs(balls: String): Int {

    val numbers = CommonUtils.getStrArr(balls)
    if (!CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    return numbers.size
}


/**
 * Same rule as CalcSscZhushu_calcQwYffs: the entry count, or 0 if any entry fails the digit
 * pattern.
 */
fun CalcSscZhushu_calcQwHscs(balls: String): Int {

    val numbers = CommonUtils.getStrArr(balls)
    if (!CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    return numbers.size
}
/**
 * Same rule as CalcSscZhushu_calcQwYffs: the entry count, or 0 if any entry fails the digit
 * pattern.
 */
fun CalcSscZhushu_calcQwSykt(balls: String): Int {

    val numbers = CommonUtils.getStrArr(balls)
    if (!CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    return numbers.size
}
/**
 * Same rule as CalcSscZhushu_calcQwYffs: the entry count, or 0 if any entry fails the digit
 * pattern.
 */
fun CalcSscZhushu_calcQwSjfc(balls: String): Int {

    val numbers = CommonUtils.getStrArr(balls)
    if (!CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    return numbers.size
}
/**
 * Same rule as CalcSscZhushu_calcQwYffs: the entry count, or 0 if any entry fails the digit
 * pattern.
 */
fun CalcSscZhushu_calcQwWgfd(balls: String): Int {

    val numbers = CommonUtils.getStrArr(balls)
    if (!CommonUtils.checkArrIs(numbers, "^([0-9]|[0][0-9])$")) {
        return 0
    }

    return numbers.size
}


//和值大小单双
fun CalcSscZhushu_calcHzdxds(balls: String): Int {

    // Counts one per entry when every entry is a single digit from 0 to 3, otherwise 0.
    val numbers = CommonUtils.getStrArr(balls)
    if (!CommonUtils.checkArrIs(numbers, "^([0-3])$")) {
        return 0
    }

    return numbers.size
}

/**
 * Same 0-to-3 entry count as CalcSscZhushu_calcHzdxds.
 */
fun CalcSscZhushu_calcHwdxds(balls: String): Int {


    val numbers = CommonUtils.getStrArr(balls)
    if (!CommonUtils.checkArrIs(numbers, "^([0-3])$")) {
        return 0
    }

    return numbers.size
}
