/*
 * Picks a random bet for a lucky-farm play id. Id 1 draws a row index from RandomUtil_random(9)
 * and asks RandomUtil_randomBallsByRow for that row over 0 to 7. Ids 2 through 9 share one
 * RandomUtil_randomBalls call over 0 to 34, and other ids return the empty list.
 */
package co.galrilor.android.plugin.lottery.machineselection

import co.galrilor.android.plugin.lottery.factory.RandomUtil_random
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBalls
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsByRow
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean

/**
 * 按幸运农场玩法机选号码，未知玩法返回空列表
 */
fun LuckFarmMachine_machine(playid: Int): List<BallsBean> {
    var submitArray: List<BallsBean> = ArrayList<BallsBean>()
    when (playid) {
        1 ->{
            val rand = RandomUtil_random(9)
            submitArray = RandomUtil_randomBallsByRow(0, 7, rand, 1)
        }
        in 2..9 -> submitArray = RandomUtil_randomBalls(0, 34, 1)

    }

    return submitArray
}
