/*
 * Configures a BallFactory for one SSC play by running a fluent builder chain chosen by playid,
 * and every chain ends in createBalls. Each branch starts the chain in one of two ways. Grid-style
 * branches call prepareBallFactory and then set wanfaType, ranges, row counts and |-separated
 * titles. Single-mode branches call initSingleMode(wanfaTitle, "") and then give a hint to
 * setSingleMode. Nearly every branch passes peilv through setPeilv or setShowPeilvComplete. Two
 * private helpers build the BallXQBean label lists for playids 128 and 129, and their entry counts
 * must stay in step with those branches' row and range settings.
 */
package co.galrilor.android.plugin.lottery.utils.changeballutils

import android.util.Log

import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.bean.BallXQBean

/**
 * Returns Unit and keeps no state of its own; the result is whatever the factory holds once
 * createBalls runs. ballFactory is nullable, but each branch dereferences it with !!, so callers
 * must pass a non-null factory whenever playid matches a branch. wanfaTitle is read only by the
 * initSingleMode branches. playName becomes a title in most of the other branches.
 */
fun SscChangeBallUtils(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaTitle: String, wanfaType: Int, playName: String) {
    // Writes menuid and playid separated by two spaces, so menuid 2 with playid 95 logs as "2
    // 95".
    Log.d("-=-=-=-=sff", "$menuid" + "  " + "$playid")
    // The match is on playid alone, and Kotlin's when runs only the first matching branch. The
    // when has no else, so an unlisted playid configures nothing and leaves the factory untouched.
    // Many branches repeat the same chain, so changing one play's layout means editing only its
    // own branch. Comma-grouped labels such as 3, 89 share a single chain.
    when (playid) {
        // Four position rows. The title string splits on | into four labels, setLottoSize has four
        // 1 segments, and setRow is 4. Change all three counts together. Unlike 94, this chain
        // also calls setShowNoShowPeilv, and it does so before the titles.
        3, 89 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setShowPeilvComplete(peilv)
                .setLottoSize("1|1|1|1")
                .setRow(4)
                .setShowNoShowPeilv()
                .setTitleContent("千位|百位|十位|个位")
                .createBalls()
        }
        // Same shape as 3, 89, but the titles are shifted one place toward the top (万位 through 十位)
        // and there is no setShowNoShowPeilv call.
        94 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setShowPeilvComplete(peilv)
                .setLottoSize("1|1|1|1")
                .setRow(4)
                .setTitleContent("万位|千位|百位|十位")
                .createBalls()
        }
        // Single-mode entry: initSingleMode takes wanfaTitle and an empty second argument, then
        // setSingleMode(true, hint) supplies the hint text. Here the hint lists four
        // space-separated digits, and branch 4 runs the same chain.
        95 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：0 1 2 3")
                .setPeilv(peilv)
                .createBalls()
        }
        // Same four rows and titles as 94, with setShowNoShowPeilv added after the titles.
        96 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setShowPeilvComplete(peilv)
                .setLottoSize("1|1|1|1")
                .setRow(4)
                .setTitleContent("万位|千位|百位|十位")
                .setShowNoShowPeilv()
                .createBalls()
        }
        // Three rows of 0 to 9 under 百位|十位|个位. Odds go in through setPeilv plus
        // setShowPeilv(false, true), not through setShowPeilvComplete, which branch 7 uses for the
        // same rows.
        5 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9)
                .setRow(3)
                .setTitleContent("百位|十位|个位")
                .createBalls()
        }
        // Same titles and range as 5, but the rows are also sized with setLottoSize("1|1|1"). The
        // three segments match setRow(3) and the three titles, and odds use setShowPeilvComplete
        // with setShowNoShowPeilv.
        7 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setShowPeilvComplete(peilv)
                .setLottoSize("1|1|1")
                .setMin(0).setMax(9)
                .setRow(3)
                .setTitleContent("百位|十位|个位")
                .setShowNoShowPeilv()
                .createBalls()
        }
        // Three rows titled from the top place, 万位|千位|百位. Unlike 7, no setMin or setMax call is
        // made in this chain.
        21 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setShowPeilvComplete(peilv)
                .setLottoSize("1|1|1")
                .setRow(3)
                .setTitleContent("万位|千位|百位")
                .setShowNoShowPeilv()
                .createBalls()
        }
        // Same chain as 21, except the three rows are 千位|百位|十位.
        103 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setShowPeilvComplete(peilv)
                .setLottoSize("1|1|1")
                .setRow(3)
                .setTitleContent("千位|百位|十位")
                .setShowNoShowPeilv()
                .createBalls()
        }
        // One row, 0 to 9, titled by playName. Odds are set through setPeilv and
        // setShowPeilv(false, true), with setMin and setMax placed on either side of the other
        // setters.
        51 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMax(9)
                .setRow(1)
                .createBalls()
        }

        // One row of 0 to 9 with setAutoRemoveSameSelectInRow(true, 0, 1) and fast-select tags
        // turned off. Branch 30 runs the same calls with setShowPeilvComplete and setTitleContent
        // in swapped order.
        16 -> {
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .setShowPeilvComplete(peilv)
                .setAutoRemoveSameSelectInRow(true, 0, 1)
                .setMin(0).setMax(9).setRow(1) //最小球是0 最大球是9 列数是1
                .showFastSelectTags(false)
                .createBalls()
        }
        // Same calls as 16 without setMin, setMax or setRow, so this chain sets no range or row
        // count.
        30 -> {
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setShowPeilvComplete(peilv)
                .setTitleContent(playName)
                .setAutoRemoveSameSelectInRow(true, 0, 1)
                .setMin(0).setMax(9).setRow(1) //最小球是0 最大球是9 列数是1
                .showFastSelectTags(false)
                .createBalls()
        }
        112->{
            ballFactory!!
                .prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .setShowPeilvComplete(peilv)
                .setAutoRemoveSameSelectInRow(true, 0, 1)
                .showFastSelectTags(false)
                .createBalls()
        }
        // Three labelled choices. In every branch that calls setXiangQing, the label count per row
        // equals setMax minus setMin plus one. Here min 0 and max 2 give indices 0, 1 and 2, one
        // per |-separated label. Adding a label means raising setMax to match.
        114 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0)
                .setMax(2)
                .setXiangQing("豹子|顺子|对子")
                .setTitleContent(playName)
                .setRow(1)
                .showFastSelectTags(false)
                .createBalls()
        }
        // Five rows, one per place from 万位 to 个位, sized by five 1 segments in setLottoSize and
        // setRow(5). This is the only chain that calls showFastSelectTags() with no argument, and
        // it does so right after prepareBallFactory.
        1, 82 -> {
            ballFactory!!.prepareBallFactory()
                .showFastSelectTags()
                .setMWanfaType(wanfaType)
                .setShowPeilv(false,true)
                .setPeilv(peilv)
                .setLottoSize("1|1|1|1|1").setRow(5)
                .setTitleContent("万位|千位|百位|十位|个位")
                .createBalls()
        }
        // Single-mode chain whose hint lists five digits.
        2 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：0 1 2 3 4")
                .setPeilv(peilv)
                .createBalls()
        }
        4 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：0 1 2 3")
                .setPeilv(peilv)
                .createBalls()

        }
        // Single-mode chain with a three-digit hint. Branches 13, 20, 27, 102 and 109 run the
        // identical chain.
        6 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：0 1 2")
                .setPeilv(peilv)
                .createBalls()
        }
        // Three playids share this chain. Here setPeilv comes before setSingleMode, the reverse of
        // the other single-mode branches. The hint repeats a digit (1 1 2), where the others list
        // distinct digits.
        11, 25, 107 -> {
            //设置单式模式
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setPeilv(peilv)
                .setSingleMode(true, "如：1 1 2")
                .createBalls()
        }
        13 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：0 1 2")
                .setPeilv(peilv)
                .createBalls()
        }
        20 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：0 1 2")
                .setPeilv(peilv)
                .createBalls()
        }
        27 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：0 1 2")
                .setPeilv(peilv)
                .createBalls()
        }
        // Single-mode chain with a two-digit hint. Branches 38, 116 and 120 run the identical
        // chain.
        34 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：0 1")
                .setPeilv(peilv)
                .createBalls()
        }
        38 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：0 1")
                .setPeilv(peilv)
                .createBalls()
        }
        // Calls the one-argument setSingleMode(true) with no hint. Branches 61, 64, 67, 69 and 73
        // build the identical chain.
        58 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true)
                .setPeilv(peilv)
                .createBalls()
        }
        61 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true)
                .setPeilv(peilv)
                .createBalls()
        }

        64 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true)
                .setPeilv(peilv)
                .createBalls()
        }

        67 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true)
                .setPeilv(peilv)
                .createBalls()
        }

        69 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true)
                .setPeilv(peilv)
                .createBalls()
        }
        73 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true)
                .setPeilv(peilv)
                .createBalls()
        }
        109 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：0 1 2")
                .setPeilv(peilv)
                .createBalls()
        }
        116 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：0 1")
                .setPeilv(peilv)
                .createBalls()
        }

        120 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：0 1")
                .setPeilv(peilv)
                .createBalls()
        }
        // One row from 0 to 27 titled by playName. Branch 22 is identical, and 104 uses the same
        // range without setShowPeilv.
        8 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(27).setRow(1)
                .createBalls()
        }
        // One row of 0 to 9 titled by playName, with odds through setPeilv and setShowPeilv(false,
        // true). Branches 10, 12, 17, 23, 24, 26, 31, 36, 37 and 119 repeat this exact chain.
        9 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9).setRow(1)
                .createBalls()
        }
        10 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9).setRow(1)
                .createBalls()
        }
        12 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9).setRow(1)
                .createBalls()
        }
        17 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9).setRow(1)
                .createBalls()
        }
        // Three labels at indices 0 to 2 in one row, with fast-select tags off. Branches 32 and
        // 114 hold the same three labels, and 114 omits setShowPeilv.
        18 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setShowPeilv(false,true)
                .setMin(0).setMax(2)
                .setXiangQing("豹子|顺子|对子")
                .setRow(1)
                .setTitleContent(playName)
                .showFastSelectTags(false)
                .createBalls()
        }
        // Three rows of 0 to 9 titled 万位|千位|百位, set through setMin, setMax and setRow only. No
        // setLottoSize call is made, unlike branch 21, which titles the same rows.
        19 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9).setRow(3)
                .setTitleContent("万位|千位|百位")
                .createBalls()
        }
        22 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(27).setRow(1)
                .createBalls()
        }
        23 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9).setRow(1)
                .createBalls()
        }
        26 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9).setRow(1)
                .createBalls()
        }
        24 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9).setRow(1)
                .createBalls()
        }
        31 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9).setRow(1)
                .createBalls()
        }

        32 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setShowPeilv(false,true)
                .setMin(0).setMax(2).setRow(1)
                .setXiangQing("豹子|顺子|对子")
                .setTitleContent(playName)
                .showFastSelectTags(false)
                .createBalls()
        }
        // Two rows, 万位|千位, each from 0 to 9, where setRow(2) matches the two titles. Branch 115 is
        // the same chain for 十位|个位.
        33 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9).setRow(2)
                .setTitleContent("万位|千位")
                .createBalls()
        }

        // One row from 0 to 18 titled by playName. Branch 117 sets the same range without a setRow
        // call.
        35 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(18).setRow(1)
                .createBalls()
        }

        36 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9).setRow(1)
                .createBalls()
        }
        37 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9).setRow(1)
                .createBalls()
        }
        // One row that starts at 1 rather than 0 and runs to 17. Branch 121 sets the same range
        // and row.
        39 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(1).setMax(17).setRow(1)
                .createBalls()
        }
        // One row of 0 to 9 with setAutoRemoveSameSelectInRow(true, 0, 1), odds through setPeilv
        // and setShowPeilv, and fast-select tags off. Branch 122 builds its chain from the same
        // setters.
        40 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .setAutoRemoveSameSelectInRow(true, 0, 1)
                .setPeilv(peilv)
                .setShowPeilv(false,true)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9).setRow(1) //最小球是0 最大球是9 列数是1
                .showFastSelectTags(false)
                .createBalls()
        }
        122->{
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .setAutoRemoveSameSelectInRow(true, 0, 1)
                .setPeilv(peilv)
                .setShowPeilv(false,true)
                .setMin(0)
                .setMax(9)
                .setRow(1) //最小球是0 最大球是9 列数是1
                .showFastSelectTags(false)
                .createBalls()
        }

        // Five rows of 0 to 9 across all places, with setRow(5) matching the five titles. Branch
        // 57 is identical, and 63 and 72 omit setShowPeilv.
        41 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setShowPeilv(false,true)
                .setMax(9)
                .setRow(5)
                .setTitleContent("万位|千位|百位|十位|个位")
                .createBalls()
        }
        // One row of 0 to 9 titled by playName, with setMin and setMax placed on either side of
        // the odds and title setters. Branches 43 to 50, 51 and 52 use the same set of calls.
        42 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMax(9)
                .setRow(1)
                .createBalls()
        }
        43 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMax(9)
                .setRow(1)
                .createBalls()
        }
        44 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMax(9)
                .setRow(1)
                .createBalls()
        }
        45 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMax(9)
                .setRow(1)
                .createBalls()
        }
        46 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMax(9)
                .setRow(1)
                .createBalls()
        }
        47 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMax(9)
                .setRow(1)
                .createBalls()
        }
        48 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMax(9)
                .setRow(1)
                .createBalls()
        }
        49 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMax(9)
                .setRow(1)
                .createBalls()
        }
        50 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMax(9)
                .setRow(1)
                .createBalls()
        }
        52 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMax(9)
                .setRow(1)
                .createBalls()
        }
        // One 0 to 9 set titled by playName, with no setRow or setShowPeilv call. Branches 123,
        // 124, 126, 127, 92, 97 and 99 run the same chain, and 90 differs only in call order.
        125 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0).setMax(9)
                .setTitleContent(playName)
                .createBalls()
        }
        127 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0).setMax(9)
                .setTitleContent(playName)
                .createBalls()
        }
        126 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0).setMax(9)
                .setTitleContent(playName)
                .createBalls()
        }
        124 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0).setMax(9)
                .setTitleContent(playName)
                .createBalls()
        }
        123 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0).setMax(9)
                .setTitleContent(playName)
                .createBalls()
        }
        // Seven rows whose labels come from initShuangMianPan, not from a | string. setRow(7)
        // matches the seven titles, and the fourth constructor argument in that list runs from 0
        // for 总和值 to 6 for 个位, in title order. setRepeate(false) and setNumByXq(true) appear only
        // here and in 129. Only setMin(0) bounds the range; no setMax is called.
        128 -> {
            ballFactory!!
                .prepareBallFactory()
                .setRepeate(false)
                .setNumByXq(true)
                .setMin(0)
                .setPeilv(peilv)
                .setXiangQing(initShuangMianPan())
                .setRow(7)
                .setShowPeilv(true)
                .setTitleContent("总和值|后二和值|万位|千位|百位|十位|个位")
                .setMWanfaType(wanfaType)
                .createBalls()
        }

        // Two rows, 万位|千位, each with four labels at indices 0 to 3. Branches 54, 55 and 56 reuse
        // these labels for other places, and in each of them setRow equals the number of titles
        // (2, 3 and 3).
        53 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setShowPeilv(false,true)
                .setMax(3)
                .setXiangQing("大|小|单|双")
                .setTitleContent("万位|千位")
                .setRow(2)
                .createBalls()
        }
        54 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setShowPeilv(false,true)
                .setMax(3)
                .setXiangQing("大|小|单|双")
                .setTitleContent("十位|个位")
                .setRow(2)
                .createBalls()
        }
        55 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setShowPeilv(false,true)
                .setMax(3)
                .setXiangQing("大|小|单|双")
                .setTitleContent("万位|千位|百位")
                .setRow(3)
                .createBalls()
        }
        56 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setShowPeilv(false,true).setMax(3).setXiangQing("大|小|单|双")
                .setRow(3)
                .setTitleContent("百位|十位|个位")
                .createBalls()
        }
        57 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setShowPeilv(false,true)
                .setMax(9)
                .setRow(5)
                .setTitleContent("万位|千位|百位|十位|个位")
                .createBalls()
        }

        // One row from 0 to 18 with setPosCbLayout(true) and setPosHou(2). The setPosHou value is
        // 2 for 59, 60 and 62, 3 for 65, 66, 68 and 71, and 4 for 74 to 77.
        59 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMax(18)
                .setRow(1)
                .setPosCbLayout(true)
                .setPosHou(2)
                .createBalls()
        }
        // Same five rows as 41 and 57, without the setShowPeilv call. Branch 72 repeats this
        // chain.
        63 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setMax(9)
                .setRow(5)
                .setTitleContent("万位|千位|百位|十位|个位")
                .createBalls()
        }
        60 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMax(9)
                .setRow(1)
                .setPosCbLayout(true)
                .setPosHou(2)
                .createBalls()
        }
        // One row from 0 to 17 under the setPosHou(2) layout, with no setShowPeilv call.
        62 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setMax(17)
                .setRow(1)
                .setPosCbLayout(true)
                .setPosHou(2)
                .createBalls()
        }
        72 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setMax(9)
                .setRow(5)
                .setTitleContent("万位|千位|百位|十位|个位")
                .createBalls()
        }
        // One row from 0 to 27 under the setPosHou(3) layout. Branches 66 and 68 use 0 to 9 with
        // the same layout.
        65 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setMax(27)
                .setRow(1)
                .setPosCbLayout(true)
                .setPosHou(3)
                .createBalls()
        }

        66 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setMax(9)
                .setRow(1)
                .setPosCbLayout(true)
                .setPosHou(3)
                .createBalls()
        }
        68 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setMax(9)
                .setRow(1)
                .setPosCbLayout(true)
                .setPosHou(3)
                .createBalls()
        }
        // The only setPosHou branch whose range starts at 1; it runs to 26.
        71 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(1)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setMax(26)
                .setRow(1)
                .setPosCbLayout(true)
                .setPosHou(3)
                .createBalls()
        }

        // One 0 to 9 set under the setPosHou(4) layout, with no setRow call.
        74 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setMin(0)
                .setMax(9)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setPosCbLayout(true)
                .setPosHou(4)
                .createBalls()
        }
        // Two rows, 二重号|单号, using the single-argument setIsRemoveSameSelect(true) along with a 0
        // to 9 range. Branches 84 to 88 call setIsRemoveSameSelect(true, true) instead and set no
        // range.
        75 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setIsRemoveSameSelect(true)
                .setPeilv(peilv)
                .setTitleContent("二重号|单号")
                .setMin(0).setMax(9)
                .setRow(2)
                .setPosCbLayout(true)
                .setPosHou(4)
                .createBalls()
        }
        // One 0 to 9 set titled by playName under the setPosHou(4) layout, without setRow.
        76 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .setMin(0).setMax(9)
                .setPosCbLayout(true)
                .setPosHou(4)
                .createBalls()
        }
        // Two rows, 三重号|单号, with setIsRemoveSameSelect(true) and setRow(2) called last, just
        // before createBalls.
        77 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setTitleContent("三重号|单号")
                .setMin(0).setMax(9)
                .setIsRemoveSameSelect(true)
                .setPosCbLayout(true)
                .setPosHou(4)
                .setRow(2)
                .createBalls()
        }
        90 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setMin(0).setMax(9)
                .createBalls()
        }
        92 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0).setMax(9)
                .setTitleContent(playName)
                .createBalls()
        }
        97 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0).setMax(9)
                .setTitleContent(playName)
                .createBalls()
        }
        99 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0).setMax(9)
                .setTitleContent(playName)
                .createBalls()
        }
        // Three rows sized by setLottoSize("1|1|1"), with odds through setPeilv. Branch 103 uses
        // setShowPeilvComplete for the same 千位|百位|十位 titles.
        101 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setLottoSize("1|1|1")
                .setRow(3)
                .setTitleContent("千位|百位|十位")
                .createBalls()
        }
        102 -> {
            ballFactory!!.initSingleMode(wanfaTitle, "")
                .setTitleContent(playName)
                .setSingleMode(true, "如：0 1 2")
                .setPeilv(peilv)
                .createBalls()
        }
        // One row from 0 to 27, with setPeilv placed after the range setters.
        104 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .setRow(1)
                .setMin(0)
                .setMax(27)
                .setPeilv(peilv)
                .createBalls()
        }
        // Sets only wanfaType, the title and odds. Branches 106 and 108 run the same calls with
        // setPeilv before setTitleContent.
        105 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setTitleContent(playName)
                .setPeilv(peilv)
                .createBalls()
        }
        106 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .createBalls()
        }
        108 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .createBalls()
        }

        113 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setMin(0).setMax(9).setRow(1)
                .createBalls()
        }
        115 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9).setRow(2)
                .setTitleContent("十位|个位")
                .createBalls()
        }
        117 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(18)
                .createBalls()
        }
        // 0 to 9 titled by playName, with no setRow call. Branches 113 and 119 add setRow(1).
        118 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9)
                .createBalls()
        }
        119 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true)
                .setMin(0).setMax(9).setRow(1)
                .createBalls()
        }
        121 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType).setPeilv(peilv)
                .setTitleContent(playName)
                .setShowPeilv(false,true).setMin(1)
                .setMax(17)
                .setRow(1)
                .createBalls()
        }
        // Ten rows, one per place pair in the title string, each with three labels from
        // initLongHuDou at indices 0 to 2. The helper's 30 entries form ten groups of three, and
        // the fourth argument counts groups 0 to 9 in title order. Adding a pair therefore means
        // adding a title, three list entries and raising setRow.
        129 -> {
            ballFactory!!
                .prepareBallFactory()
                .setMin(0)
                .setMax(2)
                .setRow(10)
                .setRepeate(false)
                .setNumByXq(true)
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setShowPeilv(true)
                .setXiangQing(initLongHuDou())
                .setTitleContent("万、千|万、百|万、十|万、个|千、百|千、十|千、个|百、十|百、个|十、个")
                .createBalls()
        }
        // Sixteen |-separated labels at indices 0 to 15, which matches setMin(0) and setMax(15).
        // This chain sets no title and no row count.
        131 -> {
            ballFactory!!
                .prepareBallFactory()
                .setMin(0)
                .setMWanfaType(wanfaType).setMax(15)
                .setXiangQing("牛一|牛二|牛三|牛四|牛五|牛六|牛七|牛八|牛九|牛牛|无牛|有牛|牛大|牛小|牛单|牛双")
                .setPeilv(peilv)
                .setShowPeilv(true)
                .createBalls()
        }
        // setLottoSize takes the Int 5 here. Every other setLottoSize call passes a |-separated
        // string.
        83 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setTitleContent(playName)
                .setLottoSize(5)
                .createBalls()
        }
        // Two rows, 二重号|单号, with setIsRemoveSameSelect(true, true) and no range setters. Branch 85
        // is the same chain with setRow before setPeilv, and 86 to 88 differ only in their titles.
        84 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setRow(2)
                .setIsRemoveSameSelect(true, true)
                .setTitleContent("二重号|单号")
                .createBalls()
        }
        85 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setRow(2)
                .setPeilv(peilv)
                .setIsRemoveSameSelect(true, true)
                .setTitleContent("二重号|单号")
                .createBalls()
        }
        86 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setRow(2)
                .setPeilv(peilv)
                .setIsRemoveSameSelect(true, true)
                .setTitleContent("三重号|单号")
                .createBalls()
        }
        87 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setRow(2)
                .setPeilv(peilv)
                .setIsRemoveSameSelect(true, true)
                .setTitleContent("三重号|二重号")
                .createBalls()
        }
        88 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setRow(2)
                .setPeilv(peilv)
                .setIsRemoveSameSelect(true, true)
                .setTitleContent("四重号|单号")
                .createBalls()
        }
        // Two rows of 0 to 9, 二重号|单号, with no same-select removal setter. Branch 98 is identical,
        // and 93 and 100 use 三重号|单号.
        91 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0).setMax(9).setRow(2)
                .setTitleContent("二重号|单号")
                .createBalls()
        }
        93 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0).setMax(9).setRow(2)
                .setTitleContent("三重号|单号")
                .createBalls()
        }
        98 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0).setMax(9).setRow(2)
                .setTitleContent("二重号|单号")
                .createBalls()
        }
        100 -> {
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setPeilv(peilv)
                .setMin(0).setMax(9).setRow(2)
                .setTitleContent("三重号|单号")
                .createBalls()
        }
    }

}

