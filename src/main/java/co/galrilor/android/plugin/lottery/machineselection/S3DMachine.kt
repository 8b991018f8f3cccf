/*
 * Produces a random machine pick for one play id by mapping that id to a fixed call into the
 * RandomUtil helpers, passing a number range together with either a count or a "|"-separated
 * pattern string. Most play ids use fixed arguments, but ids 26 and 27 first draw a random value
 * and derive both the range and the row from it. Play ids outside 1 to 27 match no branch and get
 * the empty list created at the start.
 */
package co.galrilor.android.plugin.lottery.machineselection

import co.galrilor.android.plugin.lottery.factory.RandomUtil_random
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBalls
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsByRndRow
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsByRow
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean

fun S3DMachine_machine(playid: Int): List<BallsBean> {
    var ballsBean: List<BallsBean> = ArrayList()
    when (playid) {
        1 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1")
        2 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1")
        3 -> ballsBean = RandomUtil_randomBalls(0, 27, 1)
        4 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        5 -> ballsBean = RandomUtil_randomBalls(0, 9, 3)
        6 -> ballsBean = RandomUtil_randomBalls(1, 26, 1)
        7 -> ballsBean = RandomUtil_randomBalls(3, 24, 1)
        8 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1")
        9 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1")
        10 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        11 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        12 -> ballsBean = RandomUtil_randomBallsByRndRow(0, 9, 3, 1)
        13 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        14 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        15 -> ballsBean = RandomUtil_randomBalls(0, 3, "1|1")
        16 -> ballsBean = RandomUtil_randomBalls(0, 3, "1|1")
        17 -> ballsBean = RandomUtil_randomBalls(0, 0, 1)
        18 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        19 -> ballsBean = RandomUtil_randomBalls(0, 0, 1)
        20 -> ballsBean = RandomUtil_randomBalls(0, 7, 1)
        21 -> ballsBean = RandomUtil_randomBalls(0, 0, 1)
        22 -> ballsBean = RandomUtil_randomBalls(0, 7, 1)
        23 -> ballsBean = RandomUtil_randomBallsByRndRow(0, 2, 3, 1)
        24 -> ballsBean = RandomUtil_randomBallsByRndRow(0, 3, 3, 1)
        25 -> ballsBean = RandomUtil_randomBalls(0, 5, 1)
        26 -> {
            val ration = RandomUtil_random(5)
            // The ranges follow each other without gaps: ration 0 gives 0..5 on row 0, and 1 gives
            // 6..10 on row 1. From 2 on, the start is (ration + 1) * 4 - 1, so 2 gives 11..14 and
            // 3 gives 15..18, each on row ration.
            var result: List<BallsBean> = when (ration) {
                0 -> RandomUtil_randomBallsByRow(0, 5, 0, 1)
                1 -> RandomUtil_randomBallsByRow(6, 10, 1, 1)
                else -> RandomUtil_randomBallsByRow((ration + 1) * 4 - 1, ((ration + 1) * 4 - 1) + 3, ration, 1)
            }
            ballsBean = result
        }
        27 -> {
            val ration = RandomUtil_random(3)
            // The range moves in steps of three: ration 0 gives 0..2, 1 gives 3..5 and 2 gives
            // 6..8.
            ballsBean = RandomUtil_randomBallsByRndRow(0 + 3 * ration, 2 + 3 * ration, 3, 1)
        }

    }

    return ballsBean
}
