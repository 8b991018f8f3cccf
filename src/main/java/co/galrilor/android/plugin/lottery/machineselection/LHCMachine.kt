/*
 * Maps an LHC play id to one call of RandomUtil_randomBalls with fixed arguments and returns the
 * resulting BallsBean list. Every branch uses the same helper, so the ids differ only in the first
 * two arguments and the third argument, which here runs from 1 to 6. No state is shared between
 * calls, and an id below 1 or above 36 matches no branch and returns the empty list.
 */
package co.galrilor.android.plugin.lottery.machineselection

import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBalls
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean

/**
 * 按六合彩玩法机选号码，未知玩法返回空列表
 */
fun LHCMachine_machine(playid: Int): List<BallsBean> {
    var submitArray: List<BallsBean> = ArrayList<BallsBean>()
    when (playid) {

        // Ids 1, 10 to 16 and 36 make the identical call with 1, 49 and 1, so changing one of
        // these branches does not change the others.
        1 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 1)
        }
        2 -> {
            submitArray = RandomUtil_randomBalls(0, 19, 1)
        }
        3 -> {
            submitArray = RandomUtil_randomBalls(0, 2, 1)
        }
        4 -> {
            submitArray = RandomUtil_randomBalls(0, 11, 1)
        }
        5 -> {
            submitArray = RandomUtil_randomBalls(0, 14, 1)
        }
        6 -> {
            submitArray = RandomUtil_randomBalls(0, 11, 1)
        }
        7 -> {
            submitArray = RandomUtil_randomBalls(1, 12, 1)
        }
        8 -> {
            submitArray = RandomUtil_randomBalls(1, 12, 2)
        }
        9 -> {
            submitArray = RandomUtil_randomBalls(1, 5, 1)
        }
        10 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 1)
        }
        11 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 1)
        }
        12 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 1)
        }
        13 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 1)
        }
        14 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 1)
        }
        15 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 1)
        }
        16 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 1)
        }
        17 -> {
            submitArray = RandomUtil_randomBalls(1, 12, 1)
        }
        18 -> {
            submitArray = RandomUtil_randomBalls(0, 9, 1)
        }
        19 -> {
            submitArray = RandomUtil_randomBalls(0, 3, 1)
        }
        20 -> {
            submitArray = RandomUtil_randomBalls(0, 7, 1)
        }
        // Id 21 is the only branch here whose third argument is 6.
        21 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 6)
        }
        // Ids 22 to 25 keep 1 and 12 and raise the third argument by one per id, from 2 for id 22
        // to 5 for id 25.
        22 -> {
            submitArray = RandomUtil_randomBalls(1, 12, 2)
        }
        23 -> {
            submitArray = RandomUtil_randomBalls(1, 12, 3)
        }
        24 -> {
            submitArray = RandomUtil_randomBalls(1, 12, 4)
        }
        25 -> {
            submitArray = RandomUtil_randomBalls(1, 12, 5)
        }
        // Ids 26 to 29 follow the same step over 1 and 9, with a third argument of 2 for id 26 up
        // to 5 for id 29.
        26 -> {
            submitArray = RandomUtil_randomBalls(1, 9, 2)
        }
        27 -> {
            submitArray = RandomUtil_randomBalls(1, 9, 3)
        }
        28 -> {
            submitArray = RandomUtil_randomBalls(1, 9, 4)
        }
        29 -> {
            submitArray = RandomUtil_randomBalls(1, 9, 5)
        }
        // Ids 30 to 35 all use 1 and 49, with third arguments 3, 3, 2, 2, 2 and 4 in id order.
        30 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 3)
        }
        31 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 3)
        }
        32 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 2)
        }
        33 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 2)
        }
        34 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 2)
        }
        35 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 4)
        }
        36 -> {
            submitArray = RandomUtil_randomBalls(1, 49, 1)
        }
    }

    return submitArray
}
