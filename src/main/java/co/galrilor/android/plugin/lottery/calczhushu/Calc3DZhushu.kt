/*
 * Works out the bet count (注数) for a 3D lottery selection held as a string, given a play id.
 * Calc3DZhushu_calcZhushu picks one private counter per play. Each counter splits balls with
 * CommonUtils.getStrArr into position groups or picks, and many split each group again on "|". A
 * counter returns 0 when the split gives too few or the wrong number of groups, so a zero count
 * marks an incomplete selection. No state is kept between calls.
 */
package co.galrilor.android.plugin.lottery.calczhushu

import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.Config_calcSingleMode
import co.galrilor.android.plugin.lottery.utils.Config_singleTag as config_singleTag

/**
 * 福彩3D注数计算
 *  playid  玩法id
 *  balls  列表或字符串
 */
fun Calc3DZhushu_calcZhushu(playid: Int, balls: String): Int {
    // Any playid outside 1 to 27 falls to else and counts 0; play 2 hands the string to
    // Config_calcSingleMode with the tag "3d" and a length of 3.
    return when (playid) {
        1 ->       //直选复式
            Calc3DZhushu_calc3XZXFS(balls)
        2 ->       //直选单式
            Config_calcSingleMode("3d", balls, 3)
        3 ->        // 三星直选和值
            Calc3DZhushu_calc3XHZ(balls)
        4 ->        //组三
            Calc3DZhushu_calc3XZ3FS(balls)
        5 ->        //组六
            Calc3DZhushu_calc3XZ6FS(balls)
        6 ->        //组三和值
            Calc3DZhushu_calc3XZ3HZ(balls)
        7 ->        //组六和值
            Calc3DZhushu_calc3XZ6HZ(balls)

        8 -> //前二直选复式
            Calc3DZhushu_calc2XQ2ZXFS(balls)
        9 -> //后二直选复式
            Calc3DZhushu_calc2XH2ZXFS(balls)

        10 -> //前二组选
            Calc3DZhushu_calc2XQ2ZuXFS(balls)
        11 -> //后二组选
            Calc3DZhushu_calc2XH2ZuXFS(balls)


        12 ->        //定位胆
            Calc3DZhushu_calcDWD(balls)
        13 ->       //不定位一码
            Calc3DZhushu_calcBDW1M(balls)
        14 ->       //不定位二码
            Calc3DZhushu_calcBDW2M(balls)
        15 ->      // 前二大小单双
            Calc3DZhushu_calcQEDXDS(balls)
        16 ->        // 后二大小单双
            Calc3DZhushu_calcHEDXDS(balls)

        17 ->
            Calc3DZhushu_calcDZTX(balls)
        18 ->
            Calc3DZhushu_calcDZDX(balls)
        19 -> Calc3DZhushu_calcSZTX(balls)
        20 ->  Calc3DZhushu_calcSZDX(balls)
        21 ->   Calc3DZhushu_calcBZTX(balls)
        22 ->     Calc3DZhushu_calcBZDX(balls)

        23 -> Calc3DZhushu_calcLHD(balls)

        24 -> Calc3DZhushu_calcDWDXDS(balls)
        25 -> Calc3DZhushu_calcZDWDXDS(balls)

        26, 27 ->   Calc3DZhushu_calcCommon(balls)
        else -> 0
    }
}


/**
 * Sums the "|"-separated items across all groups, so groups "1|2" and "3" give 2 + 1 = 3 bets.
 */
private fun Calc3DZhushu_calcCommon(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    var sum = 0
    for (str in arr) {
        val a = CommonUtils.getStrArr(str, "|")
        sum += a.size
    }
    return sum


}

/**
 *直选复式
 */
private fun Calc3DZhushu_calc3XZXFS(balls: String): Int {
    // With the single tag present, each tagged entry must split into exactly 3 parts or the whole
    // result is 0, and the count is the number of entries. Otherwise there must be exactly 3
    // position groups, and the count is the product of their pick counts: 2, 3 and 1 picks give 6.
    if (balls.contains(config_singleTag)) {
        val arr1 = CommonUtils.getStrArr(balls, config_singleTag)
        for (str in arr1) {
            if (CommonUtils.getStrArr(str.trim()).size != 3) {
                return 0
            }
        }
        return arr1.size
    } else {
        val arr2 = CommonUtils.getStrArr(balls)
        if (arr2.size != 3) return 0
        val a1 = arr2[0].split("|")
        val a2 = arr2[1].split("|")
        val a3 = arr2[2].split("|")
        return a1.size * a2.size * a3.size
    }
}

/**
 *三星直选单式
 */
private fun Calc3DZhushu_calc3XZXDS(balls: String): Int {

    // Every entry must split on "|" into 3 parts that all pass checkArrIs with the pattern; a
    // single failing entry makes the whole result 0, otherwise each entry is one bet.
    val arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    var sum = 0
    for (str in arr) {
        val a = str.split("|")
        if (a.size != 3 || !CommonUtils.checkArrIs(a, "^([0-9][0][0-9]$)")) return 0
        sum += 1
    }
    return sum
}


/**
 * 三星 直选和值
 */
private fun Calc3DZhushu_calc3XHZ(balls: String): Int {
    // Each selected sum value is one bet, so the count is the number of picks.
    val arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    return arr.size
}


/**
 * 3 直选-组三-复式
 */
private fun Calc3DZhushu_calc3XZ3FS(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    if (arr.size < 2) return 0
    // The table holds n × (n − 1) for n picks (4 picks give 4 × 3 = 12); any size above 9 returns
    // 90, the value for 10 picks.
    return when (arr.size) {
        2 -> 2
        3 -> 6
        4 -> 12
        5 -> 20
        6 -> 30
        7 -> 42
        8 -> 56
        9 -> 72
        else -> 90
    }
}


