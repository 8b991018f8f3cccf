/*
 * Picks one fluent BallFactory configuration chain for each play id of the 11选5 game family, and
 * every chain ends in createBalls(). Most chains start from prepareBallFactory() and set rows, a 1
 * to 11 number range or label indices, '|'-separated row titles and selection rules. The other
 * chains start from initSingleMode() and set an example hint string for typed-in numbers. The two
 * private helpers build the label lists that cases 54 and 56 pass to setXiangQing, and they tie
 * each label to a row index. The function keeps no state of its own and returns nothing.
 */
package co.galrilor.android.plugin.lottery.utils.changeballutils

import android.util.Log

import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.bean.BallXQBean

/**
 * Only playid chooses the branch, and menuid is used only in the log line. peilv is passed
 * unchanged to setPeilv in every branch. ballFactory is dereferenced with !! inside each branch,
 * so a null factory throws NullPointerException only when playid matches a case. The when has no
 * else, so an unmatched playid such as 0 or 58 does nothing.
 */
fun Sh11x5ChangeBallsUtils(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaTitle: String, wanfaType: Int,playName:String) {
    // Runs before any !! dereference, so this line is logged even when ballFactory is null or
    // playid matches no case.
    Log.d("-=-sdfsdfs-=-=", menuid.toString() + " " + playid)
    when (playid) {
        // Three rows of numbers 1 to 11, with one '|'-separated heading per row (first, second and
        // third position). The number of headings matches setRow(3).
        1 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setRow(3)
                .setShowPeilv(false, true)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent("第一位|第二位|第三位")
                .createBalls()

        // Typed-entry plays. The hint string shows a three-number example, and the title comes
        // from playName rather than from fixed headings.
        2, 4, 7, 9, 12, 14 -> ballFactory!!
                .initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：1 2 3")
                .setPeilv(peilv)
                .createBalls()

        // One row of 1 to 11 with setLottoSize(3). The title comes from playName.
        3, 8, 13 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setLottoSize(3)
                .setRow(1)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .createBalls()

        // Two rows headed 胆码 and 拖码, with repeats turned off and both same-selection flags set.
        // The third argument of setAutoRemoveSameSelectInRow is 2 here. It is 1 in cases 20 and
        // 25, and it equals playid minus 44 in cases 45 to 51.
        5, 10, 15 -> ballFactory!!
                .prepareBallFactory()
                .setAutoRemoveSameSelectInRow(true, 0, 2)
                .setIsRemoveSameSelect(true)
                .setLottoRepeat(false)
                .setRow(2)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent("胆码|拖码")
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .createBalls()


        // Same three-row layout as case 1, but titled second to fourth position. setLottoSize gets
        // the string "1|1|1", with one entry per row.
        6 -> ballFactory!!
                .prepareBallFactory()
                .setLottoSize("1|1|1")
                .setRow(3)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent("第二位|第三位|第四位")
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .createBalls()


        // Three rows titled third to fifth position. No lotto size is set.
        11 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setRow(3)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent("第三位|第四位|第五位")
                .createBalls()

        // Two rows titled first and second position.
        16 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setRow(2)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent("第一位|第二位")
                .createBalls()

        // Typed-entry plays whose hint shows a two-number example.
        17, 19, 22, 24 -> ballFactory!!
                .initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：1 2")
                .setPeilv(peilv)
                .createBalls()

        // One row of 1 to 11 with setLottoSize(2), the single-row counterpart of the two-number
        // plays.
        18, 23 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setLottoSize(2)
                .setRow(1)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .createBalls()

        // Two rows titled fourth and fifth position.
        21 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setRow(2)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent("第四位|第五位")
                .createBalls()

        // Same 胆码/拖码 setup as cases 5, 10 and 15, except that the third argument of
        // setAutoRemoveSameSelectInRow is 1 instead of 2.
        20, 25 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setAutoRemoveSameSelectInRow(true, 0, 1)
                .setIsRemoveSameSelect(true)
                .setLottoRepeat(false)
                .setRow(2)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent("胆码|拖码")
                .createBalls()

        // Five rows, one for each position from first to fifth. The five headings match setRow(5).
        29 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setRow(5)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent("第一位|第二位|第三位|第四位|第五位")
                .createBalls()

        // Four play ids share a plain single row of 1 to 11 with no lotto size set.
        30, 26, 27, 28 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setRow(1)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .createBalls()

        // Cases 31 to 37 differ only in setLottoSize, which equals playid minus 29. For example,
        // 31 gives 2 and 37 gives 8.
        31 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setLottoSize(2)
                .setRow(1)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .createBalls()

        32 -> ballFactory!!
                .prepareBallFactory()
                .setLottoSize(3)
                .setRow(1)
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .createBalls()

        33 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setLottoSize(4)
                .setRow(1)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .createBalls()

        34 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setLottoSize(5)
                .setRow(1)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .createBalls()

        35 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setLottoSize(6)
                .setRow(1)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .createBalls()

        36 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setLottoSize(7)
                .setRow(1)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .createBalls()

        37 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setLottoSize(8)
                .setRow(1)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .createBalls()

        // In cases 38 to 44 the hint lists playid minus 37 numbers, so 38 shows one number and 44
        // shows seven. Only case 38 sets a title from playName. Cases 39 to 44 make no
        // setTitleContent call.
        38 -> ballFactory!!
                .initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：1")
                .setPeilv(peilv)
                .createBalls()


        // Two-number hint, the typed-entry counterpart of setLottoSize(2) in case 31.
        39 -> ballFactory!!
                .initSingleMode(wanfaTitle, "")
                .setSingleMode(true, "如：1 2")
                .setPeilv(peilv)
                .createBalls()
        40 -> ballFactory!!
                .initSingleMode(wanfaTitle, "")
                .setSingleMode(true, "如：1 2 3")
                .setPeilv(peilv)
                .createBalls()
        41 -> ballFactory!!
                .initSingleMode(wanfaTitle, "")
                .setSingleMode(true, "如：1 2 3 4")
                .setPeilv(peilv)
                .createBalls()
        42 -> ballFactory!!
                .initSingleMode(wanfaTitle, "")
                .setSingleMode(true, "如：1 2 3 4 5")
                .setPeilv(peilv)
                .createBalls()
        43 -> ballFactory!!
                .initSingleMode(wanfaTitle, "")
                .setSingleMode(true, "如：1 2 3 4 5 6")
                .setPeilv(peilv)
                .createBalls()
        44 -> ballFactory!!
                .initSingleMode(wanfaTitle, "")
                .setSingleMode(true, "如：1 2 3 4 5 6 7")
                .setPeilv(peilv)
                .createBalls()

        // Cases 45 to 51 share this chain, with lotto size "1|1" for the two rows. Only the third
        // argument of setAutoRemoveSameSelectInRow changes between them. Case 46 calls setRow
        // later in the chain.
        45 -> ballFactory!!
                .prepareBallFactory()
                .setIsRemoveSameSelect(true)
                .setAutoRemoveSameSelectInRow(true, 0, 1)
                .setLottoSize("1|1")
                .setRow(2)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setTitleContent("胆码|拖码")
                .createBalls()
        46 -> ballFactory!!
                .prepareBallFactory()
                .setAutoRemoveSameSelectInRow(true, 0, 2)
                .setIsRemoveSameSelect(true)
                .setLottoSize("1|1")
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setShowPeilv(false, true)
                .setRow(2)
                .setPeilv(peilv)
                .setTitleContent("胆码|拖码")
                .createBalls()
        47 -> ballFactory!!
                .prepareBallFactory()
                .setIsRemoveSameSelect(true)
                .setAutoRemoveSameSelectInRow(true, 0, 3)
                .setLottoSize("1|1")
                .setRow(2)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setTitleContent("胆码|拖码")
                .createBalls()
        48 -> ballFactory!!
                .prepareBallFactory()
                .setIsRemoveSameSelect(true)
                .setAutoRemoveSameSelectInRow(true, 0, 4)
                .setLottoSize("1|1")
                .setRow(2)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setTitleContent("胆码|拖码")
                .createBalls()
        49 -> ballFactory!!
                .prepareBallFactory()
                .setIsRemoveSameSelect(true)
                .setAutoRemoveSameSelectInRow(true, 0, 5)
                .setLottoSize("1|1")
                .setRow(2)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setTitleContent("胆码|拖码")
                .createBalls()
        50 -> ballFactory!!
                .prepareBallFactory()
                .setIsRemoveSameSelect(true)
                .setAutoRemoveSameSelectInRow(true, 0, 6)
                .setLottoSize("1|1")
                .setRow(2)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setTitleContent("胆码|拖码")
                .createBalls()
        51 -> ballFactory!!
                .prepareBallFactory()
                .setIsRemoveSameSelect(true)
                .setAutoRemoveSameSelectInRow(true, 0, 7)
                .setLottoSize("1|1")
                .setRow(2)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setTitleContent("胆码|拖码")
                .createBalls()
        // Label-index play. Min 0 and max 3 give four indices, one for each of the labels 大, 小, 单
        // and 双 (big, small, odd, even). The same labels repeat across five position rows.
        52 ->// 11选5其他玩法 大小单双1-5
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setPeilv(peilv)
                    .setRow(5)
                    .setMin(0)
                    .setMax(3)
                    .setXiangQing("大|小|单|双")
                    .setTitleContent("第一位|第二位|第三位|第四位|第五位")
                    .createBalls()
        // Indices 0 to 5 line up with the six '|'-separated labels. SHAPE_RECT_SMALL is read from
        // the factory itself. This compiles because the !! at the start of this branch smart-casts
        // ballFactory to non-null.
        53 -> ballFactory!!.prepareBallFactory()//11选5其他玩法 总大总小总单总双尾大尾小
                .setMWanfaType(wanfaType)
                .setShape(ballFactory.SHAPE_RECT_SMALL)
                .setPeilv(peilv)
                .setRow(1)
                .setMin(0)
                .setMax(5)
                .setXiangQing("总大|总小|总单|总双|尾大|尾小")
                .setTitleContent(playName)
                .createBalls()
        // Ten rows, one for each position pair in the title, and each row is limited to indices 0
        // and 1. initLongHuDou supplies 20 labels grouped two per row, so row r gets entries 2r
        // and 2r+1. setRepeate(false) and setNumByXq(true) are set together with these labels.
        54 -> ballFactory!!//11选5 两数各位
                .prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setRow(10)
                .setMin(0)
                .setMax(1)
                .setRepeate(false)
                .setNumByXq(true)
                .setShowPeilv(true)
                .setXiangQing(initLongHuDou())
                .setTitleContent("一位、二位|一位、三位|一位、四位|一位、五位|二位、三位|二位、四位|二位、五位|三位、四位|三位、五位|四位、五位")
                .setPeilv(peilv)
                .createBalls()

        // Same single row of 1 to 11 as cases 26 to 28 and 30, but this chain makes no
        // setShowPeilv call.
        55 -> ballFactory!!
                .prepareBallFactory()
                .setPeilv(peilv)
                .setRow(1)
                .setMin(1)
                .setMax(11)
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .createBalls()

        // Seven rows that match both the seven titles and the groups 0 to 6 built by
        // shuangmainpan. Min 0 is set but no max, unlike cases 52 and 53.
        56 -> ballFactory!!//双面盘
                .prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setRepeate(false)
                .setNumByXq(true)
                .setMin(0)
                .setPeilv(peilv)
                .setXiangQing(shuangmainpan())
                .setRow(7)
                .setShowPeilv(true)
                .setTitleContent("总和值|后二和值|号码一|号码二|号码三|号码四|号码五")
                .createBalls()


        // Sixteen labels for indices 0 to 15. This branch makes no setRow or setTitleContent call.
        57 -> ballFactory!!
                .prepareBallFactory()
                .setMin(0)
                .setMWanfaType(wanfaType)
                .setMax(15)
                .setXiangQing("牛一|牛二|牛三|牛四|牛五|牛六|牛七|牛八|牛九|牛牛|无牛|有牛|牛大|牛小|牛单|牛双")
                .setPeilv(peilv)
                .setShowPeilv(true)
                .createBalls()


    }
}


