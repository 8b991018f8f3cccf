/*
 * Chooses a random machine pick for a play id by mapping each supported id to one call into the
 * RandomUtil helpers. Each call gets a number range and either a count, a "|"-separated pattern or
 * extra row arguments. Ids 11, 25 and 107 change the drawn list in place so that one value
 * repeats. Ids 128 and 129 draw a random block first and then pick one number inside it. Ids with
 * no branch, such as 14, 15 and 28, keep the empty list created at the start, and the result is
 * returned through a non-null assertion.
 */
package co.galrilor.android.plugin.lottery.machineselection

import co.galrilor.android.plugin.lottery.factory.RandomUtil_random
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBalls
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsByRndRow
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsByRndRowMore
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsNoRepeate
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean
import java.util.Random

fun SSCMachine_machine(playid: Int): List<BallsBean> {
    // Declared mutable so the repeat branches for ids 11, 25 and 107 can add to and remove from
    // the drawn list in place.
    var ballsBean: MutableList<BallsBean> = ArrayList()
    when (playid) {
        1 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1|1|1")
        2 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1|1|1")
        3 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1|1")
        4 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1|1")
        5 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1")
        6 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1")
        7 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1")
        // Ids 8, 22, 65 and 104 draw one number from 0..27, ids 35, 59 and 117 draw from 0..18,
        // and ids 39, 62 and 121 draw from 1..17.
        8 -> ballsBean = RandomUtil_randomBalls(0, 27, 1)
        9 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        10 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        11 -> {
            ballsBean = RandomUtil_randomBalls(0, 9, 2)

            // Duplicate the picked balls, then drop one from the middle so one number appears twice
            ballsBean?.apply {
                // Appending the list to itself doubles it, so two drawn balls a, b become a, b, a,
                // b.
                ballsBean?.addAll(ballsBean)

                // size / 2 is the original count, so with two balls the index is 2 or 3 and the
                // result is a, b, b or a, b, a. The step relies on the draw returning at least two
                // balls, since one ball would give index 1 or 2 in a two-entry list.
                val index = Random().nextInt(2) + ballsBean!!.size / 2
                ballsBean?.removeAt(index)
            }
        }
        12 -> ballsBean = RandomUtil_randomBalls(0, 9, 3)
        13 -> ballsBean = RandomUtil_randomBalls(0, 9, 3)
        16 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        17 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        // Ids 18, 32, 114 and 118 draw one number from the short range 0..2.
        18 -> ballsBean = RandomUtil_randomBalls(0, 2, 1)
        19 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1")
        20 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1")
        21 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1")
        22 -> ballsBean = RandomUtil_randomBalls(0, 27, 1)
        23 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        24 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        25 -> {
            ballsBean = RandomUtil_randomBalls(0, 9, 2)
            // This is the same duplicate-and-drop step as play 11, leaving three entries in which
            // one of the two drawn values appears twice.
            ballsBean?.apply {
                ballsBean?.addAll(ballsBean)

                val index = Random().nextInt(2) + ballsBean!!.size / 2
                ballsBean?.removeAt(index)
            }
        }
        26 -> ballsBean = RandomUtil_randomBalls(0, 9, 3)
        27 -> ballsBean = RandomUtil_randomBalls(0, 9, 3)
        30 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        31 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        32 -> ballsBean = RandomUtil_randomBalls(0, 2, 1)
        33 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1")
        35 -> ballsBean = RandomUtil_randomBalls(0, 18, 1)
        36 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        37 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        39 -> ballsBean = RandomUtil_randomBalls(1, 17, 1)
        40 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        // This is a row draw over 0..9 with 5 as the third argument, where S3DMachine play 12
        // passes 3.
        41 -> ballsBean = RandomUtil_randomBallsByRndRow(0, 9, 5, 1)
        42 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        43 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        44 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        45 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        46 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        47 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        48 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        49 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        50 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        51 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        52 -> ballsBean = RandomUtil_randomBalls(0, 9, 3)
        53 -> ballsBean = RandomUtil_randomBalls(0, 3, "1|1")
        54 -> ballsBean = RandomUtil_randomBalls(0, 3, "1|1")
        55 -> ballsBean = RandomUtil_randomBalls(0, 3, "1|1|1")
        56 -> ballsBean = RandomUtil_randomBalls(0, 3, "1|1|1")
        // Ids 57, 63 and 72 differ only in the fourth argument, which is 2, 3 and 4.
        57 -> ballsBean = RandomUtil_randomBallsByRndRowMore(0, 9, 5, 2, 1)
        59 -> ballsBean = RandomUtil_randomBalls(0, 18, 1)
        60 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        62 -> ballsBean = RandomUtil_randomBalls(1, 17, 1)
        63 -> ballsBean = RandomUtil_randomBallsByRndRowMore(0, 9, 5, 3, 1)
        65 -> ballsBean = RandomUtil_randomBalls(0, 27, 1)
        66 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        68 -> ballsBean = RandomUtil_randomBalls(0, 9, 3)
        71 -> ballsBean = RandomUtil_randomBalls(1, 26, 1)
        72 -> ballsBean = RandomUtil_randomBallsByRndRowMore(0, 9, 5, 4, 1)
        74 -> ballsBean = RandomUtil_randomBalls(0, 9, 4)
        // The ids that use RandomUtil_randomBallsNoRepeate pair a 0..9 range with two-part
        // patterns such as "1|2", "1|3", "2|1" and "1|1".
        75 -> ballsBean = RandomUtil_randomBallsNoRepeate(0, 9, "1|2")
        76 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        77 -> ballsBean = RandomUtil_randomBallsNoRepeate(0, 9, "1|1")
        78 -> ballsBean = RandomUtil_randomBalls(0, 3, 1)
        79 -> ballsBean = RandomUtil_randomBallsByRndRow(0, 3, 5, 1)
        82 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1|1|1")
        83 -> ballsBean = RandomUtil_randomBalls(0, 9, 5)
        84 -> ballsBean = RandomUtil_randomBallsNoRepeate(0, 9, "1|3")
        85 -> ballsBean = RandomUtil_randomBallsNoRepeate(0, 9, "2|1")
        86 -> ballsBean = RandomUtil_randomBallsNoRepeate(0, 9, "1|2")
        87 -> ballsBean = RandomUtil_randomBallsNoRepeate(0, 9, "1|1")
        88 -> ballsBean = RandomUtil_randomBallsNoRepeate(0, 9, "1|1")
        89 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1|1")
        90 -> ballsBean = RandomUtil_randomBalls(0, 9, 4)
        91 -> ballsBean = RandomUtil_randomBallsNoRepeate(0, 9, "1|2")
        92 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        93 -> ballsBean = RandomUtil_randomBallsNoRepeate(0, 9, "1|1")
        94 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1|1")
        95 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1|1")
        96 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1|1")
        97 -> ballsBean = RandomUtil_randomBalls(0, 9, 4)
        98 -> ballsBean = RandomUtil_randomBallsNoRepeate(0, 9, "1|2")
        99 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        100 -> ballsBean = RandomUtil_randomBallsNoRepeate(0, 9, "1|1")
        101 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1")
        102 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1")
        103 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1|1")
        104 -> ballsBean = RandomUtil_randomBalls(0, 27, 1)
        105 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        106 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        107 -> {
            ballsBean = RandomUtil_randomBalls(0, 9, 2)

            // This gives the same three-entry result as plays 11 and 25.
            ballsBean?.apply {
                ballsBean?.addAll(ballsBean)

                val index = Random().nextInt(2) + ballsBean!!.size / 2
                ballsBean?.removeAt(index)
            }
        }
        108 -> ballsBean = RandomUtil_randomBalls(0, 9, 3)
        109 -> ballsBean = RandomUtil_randomBalls(0, 9, 3)
        112 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        113 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        114 -> ballsBean = RandomUtil_randomBalls(0, 2, 1)
        115 -> ballsBean = RandomUtil_randomBalls(0, 9, "1|1")
        117 -> ballsBean = RandomUtil_randomBalls(0, 18, 1)
        118 -> ballsBean = RandomUtil_randomBalls(0, 2, 1)
        119 -> ballsBean = RandomUtil_randomBalls(0, 9, 2)
        121 -> ballsBean = RandomUtil_randomBalls(1, 17, 1)
        122 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        123 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        124 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        125 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        126 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        127 -> ballsBean = RandomUtil_randomBalls(0, 9, 1)
        128 -> {
            // The blocks cover 0 upward without gaps: 0 gives 0..3 and 1 gives 4..8, which has
            // five values. From 2 on, the start is 1 + 4 * financial, so 2 gives 9..12 and 3 gives
            // 13..16. One number is then drawn inside the chosen block.
            var financial = RandomUtil_random(7)
            ballsBean = when (financial) {
                0 -> RandomUtil_randomBalls(0, 3, 1)
                1 -> RandomUtil_randomBalls(4, 8, 1)
                else -> RandomUtil_randomBalls(1 + 4 * financial, 1 + 4 * financial + 3, 1)
            }
        }
        129 -> {
            var financial = RandomUtil_random(10)
            // Scaling by three turns the block index into its start, giving blocks of three: 0
            // gives 0..2, 1 gives 3..5 and 4 gives 12..14.
            financial *= 3
            ballsBean = RandomUtil_randomBalls(0 + financial, 2 + financial, 1)
        }
        131 -> ballsBean = RandomUtil_randomBalls(0, 15, 1)
    }
    return ballsBean!!
}
