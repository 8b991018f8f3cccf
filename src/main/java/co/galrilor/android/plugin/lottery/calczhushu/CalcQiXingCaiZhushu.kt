/*
 * Computes the bet count (注数) for a 七星彩 selection string, based on the play type. The entry
 * function switches on playid. It either counts numbers directly, multiplies the number counts of
 * each position, or hands off to a private helper. The helpers split the string into positions and
 * count the pipe-separated numbers in each one. They then combine those counts as a sum of
 * pairwise products, a sum of triple products, a full product, or a combination count. A blank
 * string or an unhandled playid yields 0.
 */
package co.galrilor.android.plugin.lottery.calczhushu

import android.util.Log

import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.CpUtils_combination

/**
 * 七星彩算注数函数
 */
fun CalcQiXingCaiZhushu_calcZhushu(playid: Int, balls: String): Int {
    Log.d("-=-sd=f-dsff", "" + balls)
    // Blank input returns 0 before any split, so no helper is reached with a blank string.
    if (balls.isBlank()) return 0
    when (playid) {
        //注数等于号码个数
        1 -> return CommonUtils.getStrArr(balls.replace("|", " "), " ").size
        2 -> return CalcSscZhushu_2DFS(balls)
        3 -> return CalcSscZhushu_3DFS(balls)
        4 -> return CalcSscZhushu_4DFS(balls)
        5 -> return Calc11x5Zhushu_2ZX(balls)
        6 -> return Calc11x5Zhushu_3ZX(balls)
        //注数等于号码个数
        7 -> return CommonUtils.getStrArr(balls.replace("|", " "), " ").size
        //注数等于号码个数
        8 -> return CommonUtils.getStrArr(balls.replace("|", " "), " ").size
        //至少两位，各位号码个数相乘
        9 -> {
            // Positions are space-separated and the numbers inside a position are pipe-separated;
            // for example "1|2 3 4|5|6" gives 2*1*3 = 6.
            val strArr = CommonUtils.getStrArr(balls.trim(), " ")
            // Fewer than two positions cannot form a bet here, so the count is 0.
            if (strArr.size < 2) return 0
            var total = 1
            for (s in strArr) {
                total *= CommonUtils.getStrArr(s.trim(), "|").size
            }
            return total
        }
        //至少三位，各位号码个数相乘
        10 -> {
            val strArr = CommonUtils.getStrArr(balls.trim(), " ")
            // This play needs at least three positions, otherwise the count is 0.
            if (strArr.size < 3) return 0
            var total = 1
            for (s in strArr) {
                total *= CommonUtils.getStrArr(s.trim(), "|").size
            }
            return total
        }
        //至少两位，各位号码个数相乘
        11 -> {
            val strArr = CommonUtils.getStrArr(balls.trim(), " ")
            if (strArr.size < 2) return 0
            var total = 1
            for (s in strArr) {
                total *= CommonUtils.getStrArr(s.trim(), "|").size
            }
            return total
        }
        //至少三位，各位号码个数相乘
        12 -> {
            val strArr = CommonUtils.getStrArr(balls.trim(), " ")
            if (strArr.size < 3) return 0
            var total = 1
            for (s in strArr) {
                total *= CommonUtils.getStrArr(s.trim(), "|").size
            }
            return total
        }
    }
    // Any playid outside 1 to 12 falls through to 0.
    return 0
}

//任取两位，各位号码个数相乘后求和
private fun CalcSscZhushu_2DFS(balls: String): Int {
    val zlist = CommonUtils.getStrArr(balls)
    // At least two positions are needed to form any pair.
    if (zlist.size < 2) return 0
    var i1 = 0
    var i2 = 0
    var i3 = 0
    var i4 = 0
    // A position counts only if CommonUtils.checkArrIs passes its numbers against the one- or
    // two-digit pattern; otherwise its count stays 0, and so does every product that includes it.
    if (zlist[0].isNotEmpty()) {
        val t1 = zlist[0].split("|")
        val bo = CommonUtils.checkArrIs(t1, "^([0-9]|[0][0-9])\$")
        if (bo) {
            i1 = t1.size
        }
    }
    if (zlist[1].isNotEmpty()) {
        val t1 = zlist[1].split("|")
        val bo = CommonUtils.checkArrIs(t1, "^([0-9]|[0][0-9])\$")
        if (bo) {
            i2 = t1.size
        }
    }
    // With only two positions, i3 and i4 are still 0, so the formula reduces to i1*i2; the same
    // formula then serves three and four positions.
    if (zlist.size == 2) return i1 * (i2 + i3 + i4) + i2 * (i3 + i4) + i3 * i4
    if (zlist[2].isNotEmpty()) {
        val t1 = zlist[2].split("|")
        val bo = CommonUtils.checkArrIs(t1, "^([0-9]|[0][0-9])\$")
        if (bo) {
            i3 = t1.size
        }
    }
    if (zlist.size == 3) return i1 * (i2 + i3 + i4) + i2 * (i3 + i4) + i3 * i4
    if (zlist[3].isNotEmpty()) {
        val t1 = zlist[3].split("|")
        val bo = CommonUtils.checkArrIs(t1, "^([0-9]|[0][0-9])\$")
        if (bo) {
            i4 = t1.size
        }
    }
    // Sum of the products of every pair of positions; for counts 2,1,3,0 that is 2*(1+3)+1*3 = 11.
    // Positions after the fourth are never read.
    return i1 * (i2 + i3 + i4) + i2 * (i3 + i4) + i3 * i4
}

