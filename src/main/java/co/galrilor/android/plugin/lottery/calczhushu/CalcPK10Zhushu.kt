/*
 * Computes a count for a PK10 play id and a ball string. CalcPK10Zhushu_calcZhushu maps the id to
 * a private counter, or for ids 3 and 5 to Config_calcSingleMode with a group size of 2 or 3. Most
 * counters split the string with getStrArr and return 0 on an empty result. The Q2 and Q3 counters
 * either multiply out positions or, when config_singleTag is present, count whole combinations.
 * Ids 6 and 15 share one counter, and any id without a branch leaves the result at 0.
 */
package co.galrilor.android.plugin.lottery.calczhushu

import co.galrilor.android.plugin.lottery.utils.CommonUtils.checkArrIs
import co.galrilor.android.plugin.lottery.utils.CommonUtils.getStrArr
import co.galrilor.android.plugin.lottery.utils.CommonUtils.isNumeric
import co.galrilor.android.plugin.lottery.utils.Config_calcSingleMode
import co.galrilor.android.plugin.lottery.utils.Config_singleTag as config_singleTag

fun CalcPK10Zhushu_calcZhushu(playid:Int, balls:String ):Int
{
    var zhushu = 0
    when (playid) {
        1 -> zhushu = CalcPK10Zhushu_calcQ1ZXFS(balls)//Q1ZXFS
        2 -> zhushu = CalcPK10Zhushu_calcQ2ZXFS(balls)//Q2ZXFS
        3 -> zhushu = Config_calcSingleMode("pk10",balls,2,false)//Q2ZXDS
        4 -> zhushu = CalcPK10Zhushu_calcQ3ZXFS(balls)//Q3ZXFS
        5 -> zhushu = Config_calcSingleMode("pk10",balls,3,false)//Q3ZXDS
        6 -> zhushu = CalcPK10Zhushu_calcDWD(balls)//DWD
        15 -> zhushu = CalcPK10Zhushu_calcDWD(balls)//DWD
        7 -> zhushu = CalcPK10Zhushu_calcGYH(balls)//GYH
        8 -> zhushu = CalcPK10Zhushu_calcQ3HZ(balls)//Q3HZ
        9 -> zhushu = CalcPK10Zhushu_calcQ4HZ(balls)//Q4HZ
        10 -> zhushu = CalcPK10Zhushu_calcDWDXDS(balls)//DWDXDS
        11 -> zhushu = CalcPK10Zhushu_calcQ3ZDXDS(balls)//Q3ZDXDS
        12 -> zhushu = CalcPK10Zhushu_calcQ3TX(balls)//Q3TX
        14 -> zhushu = CalcPK10Zhushu_calcShuangMianPan(balls)//ShuangMianPan
        else -> {}
    }
    return zhushu
}
private fun CalcPK10Zhushu_calcGYH(balls:String):Int{
    val ballsarr = getStrArr(balls)
    if(ballsarr.isEmpty()){
        return 0
    }

    var num = 0
    for (ball_item in ballsarr){
        // Each entry adds the number of parts getStrArr finds when splitting it on '|'.
        num += getStrArr(ball_item,"|").size
    }
    return num
}
private fun CalcPK10Zhushu_calcShuangMianPan(balls:String):Int{
    val ballsarr = getStrArr(balls)
    if(ballsarr.isEmpty()){
        return 0
    }
    var num = 0
    for (ball_item in ballsarr){
        // Same per-entry '|' part count as CalcPK10Zhushu_calcGYH.
        num += getStrArr(ball_item,"|").size
    }
    return num
}

