/*
 * Sets up the ball-picking layout for one play, chosen by playid, by running one BallFactory
 * builder chain. Each chain calls prepareBallFactory() first, then setters for shape, rows, value
 * range, odds, titles and labels, and createBalls() last. Labels arrive either as a pipe-separated
 * string, including the shared hezi string, or as BallXQBean lists built inline or by
 * initShuangMianPan. A playid with no branch, such as 2, 3 or 11, builds nothing. A null
 * ballFactory throws only once a branch reaches its !!.
 */
package co.galrilor.android.plugin.lottery.utils.changeballutils

import android.util.Log
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.bean.BallXQBean

/**
 * Twenty labels: four words, then the sums 3 through 18. Branch 1 pairs them with
 * setMin(0).setMax(19), a span of exactly twenty values.
 */
val hezi = "大|小|单|双|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18"

/**
 * Every branch passes peilv, wanfaType and setShowPeilv(true). playName is the title only in
 * branches 4, 6, 7, 9, 12 and 13. The multi-row branches use fixed titles with one pipe-separated
 * part per row.
 */
fun K3ChangeBallUtils(
    ballFactory: BallFactory?, menuid: Int, playid: Int,
    peilv: String, wanfaTitle: String, wanfaType: Int,
    playName: String) {
    // Runs before the when, so menuid, playid and peilv are logged on every call, even for a
    // playid with no branch.
    Log.d("--=-sfsfssfdf", menuid.toString() + "   " + playid + "   " + peilv)
    when (playid) {
        // A null ballFactory throws NullPointerException at this !!. After it, Kotlin smart-casts
        // the parameter, so ballFactory.SHAPE_RECT_SMALL needs no second !!.
        1 -> ballFactory!!.prepareBallFactory()
            .setMWanfaType(wanfaType)
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setXiangQing(hezi)
            .setMin(0).setMax(19)
            .setPeilv(peilv)
            .setShowPeilv(true)
            .createBalls()

        // Like branch 5, this passes no labels through setXiangQing.
        4 -> ballFactory!!.prepareBallFactory()
            .setMWanfaType(wanfaType)
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setRow(1).setMin(1).setMax(6)
            .setPeilv(peilv)
            .setShowPeilv(true)
            .setTitleContent(playName)
            .createBalls()

        // setIsRemoveSameSelect(true) appears in branches 5, 8 and 10, which is every two-row
        // branch except 15.
        5 -> ballFactory!!.prepareBallFactory()
            .setMWanfaType(wanfaType)
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setIsRemoveSameSelect(true)
            .setRow(2).setMin(1).setMax(6)
            .setPeilv(peilv)
            .setShowPeilv(true)
            .setTitleContent("胆码|拖码")
            .createBalls()

        // Range 0..0 holds one value for the one label.
        6 -> ballFactory!!.prepareBallFactory()
            .setMWanfaType(wanfaType)
            .setShape(ballFactory.SHAPE_RECT_MIDDLE)
            .setRow(1).setMin(0).setMax(0)
            .setPeilv(peilv)
            .setShowPeilv(true)
            .setTitleContent(playName)
            .setXiangQing("三连号通选")
            .createBalls()

        7 -> ballFactory!!.prepareBallFactory()
            .setMWanfaType(wanfaType)
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setRow(1).setMin(1).setMax(6)
            .setPeilv(peilv)
            .setShowPeilv(true)
            .setTitleContent(playName)
            .setXiangQing("11|22|33|44|55|66")
            .createBalls()

        // Built as a BallXQBean list rather than a string, so each label carries a second
        // argument. It is 0 for the six doubled labels and 1 for the six single digits, giving two
        // groups of six in step with setRow(2) and the two title parts. A new list is made on each
        // call.
        8 -> {
            val list: MutableList<BallXQBean> = ArrayList()
            list.add(BallXQBean("11", 0))
            list.add(BallXQBean("22", 0))
            list.add(BallXQBean("33", 0))
            list.add(BallXQBean("44", 0))
            list.add(BallXQBean("55", 0))
            list.add(BallXQBean("66", 0))
            list.add(BallXQBean("1", 1))
            list.add(BallXQBean("2", 1))
            list.add(BallXQBean("3", 1))
            list.add(BallXQBean("4", 1))
            list.add(BallXQBean("5", 1))
            list.add(BallXQBean("6", 1))
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setShape(ballFactory.SHAPE_RECT_SMALL)
                .setIsRemoveSameSelect(true)
                .setRow(2)
                .setRepeate(false)
                .setPeilv(peilv)
                .setShowPeilv(true)
                .setMin(1).setMax(5)
                .setTitleContent("同号|不同号")
                .setXiangQing(list)
                .createBalls()
        }
        // Same settings, in the same order, as branch 13, so playids 9 and 13 build the same
        // layout.
        9 -> ballFactory!!.prepareBallFactory()
            .setMWanfaType(wanfaType)
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setRow(1).setMin(1).setMax(6)
            .setPeilv(peilv)
            .setShowPeilv(true)
            .setTitleContent(playName)
            .setXiangQing("1|2|3|4|5|6")
            .createBalls()

        // Compared with branch 5, this adds digit labels, setAutoRemoveSameSelectInRow(true, 0, 1)
        // and setLottoSize("1|1"). The lotto size string has two parts, the same count as the rows
        // from setRow(2).
        10 -> ballFactory!!.prepareBallFactory()
            .setMWanfaType(wanfaType)
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setAutoRemoveSameSelectInRow(true, 0, 1)
            .setIsRemoveSameSelect(true)
            .setLottoSize("1|1")
            .setRow(2)
            .setMin(1).setMax(6)
            .setPeilv(peilv)
            .setShowPeilv(true)
            .setTitleContent("胆码|拖码")
            .setXiangQing("1|2|3|4|5|6")
            .createBalls()

        // Range 0..3 gives four values, one per label.
        12 -> ballFactory!!.prepareBallFactory()
            .setMWanfaType(wanfaType)
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setRow(1).setMin(0).setMax(3)
            .setPeilv(peilv)
            .setShowPeilv(true)
            .setTitleContent(playName)
            .setXiangQing("总大|总小|总单|总双")
            .createBalls()

        13 -> ballFactory!!.prepareBallFactory()
            .setMWanfaType(wanfaType)
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setRow(1).setMin(1).setMax(6)
            .setPeilv(peilv)
            .setShowPeilv(true)
            .setTitleContent(playName)
            .setXiangQing("1|2|3|4|5|6")
            .createBalls()

        // No setMax here. setNumByXq(true) comes with a list of sixteen entries whose last
        // argument runs 0..3, four per group, matching setRow(4) and the four title parts.
        14 -> ballFactory!!.prepareBallFactory()
            .setMWanfaType(wanfaType)
            .setShape(ballFactory.SHAPE_RECT_SMALL)
            .setRow(4).setMin(0)
            .setRepeate(false)
            .setNumByXq(true)
            .setPeilv(peilv).setShowPeilv(true)
            .setXiangQing(initShuangMianPan())
            .setTitleContent("号码一|号码二|号码三|混合")
            .createBalls()
        // Seven entries, numbered 0..6 by their first argument. One has last argument 0 and six
        // have 1, so there are two groups in step with setRow(2) and the two titles.
        15 -> {
            val bean: BallXQBean
            val bean1: BallXQBean
            val bean2: BallXQBean
            val bean3: BallXQBean
            val bean4: BallXQBean
            val bean5: BallXQBean
            val bean6: BallXQBean
            val mlist1: MutableList<BallXQBean> = ArrayList()
            //三同号通选      111        222   333   444    555     666
            bean = BallXQBean(0, "", "三同号通选", 0)
            bean1 = BallXQBean(1, "", "111", 1)
            bean2 = BallXQBean(2, "", "222", 1)
            bean3 = BallXQBean(3, "", "333", 1)
            bean4 = BallXQBean(4, "", "444", 1)
            bean5 = BallXQBean(5, "", "555", 1)
            bean6 = BallXQBean(6, "", "666", 1)
            mlist1.add(bean)
            mlist1.add(bean1)
            mlist1.add(bean2)
            mlist1.add(bean3)
            mlist1.add(bean4)
            mlist1.add(bean5)
            mlist1.add(bean6)
            // Like branch 14, this sets no setMax and uses setNumByXq(true). It is the only branch
            // that sets ball dimensions.
            ballFactory!!.prepareBallFactory()
                .setMWanfaType(wanfaType)
                .setRepeate(false)
                .setNumByXq(true)
                .setRectMiddleBallWidth(78)
                .setRectBigBallHeight(30)
                .setShape(ballFactory.SHAPE_RECT_MIDDLE)
                .setRow(2)
                .setXiangQing(mlist1)
                .setPeilv(peilv)
                .setShowPeilv(true)
                .setTitleContent("通选|单选")
                .createBalls()
        }
    }
}

