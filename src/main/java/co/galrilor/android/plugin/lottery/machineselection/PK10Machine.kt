/*
 * Maps a PK10 play id to one fixed call into the RandomUtil helpers and returns the BallsBean list
 * it builds. Some ids share a branch (6 with 15, and 11 to 13), so editing that branch changes all
 * of them. Ids without a branch, such as 0 or anything above 15, return the starting empty list.
 */
package co.galrilor.android.plugin.lottery.machineselection

import co.galrilor.android.plugin.lottery.factory.RandomUtil_random
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBalls
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsByRndRow
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsByRow
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsNoRepeate
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean

/**
 * 按PK10玩法机选号码，未知玩法返回空列表
 */
fun PK10Machine_machine(playid: Int): List<BallsBean> {
    var submitArray: List<BallsBean> = ArrayList<BallsBean>()
    when (playid) {
        1 -> {
            submitArray = RandomUtil_randomBalls(1, 10, 1)
        }
        2 -> {
            // Ids 2 and 3 pass the same "1|1" pattern, and ids 4 and 5 both pass "1|1|1", all over
            // 1 and 10.
            submitArray = RandomUtil_randomBallsNoRepeate(1, 10, "1|1")
        }
        3 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 10, "1|1")
        }
        4 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 10, "1|1|1")
        }
        5 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 10, "1|1|1")
        }
        6, 15 -> {
            submitArray = RandomUtil_randomBallsByRndRow(1, 10, 10, 1)
        }
        7 -> {
            // Unlike the other coin flips in this package, the else branch catches every result
            // that is not 0, so one of the two calls always runs. Both pass row 0, with ranges 0
            // to 5 and 6 to 22.
            when (RandomUtil_random(2)) {
                0 -> {
                    submitArray = RandomUtil_randomBallsByRow(0, 5, 0, 1)
                }
                else -> {
                    submitArray = RandomUtil_randomBallsByRow(6, 22, 0, 1)
                }
            }

        }
        8 -> {
            submitArray = RandomUtil_randomBalls(6, 27, 1)
        }
        9 -> {
            submitArray = RandomUtil_randomBalls(10, 30, 1)
        }
        10 -> {
            submitArray = RandomUtil_randomBallsByRndRow(0, 3, 10, 1)
        }
        in 11..13 -> {
            // Ids 11 to 13 share this single draw from 1..4.
            submitArray = RandomUtil_randomBalls(1, 4, 1)

        }
        14 -> {
            // 前五行的选项比后五行多
            val rowIndex = RandomUtil_random(10)

            // For example, a rowIndex of 7 asks for 0 to 3 in row 7, while 2 asks for 0 to 5 in
            // row 2.
            if (rowIndex >= 5){
                submitArray = RandomUtil_randomBallsByRow(0, 3, rowIndex, 1)
            }else{
                submitArray = RandomUtil_randomBallsByRow(0, 5, rowIndex, 1)
            }
        }

    }

    return submitArray
}
