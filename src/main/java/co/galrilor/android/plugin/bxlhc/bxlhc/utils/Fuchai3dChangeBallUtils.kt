/*
 * Configures a shared BallFactory for one play of a three-digit lottery, chosen by playid, by
 * chaining setters that end in createBalls. Fuchai3dChangeBallUtils handles ids 1 to 27 and uses
 * the caller's playName as the row title where a branch has no fixed titles. The private functions
 * below repeat subsets of those same branches, grouped by kind of play, with literal titles or
 * none in place of playName. Every branch except the text-entry ones starts the chain with
 * prepareBallFactory, then sets type, odds and rows and, in most branches, a value range and
 * labels, and calls createBalls last. Where a branch sets both, pipe-separated label strings have
 * one part per ball (max minus min plus one) and title or lotto-size strings have one part per
 * row.
 */
package co.galrilor.android.plugin.bxlhc.bxlhc.utils

import android.util.Log
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.bean.BallXQBean

/**
 * 福彩3D
 */
fun Fuchai3dChangeBallUtils(
    ballFactory: BallFactory?,
    menuid: Int,
    playid: Int,
    peilv: String,
    wanfaTitle: String,
    wanfaType: Int,
    playName: String
) {
    // Logs both ids at debug level; menuid is read nowhere else in this function, so only playid
    // picks the branch.
    Log.d("-=-=-=-=-=-", "$menuid  $playid")
    // The when has no else, so any id outside 1 to 27 leaves the factory untouched. Each matched
    // branch applies !! to ballFactory, which throws NullPointerException on null, so callers must
    // pass a non-null factory whenever the id matches.
    when (playid) {
        //直选复式
        1 -> {
            // Three rows, one per digit place, each spanning 0 to 9 (ten balls); the three parts
            // of "1|1|1" and of the title string both match setRow(3).
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv).setShowPeilv(false, true)
                .setLottoSize("1|1|1")
                .setRow(3).setMin(0).setMax(9)
                .setTitleContent("百位|十位|个位")
                .createBalls()
        }

        //单式
        2 -> {
            // Text-entry branch: it starts from initSingleMode with wanfaTitle and an empty second
            // argument instead of prepareBallFactory, and sets no wanfaType, rows or range. The
            // hint passed to setSingleMode is an example of three space-separated digits.
            ballFactory!!
                .initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：0 1 2")
                .setPeilv(peilv)
                .createBalls()
        }

        //和值
        3 -> {
            // Sum of three digits: each digit is 0 to 9, so the sum spans 0+0+0 = 0 to 9+9+9 = 27,
            // which gives 28 balls in one row. Here setShowPeilv takes its one-argument form,
            // unlike the digit-picking branches.
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .setRow(1).setMin(0).setMax(27)
                .setPeilv(peilv).setShowPeilv(true)
                .createBalls()
        }

        //直选组选
        4 -> {
            // One row of digits 0 to 9 using the integer form of setLottoSize with 2.
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false, true)
                .setLottoSize(2)
                .setRow(1).setMin(0).setMax(9)
                .createBalls()
        }

        //组选复式
        5 -> {
            // Identical to case 4 except for setLottoSize(3), so the difference between the two
            // plays rests on that one argument.
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false, true)
                .setLottoSize(3)
                .setRow(1).setMin(0).setMax(9)
                .createBalls()
        }

        // 中三直选和值组三和值
        6 -> {
            // Range 1 to 26 covers every sum of two equal digits plus one different digit: the
            // smallest is 0+0+1 = 1 and the largest is 9+9+8 = 26, which gives 26 balls.
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setTitleContent(playName).setRow(1).setMin(1).setMax(26)
                .setShowPeilv(true)
                .setPeilv(peilv).createBalls()
        }


        // 中三直选和值组六和值
        7 -> {
            // Range 3 to 24 covers sums of three distinct digits: the smallest is 0+1+2 = 3 and
            // the largest is 7+8+9 = 24, which gives 22 balls.
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setTitleContent(playName).setRow(1).setMin(3).setMax(24)
                .setShowPeilv(true).setPeilv(peilv)
                .createBalls()
        }

        //二星直选复式
        8 -> {
            // Two rows, one per digit place, each spanning 0 to 9; "1|1" and the two-part title
            // both match setRow(2).
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv)
                .setShowPeilv(false, true)
                .setLottoSize("1|1").setRow(2).setMin(0).setMax(9)
                .setTitleContent("百位|十位")
                .createBalls()
        }

        //二星直选组选
        9 -> {
            // Same chain as case 8 except that the title names the last two places instead of the
            // first two.
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv)
                .setShowPeilv(false, true)
                .setLottoSize("1|1").setRow(2).setMin(0).setMax(9)
                .setTitleContent("十位|个位")
                .createBalls()
        }

        //二星直选大小单双复式
        10 -> {
            // Cases 10 and 11 build exactly the same chain, including the playName title, so only
            // the id passed in separates them.
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .setShowPeilv(false, true).setPeilv(peilv)
                .setLottoSize(2).setRow(1).setMin(0).setMax(9)
                .createBalls()
        }

        //二星直选大小单双复式
        11 -> {
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .setShowPeilv(false, true).setPeilv(peilv)
                .setLottoSize(2).setRow(1).setMin(0).setMax(9)
                .createBalls()
        }

        // 定位胆
        12 -> {
            // Like case 1 but with no setLottoSize call, so three rows of 0 to 9 are built with no
            // per-row lotto size passed.
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv)
                .setShowPeilv(false, true)
                .setRow(3).setMin(0).setMax(9)
                .setTitleContent("百位|十位|个位")
                .createBalls()
        }

        //三星不定位
        13 -> {
            // One row of 0 to 9 with no setLottoSize; case 14 is this same chain plus
            // setLottoSize(2).
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false, true).setRow(1).setMin(0).setMax(9)
                .createBalls()
        }

        //二星不定位
        14 -> {
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false, true).setLottoSize(2).setRow(1).setMin(0).setMax(9)
                .createBalls()
        }

        //大小单双复式
        15 -> {
            // Two rows of four labelled balls: min 0 to max 3 gives four positions, matched by the
            // four parts of the label string, so adding a label also means raising setMax.
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv)
                .setLottoSize("1|1")
                .setRow(2).setMin(0).setMax(3)
                .setTitleContent("百位|十位")
                .setXiangQing("大|小|单|双")
                .createBalls()
        }

        //大小单双复式
        16 -> {
            // Differs from case 15 only in the row titles, which name the last two places.
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv)
                .setLottoSize("1|1")
                .setRow(2).setMin(0).setMax(3)
                .setTitleContent("十位|个位")
                .setXiangQing("大|小|单|双")
                .createBalls()
        }

        // 二同号单选
        17 -> {
            // Single-ball row: min and max are both 0, which gives exactly one position for the
            // one fixed label.
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType)
                .setPeilv(peilv).setMin(0).setMax(0).setRow(1)
                .setXiangQing("二同号通选")
                .setTitleContent(playName)
                .createBalls()
        }

        //二同号复选
        18 -> {
            // Ten labels, one per pair of equal digits, but this branch calls neither setMin nor
            // setMax, unlike cases 20 and 22, which pair their label count with an explicit range.
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv)
                .setRow(1).setXiangQing("00|11|22|33|44|55|66|77|88|99")
                .setTitleContent(playName)
                .createBalls()
        }

        // 顺子单选
        19 -> {
            // One position (0 to 0) for one fixed label, the same pattern as cases 17 and 21.
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType)
                .setPeilv(peilv).setRow(1).setMin(0).setMax(0)
                .setXiangQing("顺子通选")
                .setTitleContent(playName)
                .createBalls()
        }

        //顺子复选
        20 -> {
            // Eight labels of three consecutive digits, 012 through 789; min 0 and max 7 give
            // exactly eight positions.
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv).setRow(1).setMin(0).setMax(7)
                .setXiangQing("012|123|234|345|456|567|678|789")
                .setTitleContent(playName)
                .createBalls()
        }

        // 豹子单选
        21 -> {
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType)
                .setPeilv(peilv).setRow(1).setMin(0).setMax(0)
                .setXiangQing("豹子通选")
                .setTitleContent(playName)
                .createBalls()
        }

        //豹子复选
        22 -> {
            // Eight triple-digit labels matched by the range 0 to 7; the label count must stay
            // equal to max minus min plus one.
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv).setRow(1).setMin(0).setMax(7).setXiangQing("000|111|222|333|444|555|666|777")
                .setTitleContent(playName).createBalls()
        }

        //两面玩法
        23 -> {
            // Three rows, one per pair of places, each with the three labels over 0 to 2.
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType).setRow(3).setMin(0).setMax(2)
                .setXiangQing("龙|虎|和")
                .setTitleContent("百、十|百、个|十、个")
                .setPeilv(peilv).setShowPeilv(true).createBalls()
        }

        //两面玩法
        24 -> {
            // Three rows, one per digit place, each with the four labels over 0 to 3; this branch
            // makes no setShowPeilv call.
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setRow(3).setPeilv(peilv).setMin(0).setMax(3)
                .setTitleContent("百位|十位|个位")
                .setXiangQing("大|小|单|双")
                .createBalls()
        }

        //两面玩法
        25 -> {
            // One row of six labels over 0 to 5, titled with playName.
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv).setRow(1).setMin(0).setMax(5)
                .setTitleContent(playName)
                .setXiangQing("总大|总小|总单|总双|尾大|尾小")
                .createBalls()
        }

        //两面玩法
        26 -> {
            // Beans for five rows: the first argument is a running id from 0 to 22 and the last is
            // the row index from 0 to 4, matching the five titles below. The groups hold 6, 5, 4,
            // 4 and 4 beans, 23 in all, so the groups are of unequal size.
            val list = listOf(
                BallXQBean(0, "", "大", 0),// 总和值
                BallXQBean(1, "", "小", 0),// 总和值
                BallXQBean(2, "", "单", 0),// 总和值
                BallXQBean(3, "", "双", 0),// 总和值
                BallXQBean(4, "", "尾大", 0),// 总和值
                BallXQBean(5, "", "尾小", 0),// 总和值
                BallXQBean(6, "", "大", 1),//后二和值
                BallXQBean(7, "", "小", 1),//后二和值
                BallXQBean(8, "", "单", 1),//后二和值
                BallXQBean(9, "", "双", 1),//后二和值
                BallXQBean(10, "", "中", 1),//后二和值
                BallXQBean(11, "", "大", 2),//百位
                BallXQBean(12, "", "小", 2),//百位
                BallXQBean(13, "", "单", 2),//百位
                BallXQBean(14, "", "双", 2),//百位
                BallXQBean(15, "", "大", 3),//十位
                BallXQBean(16, "", "小", 3),//十位
                BallXQBean(17, "", "单", 3),//十位
                BallXQBean(18, "", "双", 3),//十位
                BallXQBean(19, "", "大", 4),//个位
                BallXQBean(20, "", "小", 4),//个位
                BallXQBean(21, "", "单", 4),//个位
                BallXQBean(22, "", "双", 4),//个位
            )
            // Unlike the string-label branches, this branch sets no min or max and passes the bean
            // list to setXiangQing, together with setRepeate(false) and setNumByXq(true).
            // setRow(5) matches the five group indexes used in the list.
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setRow(5).setRepeate(false).setNumByXq(true).setPeilv(peilv).setShowPeilv(true)
                .setXiangQing(list)
                .setTitleContent("总和值|后二和值|百位|十位|个位").createBalls()
        }

        //两面玩法
        27 -> {
            // Nine beans in three groups of three; group indexes 0 to 2 match the three pair
            // titles, and ids run from 0 to 8 across the groups.
            val list = listOf(
                BallXQBean(0, "", "龙", 0),//百、十
                BallXQBean(1, "", "虎", 0),//百、十
                BallXQBean(2, "", "和", 0),//百、十
                BallXQBean(3, "", "龙", 1),//百、个
                BallXQBean(4, "", "虎", 1),//百、个
                BallXQBean(5, "", "和", 1),//百、个
                BallXQBean(6, "", "龙", 2),//十、个
                BallXQBean(7, "", "虎", 2),//十、个
                BallXQBean(8, "", "和", 2),//十、个
            )
            // Same layout as case 23 but fed from the bean list; the range 0 to 2 is still set
            // explicitly and matches three beans per group.
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setRepeate(false).setNumByXq(true).setRow(3).setMin(0).setMax(2).setXiangQing(list)
                .setTitleContent("百、十|百、个|十、个").setPeilv(peilv).setShowPeilv(true).createBalls()
        }
    }
}