/**
 * Builds sixteen entries in four groups of four. The first argument counts 0..15 in list order and
 * the last names the group, 0..3. Groups 0 to 2 repeat the same four words, so only the last
 * argument tells them apart. Branch 14 is the one caller.
 */
private fun initShuangMianPan(): List<BallXQBean> {
    val mlist: MutableList<BallXQBean>
    val bean: BallXQBean
    val bean1: BallXQBean
    val bean2: BallXQBean
    val bean3: BallXQBean
    //大     小    单   双
    bean = BallXQBean(0, "", "大", 0)
    bean1 = BallXQBean(1, "", "小", 0)
    bean2 = BallXQBean(2, "", "单", 0)
    bean3 = BallXQBean(3, "", "双", 0)
    //大     小    单   双
    val bean4 = BallXQBean(4, "", "大", 1)
    val bean5 = BallXQBean(5, "", "小", 1)
    val bean6 = BallXQBean(6, "", "单", 1)
    val bean7 = BallXQBean(7, "", "双", 1)
    //大     小    单   双
    val bean8 = BallXQBean(8, "", "大", 2)
    val bean9 = BallXQBean(9, "", "小", 2)
    val bean10 = BallXQBean(10, "", "单", 2)
    val bean11 = BallXQBean(11, "", "双", 2)
    //半顺  红号  大红  小红
    val bean12 = BallXQBean(12, "", "半顺", 3)
    val bean13 = BallXQBean(13, "", "红号", 3)
    val bean14 = BallXQBean(14, "", "大红", 3)
    val bean15 = BallXQBean(15, "", "小红", 3)
    // Entries are added in the order of their first argument, so each number equals its list
    // index; for example, bean9 sits at index 9.
    mlist = ArrayList()
    mlist.add(bean)
    mlist.add(bean1)
    mlist.add(bean2)
    mlist.add(bean3)
    mlist.add(bean4)
    mlist.add(bean5)
    mlist.add(bean6)
    mlist.add(bean7)
    mlist.add(bean8)
    mlist.add(bean9)
    mlist.add(bean10)
    mlist.add(bean11)
    mlist.add(bean12)
    mlist.add(bean13)
    mlist.add(bean14)
    mlist.add(bean15)
    return mlist
}