/**
 *组六复式注数
 */
private fun Calc3DZhushu_calc3XZ6FS(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    if (arr.size < 3) return 0
    // The table holds n choose 3 (5 picks give 10); any size above 9 returns 120, the value for 10
    // picks.
    return when (arr.size) {
        3 -> 1
        4 -> 4
        5 -> 10
        6 -> 20
        7 -> 35
        8 -> 56
        9 -> 84
        else -> 120
    }
}

/**
 * 组三和值
 */
private fun Calc3DZhushu_calc3XZ3HZ(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    return arr.size
}

/**
 * 组六和值
 */
private fun Calc3DZhushu_calc3XZ6HZ(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    return arr.size
}


/**
 *前二直选复式注数
 */
private fun Calc3DZhushu_calc2XQ2ZXFS(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    // Needs exactly two position groups; the count is the product of their "|" item counts, so 3
    // and 2 picks give 6.
    if (arr.size != 2) return 0
    val a1 = arr[0].split("|")
    val a2 = arr[1].split("|")
    return a1.size * a2.size
}

/**
 *后二直选复式注数
 */
private fun Calc3DZhushu_calc2XH2ZXFS(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    if (arr.size != 2) return 0
    val a1 = arr[0].split("|")
    val a2 = arr[1].split("|")
    return a1.size * a2.size
}


/**
 *前二组选复式注数
 */
private fun Calc3DZhushu_calc2XQ2ZuXFS(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    if (arr.size < 2) return 0
    // The table holds n choose 2 (4 picks give 6); any size above 9 returns 45.
    return when (arr.size) {
        2 -> 1
        3 -> 3
        4 -> 6
        5 -> 10
        6 -> 15
        7 -> 21
        8 -> 28
        9 -> 36
        else -> 45
    }
}

/**
 *后二组选复式注数
 */
private fun Calc3DZhushu_calc2XH2ZuXFS(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    if (arr.size < 2) return 0
    // Same n choose 2 table as the front-two group count, capped at 45.
    return when (arr.size) {
        2 -> 1
        3 -> 3
        4 -> 6
        5 -> 10
        6 -> 15
        7 -> 21
        8 -> 28
        9 -> 36
        else -> 45
    }
}


/**
 *定位胆
 */
private fun Calc3DZhushu_calcDWD(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0

    var sum = 0

    // split always returns at least one element, so a[0] exists; a group whose first item is "?"
    // adds nothing. Groups "1|2", "?" and "5" give 3.
    for (i in arr.indices) {
        val item = arr[i]
        val a = item.split("|")
        if (a[0] != "?") {
            sum += a.size
        }

    }
    return sum
}

/**
 *不定位一码
 */
private fun Calc3DZhushu_calcBDW1M(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    return arr.size
}

/**
 *不定位二码
 */
private fun Calc3DZhushu_calcBDW2M(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    if (arr.size < 2) return 0
    // Two picks out of n, n choose 2: 5 picks give 10, capped at 45 above 9.
    return when (arr.size) {
        2 -> 1
        3 -> 3
        4 -> 6
        5 -> 10
        6 -> 15
        7 -> 21
        8 -> 28
        9 -> 36
        else -> 45
    }
}


/**
 *前二大小单双
 */
private fun Calc3DZhushu_calcQEDXDS(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    // Exactly two groups; the bet is the product of the size/odd-even picks in each, e.g. 2 × 2 =
    // 4.
    if (arr.size != 2) return 0
    val a1 = arr[0].split("|")
    val a2 = arr[1].split("|")
    return a1.size * a2.size
}


/**
 *后二大小单双
 */
private fun Calc3DZhushu_calcHEDXDS(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    if (arr.size != 2) return 0
    val a1 = arr[0].split("|")
    val a2 = arr[1].split("|")
    return a1.size * a2.size
}

/**
 * 第一猜
 */
private fun Calc3DZhushu_calcDZTX(balls: String): Int {
    // Any non-empty selection counts as one bet, however many items it holds.
    val arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    return 1
}

/**
 *第二猜
 */
private fun Calc3DZhushu_calcDZDX(balls: String): Int {
    // Each pick is a separate bet, unlike the single-bet 第一猜 above.
    val arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    return arr.size
}

/**
 * 第三猜
 */
private fun Calc3DZhushu_calcSZTX(balls: String): Int {
    // Same as 第一猜: a non-empty selection is one bet.
    val arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    return 1
}

/**
 * 第四猜
 */
private fun Calc3DZhushu_calcSZDX(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    return arr.size
}


/**
 * 第五猜
 */
private fun Calc3DZhushu_calcBZTX(balls: String): Int {
    // A non-empty selection is one bet, whatever its size.
    val arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    return 1
}

/**
 *第六猜
 */
private fun Calc3DZhushu_calcBZDX(balls: String): Int {
    // The number of picks is the bet count.
    val arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    return arr.size
}


private fun Calc3DZhushu_calcLHD(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    // Each pick in each pair of positions is one bet.
    return arr.sumOf { it.split("|").size }
}

/**
 *定位大小单双
 */
private fun Calc3DZhushu_calcDWDXDS(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    // No position group counts 0. Otherwise each item in every group is one bet.
    if (arr.isEmpty()) return 0

    var sum = 0
    for (i in arr.indices) {
        val a = arr[i].split("|")
        sum += a.size

    }
    return sum
}


/**
 * Each entry from getStrArr is one bet, without any further "|" split.
 */
private fun Calc3DZhushu_calcZDWDXDS(balls: String): Int {
    val arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    return arr.size
}
