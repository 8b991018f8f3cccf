/*
 * Maps an 11x5 play id to one fixed call into the RandomUtil helpers and returns the BallsBean
 * list it builds. Most ids work over 1 and 11 and differ only in the helper chosen and its last
 * argument, which is either an integer or a pipe-separated pattern string. A few ids use other
 * ranges or a random row. Many ids repeat the same call, so when changing one id, check the others
 * that make that call. Ids outside 1 to 57 return the starting empty list.
 */
package co.galrilor.android.plugin.lottery.machineselection

import co.galrilor.android.plugin.lottery.factory.RandomUtil_random
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBalls
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsByRndRow
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsByRow
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsNoRepeate
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean

/**
 * 按11选5玩法机选号码，未知玩法返回空列表
 */
fun S11x5Machine_machine(playid: Int): List<BallsBean> {
    var submitArray: List<BallsBean> = ArrayList<BallsBean>()
    when (playid) {
        1 -> {
            // Ids 1 to 15 repeat in blocks of five. Ids 1, 6 and 11 use a "1|1|1" no-repeat
            // pattern, the next three ids of each block make a plain call with 3, and ids 5, 10
            // and 15 use "1|2".
            submitArray = RandomUtil_randomBallsNoRepeate(1, 11, "1|1|1")
        }
        2 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 3)
        }
        3 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 3)
        }
        4 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 3)
        }
        5 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 11, "1|2")
        }
        6 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 11, "1|1|1")
        }
        7 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 3)
        }
        8 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 3)
        }
        9 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 3)
        }
        10 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 11, "1|2")
        }
        11 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 11, "1|1|1")
        }
        12 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 3)
        }
        13 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 3)
        }
        14 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 3)
        }
        15 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 11, "1|2")
        }
        16 -> {
            // Ids 16 to 25 repeat the idea with two. Ids 16 and 21 use "1|1" no-repeat, ids 17 to
            // 19 and 22 to 24 make a plain call with 2, and ids 20 and 25 send the "1|1" pattern
            // to RandomUtil_randomBalls instead of RandomUtil_randomBallsNoRepeate.
            submitArray = RandomUtil_randomBallsNoRepeate(1, 11, "1|1")
        }
        17 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 2)
        }
        18 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 2)
        }
        19 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 2)
        }
        20 -> {
            submitArray = RandomUtil_randomBalls(1, 11, "1|1")
        }
        21 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 11, "1|1")
        }
        22 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 2)
        }
        23 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 2)
        }
        24 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 2)
        }
        25 -> {
            submitArray = RandomUtil_randomBalls(1, 11, "1|1")
        }
        26,27,28,30,38 -> {
            // Ids 26, 27, 28, 30 and 38 share one call, and id 55 makes the same call in its own
            // branch.
            submitArray = RandomUtil_randomBalls(1, 11, 1)
        }
        29 -> {
            submitArray = RandomUtil_randomBallsByRndRow(1, 11, 5, 1)
        }
        31 -> {
            // Ids 31 to 37 raise the third argument from 2 to 8, and ids 39 to 44 repeat the same
            // call with 2 to 7.
            submitArray = RandomUtil_randomBalls(1, 11, 2)
        }
        32 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 3)
        }
        33 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 4)
        }
        34 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 5)
        }
        35 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 6)
        }
        36 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 7)
        }
        37 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 8)
        }
        39 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 2)
        }
        40 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 3)
        }
        41 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 4)
        }
        42 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 5)
        }
        43 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 6)
        }
        44 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 7)
        }
        45 -> {
            // Ids 45 to 51 keep a leading 1 in the pattern and set the second part to the id minus
            // 44, from "1|1" for 45 to "1|7" for 51.
            submitArray = RandomUtil_randomBallsNoRepeate(1, 11, "1|1")
        }
        46 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 11, "1|2")
        }
        47 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 11, "1|3")
        }
        48 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 11, "1|4")
        }
        49 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 11, "1|5")
        }
        50 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 11, "1|6")
        }
        51 -> {
            submitArray = RandomUtil_randomBallsNoRepeate(1, 11, "1|7")
        }
        52 -> {
            submitArray = RandomUtil_randomBallsByRndRow(0, 3, 5, 1)
        }
        53 -> {
            submitArray = RandomUtil_randomBalls(0, 5, 1)
        }
        54 -> {
            // 行号越大，可选范围越大
            val rows = RandomUtil_random(10)
            // For example, a row of 3 gives rowEnd 7, so the span is 0 to 7 in row 3, and a row of
            // 0 gives 0 to 1.
            val rowEnd = rows * 2 + 1
            submitArray = RandomUtil_randomBallsByRow(0, rowEnd, rows, 1)
        }
        55 -> {
            submitArray = RandomUtil_randomBalls(1, 11, 1)
        }
        56 -> {
            val rows = RandomUtil_random(7)
            if (rows!=0)
            {
                // Row 0 covers 0 to 5, and each later row r covers r*4+2 to r*4+5. So row 1 is 6
                // to 9 and row 2 is 10 to 13, following on from row 0 with no gaps or overlaps.
                var rowBegin = rows * 4 + 2
                val rowEnd = rowBegin + 3
                submitArray = RandomUtil_randomBallsByRow(rowBegin, rowEnd, rows, 1)
            }else{
                submitArray = RandomUtil_randomBallsByRow(0, 5, 0, 1)
            }

        }
        57 -> {
            submitArray = RandomUtil_randomBalls(0, 15, 1)
        }
    }

    return submitArray
}
