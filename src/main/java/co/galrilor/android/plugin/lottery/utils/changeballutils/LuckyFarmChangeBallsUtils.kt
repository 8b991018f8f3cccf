/*
 * Sets up the ball layout for one play, chosen by playid, through one BallFactory builder chain
 * per branch. Every chain uses small rectangles of width 76 and height 38, setMaxCountSize(4) and
 * showFastSelectTags(false). Playid 1 builds a nine-row grid from the seventy-two entries made by
 * initShuangMianPan. Playids 2 to 9 each build one row from the thirty-five labels in the shared
 * BallXiangQing string. Any other playid builds nothing, and a null ballFactory throws only once a
 * branch reaches its !!.
 */
package co.galrilor.android.plugin.lottery.utils.changeballutils

import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.bean.BallXQBean

/**
 * A mutable top-level var visible across the package, so reassigning it anywhere changes the
 * labels of all eight one-row branches. It holds thirty-five pipe-separated labels: twenty
 * numbered, then groups of four, four, four and three words. That count is why those branches use
 * setMin(0).setMax(34).
 */
var BallXiangQing =
    "1号|2号|3号|4号|5号|6号|7号|8号|9号|10号|11号|12号|13号|14号|15号|16号|17号|18号|19号|20号|大|小|单|双|尾大|尾小|合数单|合数双|东|南|西|北|中|发|白"

/**
 * Only playid picks the branch. peilv and wanfaType are passed into every chain, and playName
 * becomes the title of branches 2 to 9.
 */
fun LuckyFarmChangeBallsUtils(ballFactory: BallFactory?,
                              menuid: Int,
                              playid: Int,
                              peilv: String,
                              wanfaTitle: String,
                              wanfaType: Int,
                              playName: String) {
    // A playid outside 1..9 matches no branch and returns with no factory call.
    when (playid) {
        // A null ballFactory throws at this !!; afterwards Kotlin smart-casts the parameter, so no
        // second !! is needed. This is the only branch here with setRepeate(false) and a label
        // list. Range 0..71 gives seventy-two values, one per entry, and the nine title parts pair
        // with setRow(9).
        1 -> ballFactory!!.prepareBallFactory()
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setRectSmallBallWidth(76)
            .setRectSmallBallHeight(38)
            .setMWanfaType(wanfaType)
            .setPeilv(peilv)
            .setRepeate(false)
            .setMin(0).setMax(71)
            .setXiangQing(initShuangMianPan())
            .setRow(9)
            .setTitleContent("总和|第一球|第二球|第三球|第四球|第五球|第六球|第七球|第八球")
            .showFastSelectTags(false).setMaxCountSize(4)
            .createBalls()
        // Branches 2 through 9 pass the same settings, so each of these playids yields the same
        // one-row layout over 0..34, titled with playName.
        2 -> ballFactory!!.prepareBallFactory()
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setRectSmallBallWidth(76)
            .setRectSmallBallHeight(38)
            .setMWanfaType(wanfaType)
            .setPeilv(peilv)
            .setMin(0).setMax(34)
            .setRow(1)
            .setXiangQing(BallXiangQing)
            .setTitleContent(playName)
            .showFastSelectTags(false).setMaxCountSize(4)
            .createBalls()
        // Same settings as branch 2.
        3 -> ballFactory!!.prepareBallFactory()
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setRectSmallBallWidth(76)
            .setRectSmallBallHeight(38)
            .setMWanfaType(wanfaType)
            .setPeilv(peilv)
            .setMin(0).setMax(34)
            .setRow(1)
            .setXiangQing(BallXiangQing)
            .setTitleContent(playName)
            .showFastSelectTags(false).setMaxCountSize(4)
            .createBalls()
        4 -> ballFactory!!.prepareBallFactory()
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setRectSmallBallWidth(76)
            .setRectSmallBallHeight(38)
            .setMWanfaType(wanfaType)
            .setPeilv(peilv)
            .setMin(0).setMax(34)
            .setRow(1)
            .setXiangQing(BallXiangQing)
            .setTitleContent(playName)
            .showFastSelectTags(false).setMaxCountSize(4)
            .createBalls()
        // Same settings as branch 2.
        5 -> ballFactory!!.prepareBallFactory()
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setRectSmallBallWidth(76)
            .setRectSmallBallHeight(38)
            .setMWanfaType(wanfaType)
            .setPeilv(peilv)
            .setMin(0).setMax(34)
            .setRow(1)
            .setXiangQing(BallXiangQing)
            .setTitleContent(playName)
            .showFastSelectTags(false).setMaxCountSize(4)
            .createBalls()
        6 -> ballFactory!!.prepareBallFactory()
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setRectSmallBallWidth(76)
            .setRectSmallBallHeight(38)
            .setMWanfaType(wanfaType)
            .setPeilv(peilv)
            .setMin(0).setMax(34)
            .setRow(1)
            .setXiangQing(BallXiangQing)
            .setTitleContent(playName)
            .showFastSelectTags(false).setMaxCountSize(4)
            .createBalls()
        // Yields the same settings as branch 2.
        7 -> ballFactory!!.prepareBallFactory()
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setRectSmallBallWidth(76)
            .setRectSmallBallHeight(38)
            .setRectSmallBallWidth(76)
            .setRectSmallBallHeight(38)
            .setMWanfaType(wanfaType)
            .setPeilv(peilv)
            .setMin(0).setMax(34)
            .setRow(1)
            .setXiangQing(BallXiangQing)
            .setTitleContent(playName)
            .showFastSelectTags(false).setMaxCountSize(4)
            .createBalls()
        8 -> ballFactory!!.prepareBallFactory()
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setRectSmallBallWidth(76)
            .setRectSmallBallHeight(38)
            .setMWanfaType(wanfaType)
            .setPeilv(peilv)
            .setMin(0).setMax(34)
            .setRow(1)
            .setXiangQing(BallXiangQing)
            .setTitleContent(playName)
            .showFastSelectTags(false).setMaxCountSize(4)
            .createBalls()
        // The last of the eight matching one-row branches.
        9 -> ballFactory!!.prepareBallFactory()
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setRectSmallBallWidth(76)
            .setRectSmallBallHeight(38)
            .setMWanfaType(wanfaType)
            .setPeilv(peilv)
            .setMin(0).setMax(34)
            .setRow(1)
            .setXiangQing(BallXiangQing)
            .setTitleContent(playName)
            .showFastSelectTags(false).setMaxCountSize(4)
            .createBalls()

    }
}


