/*
 * Counts bets for 幸运农场 selections. Each of play ids 1 through 9 replaces "|" with a space, splits
 * on spaces with CommonUtils.getStrArr and takes one bet per resulting item. The nine branch
 * bodies are identical, so a play that needs a different rule needs its own body. Any other
 * playid, or an empty split, leaves the count at 0.
 */
package co.galrilor.android.plugin.lottery.calczhushu

import co.galrilor.android.plugin.lottery.utils.CommonUtils

/**
 * 计算幸运农场的注数
 */
fun CalcLuckFarmZhushu_calcZhushu(playid: Int, balls: String):Int{
    var zhushu = 0
    when(playid) {
        1 -> { // 组选三
            // Replacing "|" first merges grouped and ungrouped numbers into one list, so "01|02
            // 03" counts 3 bets.
            var ballsarr = CommonUtils.getStrArr(balls.replace("|"," "), " ")
            if(ballsarr.isNotEmpty()){
                zhushu = ballsarr.size
            }
        }
        2 -> { // 组选六
            var ballsarr = CommonUtils.getStrArr(balls.replace("|"," "), " ")
            if(ballsarr.isNotEmpty()){
                zhushu = ballsarr.size
            }
        }
        3 -> { // 二连组选
            var ballsarr = CommonUtils.getStrArr(balls.replace("|"," "), " ")
            if(ballsarr.isNotEmpty()){
                zhushu = ballsarr.size
            }
        }
        4 -> { // 翻倍
            var ballsarr = CommonUtils.getStrArr(balls.replace("|"," "), " ")
            if(ballsarr.isNotEmpty()){
                zhushu = ballsarr.size
            }
        }
        5 -> { // 二连直选
            var ballsarr = CommonUtils.getStrArr(balls.replace("|"," "), " ")
            if(ballsarr.isNotEmpty()){
                zhushu = ballsarr.size
            }
        }
        6 -> { // 三练直选
            var ballsarr = CommonUtils.getStrArr(balls.replace("|"," "), " ")
            if(ballsarr.isNotEmpty()){
                zhushu = ballsarr.size
            }
        }
        7 -> { // 不定胆
            var ballsarr = CommonUtils.getStrArr(balls.replace("|"," "), " ")
            if(ballsarr.isNotEmpty()){
                zhushu = ballsarr.size
            }
        }
        8 -> { // 五中三
            var ballsarr = CommonUtils.getStrArr(balls.replace("|"," "), " ")
            if(ballsarr.isNotEmpty()){
                zhushu = ballsarr.size
            }
        }
        9 -> { // 五中四
            var ballsarr = CommonUtils.getStrArr(balls.replace("|"," "), " ")
            if(ballsarr.isNotEmpty()){
                zhushu = ballsarr.size
            }
        }
    }

    // Returns 0 for unlisted play ids and empty selections.
    return zhushu
}
