/*
 * Counts bets for 幸运扑克 selections by play id after splitting balls on spaces with
 * CommonUtils.getStrArr. Plays 1 to 7 take one bet per item. Plays 8 to 12 take
 * CpUtils_combination of the item count with group sizes 2 to 6, but only when at least that many
 * items are chosen. Null or blank input returns 0 first, and an unlisted playid falls through to
 * 0.
 */
package co.galrilor.android.plugin.lottery.calczhushu

import android.util.Log
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.CpUtils_combination

/**
 * 计算幸运扑克的注数
 */
fun CalcLuckyPokerZhushu_calcZhushu(playid: Int, balls: String):Int{
    var zhushu = 0
    Log.d("-=s-d=fs=f-=df", "------ "+ balls);
    // Returning here means no branch below ever splits null or blank text.
    if(balls.isNullOrBlank()) return 0;
    when(playid) {
        1 -> { // 红色
            var ballsarr = CommonUtils.getStrArr(balls," ")
            return ballsarr.size;
        }
        2 -> { // 黑色
            var ballsarr = CommonUtils.getStrArr(balls," ")
            return ballsarr.size;
        }
        3 -> { // 方块
            var ballsarr = CommonUtils.getStrArr(balls," ")
            return ballsarr.size;
        }
        4 -> { // 草花
            var ballsarr = CommonUtils.getStrArr(balls," ")
            return ballsarr.size;
        }
        5 -> { // 组合
            var ballsarr = CommonUtils.getStrArr(balls," ")
            return ballsarr.size;
        }
        6 -> { // 单双
            var ballsarr = CommonUtils.getStrArr(balls," ")
            return ballsarr.size;
        }
        7 -> { // 组合计算
            var ballsarr = CommonUtils.getStrArr(balls," ")
            // Unlike plays 1 to 6, this branch does not return on an empty split and falls through
            // to the final return of 0.
            if(ballsarr.isNotEmpty()){
               return ballsarr.size;
            }
        }
        8 -> { // 二连组选
            var ballsarr = CommonUtils.getStrArr(balls," ")
            if(ballsarr.size >= 2){
                // The Long result is narrowed with toInt(). With fewer than 2 items, zhushu stays
                // 0.
                zhushu = CpUtils_combination(ballsarr.size,2).toInt();
            }
        }
        9 -> { // 三连组选
            var ballsarr = CommonUtils.getStrArr(balls," ")
            if(ballsarr.size >= 3){
                // Needs at least 3 items, each bet being a group of 3.
                zhushu = CpUtils_combination(ballsarr.size,3).toInt();
            }
        }
        10 -> { // 四连组选
            var ballsarr = CommonUtils.getStrArr(balls," ")
            if(ballsarr.size >= 4){
                // Needs at least 4 items, each bet being a group of 4.
                zhushu = CpUtils_combination(ballsarr.size,4).toInt();
            }
        }
        11 -> { // 五连组选
            var ballsarr = CommonUtils.getStrArr(balls," ")
            if(ballsarr.size >= 5){
                // Needs at least 5 items, each bet being a group of 5.
                zhushu = CpUtils_combination(ballsarr.size,5).toInt();
            }
        }
        12 -> { // 六连组选
            var ballsarr = CommonUtils.getStrArr(balls," ")
            if(ballsarr.size >= 6){
                // Six items is the minimum here; fewer leave the count at 0.
                zhushu = CpUtils_combination(ballsarr.size,6).toInt();
            }
        }
    }
    return zhushu
}