/**
 * 豹子玩法
 */
private fun baoZi(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaType: Int) {
    // Same chains as cases 21 and 22 of the function above, but the titles are literal strings
    // instead of playName.
    when (playid) {
        // 豹子单选
        21 -> {
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType).setPeilv(peilv).setRow(1).setMin(0).setMax(0)
                .setXiangQing("豹子通选")
                .setTitleContent("豹子通选")
                .createBalls()
        }

        //豹子复选
        22 -> {
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType).setPeilv(peilv).setRow(1).setMin(0).setMax(7).setXiangQing("000|111|222|333|444|555|666|777")
                .setTitleContent("豹子单选").createBalls()
        }
    }
}

/**
 * 顺子玩法
 */
private fun sunZi(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaType: Int) {
    // Same chains as cases 19 and 20 above, except that the titles are literal strings.
    when (playid) {
        // 顺子单选
        19 -> {
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv).setRow(1).setMin(0).setMax(0)
                .setXiangQing("顺子通选")
                .setTitleContent("顺子通选")
                .createBalls()
        }

        //顺子复选
        20 -> {
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv).setRow(1).setMin(0).setMax(7)
                .setXiangQing("012|123|234|345|456|567|678|789")
                .setTitleContent("顺子单选").createBalls()
        }
    }
}

