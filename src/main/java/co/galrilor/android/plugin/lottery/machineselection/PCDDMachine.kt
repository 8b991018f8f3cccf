/*
 * Maps a PCDD play id to one fixed RandomUtil call and returns the BallsBean list it builds; ids
 * outside 1 to 8 return the starting empty list.
 */
package co.galrilor.android.plugin.lottery.machineselection

import co.galrilor.android.plugin.lottery.factory.RandomUtil_random
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBalls
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsByRndRow
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsByRow
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean

/**
 * 自由生成投注号码，未知玩法返回空列表
 */
fun PCDDMachine_machine(playid: Int): List<BallsBean> {
    var submitArray: List<BallsBean> = ArrayList<BallsBean>()
    when (playid) {
        1 -> {
            submitArray = RandomUtil_randomBalls(0, 27, 1)
        }
        2 -> {
            submitArray = RandomUtil_randomBalls(0, 27, 3)
        }
        in 3 .. 5 -> {
            // Ids 3, 4 and 5 share this coin flip: 0 picks from 0 to 9 as row 0, 1 picks from 10
            // to 13 as row 1, and any other result leaves the list empty.
            when (RandomUtil_random(2))
            {
                0 -> {
                    submitArray = RandomUtil_randomBallsByRow(0, 9, 0, 1)
                }
                1 -> {
                    submitArray = RandomUtil_randomBallsByRow(10, 13, 1, 1)
                }
            }

        }
        6 -> {
            submitArray = RandomUtil_randomBallsByRndRow(0, 9, 3, 1)
        }
        7 -> {
            // Id 7 uses the overload that takes a pattern string, here "1|1|1", rather than an
            // integer third argument.
            submitArray = RandomUtil_randomBalls(1, 4, "1|1|1")
        }
        8 -> {
            submitArray = RandomUtil_randomBalls(1, 4, 1)
        }
    }

    return submitArray
}