/**
 * Builds seventy-two entries in nine groups of eight. The first argument counts 0..71 in list
 * order and the last names the group, 0..8. Group 0 mixes six 总和 labels with 龙 and 虎, while groups
 * 1 to 8 repeat the same eight labels, so only the last argument tells those groups apart. Private
 * top-level functions are file-scoped, so this is separate from the function of the same name in
 * K3ChangeBallUtils.kt.
 */
private fun initShuangMianPan(): List<BallXQBean> {
    // Assigned only after all seventy-two entries are built.
    val mlist: MutableList<BallXQBean>
    //总和 大   
    var bean = BallXQBean(0, "", "总和大", 0)
    //总和 小   
    var bean1 = BallXQBean(1, "", "总和小", 0)
    //总和 单  
    var bean2 = BallXQBean(2, "", "总和单", 0)
    //总和 双  
    var bean3 = BallXQBean(3, "", "总和双", 0)
    //总和   尾大
    var bean4 = BallXQBean(4, "", "总和尾大", 0)
    //总和   尾小
    var bean5 = BallXQBean(5, "", "总和尾小", 0)
    //龙    虎
    var bean6 = BallXQBean(6, "", "龙", 0)
    // This entry closes group 0 at eight entries, the same size as every later group. So group g
    // starts at index 8 × g; for example, group 3 starts at bean24.
    var bean7 = BallXQBean(7, "", "虎", 0)

    //第一球 大   
    var bean8 = BallXQBean(8, "", "大", 1)
    //第一球 小   
    var bean9 = BallXQBean(9, "", "小", 1)
    //第一球 单  
    var bean10 = BallXQBean(10, "", "单", 1)
    //第一球 双  
    var bean11 = BallXQBean(11, "", "双", 1)
    //第一球   尾大
    var bean12 = BallXQBean(12, "", "尾大", 1)
    //第一球   尾小
    var bean13 = BallXQBean(13, "", "尾小", 1)
    //第一球   合数单
    var bean14 = BallXQBean(14, "", "合数单", 1)
    //第一球   合数双
    var bean15 = BallXQBean(15, "", "合数双", 1)

    //第二球 大   
    var bean16 = BallXQBean(16, "", "大", 2)
    //第二球 小   
    var bean17 = BallXQBean(17, "", "小", 2)
    //第二球 单  
    var bean18 = BallXQBean(18, "", "单", 2)
    //第二球 双  
    var bean19 = BallXQBean(19, "", "双", 2)
    //第二球   尾大
    var bean20 = BallXQBean(20, "", "尾大", 2)
    //第二球   尾小
    var bean21 = BallXQBean(21, "", "尾小", 2)
    //第二球   合数单
    var bean22 = BallXQBean(22, "", "合数单", 2)
    //第二球   合数双
    var bean23 = BallXQBean(23, "", "合数双", 2)

    //第三球 大   
    var bean24 = BallXQBean(24, "", "大", 3)
    //第三球 小   
    var bean25 = BallXQBean(25, "", "小", 3)
    //第三球 单  
    var bean26 = BallXQBean(26, "", "单", 3)
    //第三球 双  
    var bean27 = BallXQBean(27, "", "双", 3)
    //第三球   尾大
    var bean28 = BallXQBean(28, "", "尾大", 3)
    //第三球   尾小
    var bean29 = BallXQBean(29, "", "尾小", 3)
    //第三球   合数单
    var bean30 = BallXQBean(30, "", "合数单", 3)
    //第三球   合数双
    var bean31 = BallXQBean(31, "", "合数双", 3)

    //第四球 大   
    var bean32 = BallXQBean(32, "", "大", 4)
    //第四球 小   
    var bean33 = BallXQBean(33, "", "小", 4)
    //第四球 单  
    var bean34 = BallXQBean(34, "", "单", 4)
    //第四球 双  
    var bean35 = BallXQBean(35, "", "双", 4)
    //第四球   尾大
    var bean36 = BallXQBean(36, "", "尾大", 4)
    //第四球   尾小
    var bean37 = BallXQBean(37, "", "尾小", 4)
    //第四球   合数单
    var bean38 = BallXQBean(38, "", "合数单", 4)
    //第四球   合数双
    var bean39 = BallXQBean(39, "", "合数双", 4)

    //第五球 大   
    var bean40 = BallXQBean(40, "", "大", 5)
    //第五球 小   
    var bean41 = BallXQBean(41, "", "小", 5)
    //第五球 单  
    var bean42 = BallXQBean(42, "", "单", 5)
    //第五球 双  
    var bean43 = BallXQBean(43, "", "双", 5)
    //第五球   尾大
    var bean44 = BallXQBean(44, "", "尾大", 5)
    //第五球   尾小
    var bean45 = BallXQBean(45, "", "尾小", 5)
    //第五球   合数单
    var bean46 = BallXQBean(46, "", "合数单", 5)
    //第五球   合数双
    var bean47 = BallXQBean(47, "", "合数双", 5)

    //第六球 大   
    var bean48 = BallXQBean(48, "", "大", 6)
    //第六球 小   
    var bean49 = BallXQBean(49, "", "小", 6)
    //第六球 单  
    var bean50 = BallXQBean(50, "", "单", 6)
    //第六球 双  
    var bean51 = BallXQBean(51, "", "双", 6)
    //第六球   尾大
    var bean52 = BallXQBean(52, "", "尾大", 6)
    //第六球   尾小
    var bean53 = BallXQBean(53, "", "尾小", 6)
    //第六球   合数单
    var bean54 = BallXQBean(54, "", "合数单", 6)
    //第六球   合数双
    var bean55 = BallXQBean(55, "", "合数双", 6)

    //第七球 大   
    var bean56 = BallXQBean(56, "", "大", 7)
    //第七球 小   
    var bean57 = BallXQBean(57, "", "小", 7)
    //第七球 单  
    var bean58 = BallXQBean(58, "", "单", 7)
    //第七球 双  
    var bean59 = BallXQBean(59, "", "双", 7)
    //第七球   尾大
    var bean60 = BallXQBean(60, "", "尾大", 7)
    //第七球   尾小
    var bean61 = BallXQBean(61, "", "尾小", 7)
    //第七球   合数单
    var bean62 = BallXQBean(62, "", "合数单", 7)
    //第七球   合数双
    var bean63 = BallXQBean(63, "", "合数双", 7)

    //第八球 大   
    var bean64 = BallXQBean(64, "", "大", 8)
    //第八球 小   
    var bean65 = BallXQBean(65, "", "小", 8)
    //第八球 单  
    var bean66 = BallXQBean(66, "", "单", 8)
    //第八球 双  
    var bean67 = BallXQBean(67, "", "双", 8)
    //第八球   尾大
    var bean68 = BallXQBean(68, "", "尾大", 8)
    //第八球   尾小
    var bean69 = BallXQBean(69, "", "尾小", 8)
    //第八球   合数单
    var bean70 = BallXQBean(70, "", "合数单", 8)
    //第八球   合数双
    var bean71 = BallXQBean(71, "", "合数双", 8)

    // Entries go in by ascending first argument, so each entry's number equals its list index. For
    // example, bean37 lands at index 37, inside group 4.
    mlist = ArrayList()
    mlist.add(bean)
    mlist.add(bean1)
    mlist.add(bean2)
    mlist.add(bean3)
    mlist.add(bean4)
    mlist.add(bean5)
    mlist.add(bean6)
    mlist.add(bean7)

    // Group 1 covers indices 8..15.
    mlist.add(bean8)
    mlist.add(bean9)
    mlist.add(bean10)
    mlist.add(bean11)
    mlist.add(bean12)
    mlist.add(bean13)
    mlist.add(bean14)
    mlist.add(bean15)

    // Group 2 covers indices 16..23.
    mlist.add(bean16)
    mlist.add(bean17)
    mlist.add(bean18)
    mlist.add(bean19)
    mlist.add(bean20)
    mlist.add(bean21)
    mlist.add(bean22)
    mlist.add(bean23)

    // Group 3 covers indices 24..31.
    mlist.add(bean24)
    mlist.add(bean25)
    mlist.add(bean26)
    mlist.add(bean27)
    mlist.add(bean28)
    mlist.add(bean29)
    mlist.add(bean30)
    mlist.add(bean31)

    // Group 4 covers indices 32..39.
    mlist.add(bean32)
    mlist.add(bean33)
    mlist.add(bean34)
    mlist.add(bean35)
    mlist.add(bean36)
    mlist.add(bean37)
    mlist.add(bean38)
    mlist.add(bean39)

    // Group 5 covers indices 40..47.
    mlist.add(bean40)
    mlist.add(bean41)
    mlist.add(bean42)
    mlist.add(bean43)
    mlist.add(bean44)
    mlist.add(bean45)
    mlist.add(bean46)
    mlist.add(bean47)

    // Group 6 covers indices 48..55.
    mlist.add(bean48)
    mlist.add(bean49)
    mlist.add(bean50)
    mlist.add(bean51)
    mlist.add(bean52)
    mlist.add(bean53)
    mlist.add(bean54)
    mlist.add(bean55)

    // Group 7 covers indices 56..63.
    mlist.add(bean56)
    mlist.add(bean57)
    mlist.add(bean58)
    mlist.add(bean59)
    mlist.add(bean60)
    mlist.add(bean61)
    mlist.add(bean62)
    mlist.add(bean63)

    // Group 8 covers indices 64..71.
    mlist.add(bean64)
    mlist.add(bean65)
    mlist.add(bean66)
    mlist.add(bean67)
    mlist.add(bean68)
    mlist.add(bean69)
    mlist.add(bean70)
    // Index 71, the last entry, matches setMax(71) in branch 1.
    mlist.add(bean71)
    // A new list is built on every call, so no entries are shared between calls.
    return mlist
}