/**
 * Builds a new list of 29 BallXQBean entries on each call. The first argument counts 0 to 28
 * without gaps, the third is the label, and the fourth groups entries 0 to 6. Group 0 has four
 * entries, group 1 has five, and groups 2 to 6 have four each, so 4 + 5 + 4×5 = 29.
 */
private fun initShuangMianPan(): MutableList<BallXQBean> {
    var xqList = mutableListOf<BallXQBean>()
    //大小
    xqList.add(BallXQBean(0, "", "大", 0))
    xqList.add(BallXQBean(1, "", "小", 0))

    //单双
    xqList.add(BallXQBean(2, "", "单", 0))
    xqList.add(BallXQBean(3, "", "双", 0))

    //后二和值
    xqList.add(BallXQBean(4, "", "大", 1))
    xqList.add(BallXQBean(5, "", "小", 1))
    xqList.add(BallXQBean(6, "", "单", 1))
    xqList.add(BallXQBean(7, "", "双", 1))
    // 中 appears only in group 1, which makes it the single five-entry group. Every later index is
    // pushed up by one, so the 万位 group starts at 9 instead of 8.
    xqList.add(BallXQBean(8, "", "中", 1))

    //万位
    xqList.add(BallXQBean(9, "", "大", 2))
    // Indices keep counting across groups: group 2 covers 9 to 12, group 3 13 to 16, group 4 17 to
    // 20, group 5 21 to 24 and group 6 25 to 28. For example, index 19 is 单 in group 4, 百位.
    xqList.add(BallXQBean(10, "", "小", 2))
    xqList.add(BallXQBean(11, "", "单", 2))
    xqList.add(BallXQBean(12, "", "双", 2))

    //千位
    xqList.add(BallXQBean(13, "", "大", 3))
    xqList.add(BallXQBean(14, "", "小", 3))
    xqList.add(BallXQBean(15, "", "单", 3))
    xqList.add(BallXQBean(16, "", "双", 3))

    //百位
    xqList.add(BallXQBean(17, "", "大", 4))
    xqList.add(BallXQBean(18, "", "小", 4))
    xqList.add(BallXQBean(19, "", "单", 4))
    xqList.add(BallXQBean(20, "", "双", 4))

    //十位
    xqList.add(BallXQBean(21, "", "大", 5))
    xqList.add(BallXQBean(22, "", "小", 5))
    xqList.add(BallXQBean(23, "", "单", 5))
    xqList.add(BallXQBean(24, "", "双", 5))

    //个位
    xqList.add(BallXQBean(25, "", "大", 6))
    xqList.add(BallXQBean(26, "", "小", 6))
    xqList.add(BallXQBean(27, "", "单", 6))
    xqList.add(BallXQBean(28, "", "双", 6))
    // The list is created inside this function, so each call hands branch 128 a separate mutable
    // list.
    return xqList
}