//任取三位，各位号码个数相乘后求和
private fun CalcSscZhushu_3DFS(balls: String): Int {
    val zlist = CommonUtils.getStrArr(balls)
    if (zlist.size < 3) return 0
    var i1 = 0
    var i2 = 0
    var i3 = 0
    var i4 = 0
    if (zlist[0].isNotEmpty()) {
        val t1 = zlist[0].split("|")
        val bo = CommonUtils.checkArrIs(t1, "^([0-9]|[0][0-9])\$")
        if (bo) {
            i1 = t1.size
        }
    }
    if (zlist[1].isNotEmpty()) {
        val split = zlist[1].split("|")
        val bo = CommonUtils.checkArrIs(split, "^([0-9]|[0][0-9])\$")
        if (bo) {
            i2 = split.size
        }
    }
    if (zlist[2].isNotEmpty()) {
        val t1 = zlist[2].split("|")
        val bo = CommonUtils.checkArrIs(t1, "^([0-9]|[0][0-9])\$")
        if (bo) {
            i3 = t1.size
        }
    }
    // With three positions, i4 is still 0, so only i1*i2*i3 remains.
    if (zlist.size == 3) return i1 * i2 * (i3 + i4) + i1 * i3 * i4 + i2 * i3 * i4
    if (zlist[3].isNotEmpty()) {
        val t1 = zlist[3].split("|")
        val bo = CommonUtils.checkArrIs(t1, "^([0-9]|[0][0-9])\$")
        if (bo) {
            i4 = t1.size
        }
    }
    // Sum of the products of every triple of positions; for counts 1,2,3,1 that is 1*2*4 + 1*3*1 +
    // 2*3*1 = 17.
    return i1 * i2 * (i3 + i4) + i1 * i3 * i4 + i2 * i3 * i4
}

//四位号码个数相乘
private fun CalcSscZhushu_4DFS(balls: String): Int {
    val zlist = CommonUtils.getStrArr(balls)
    if (zlist.size < 4) return 0
    var i1 = 0
    var i2 = 0
    var i3 = 0
    var i4 = 0
    if (zlist[0].isNotEmpty()) {
        val t1 = zlist[0].split("|")
        val bo = CommonUtils.checkArrIs(t1, "^([0-9]|[0][0-9])\$")
        if (bo) {
            i1 = t1.size
        }
    }
    if (zlist[1].isNotEmpty()) {
        val t1 = zlist[1].split("|")
        val bo = CommonUtils.checkArrIs(t1, "^([0-9]|[0][0-9])\$")
        if (bo) {
            i2 = t1.size
        }
    }
    if (zlist[2].isNotEmpty()) {
        val t1 = zlist[2].split("|")
        val bo = CommonUtils.checkArrIs(t1, "^([0-9]|[0][0-9])\$")
        if (bo) {
            i3 = t1.size
        }
    }
    if (zlist[3].isNotEmpty()) {
        val t1 = zlist[3].split("|")
        val bo = CommonUtils.checkArrIs(t1, "^([0-9]|[0][0-9])\$")
        if (bo) {
            i4 = t1.size
        }
    }
    // All four positions must hold accepted numbers, because an empty or rejected position makes
    // the product 0.
    return i1 * i2 * i3 * i4
}


//号码个数中取2个的组合数
private fun Calc11x5Zhushu_2ZX(balls: String): Int {
    if (balls.isBlank()) return 0
    val strArr = CommonUtils.getStrArr(balls.trim(), " ")
    if (strArr.size < 2) return 0
    // Number of ways to pick two of the chosen numbers; 4 numbers give C(4,2) = 6.
    return CpUtils_combination(strArr.size, 2).toInt()
}

private fun Calc11x5Zhushu_3ZX(balls: String): Int {
    if (balls.isBlank()) return 0
    val strArr = CommonUtils.getStrArr(balls.trim(), " ")
    if (strArr.size < 2) return 0
    // Number of ways to pick three of the chosen numbers; 5 numbers give C(5,3) = 10.
    return CpUtils_combination(strArr.size, 3).toInt()
}