/**
 * Builds 30 BallXQBean entries for case 56. Group 0 gets six labels (大, 小, 单, 双, 尾大, 尾小), and
 * groups 1 to 6 get four labels each. Each entry gets its running index 0 to 29, an empty string,
 * its label and its group number.
 */
private fun shuangmainpan(): List<BallXQBean> {
    val shuangmainpan = ArrayList<BallXQBean>()
    val list = arrayOf("大", "小", "单", "双", "尾大", "尾小",
            "大", "小", "单", "双", "大", "小", "单", "双", "大", "小", "单", "双",
            "大", "小", "单", "双", "大", "小", "单", "双", "大", "小", "单", "双")
    // dals gives each label its group, and it must stay the same length as list (30). The loop
    // indexes list by dals.indices, so a shorter list would throw ArrayIndexOutOfBoundsException.
    val dals = intArrayOf(0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 5, 6, 6, 6, 6)
    for (i in dals.indices) {
        // Example: i = 10 gives the label 大 in group 2, which is the first entry of the third row
        // (号码一).
        shuangmainpan.add(BallXQBean(i, "", list[i], dals[i]))
    }
    return shuangmainpan
}

/**
 * Builds 20 entries for case 54, two per group from 0 to 9. Each group pairs with one of the ten
 * position-pair titles.
 */
private fun initLongHuDou(): List<BallXQBean> {
    val list = ArrayList<BallXQBean>()
    val str = arrayOf("龙", "虎")
    // nums[i] equals i / 2, so group g holds indices 2g and 2g+1. Adding or removing an entry
    // would shift every later label into the wrong group.
    val nums = intArrayOf(0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9)

    // Dragon and tiger alternate for each of the ten position pairs
    for (i in nums.indices) {
        // Example: i = 4 gives str[0] 龙 in group 2, and i = 5 gives str[1] 虎 in the same group.
        list.add(
                BallXQBean(i, "", str[i % 2], nums[i])
        )
    }
    // The returned list keeps the loop order, so group 0's pair comes first and group 9's pair
    // comes last.
    return list
}