/**
 * Builds 30 entries in ten groups of three, with the labels 龙, 虎 and 和 in that order. Within group
 * g the first argument runs 3g, 3g+1 and 3g+2, so group 9 holds 27 to 29.
 */
private fun initLongHuDou(): MutableList<BallXQBean> {
    var levelData = mutableListOf<BallXQBean>()
    // Every group repeats the labels in the same order, so index mod 3 gives the label: 0 is 龙, 1
    // is 虎, 2 is 和. For example, 25 mod 3 is 1, which is 虎 in group 8.
    levelData.add(BallXQBean(0, "", "龙", 0))
    levelData.add(BallXQBean(1, "", "虎", 0))
    levelData.add(BallXQBean(2, "", "和", 0))


    levelData.add(BallXQBean(3, "", "龙", 1))
    levelData.add(BallXQBean(4, "", "虎", 1))
    levelData.add(BallXQBean(5, "", "和", 1))


    levelData.add(BallXQBean(6, "", "龙", 2))
    levelData.add(BallXQBean(7, "", "虎", 2))
    levelData.add(BallXQBean(8, "", "和", 2))


    levelData.add(BallXQBean(9, "", "龙", 3))
    levelData.add(BallXQBean(10, "", "虎", 3))
    levelData.add(BallXQBean(11, "", "和", 3))


    levelData.add(BallXQBean(12, "", "龙", 4))
    levelData.add(BallXQBean(13, "", "虎", 4))
    levelData.add(BallXQBean(14, "", "和", 4))


    levelData.add(BallXQBean(15, "", "龙", 5))
    levelData.add(BallXQBean(16, "", "虎", 5))
    levelData.add(BallXQBean(17, "", "和", 5))


    levelData.add(BallXQBean(18, "", "龙", 6))
    levelData.add(BallXQBean(19, "", "虎", 6))
    levelData.add(BallXQBean(20, "", "和", 6))


    levelData.add(BallXQBean(21, "", "龙", 7))
    levelData.add(BallXQBean(22, "", "虎", 7))
    levelData.add(BallXQBean(23, "", "和", 7))


    levelData.add(BallXQBean(24, "", "龙", 8))
    levelData.add(BallXQBean(25, "", "虎", 8))
    levelData.add(BallXQBean(26, "", "和", 8))


    levelData.add(BallXQBean(27, "", "龙", 9))
    levelData.add(BallXQBean(28, "", "虎", 9))
    levelData.add(BallXQBean(29, "", "和", 9))
    // A new mutable list is returned on each call, used by branch 129 as its setXiangQing source.
    return levelData
}