/**
 * Builds twenty entries with one extra leading argument: the four word labels carry 19..22, and
 * each sum carries its own value, 3..18. The next argument restarts in each group, running 0..3
 * and then 0..15. The last argument names the group, 0 or 1.
 */
private fun initHezhi(): List<BallXQBean> {
    val mlist: MutableList<BallXQBean>
    //大     小    单   双
    val bean1 = BallXQBean(19, 0, "", "大", 0)
    val bean2 = BallXQBean(20, 1, "", "小", 0)
    val bean3 = BallXQBean(21, 2, "", "单", 0)
    val bean4 = BallXQBean(22, 3, "", "双", 0)
    //和值 3 - 18
    val bean5 = BallXQBean(3, 0, "", "3", 1)
    val bean6 = BallXQBean(4, 1, "", "4", 1)
    val bean7 = BallXQBean(5, 2, "", "5", 1)
    val bean8 = BallXQBean(6, 3, "", "6", 1)
    val bean9 = BallXQBean(7, 4, "", "7", 1)
    val bean10 = BallXQBean(8, 5, "", "8", 1)
    val bean11 = BallXQBean(9, 6, "", "9", 1)
    val bean12 = BallXQBean(10, 7, "", "10", 1)
    val bean13 = BallXQBean(11, 8, "", "11", 1)
    val bean14 = BallXQBean(12, 9, "", "12", 1)
    val bean15 = BallXQBean(13, 10, "", "13", 1)
    val bean16 = BallXQBean(14, 11, "", "14", 1)
    val bean17 = BallXQBean(15, 12, "", "15", 1)
    val bean18 = BallXQBean(16, 13, "", "16", 1)
    val bean19 = BallXQBean(17, 14, "", "17", 1)
    val bean20 = BallXQBean(18, 15, "", "18", 1)
    mlist = ArrayList()
    mlist.add(bean1)
    mlist.add(bean2)
    mlist.add(bean3)
    mlist.add(bean4)
    mlist.add(bean5)
    mlist.add(bean6)
    mlist.add(bean7)
    mlist.add(bean8)
    mlist.add(bean9)
    mlist.add(bean10)
    mlist.add(bean11)
    mlist.add(bean12)
    mlist.add(bean13)
    mlist.add(bean14)
    mlist.add(bean15)
    mlist.add(bean16)
    mlist.add(bean17)
    mlist.add(bean18)
    mlist.add(bean19)
    mlist.add(bean20)
    return mlist
}