/**
 * 对子玩法
 */
private fun duizi(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaType: Int) {
    // Same chains as cases 17 and 18 above, with literal titles in place of playName.
    when (playid) {
        // 二同号单选
        17 -> {
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType).setPeilv(peilv).setMin(0).setMax(0)
                .setRow(1).setXiangQing("二同号通选")
                .setTitleContent("对子通选").createBalls()
        }

        //二同号复选
        18 -> {
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv).setRow(1).setXiangQing("00|11|22|33|44|55|66|77|88|99")
                .setTitleContent("对子单选").createBalls()
        }
    }
}

/**
 * 定位胆
 */
private fun dingweidan(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaType: Int) {
    // Handles only id 12, with the same chain as case 12 above.
    when (playid) {
        // 定位胆
        12 -> {
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType).setPeilv(peilv).setShowPeilv(false, true)
                .setRow(3).setMin(0).setMax(9)
                .setTitleContent("百位|十位|个位")
                .createBalls()
        }
    }
}

/**
 * 两面玩法
 */
private fun liangmiangwanfa(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaType: Int) {
    // Same four chains as cases 23 to 26 above; here case 25 uses a literal title where the
    // function above uses playName.
    when (playid) {
        //两面玩法
        23 -> {
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType).setRow(3).setMin(0).setMax(2)
                .setXiangQing("龙|虎|和")
                .setTitleContent("百、十|百、个|十、个")
                .setPeilv(peilv).setShowPeilv(true).createBalls()
        }

        //两面玩法
        24 -> {
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType).setRow(3).setPeilv(peilv)
                .setMin(0).setMax(3)
                .setTitleContent("百位|十位|个位")
                .setXiangQing("大|小|单|双")
                .createBalls()
        }

        //两面玩法
        25 -> {
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv).setRow(1).setMin(0).setMax(5)
                .setTitleContent("总和")
                .setXiangQing("总大|总小|总单|总双|尾大|尾小")
                .createBalls()
        }

        //两面玩法
        26 -> {
            // A separate copy of the 23-bean list from case 26 above, built anew on each call,
            // with the same ids and group indexes.
            val list = listOf(
                BallXQBean(0, "", "大", 0),// 总和值
                BallXQBean(1, "", "小", 0),// 总和值
                BallXQBean(2, "", "单", 0),// 总和值
                BallXQBean(3, "", "双", 0),// 总和值
                BallXQBean(4, "", "尾大", 0),// 总和值
                BallXQBean(5, "", "尾小", 0),// 总和值
                BallXQBean(6, "", "大", 1),//后二和值
                BallXQBean(7, "", "小", 1),//后二和值
                BallXQBean(8, "", "单", 1),//后二和值
                BallXQBean(9, "", "双", 1),//后二和值
                BallXQBean(10, "", "中", 1),//后二和值
                BallXQBean(11, "", "大", 2),//百位
                BallXQBean(12, "", "小", 2),//百位
                BallXQBean(13, "", "单", 2),//百位
                BallXQBean(14, "", "双", 2),//百位
                BallXQBean(15, "", "大", 3),//十位
                BallXQBean(16, "", "小", 3),//十位
                BallXQBean(17, "", "单", 3),//十位
                BallXQBean(18, "", "双", 3),//十位
                BallXQBean(19, "", "大", 4),//个位
                BallXQBean(20, "", "小", 4),//个位
                BallXQBean(21, "", "单", 4),//个位
                BallXQBean(22, "", "双", 4),//个位
            )
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setRow(5).setRepeate(false).setNumByXq(true).setPeilv(peilv).setShowPeilv(true)
                .setXiangQing(list)
                .setTitleContent("总和值|后二和值|百位|十位|个位").createBalls()
        }
    }
}

