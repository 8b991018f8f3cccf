/*
 * Computes the number of bets (注数) for a 快三 selection string by dispatching on playid to one
 * private counter per play type. Each counter splits balls into groups with CommonUtils.getStrArr,
 * and where a group holds several numbers it splits that group again on "|". A count comes from
 * group sizes, from fixed tables of combination counts, or from the product of two group sizes.
 * Input that fails a size check or a CommonUtils.checkArrIs pattern check gives 0, and so does any
 * playid without a branch, such as 11.
 */
package co.galrilor.android.plugin.lottery.calczhushu

import android.util.Log
import co.galrilor.android.plugin.lottery.utils.CommonUtils

/**
 * 计算快三的注数
 */
fun CalcK3Zhushu_calcZhushu(playid: Int, balls:String):Int{
    // Stays 0 for any playid not matched below, so an unknown play gives no bets rather than an
    // error.
    var zhushu = 0
    if(playid == 1){
        // 和值型
        zhushu = CalcK3Zhushu_calcHezhi(balls)
    }else if(2 <= playid && 3 >= playid) {
        // 这两种玩法不计算注数，保持为 0
    }else if(playid == 4){
        // 三不同号标准
        zhushu = CalcK3Zhushu_calc3BTHBZ(balls)
    }else if(playid == 5){
        // 三不同号胆拖
        zhushu = CalcK3Zhushu_calc3BTHDT(balls)
    }else if(playid == 6){
        // 三连号通选
        zhushu = CalcK3Zhushu_calc3LHTX(balls)
    }else if(playid == 7){
        // 二同号复选
        zhushu = CalcK3Zhushu_calc2THFX(balls)
    }else if (playid == 8){
        // 二同号单选
        zhushu = CalcK3Zhushu_calc2THDX(balls)
    }else if(playid == 9){
        // 二不同号复选
        zhushu = CalcK3Zhushu_calc2BTHBZ(balls)
    }else if(playid == 10){
        // 二不同号胆拖
        zhushu = CalcK3Zhushu_calc2BTHDT(balls)
    }else if(playid == 12){
        // 猜点单式
        zhushu = CalcK3Zhushu_calcZDXDS(balls)
    }else if(playid == 13){
        // 大小
        zhushu = CalcK3Zhushu_calcCommon(balls)
    } else if(playid == 14){
        // 双面盘
        zhushu = CalcK3Zhushu_calcShuangMianPan(balls)
    }
    else if(playid == 15){
        // 三不同号单式
        zhushu = CalcK3Zhushu_calc3THPlus(balls)
    }

    return zhushu
}

// 双面盘
private fun CalcK3Zhushu_calcShuangMianPan(balls: String):Int{
    // Each top-level group adds one bet per "|"-separated entry, so the groups "1|2" and "3" give
    // 2 + 1 = 3.
    var ballsArr = CommonUtils.getStrArr(balls)
    var zhushu = 0
    if(ballsArr.isEmpty()) return 0
    ballsArr.forEach {
        zhushu += CommonUtils.getStrArr(it, "|").size
    }
    return zhushu
}

/**
 * 普通的注数计算 只要是不分大小以外的都可以用这个计算
 */
private fun CalcK3Zhushu_calcCommon(balls: String):Int{
    // One bet per top-level item; empty input gives 0.
    var ballsArr = CommonUtils.getStrArr(balls)
    if(ballsArr.isEmpty()) return 0
    return ballsArr.size
}

/**
 * 和值
 */
private fun CalcK3Zhushu_calcHezhi(balls: String):Int {
    // Blank input returns 0 before any splitting.
    if(balls.isBlank()) return 0
    // Each "|" becomes a space and the ends are trimmed before the split, so "|"-joined sums are
    // counted item by item, one bet per chosen sum.
    val ballsArr = CommonUtils.getStrArr(balls.replace("|"," ").trim())
    if(ballsArr.isEmpty()) return 0
    return ballsArr.size
}

/**
 * 三同号通选
 */
private fun CalcK3Zhushu_calc3THTX(balls: String) : Int {
    // 凡是开奖3位数为三同号的玩法(如：111)
    val ballsArr = CommonUtils.getStrArr(balls)
    if(ballsArr.isEmpty()) return 0
    return ballsArr.size
}

/**
 * 三同号单选
 */
private fun CalcK3Zhushu_calc3THFX(balls: String) : Int {
    // 凡是开奖3位数为三同号的玩法(如：111)
    val ballsArr = CommonUtils.getStrArr(balls)
    if(ballsArr.isEmpty()) return 0
    return ballsArr.size
}

/**
 * 三不同号标准
 */
private fun CalcK3Zhushu_calc3BTHBZ(balls: String):Int{
    // 也就是三个数字中不能有相同的
    val ballsArr = CommonUtils.getStrArr(balls)
    if(ballsArr.size < 3) return 0
    // The table holds C(n,3), the ways to pick three distinct numbers from n chosen: 4 numbers
    // give 4 bets and 5 give 10. Fewer than 3 or more than 6 numbers give 0.
    when (ballsArr.size) {
        3-> return 1
        4-> return 4
        5-> return 10
        6-> return 20
    }
    return 0
}

/**
 * 三不同号单式
 */
private fun CalcK3Zhushu_calc3THPlus(balls: String):Int{
    // 没法分割，只能直接计算注数
    val ballsArr = CommonUtils.getStrArr(balls)
    // With exactly two groups, the count is the sum of their "|"-separated entries, e.g. "123|456"
    // and "135" give 2 + 1 = 3. Any other group count falls back to one bet per group.
    if(ballsArr.size == 2) {
        var ball1 = CommonUtils.getStrArr(ballsArr[0], "|")
        var ball2 = CommonUtils.getStrArr(ballsArr[1], "|")
        var zhushu = 0
        if(ball1.isEmpty() == false){
            zhushu += ball1.size
        }
        if(ball2.isEmpty() == false){
            zhushu += ball2.size
        }
        return zhushu
    }
    return CommonUtils.getStrArr(balls).size
}