//Q1ZXFS
private fun CalcPK10Zhushu_calcQ1ZXFS(balls:String):Int{
    val ballarr = getStrArr(balls)
    if(ballarr.isEmpty()){
        return 0
    }
    return ballarr.size
}
//Q2ZXFS
private fun CalcPK10Zhushu_calcQ2ZXFS(balls:String):Int{
    //如果是多个,单式
    if(balls.contains(config_singleTag)){
        // Every combination must have at least two positions that pass the check. Any failure
        // returns 0 for the whole input, and each valid combination counts once.
        val allcombs = getStrArr(balls,config_singleTag)
        for(comb_item in allcombs){
            val combarr = getStrArr(comb_item.trim())
            if(combarr.size<2){
                return 0
            }
            val arr_1 = combarr[0].split("|")
            val arr_2 = combarr[1].split("|")
            // Only the first two positions are read; any further positions in a combination are
            // ignored.
            if(!checkArrIs(arr_1,"[0-9]") || !checkArrIs(arr_2,"[0-9]")){
                return 0
            }
        }
        return allcombs.size
    }

    val combarr = getStrArr(balls)
    // With fewer than two positions nothing can be paired, so the result is 0; positions past the
    // second are ignored.
    if(combarr.size<2){
        return 0
    }
    val arr_1 = combarr[0].split("|")
    val arr_2 = combarr[1].split("|")
    if(!checkArrIs(arr_1,"[0-9]") || !checkArrIs(arr_2,"[0-9]")){
        return 0
    }
    // Pairs one choice from each of the first two positions and drops pairs whose strings are
    // equal. Positions '1|2' and '2|3' give (1,2), (1,3) and (2,3), so 3.
    var n = 0
    for (num1 in arr_1.indices) {
        for (num2 in arr_2.indices) {
            if (arr_1[num1] != arr_2[num2]) {
                n++
            }
        }
    }
    return n
}
//Q2ZXDS
private fun CalcPK10Zhushu_calcQ2ZXDS(balls:String):Int{
    val ballarr = getStrArr(balls)
    if(ballarr.isEmpty()){
        return 0
    }
    var num = 0
    for (balle_item in ballarr){
        val balsitem = balle_item.split("|")
        // A pair counts only with exactly two pieces that pass the 1-to-10 pattern and differ.
        // Failing pairs are skipped, not fatal, so '3|3' adds nothing.
        if((balsitem.size == 2) && checkArrIs(balsitem,"^(([0][1-9]|[1][0])|([1-9]|[1][0]))$") && (balsitem[0] != balsitem[1])   ){
            num++
        }
    }
    return num
}
//Q3ZXFS
private fun CalcPK10Zhushu_calcQ3ZXFS(balls:String):Int{
    //如果是多个,单式
    if(balls.contains(config_singleTag)){
        // Same all-or-nothing rule as the two-position case, but with three positions per
        // combination.
        val allcombs = getStrArr(balls,config_singleTag)
        for(comb_item in allcombs){
            val combarr = getStrArr(comb_item.trim())
            if(combarr.size<3){
                return 0
            }
            val arr_1 = combarr[0].split("|")
            val arr_2 = combarr[1].split("|")
            val arr_3 = combarr[2].split("|")
            if(!checkArrIs(arr_1,"[0-9]") || !checkArrIs(arr_2,"[0-9]")|| !checkArrIs(arr_3,"[0-9]")){
                return 0
            }
        }
        return allcombs.size
    }

    val combarr = getStrArr(balls)
    // Fewer than three positions gives 0; any beyond the third are ignored.
    if(combarr.size<3){
        return 0
    }
    val arr_1 = combarr[0].split("|")
    val arr_2 = combarr[1].split("|")
    val arr_3 = combarr[2].split("|")
    if(!checkArrIs(arr_1,"[0-9]") || !checkArrIs(arr_2,"[0-9]")|| !checkArrIs(arr_3,"[0-9]")){
        return 0
    }
    // Counts triples whose three strings all differ. Positions '1|2', '2|3' and '3' leave only
    // (1,2,3), so 1.
    var n = 0
    for (num1 in arr_1.indices) {
        for (num2 in arr_2.indices) {
            for (num3 in arr_3.indices) {
                if (arr_1[num1] != arr_2[num2] && arr_1[num1] != arr_3[num3] && arr_2[num2] != arr_3[num3]) {
                    n++
                }
            }
        }
    }
    return n
}
//Q3ZXDS
private fun CalcPK10Zhushu_calcQ3ZXDS(balls:String):Int{
    val ballarr = getStrArr(balls)
    if(ballarr.isEmpty()){
        return 0
    }
    var num = 0
    for (balle_item in ballarr){
        val balsitem = balle_item.split("|")
        // An empty piece, as in '1||2', returns 0 for the whole input, while other bad entries are
        // only skipped.
        if(balsitem.any { e -> e.isEmpty() }){
            return 0
        }
        if((balsitem.size == 3) && checkArrIs(balsitem,"^(([0][1-9]|[1][0])|([1-9]|[1][0]))$") && (balsitem[0] != balsitem[1]) && (balsitem[0] != balsitem[1])
                && (balsitem[1] != balsitem[2]) && (balsitem[0] != balsitem[2])   ){
            num++
        }
    }
    return num
}
//DWD
private fun CalcPK10Zhushu_calcDWD(balls:String):Int{
    //多个定位胆的,不规范的写法.0|1|2|3 这种.
    val ballarr = getStrArr(balls)
    if(ballarr.isEmpty()){
        return 0
    }
    var numObj = 0
    for (item in ballarr){
        val itemarr = item.split("|")
        for (data in itemarr){
            // Each piece is judged on its own, unlike an all-or-nothing entry check. Non-numeric
            // pieces and numbers outside 1 to 10 are skipped, so '0|3|11|5' counts 2.
            if(!isNumeric(data)){
                continue
            }
            if(itemarr.isEmpty()){
                continue
            }
            val dataNum = data.toInt()
            if(dataNum < 1 || dataNum > 10){
                continue
            }
            numObj++
        }
    }
    return numObj
}
//Q2HZ
private fun CalcPK10Zhushu_calcQ2HZ(balls:String):Int{
    val ballarr = getStrArr(balls)
    if(ballarr.isEmpty()){
        return 0
    }
    return ballarr.size
}
//Q3HZ
private fun CalcPK10Zhushu_calcQ3HZ(balls:String):Int{
    val ballarr = getStrArr(balls)
    if(ballarr.isEmpty()){
        return 0
    }
    return ballarr.size
}
//Q4HZ
private fun CalcPK10Zhushu_calcQ4HZ(balls:String):Int{
    val ballarr = getStrArr(balls)
    if(ballarr.isEmpty()){
        return 0
    }
    return ballarr.size
}
//DWDXDS
private fun CalcPK10Zhushu_calcDWDXDS(balls:String):Int{
    val ballarr = getStrArr(balls)
    if(ballarr.isEmpty()){
        return 0
    }
    var num = 0
    for (ball_item in ballarr){
        val ball_item_len = ball_item.split("|")
        // Pieces are counted without any value check, so 'a|b' adds 2.
        num += ball_item_len.size
    }
    return num
}
//Q3ZDXDS
private fun CalcPK10Zhushu_calcQ3ZDXDS(balls:String):Int{
    val ballarr = getStrArr(balls)
    if(ballarr.isEmpty() ){
        return 0
    }
    return ballarr.size
}
//Q3TX
private fun CalcPK10Zhushu_calcQ3TX(balls:String):Int{
    val ballarr = getStrArr(balls)
    if(ballarr.isEmpty()){
        return 0
    }
    return ballarr.size
}
//LHD
private fun CalcPK10Zhushu_calcLHD(balls:String):Int{
    // The result is the number of entries; their contents are not checked.
    val ballarr = getStrArr(balls)
    if(ballarr.isEmpty()){
        return 0
    }
    return ballarr.size
}
