/*
 * Maps a lucky-poker play id to one fixed RandomUtil call and returns the BallsBean list it
 * produces, or the starting empty list when the id is outside 1 to 12. Ids 1 to 7 use
 * RandomUtil_randomBalls with a first argument of 0 and a third argument of 1, varying only the
 * second argument.
 */
package co.galrilor.android.plugin.lottery.machineselection

import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBalls
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsNoRepeate
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean

/**
 * 按幸运扑克玩法机选号码，未知玩法返回空列表
 */
fun LockyPokerMachine_machine(playid: Int): List<BallsBean> {
    var submitArray: List<BallsBean> = ArrayList<BallsBean>()
    when (playid){
        1 -> {
            submitArray = RandomUtil_randomBalls(0, 4, 1)
        }
        2 -> {
            submitArray = RandomUtil_randomBalls(0, 12, 1)
        }
        3 -> {
            submitArray = RandomUtil_randomBalls(0, 12, 1)
        }
        4 -> {
            submitArray = RandomUtil_randomBalls(0, 8, 1)
        }
        5 -> {
            submitArray = RandomUtil_randomBalls(0, 3, 1)
        }
        6 -> {
            submitArray = RandomUtil_randomBalls(0, 3, 1)
        }
        7 -> {
            submitArray = RandomUtil_randomBalls(0, 12, 1)
        }
        // Ids 8 to 12 switch to RandomUtil_randomBallsNoRepeate over 0 and 12. The pattern string
        // is the single digit id minus 6, so id 8 passes "2" and id 12 passes "6".
        8 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(0, 12, "2")
        }
        9 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(0, 12, "3")
        }
        10 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(0, 12, "4")
        }
        11 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(0, 12, "5")
        }
        12 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(0, 12, "6")
        }
    }

    return submitArray
}