/**
 * 大小单双复式
 */
private fun daxiaodansuang(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaType: Int) {
    // Same chains as cases 15 and 16 above.
    when (playid) {
        //大小单双复式
        15 -> {
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType).setPeilv(peilv)
                .setLottoSize("1|1").setRow(2).setMin(0).setMax(3)
                .setTitleContent("百位|十位")
                .setXiangQing("大|小|单|双")
                .createBalls()
        }

        //大小单双复式
        16 -> {
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType).setPeilv(peilv)
                .setLottoSize("1|1").setRow(2).setMin(0).setMax(3)
                .setTitleContent("十位|个位")
                .setXiangQing("大|小|单|双")
                .createBalls()
        }
    }
}

/**
 * 不定位
 * 三星不定位
 * 二星不定位
 */
private fun budingwei(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaType: Int) {
    // Same chains as cases 13 and 14 above but with no setTitleContent call, so no row title is
    // passed.
    when (playid) {
        //三星不定位
        13 -> {
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType).setPeilv(peilv).setShowPeilv(false, true)
                .setRow(1).setMin(0).setMax(9)
                .createBalls()
        }

        //二星不定位
        14 -> {
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType).setPeilv(peilv).setShowPeilv(false, true).setLottoSize(2)
                .setRow(1).setMin(0).setMax(9)
                .createBalls()
        }
    }
}

