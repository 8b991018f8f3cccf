/*
 * Computes a count for a PCDD play id and a ball string. CalcPCDDZhushu_calcZhushu routes the id
 * to one private counter. Each counter splits the string with getStrArr and returns 0 for input it
 * rejects, and ids without a branch, such as 4 or 5, yield 0.
 */
package co.galrilor.android.plugin.lottery.calczhushu

import co.galrilor.android.plugin.lottery.utils.CommonUtils.checkArrIs
import co.galrilor.android.plugin.lottery.utils.CommonUtils.getStrArr

fun CalcPCDDZhushu_calcZhushu(playid:Int, balls:String ):Int
{
    return when (playid) {
        1 -> CalcPCDDZhushu_calcTeMa(balls)
        2 -> CalcPCDDZhushu_calcB3(balls)
        3 -> CalcPCDDZhushu_calcHH(balls)
        6 -> CalcPCDDZhushu_calcDWD(balls)//定位胆
        7 -> CalcPCDDZhushu_calcDWDXDS(balls)//定位胆
        8 -> CalcPCDDZhushu_calcTeMaDXDS(balls)
        else -> 0
    }
}
private fun CalcPCDDZhushu_calcTeMa(balls:String):Int{
    val ballarr = getStrArr(balls)
    if(ballarr.isEmpty()){
        return 0
    }
    return ballarr.size
}
private fun CalcPCDDZhushu_calcB3(balls:String):Int{
    val ballarr = getStrArr(balls)
    // Three or more entries give a flat 1, not a combination count, so five entries still return
    // 1.
    if(ballarr.size<3){
        return 0
    }
    return 1
}
private fun CalcPCDDZhushu_calcHH(balls:String):Int{
    val ballarr = getStrArr(balls)
    if(ballarr.isEmpty()){
        return 0
    }
    return ballarr.size
}
private fun CalcPCDDZhushu_calcBS(balls:String):Int{
    val ballarr = getStrArr(balls)
    if(ballarr.isEmpty()){
        return 0
    }
    // A single entry that checkArrIs rejects for this pattern zeroes the whole count rather than
    // being skipped.
    if(!checkArrIs(ballarr,"^([0-2])$")){
        return 0
    }
    return ballarr.size
}
private fun CalcPCDDZhushu_calcBZ(balls:String):Int{
    val ballarr = getStrArr(balls)
    // Exactly one entry gives 1; no entries, or two or more, give 0.
    if(ballarr.size != 1){
        return 0
    }
    return 1
}

private fun CalcPCDDZhushu_calcDWD(balls:String):Int{
    //多个定位胆的,不规范的写法.0|1|2|3 这种.
    val ballarr = getStrArr(balls)
    if(ballarr.isEmpty()){
        return 0
    }
    var numObj:Int = 0;
    for (item in ballarr){
        val iarr = item.split("|")
        // If checkArrIs rejects an entry's pieces, the whole entry is dropped, not just the bad
        // piece. Accepted entries '0|1' and '5' give 3.
        if(!checkArrIs(iarr,"^([0-9])$")){
            continue
        }
        numObj += iarr.size
    }
    return numObj
}

private fun CalcPCDDZhushu_calcDWDXDS(balls:String):Int{
    //多个定位胆的,不规范的写法.0|1|2|3 这种.
    val ballsarr = getStrArr(balls)
    // At least two positions are required, and each entry must be 1 to 4 (大|小|单|双 as the grid writes them).
    if(ballsarr.size<2){
        return 0
    }

    var num = 0
    for (ball_item in ballsarr){
        val iarr = ball_item.split("|")
        if(!checkArrIs(iarr,"^([1-4])$")){
            continue
        }
        num += iarr.size
    }
    return num
}

private fun CalcPCDDZhushu_calcTeMaDXDS(balls:String):Int{
    val ballsarr = getStrArr(balls)
    if(ballsarr.isEmpty()){
        return 0
    }
    return ballsarr.size
}
