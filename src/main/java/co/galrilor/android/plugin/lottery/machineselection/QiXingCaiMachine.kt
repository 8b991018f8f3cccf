/*
 * Maps a QiXingCai play id to one fixed RandomUtil call and returns the BallsBean list it builds;
 * ids outside 1 to 12 return the starting empty list. The branches mix four helpers, so the
 * argument shape differs by id: integer counts, pattern strings, or a row count with an extra
 * fourth argument.
 */
package co.galrilor.android.plugin.lottery.machineselection

import co.galrilor.android.plugin.lottery.factory.RandomUtil_random
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBalls
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsByRndRow
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsByRndRowMore
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean

/**
 * 按七星彩玩法机选号码，未知玩法返回空列表
 */
fun QiXingCaiMachine_machine(playid: Int): List<BallsBean> {
    var submitArray: List<BallsBean> = ArrayList<BallsBean>()
    when (playid) {
        1 -> {
            submitArray = RandomUtil_randomBallsByRndRow(0, 9, 4, 1)
        }
        2 -> {
            // Ids 2 and 3 keep 0, 9 and 4 and differ only in the fourth argument, 2 versus 3.
            submitArray = RandomUtil_randomBallsByRndRowMore(0, 9, 4, 2, 1)
        }
        3 -> {
            submitArray = RandomUtil_randomBallsByRndRowMore(0, 9, 4, 3, 1)
        }
        4 -> {
            submitArray = RandomUtil_randomBalls(0, 9, "1|1|1|1")
        }
        5 -> {
            submitArray = RandomUtil_randomBalls(0, 9, "2")
        }
        6 -> {
            submitArray = RandomUtil_randomBalls(0, 9, "3")
        }
        7 -> {
            // Result 0 uses 0 to 3 and result 1 uses 4 to 7; any other value leaves the list
            // empty.
            when (RandomUtil_random(2)) {
                0 -> {
                    submitArray = RandomUtil_randomBalls(0, 3, 1)
                }
                1 -> {
                    submitArray = RandomUtil_randomBalls(4, 7, 1)
                }
            }
        }
        8 -> {
            submitArray = RandomUtil_randomBallsByRndRow(0, 3, 4, 1)
        }
        9 -> {
            // Ids 9 and 11 make the same call, as do ids 10 and 12.
            submitArray = RandomUtil_randomBalls(0, 3, "1|1")
        }
        10 -> {
            submitArray = RandomUtil_randomBalls(0, 3, "1|1|1")
        }
        11 -> {
            submitArray = RandomUtil_randomBalls(0, 3, "1|1")
        }
        12 -> {
            submitArray = RandomUtil_randomBalls(0, 3, "1|1|1")
        }

    }

    return submitArray
}