/**
 * 三星直选 - 二星直选组选 (此处是三星包含前三后三 )
 */
private fun erxingZhixuan(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaType: Int) {
    // Same chains as cases 8 and 9 above.
    when (playid) {
        //二星直选复式
        8 -> {
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType).setPeilv(peilv).setShowPeilv(false, true)
                .setLottoSize("1|1").setRow(2).setMin(0).setMax(9)
                .setTitleContent("百位|十位")
                .createBalls()
        }

        // Identical to case 8 except for the titles, which name the last two places.
        9 -> {
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv).setShowPeilv(false, true)
                .setLottoSize("1|1").setRow(2).setMin(0).setMax(9)
                .setTitleContent("十位|个位")
                .createBalls()
        }
    }
}

/**
 * 三星直选 - 二星直选组选 (此处是两星 )
 */
private fun erxingzhuxuang(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaType: Int) {
    // Cases 10 and 11 build the same chain here, with no title set.
    when (playid) {
        //二星玩法
        10 -> {
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType).setShowPeilv(false, true).setPeilv(peilv).setLottoSize(2).setRow(1).setMin(0).setMax(9)
                .createBalls()
        }

        11 -> {
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setShowPeilv(false, true).setPeilv(peilv).setLottoSize(2).setRow(1).setMin(0).setMax(9)
                .createBalls()
        }
    }
}

/**
 * 三星玩法，-如：直选 - 复式或组选
 */
private fun sanXingXhuXuang(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaType: Int) {
    // Same ranges and lotto sizes as cases 4 to 7 above, but with no setTitleContent calls.
    when (playid) {
        // 三星直选复式
        4 -> {
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setLottoSize(2)
                .setRow(1).setMin(0).setMax(9)
                .createBalls()
        }

        // 组三复式
        5 -> {
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setShowPeilv(false, true)
                .setLottoSize(3).setRow(1).setMin(0).setMax(9)
                .createBalls()
        }

        //中三直选和值组三和值
        6 -> {
            // Sums of two equal digits and one different digit, 1 to 26, as traced for case 6
            // above.
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType).setRow(1).setMin(1).setMax(26)
                .setShowPeilv(true).setPeilv(peilv)
                .createBalls()
        }


        //中三直选和值组六和值
        7 -> {
            // Sums of three distinct digits, 3 to 24, as traced for case 7 above.
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setRow(1).setMin(3).setMax(24).setShowPeilv(true).setPeilv(peilv)
                .createBalls()
        }
    }
}

/**
 * 三星直选
 */
private fun sanXingZhiXuan(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaTitle: String, wanfaType: Int) {
    // Covers cases 1 to 3 above; its text-entry branch calls setSingleMode with one argument and
    // sets no title.
    when (playid) {
        //复选
        1 -> {
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv).setShowPeilv(false, true).setLottoSize("1|1|1")
                .setRow(3).setMin(0).setMax(9)
                .setTitleContent("百位|十位|个位")
                .createBalls()
        }

        //单选
        2 -> {
            ballFactory!!
                .initSingleMode(wanfaTitle, "").setSingleMode(true).setPeilv(peilv)
                .createBalls()
        }

        //和值
        3 -> {
            // Three-digit sums from 0 to 27, 28 balls, as in case 3, but with no title.
            ballFactory!!
                .prepareBallFactory().setMWanfaType(wanfaType).setRow(1).setMin(0).setMax(27).setPeilv(peilv).setShowPeilv(true)
                .createBalls()
        }
    }
}
