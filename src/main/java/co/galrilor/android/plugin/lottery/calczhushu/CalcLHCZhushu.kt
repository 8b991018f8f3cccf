/*
 * Computes the number of bets for a 六合彩 selection by dispatching on playid. Most plays count one
 * bet per item from CommonUtils.getStrArr. 合肖 and 中肖保肖 count as a single bet when the item count
 * is in range. The 连肖/连尾 and 中 plays take CpUtils_combination of the item count and a group size.
 * Unlisted play ids, and item counts below the group size, give 0.
 */
package co.galrilor.android.plugin.lottery.calczhushu

import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.CpUtils_combination

/**
 * 计算六合彩的注数
 */
fun CalcLHCZhushu_calcZhushu(playid: Int, balls:String):Int{
    var zhushu = 0
    if(playid == 1 || // 自选正码
        playid == 2 || // 二字定位置
        playid == 3 || // 三字定位置
        playid == 4 || // 特码
        playid == 5 || // 正码
        playid == 6 || // 正特
        playid == 7 || // 正肖
        playid == 17 || // 四中一自选
        playid == 18 || // 五中二二中二
        playid == 19 || // 六合彩 六中三
        playid == 20 || // 七中四
        playid == 36
    ){
        // 普通的 直接return
        zhushu = CalcLHCZhushu_calcCommon(balls)
    }else if(playid == 8){
        // 合肖
        zhushu = CalcLHCZhushu_calcHX(balls)
    }else if(playid == 9 ||
        (playid in 10..16) // 自选不中
    ){
        // Play 9 and plays 10 to 16 use the same per-item count as the first group.
        zhushu = CalcLHCZhushu_calcCommon(balls)
    }else if(playid == 21){
        // 中肖保肖
        zhushu = CalcLHCZhushu_calcZXBZ(balls)
    }else if(playid == 22) {
        // Plays 22–25 and 26–29 map to the same group sizes, 2 to 5, so each pair of ids counts
        // the same way.
        zhushu = CalcLHCZhushu_calcLX(balls,2)
    }else if(playid == 23) {
        zhushu = CalcLHCZhushu_calcLX(balls,3)
    }else if(playid == 24){
        zhushu = CalcLHCZhushu_calcLX(balls,4)
    }else if(playid == 25){
        zhushu = CalcLHCZhushu_calcLX(balls,5)
    }else if(playid == 26){
        zhushu = CalcLHCZhushu_calcLX(balls,2)
    }else if(playid == 27){
        zhushu = CalcLHCZhushu_calcLX(balls,3)
    }else if(playid == 28){
        zhushu = CalcLHCZhushu_calcLX(balls,4)
    }else if(playid == 29){
        zhushu = CalcLHCZhushu_calcLX(balls,5)
    }else if(playid == 30 || playid == 31){
        // 三中二
        zhushu = CalcLHCZhushu_calc3Z2(balls)
    }else if(playid == 32 || playid == 33 || playid == 34){
        // 二中二
        zhushu = CalcLHCZhushu_calc2Z2(balls)
    }else if(playid == 35){
        // 四全中
        zhushu = CalcLHCZhushu_calc4QZ(balls)
    }


    return zhushu
}

/**
 * 普通注数计算
 */
private fun CalcLHCZhushu_calcCommon(balls: String):Int {
    var arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    return arr.size
}

/**
 * 合肖
 */
private fun CalcLHCZhushu_calcHX(balls: String):Int{
    var arr = CommonUtils.getStrArr(balls)
    if (arr.isEmpty()) return 0
    // Fewer than two items is 0. Any larger count is exactly one bet, however many items are
    // chosen.
    if( arr.size < 2) return 0
    return 1
}

/**
 * 中肖保肖
 */
private fun CalcLHCZhushu_calcZXBZ(balls: String):Int{
    val arr = CommonUtils.getStrArr(balls)
    // Between 6 and 11 items inclusive is one bet; any other count gives 0.
    if(6 > arr.size || 11 < arr.size) return 0;
    return 1
}

/**
 * 连肖连尾
 */
private fun CalcLHCZhushu_calcLX(balls: String, lx: Int ):Int{
    var arr = CommonUtils.getStrArr(balls)
    // Fewer items than lx returns 0 before CpUtils_combination is called. Its Long? result is
    // narrowed to Int, and the !! throws if the result is null.
    if(arr.size < lx) return 0;
    val c:Long? = CpUtils_combination(arr.size, lx);
    return c?.toInt()!!;
}

/**
 * 三中二
 */
private fun CalcLHCZhushu_calc3Z2(balls: String):Int{
    var arr = CommonUtils.getStrArr(balls)
    if(arr.size < 3) return 0;
    // Each bet is a group of 3 items, so fewer than 3 items returns 0 before the combination call.
    val c:Long? = CpUtils_combination(arr.size, 3);
    return c?.toInt()!!;
}

/**
 * 二中二
 */
private fun CalcLHCZhushu_calc2Z2(balls: String):Int{
    var arr = CommonUtils.getStrArr(balls)
    if(arr.size < 2) return 0;
    // Each bet is a group of 2 items, and the count is taken over all chosen items.
    val c:Long? = CpUtils_combination(arr.size, 2);
    return c?.toInt()!!;
}

/**
 * 四全中
 */
private fun CalcLHCZhushu_calc4QZ(balls: String):Int{
    var arr = CommonUtils.getStrArr(balls)
    if(arr.size < 4) return 0;
    // Each bet is a group of 4 items; fewer than 4 chosen items gives 0.
    val c:Long? = CpUtils_combination(arr.size, 4);
    return c?.toInt()!!;
}
