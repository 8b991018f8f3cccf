/*
 * Picks a random bet for one K3 play id by mapping the id to a fixed call into the RandomUtil
 * helpers and returning the BallsBean list that call builds. Each branch only chooses arguments.
 * No state is shared and nothing has to be called first. Ids without a branch, including 11, fall
 * through and return the starting empty list.
 */
package co.galrilor.android.plugin.lottery.machineselection

import co.galrilor.android.plugin.lottery.factory.RandomUtil_random
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBalls
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsByRow
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsNoRepeate
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean

/**
 * 按快3玩法机选号码，未知玩法返回空列表
 */
fun K3Machine_machine(playid: Int): List<BallsBean> {
    var submitArray: List<BallsBean> = ArrayList<BallsBean>()
    when (playid) {

        1 -> {
            submitArray = RandomUtil_randomBalls(0, 19, 1)
        }
        2 -> {
            submitArray = RandomUtil_randomBalls(0, 0, 1)
        }
        3 -> {
            submitArray = RandomUtil_randomBalls(0, 5, 1)
        }
        4 -> {
            submitArray = RandomUtil_randomBalls(1, 6, 3)
        }
        5 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 6, "1|2")
        }
        6 -> {
            submitArray = RandomUtil_randomBalls(0, 0, 1)
        }
        7 -> {
            submitArray = RandomUtil_randomBalls(1, 6, 1)
        }
        8 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 6, "1|1")
        }
        9 -> {
            submitArray = RandomUtil_randomBalls(1, 6, 2)
        }
        10 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 6, "1|1")
        }
        12 -> {
            submitArray = RandomUtil_randomBalls(0, 3, 1)
        }
        13 -> {
            submitArray = RandomUtil_randomBalls(1, 6, 1)
        }
        14 -> {
            // 随机选一行，每行4个号码
            val rows = RandomUtil_random(4)
            // Rows hold four numbers each, so row r covers r*4 to r*4+3. For example, a row of 2
            // gives begin 8 and end 11, and the row itself is passed as the third argument.
            val rowBegin = rows * 4
            val rowEnd = rowBegin + 3
            submitArray = RandomUtil_randomBallsByRow(rowBegin, rowEnd, rows, 1)
        }
        15 -> {
            // Only results 0 and 1 assign a list; any other value from RandomUtil_random leaves it
            // empty.
            when (RandomUtil_random(2)) {
                0 -> {
                    submitArray = RandomUtil_randomBallsByRow(0, 0, 0, 1)
                }
                1 -> {
                    submitArray = RandomUtil_randomBallsByRow(1, 6, 1, 1)
                }
            }
        }
    }

    return submitArray
}
