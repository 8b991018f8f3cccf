/*
 * Turns a numeric play id into a ball-picker layout by driving the BallFactory builder. Each
 * branch starts a new configuration with prepareBallFactory, sets the play type and odds, a number
 * range, a row count and pipe-separated row titles, and then calls createBalls. Play ids 1 to 6
 * use the digits 0 to 9. Play ids 7 to 12 use the range 0 to 3 together with detail labels. The
 * private list builders supply the detail entries for these layouts.
 */
package co.galrilor.android.plugin.lottery.utils.changeballutils

import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.bean.BallXQBean

fun QiXingCaiChangeBallsUtils(
    ballFactory: BallFactory?,
    menuid: Int,
    playid: Int,
    peilv: String,
    wanfaTitle: String,
    wanfaType: Int,
    playName: String
) {
    // A playid outside 1 to 12 matches no branch, so nothing is configured or created. Each branch
    // dereferences ballFactory with !!, so a null factory throws NullPointerException only when
    // the id matches.
    when (playid) {
        // Four position rows, thousands to units, each with the digits 0 to 9. For example, playid
        // 3 gives 4 rows of 10 balls.
        1, 2, 3, 4 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0)
                .setMax(9)
                .setRow(4)
                .setTitleContent("千位|百位|十位|个位")
                .createBalls()
        }
        // A single row of ten digits, titled with the caller's play name.
        5, 6 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0)
                .setMax(9)
                .setRow(1)
                .setTitleContent(playName)
                .createBalls()
        }
        // Two rows under the sum and combination titles, with repeats switched off. setNumByXq is
        // turned on, and the eight-entry list from initZongHzZh is passed as details.
        7 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setRepeate(false)
                .setNumByXq(true)
                .setXiangQing(initZongHzZh())
                .setMin(0)
                .setMax(3)
                .setRow(2)
                .setTitleContent("总和值|组合")
                .createBalls()
        }
        // The range 0 to 3 gives four balls per row, which matches the four labels big, small, odd
        // and even in the detail string. This branch shows four position rows.
        8 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0)
                .setMax(3)
                .setXiangQing("大|小|单|双")
                .setRow(4)
                .setTitleContent("千位|百位|十位|个位")
                .createBalls()
        }
        9 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0)
                .setMax(3)
                .setXiangQing("大|小|单|双")
                .setRow(2)
                .setTitleContent("千位|百位|十位")
                .createBalls()
        }
        10 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0)
                .setMax(3)
                .setXiangQing("大|小|单|双")
                .setRow(3)
                .setTitleContent("千位|百位|十位")
                .createBalls()
        }
        // The same four-ball layout, limited to the tens and units rows.
        11 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0)
                .setMax(3)
                .setXiangQing("大|小|单|双")
                .setRow(2)
                .setTitleContent("十位|个位")
                .createBalls()
        }
        12 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0)
                .setMax(3)
                .setXiangQing("大|小|单|双")
                .setRow(3)
                .setTitleContent("百位|十位|个位")
                .createBalls()
        }
    }
}

/**
 * Builds the eight detail entries for playid 7, with ids 0 to 7 in order. The last field is 0 for
 * the four single labels and 1 for the four paired labels such as big-odd.
 */
private fun initZongHzZh(): List<BallXQBean> {
    return listOf(
        BallXQBean(0, "", "大", 0),
        BallXQBean(1, "", "小", 0),
        BallXQBean(2, "", "单", 0),
        BallXQBean(3, "", "双", 0),
        BallXQBean(4, "", "大单", 1),
        BallXQBean(5, "", "小单", 1),
        BallXQBean(6, "", "大双", 1),
        BallXQBean(7, "", "小双", 1)
    )
}

/**
 * Two groups of the same four labels. The ids run on from 0 to 7, and the last field marks group 0
 * or 1.
 */
private fun init2HzZh(): List<BallXQBean> {
    return listOf(
        BallXQBean(0, "", "大", 0),
        BallXQBean(1, "", "小", 0),
        BallXQBean(2, "", "单", 0),
        BallXQBean(3, "", "双", 0),
        BallXQBean(4, "", "大", 1),
        BallXQBean(5, "", "小", 1),
        BallXQBean(6, "", "单", 1),
        BallXQBean(7, "", "双", 1)
    )
}

/**
 * The same pattern extended to three groups, giving ids 0 to 11 with group values 0, 1 and 2.
 */
private fun init3HzZh(): List<BallXQBean> {
    return listOf(
        BallXQBean(0, "", "大", 0),
        BallXQBean(1, "", "小", 0),
        BallXQBean(2, "", "单", 0),
        BallXQBean(3, "", "双", 0),
        BallXQBean(4, "", "大", 1),
        BallXQBean(5, "", "小", 1),
        BallXQBean(6, "", "单", 1),
        BallXQBean(7, "", "双", 1),
        BallXQBean(8, "", "大", 2),
        BallXQBean(9, "", "小", 2),
        BallXQBean(10, "", "单", 2),
        BallXQBean(11, "", "双", 2)
    )
}