/**
 * 三不同号胆拖
 */
private fun CalcK3Zhushu_calc3BTHDT(balls: String):Int{
    // 胆码: 1-2个, 拖码: 2-5个
    var ballsArr = CommonUtils.getStrArr(balls)
    // Group 0 holds the dan numbers and group 1 the tuo numbers. If either group fails the [1-6]
    // check, the result is 0.
    if(ballsArr.size < 2) return 0
    var ball1 = CommonUtils.getStrArr(ballsArr[0],"|")
    var ball2 = CommonUtils.getStrArr(ballsArr[1],"|")
    if(!CommonUtils.checkArrIs(ball1, "[1-6]")) return 0
    if(!CommonUtils.checkArrIs(ball2, "[1-6]")) return 0
    // 优先胆码选择
    // 胆码选2个，只看拖码的个数就行了
    if(ball1.size == 2) return ball2.size
    if(ball1.size == 1) {
        // 胆码选1个，注数为从拖码中任选2个的组合数
        return when(ball2.size) {
            // Tuo 3|4|5|6 gives C(4,2) = 6 bets. More than 5 tuo numbers gives 0.
            2 -> 1
            3 -> 3
            4 -> 6
            5 -> 10
            else -> 0
        }
    }
    // No dan numbers, or more than two, gives 0.
    return 0
}

/**
 * 三连号通选
 */
private fun CalcK3Zhushu_calc3LHTX(balls: String):Int{
    // 凡是开奖3位数为三连号的玩法(如：123、234、345、456)
    val ballsArr = CommonUtils.getStrArr(balls)
    if(ballsArr.isEmpty()) return 0
    return ballsArr.size
}

/**
 * 二同号复选
 */
private fun CalcK3Zhushu_calc2THFX(balls: String):Int{
    // 每注由一个数字号码组成，凡是开奖3位数中有2个一样的号码就中奖
    // （如：112、121、211）
    Log.d("sfsfdsfsfsf", balls+"");
    var ballsArr = CommonUtils.getStrArr(balls)
    // If any item fails the [1-6] check, the whole selection is 0. Otherwise each chosen pair
    // number is one bet.
    if(!CommonUtils.checkArrIs(ballsArr, "[1-6]")) return 0
    return ballsArr.size
}

/**
 * 二同号单选
 */
private fun CalcK3Zhushu_calc2THDX(balls: String):Int{
    // 每注由一个重号和一个单号组成,且2个号码不同,凡是开奖3位数中的2个号码相
    // 同,另外1个号码与此2个号码均不相同,就中奖（如:112,121,211）
    var ballsArr = CommonUtils.getStrArr(balls)
    if(ballsArr.size < 2) return 0
    // The bet count is the product of the entry counts in group 0 and group 1: pairs 11|22 with
    // singles 3|4|5 give 2 × 3 = 6. Groups after the second are ignored.
    return ballsArr[0].toString().split("|").size * ballsArr[1].split("|").size
}

/**
 * 二不同号复选
 */
private fun CalcK3Zhushu_calc2BTHBZ(balls: String):Int{
    var ballsArr = CommonUtils.getStrArr(balls)
    if(ballsArr.isEmpty()) return 0
    if(!CommonUtils.checkArrIs(ballsArr, "[1-6]")) return 0
    // 注数为从所选号码中任选2个的组合数
    when (ballsArr.size) {
        2-> return 1
        3-> return 3
        4-> return 6
        5-> return 10
        6-> return 15
    }
    return 0
}

/**
 * 二不同号胆拖
 */
private fun CalcK3Zhushu_calc2BTHDT(balls: String):Int{
    var ballsArr = CommonUtils.getStrArr(balls);
    if(ballsArr.size < 2) return 0;
    // Both groups must pass the anchored [1-6] check. The dan count does not enter the result, so
    // each tuo number is one bet: dan 1 with tuo 2|3|4 gives 3.
    var ball1 = ballsArr[0].split("|")
    if(!CommonUtils.checkArrIs(ball1, "^[1-6]$")) return 0;
    var ball2 = ballsArr[1].split("|")
    if(!CommonUtils.checkArrIs(ball2,"^[1-6]$")) return 0;
    return ball2.size
}

/**
 * 猜点单式
 */
private fun CalcK3Zhushu_calcZDXDS(balls: String):Int{
    // 猜每次摇出 3 个骰子中任意一个点数的投注。每注由
    // 1- 6中任意号码组成，当骰子点数为此号码时，就
    // 中奖（如：1）
    var ballsArr = CommonUtils.getStrArr(balls)
    // 完全不符合要求
    if(ballsArr.isEmpty()) return 0
    // Each chosen point is one bet.
    return ballsArr.size
}

/**
 * 定位大小单双 按各位置所选号码个数之和计算注数
 */
private fun CalcK3Zhushu_calcDWDXDS(balls: String):Int{
    // 每个位置分别选，"?" 表示该位置未选
    // 0-9
    var ballsArr = CommonUtils.getStrArr(balls)
    // 完全不符合要求
    if(ballsArr.size != 30) return 0
    var zhushu = 0
    for(i in 0 until ballsArr.size){
        if(ballsArr[i] == "?") continue
        var ball = ballsArr[i].trim().split("|")
        if(!CommonUtils.checkArrIs(ball,"^([0-9]|[0][0-9])$")) continue;
        zhushu = zhushu + ball.size
    }
    return zhushu
}
