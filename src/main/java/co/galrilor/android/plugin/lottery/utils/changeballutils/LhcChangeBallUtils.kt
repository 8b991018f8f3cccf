/*
 * Builds the ball-picking panel for one play: the public function maps a play id to one chain of
 * builder calls on the given BallFactory. Every branch opens with prepareBallFactory() and ends
 * with createBalls(), setting title, shape, value range, odds and, for most plays, per-ball labels
 * in between. Labels come in three forms: the pipe-separated constants below, BallXQBean lists
 * built in this file, or twelve zodiac groups from getSxNumber, which reads
 * CpUtils_getSxNumberById for the given yearid and can strip 49 through remove49. In every branch
 * that passes labels, the min..max span counts as many values as there are labels.
 */
package co.galrilor.android.plugin.lottery.utils.changeballutils

import android.util.Log

import co.galrilor.android.plugin.lottery.WUXING
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.bean.BallXQBean
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.CpUtils_getSxNumberById

/**
 * Twenty labels split on '|'; the play 2 branch pairs them with setMin(0)/setMax(19), a span of
 * exactly 20 values, so adding or removing a label means changing that max too.
 */
val TeMaLiangMian = "特大|特双|特小单|特地肖|特小|特大单|特小双|特前肖|特大尾|特大双|特合单|特后肖|特小尾|特合大|特合双|特家肖|特单|特合小|特天肖|特野肖"
/**
 * Twelve labels, three colour prefixes times four suffixes; the play 4 branch uses the range 0..11
 * to match this count.
 */
val TeBanBo = "红大|红小|红单|红双|蓝大|蓝小|蓝单|蓝双|绿大|绿小|绿单|绿双"
/**
 * Twelve labels, the same colour-by-size-by-parity grid as TeBanBo but with three-part names; the
 * play 6 branch also uses 0..11.
 */
val TeBanBanBo = "红大单|红小单|红大双|红小双|蓝大单|蓝小单|蓝大双|蓝小双|绿大单|绿小单|绿大双|绿小双"
/**
 * Fifteen labels: five 头 entries (0 to 4) followed by ten 尾 entries, with 0尾 placed last; the play
 * 5 branch uses 0..14 to cover all fifteen.
 */
val TeTouWeiShu = "0头|1头|2头|3头|4头|1尾|2尾|3尾|4尾|5尾|6尾|7尾|8尾|9尾|0尾"

/**
 * Builds a new list of ten beans on each call, keyed 0尾 to 9尾 in that order, so list index equals
 * the last digit used as the key. Each bean lists the numbers from 01 to 49 that end in that
 * digit: 0尾 has four (10 20 30 40) and the rest have five each, 4 + 9×5 = 49. Plays 18 and 26 to
 * 29 pair it with setMin(0)/setMax(9).
 */
private fun initLianWei() = listOf(BallXQBean("0尾","10 20 30 40",0),
        BallXQBean("1尾", "01 11 21 31 41",0), BallXQBean("2尾", "02 12 22 32 42",0),
        BallXQBean("3尾", "03 13 23 33 43",0), BallXQBean("4尾", "04 14 24 34 44",0),
        BallXQBean("5尾", "05 15 25 35 45",0), BallXQBean("6尾","06 16 26 36 46",0),
        BallXQBean("7尾","07 17 27 37 47",0), BallXQBean("8尾","08 18 28 38 48",0),
        BallXQBean("9尾", "09 19 29 39 49",0))

/**
 * Picks the branch by playid alone; menuid is only logged, and yearid is read only by the zodiac
 * branches. ballFactory is nullable, but every matched branch dereferences it with !!, so a null
 * factory throws there; an unmatched playid falls through the when and builds nothing, so no
 * exception is raised.
 */
fun LhcChangeBallUtils(ballFactory: BallFactory?,
                       menuid: Int,
                       playid: Int,
                       peilv: String,
                       yearid: Int,
                       wfType: Int,
                       playName: String) {

    Log.d("-=-=-=-=-=-", "$menuid     $playid")
    // Each branch is one fluent chain whose calls return the builder, so the chain's order is the
    // order the settings are applied.
    when (playid) {

        // Plays 1 and 36 share this setup: numbered round balls 1 to 49 with a prefix and odds
        // shown.
        1, 36 -> {
            // Inside run, the calls resolve against the builder returned by setMWanfaType(1), and
            // the SHAPE_ constant is read from the captured ballFactory, which the !! has already
            // smart-cast to non-null.
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(1)
                    .run {
                        if (playid == 1) {
                            setTitleContent(playName)
                        } else {
                            setTitleContent(playName)
                        }

                        setColorful(true).setMin(1).setMax(49)
                                .setShape(ballFactory.SHAPE_CIRCLE).setAddPrefix(true).setPeilv(peilv)
                                .setShowPeilv(true).createBalls()

                    }
        }
        // Twenty text-only small rectangles taken from TeMaLiangMian, four per row
        // (setMaxCountSize(4)), with quick-select tags turned off.
        2 -> {
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMWanfaType(1)
                    .setRectSmallBallWidth(60)
                    .setShape(ballFactory.SHAPE_RECT_SMALL)
                    .setHorizontalSpacing(55)
                    .setMaxCountSize(4)
                    .setXiangQing(TeMaLiangMian)
                    .setMin(0)
                    .setMax(19)
                    .setPeilv(peilv)
                    .setShowPeilv(true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Three large rectangles, one per colour group, each holding its label and its numbers as
        // detail text.
        3 -> {//波色
            // Separator put between numbers on the same line; every sixth number in each group
            // ends with "\n" instead, so each bean's text is laid out six per line.
            val SPED = CommonUtils.getBlankSpace(2)
            // The three groups together list 17 + 16 + 16 = 49 numbers, and each of 01 to 49
            // appears in exactly one of them. The list order fixes which index 0, 1 or 2 each
            // group gets.
            val ballList: List<BallXQBean> = listOf(
                    BallXQBean("红波", "01$SPED" +
                            "02$SPED" +
                            "07$SPED" +
                            "08$SPED" +
                            "12$SPED" +
                            "13\n" +
                            "18$SPED" +
                            "19$SPED" +
                            "23$SPED" +
                            "24$SPED" +
                            "29$SPED" +
                            "30\n" +
                            "34$SPED" +
                            "35$SPED" +
                            "40$SPED" +
                            "45$SPED" +
                            "46"
                    )
                    , BallXQBean("蓝波", "03$SPED" +
                    "04$SPED" +
                    "09$SPED" +
                    "10$SPED" +
                    "14$SPED" +
                    "15\n" +
                    "20$SPED" +
                    "25$SPED" +
                    "26$SPED" +
                    "31$SPED" +
                    "36$SPED" +
                    "37\n" +
                    "41$SPED" +
                    "42$SPED" +
                    "47$SPED" +
                    "48"
            ),
                    BallXQBean("绿波", "05$SPED" +
                            "06$SPED" +
                            "11$SPED" +
                            "16$SPED" +
                            "17$SPED" +
                            "21\n" +
                            "22$SPED" +
                            "27$SPED" +
                            "28$SPED" +
                            "32$SPED" +
                            "33$SPED" +
                            "38\n" +
                            "39$SPED" +
                            "43$SPED" +
                            "44$SPED" +
                            "49"
                    ))
            // Range 0..2 matches the three entries of ballList, shown two per row.
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMWanfaType(1)
                    .setShape(ballFactory.SHAPE_RECT_BIG)
                    .setRectBigBallHeight(100)
                    .setRectBigBallWidth(160)
                    .setMaxCountSize(2)
                    .setXiangQing(ballList)
                    .setMin(0)
                    .setMax(2)
                    .setPeilv(peilv)
                    .setShowPeilv(true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Twelve small rectangles from TeBanBo, four per row; the range 0..11 covers its twelve
        // labels.
        4 -> {
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(1)
                    .setShape(ballFactory.SHAPE_RECT_SMALL)
                    .setTitleContent(playName)
                    .setHorizontalSpacing(55)
                    .setMaxCountSize(4)
                    .setXiangQing(TeBanBo)
                    .setMin(0)
                    .setMax(11)
                    .setPeilv(peilv)
                    .setShowPeilv(true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Fifteen small rectangles from TeTouWeiShu, four per row; the range 0..14 covers all
        // fifteen labels.
        5 -> {
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(1)
                    .setTitleContent(playName)
                    .setShape(ballFactory.SHAPE_RECT_SMALL)
                    .setHorizontalSpacing(55)
                    .setMaxCountSize(4)
                    .setXiangQing(TeTouWeiShu)
                    .setMin(0)
                    .setMax(14)
                    .setPeilv(peilv)
                    .setShowPeilv(true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Same layout as play 4, but with the three-part labels of TeBanBanBo; both have twelve
        // entries, so the range is also 0..11.
        6 -> {
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(1)
                    .setShape(ballFactory.SHAPE_RECT_SMALL)//矩形小球
                    .setHorizontalSpacing(55)
                    .setTitleContent(playName)
                    .setMaxCountSize(4)
                    .setXiangQing(TeBanBanBo)
                    .setMin(0)
                    .setMax(11)
                    .setPeilv(peilv)
                    .setShowPeilv(true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Twelve zodiac rectangles for the given year, numbered 1 to 12 and not 0 to 11, each with
        // its numbers as detail text, including 49 where the lookup returns it.
        7 -> {
            val shengxiaoNumber = getSxNumber(yearid)  //生肖-号码数据信息
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMWanfaType(1)
                    .setRectMiddleBallWidth(118)
                    .setRectMiddleBallHeight(55)
                    .setMin(1)
                    .setMax(12)
                    .setShape(ballFactory.SHAPE_RECT_MIDDLE) //矩形中球
                    .setXiangQing(shengxiaoNumber)
                    .setPeilv(peilv)
                    .setShowPeilv(true)
                    .showFastSelectTags(false)
                    .createBalls()

        }
        // Same zodiac grid as play 7, but getSxNumber is called with isShow49 = false, so 49 is
        // removed from each group's text. This branch also sets a lotto size of 2, a selection cap
        // of 11, merged odds and row de-duplication over 0..11, and uses the odds-bearing
        // quick-select tags instead of setShowPeilv.
        8 -> {
            val shengxiaoNumber = getSxNumber(yearid, false)  //生肖-号码数据信息
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMWanfaType(1)
                    .setRectMiddleBallWidth(118)
                    .setRectMiddleBallHeight(55)
                    .setMin(1)
                    .setMax(12)
                    .setMutilPeilToOnePeilv(true)
                    .setLottoSize(2)
                    .setMaxSelectSize(11)
                    .setAutoRemoveSameSelectInRow(true, 0, 11)
                    .setShape(ballFactory.SHAPE_RECT_MIDDLE) //矩形中球
                    .setXiangQing(shengxiaoNumber)
                    .setPeilv(peilv)
                    .showFastSelectTagsPeilv()
                    .createBalls()
        }
        // Builds five beans from WUXING: the string is split on ';' into groups, and each group
        // takes its label from list by position. Only five names exist, so a WUXING with more than
        // five groups would index past the list at list[idx - 1].
        9 -> {
            val list = listOf("金", "木", "水", "火", "土")
            val shengxiaoNumber = ArrayList<BallXQBean>() //五行-号码数据信息
            var idx = 0
            // idx is bumped before use, so the first group reads list[0]; k restarts at 0 for each
            // group, so line breaks are counted per group.
            WUXING.split(";").forEach { value ->
                idx++
                var k = 0
                // 每 5 个号码换一行
                val body = value.split(",").run {
                    var str = ""
                    this.forEach {
                        // A newline goes before the 6th, 11th and later numbers, and every number
                        // gets a leading space. For example, "01,02,03,04,05,06" becomes " 01 02
                        // 03 04 05\n 06".
                        if (k % 5 == 0 && k != 0) str += "\n"
                        str += " $it"
                        k++
                    }
                    str
                }
                // Uses the two-argument BallXQBean constructor, unlike initLianWei, which passes a
                // third value of 0.
                shengxiaoNumber.add(BallXQBean(list[idx - 1], body))
            }
            // Five big rectangles, two per row, ranged 1..5 to match the five labels built above.
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMWanfaType(1)
                    .setMaxCountSize(2)
                    .setRectBigBallHeight(90)
                    .setRectBigBallWidth(136)
                    .setRow(1)
                    .setMin(1)
                    .setMax(5)
                    .setShape(ballFactory.SHAPE_RECT_BIG)
                    .setXiangQing(shengxiaoNumber)
                    .setPeilv(peilv)
                    .setShowPeilv(true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Plays 10 to 16 share one plain grid of prefixed numbers 1 to 49. No shape or labels are
        // set here, so those stay at whatever prepareBallFactory leaves.
        10, 11, 12, 13, 14, 15, 16 -> {
            ballFactory!!.prepareBallFactory().setTitleContent(playName)
                    .setMWanfaType(1)
                    .setAddPrefix(true)
                    .setMin(1).setMax(49)
                    .setPeilv(peilv)
                    .setShowPeilv(true)
                    .createBalls()
        }
        // Identical setup to play 7: zodiac groups including 49, range 1..12, odds shown.
        17 -> {
            val shengxiaoNumber = getSxNumber(yearid)  //生肖-号码数据信息
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMWanfaType(1)
                    .setRectMiddleBallWidth(118)
                    .setRectMiddleBallHeight(55)
                    .setMin(1)
                    .setMax(12)
                    .setShape(ballFactory.SHAPE_RECT_MIDDLE) //矩形中球
                    .setXiangQing(shengxiaoNumber)
                    .setPeilv(peilv)
                    .setShowPeilv(true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Ten tail rectangles from initLianWei, three per row; the range 0..9 lines up with the 0尾
        // to 9尾 order of that list.
        18 -> {
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMaxCountSize(3)
                    .setMWanfaType(1)
                    .setRectMiddleBallWidth(118)
                    .setRectMiddleBallHeight(55)
                    .setMin(0)
                    .setMax(9)
                    .setShape(ballFactory.SHAPE_RECT_MIDDLE) //矩形中球
                    .setXiangQing(initLianWei())
                    .setPeilv(peilv)
                    .setShowPeilv(true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Four inline labels, set with setRow(1) and four per row; the range 0..3 covers them.
        19 -> {
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMWanfaType(1)
                    .setMin(0)
                    .setMax(3)
                    .setRow(1)
                    .setHorizontalSpacing(55)
                    .setMaxCountSize(4)//单行显示球的数量
                    .setShape(ballFactory.SHAPE_RECT_SMALL)
                    .setXiangQing("红波|蓝波|绿波|和局")
                    .setPeilv(peilv)
                    .setShowPeilv(true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Eight inline labels, four per row; the range 0..7 covers them.
        20 -> {
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMWanfaType(1)
                    .setMin(0)
                    .setMax(7)
                    .setHorizontalSpacing(55)
                    .setMaxCountSize(4)//单行显示球的数量
                    .setShape(ballFactory.SHAPE_RECT_SMALL)
                    .setXiangQing("2肖|3肖|4肖|5肖|6肖|7肖|总肖单|总肖双")
                    .setPeilv(peilv)
                    .setShowPeilv(true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Grid of numbers 1 to 49, five per row, with merged odds, a lotto size of 6 and a
        // selection cap of 11; odds appear only through the quick-select tags.
        21 -> {
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMaxCountSize(5)
                    .setMWanfaType(1)
                    .setMutilPeilToOnePeilv(true)
                    .setAddPrefix(true)
                    .setLottoSize(6)
                    .setMaxSelectSize(11)
                    .setMin(1).setMax(49)
                    .setPeilv(peilv)
                    .showFastSelectTagsPeilv()
                    .createBalls()
        }
        // Plays 22 to 25 are the same zodiac grid and differ only in setLottoSize: 2, 3, 4 and 5.
        // Each sets the required-odds flag, de-duplicates rows over 0..6, and passes
        // setShowPeilv(false, true).
        22 -> {
            val shengxiaoNumber = getSxNumber(yearid)  //生肖-号码数据信息
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMaxCountSize(3)
                    .setLianXuanBiZhongPeiLv(true)
                    .setMWanfaType(1)
                    .setRectMiddleBallWidth(118)
                    .setRectMiddleBallHeight(55)
                    .setLottoSize(2)
                    .setMin(1)
                    .setMax(12)
                    .setAutoRemoveSameSelectInRow(true, 0, 6)
                    .setShape(ballFactory.SHAPE_RECT_MIDDLE) //矩形中球
                    .setXiangQing(shengxiaoNumber)
                    .setPeilv(peilv)
                    .setShowPeilv(false, true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Same as play 22 with a lotto size of 3.
        23 -> {
            val shengxiaoNumber = getSxNumber(yearid)  //生肖-号码数据信息
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMaxCountSize(3)
                    .setLianXuanBiZhongPeiLv(true)
                    .setMWanfaType(1)
                    .setRectMiddleBallWidth(118)
                    .setRectMiddleBallHeight(55)
                    .setLottoSize(3)
                    .setMin(1)
                    .setMax(12)
                    .setAutoRemoveSameSelectInRow(true, 0, 6)
                    .setShape(ballFactory.SHAPE_RECT_MIDDLE) //矩形中球
                    .setXiangQing(shengxiaoNumber)
                    .setPeilv(peilv)
                    .setShowPeilv(false, true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Same as play 22 with a lotto size of 4.
        24 -> {
            val shengxiaoNumber = getSxNumber(yearid)  //生肖-号码数据信息
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMaxCountSize(3)
                    .setLianXuanBiZhongPeiLv(true)
                    .setMWanfaType(1)
                    .setRectMiddleBallWidth(118)
                    .setRectMiddleBallHeight(55)
                    .setLottoSize(4)
                    .setMin(1)
                    .setMax(12)
                    .setAutoRemoveSameSelectInRow(true, 0, 6)
                    .setShape(ballFactory.SHAPE_RECT_MIDDLE) //矩形中球
                    .setXiangQing(shengxiaoNumber)
                    .setPeilv(peilv)
                    .setShowPeilv(false, true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Same as play 22 with a lotto size of 5.
        25 -> {
            val shengxiaoNumber = getSxNumber(yearid)  //生肖-号码数据信息
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMaxCountSize(3)
                    .setLianXuanBiZhongPeiLv(true)
                    .setMWanfaType(1)
                    .setRectMiddleBallWidth(118)
                    .setRectMiddleBallHeight(55)
                    .setLottoSize(5)
                    .setMin(1)
                    .setMax(12)
                    .setAutoRemoveSameSelectInRow(true, 0, 6)
                    .setShape(ballFactory.SHAPE_RECT_MIDDLE) //矩形中球
                    .setXiangQing(shengxiaoNumber)
                    .setPeilv(peilv)
                    .setShowPeilv(false, true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Plays 26 to 29 mirror plays 22 to 25 but use the ten tail groups from initLianWei with
        // range 0..9; lotto sizes are 2, 3, 4 and 5 in turn.
        26 -> {
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setLianXuanBiZhongPeiLv(true)
                    .setMWanfaType(1)
                    .setMaxCountSize(3)
                    .setRectMiddleBallWidth(118)
                    .setRectMiddleBallHeight(55)
                    .setLottoSize(2)
                    .setMin(0)
                    .setMax(9)
                    .setAutoRemoveSameSelectInRow(true, 0, 6)
                    .setShape(ballFactory.SHAPE_RECT_MIDDLE) //矩形中球
                    .setXiangQing(initLianWei())
                    .setPeilv(peilv)
                    .setShowPeilv(false, true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Tail version with a lotto size of 3.
        27 -> {
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setLianXuanBiZhongPeiLv(true)
                    .setMWanfaType(1)
                    .setMaxCountSize(3)
                    .setRectMiddleBallWidth(118)
                    .setRectMiddleBallHeight(55)
                    .setLottoSize(3)
                    .setMin(0)
                    .setMax(9)
                    .setAutoRemoveSameSelectInRow(true, 0, 6)
                    .setShape(ballFactory.SHAPE_RECT_MIDDLE) //矩形中球
                    .setXiangQing(initLianWei())
                    .setPeilv(peilv)
                    .setShowPeilv(false, true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Tail version with a lotto size of 4.
        28 -> {
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setLianXuanBiZhongPeiLv(true)
                    .setMWanfaType(1)
                    .setMaxCountSize(3)
                    .setRectMiddleBallWidth(118)
                    .setRectMiddleBallHeight(55)
                    .setLottoSize(4)
                    .setMin(0)
                    .setMax(9)
                    .setAutoRemoveSameSelectInRow(true, 0, 6)
                    .setShape(ballFactory.SHAPE_RECT_MIDDLE) //矩形中球
                    .setXiangQing(initLianWei())
                    .setPeilv(peilv)
                    .setShowPeilv(false, true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Tail version with a lotto size of 5.
        29 -> {
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setLianXuanBiZhongPeiLv(true)
                    .setMWanfaType(1)
                    .setMaxCountSize(3)
                    .setRectMiddleBallWidth(118)
                    .setRectMiddleBallHeight(55)
                    .setLottoSize(5)
                    .setMin(0)
                    .setMax(9)
                    .setAutoRemoveSameSelectInRow(true, 0, 6)
                    .setShape(ballFactory.SHAPE_RECT_MIDDLE) //矩形中球
                    .setXiangQing(initLianWei())
                    .setPeilv(peilv)
                    .setShowPeilv(false, true)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // The second odds text is built by replacing every '|' in peilv with "(中二)/" and then
        // appending "中三". For example, "20|100" gives "20(中二)/100中三", and "a|b|c" gives
        // "a(中二)/b(中二)/c中三". A peilv without '|' just gains the "中三" suffix.
        30 -> {
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMWanfaType(1)
                    .setMaxCountSize(5)
                    .setMaxSelectSize(10)
                    .setAddPrefix(true)
                    .setLottoSize(3)
                    .setMin(1).setMax(49).setShowPeilvComplete(peilv, peilv.replace("|", "(中二)/") + "中三")
                    .showFastSelectTagsPeilv().createBalls()
        }
        // Numbers 1 to 49, five per row, capped at 10 selections, with a lotto size of 3; unlike
        // play 30, the odds go through setPeilv plus setShowPeilv(false, true).
        31 -> {
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMWanfaType(1)
                    .setMaxCountSize(5)
                    .setMaxSelectSize(10)
                    .setAddPrefix(true)
                    .setLottoSize(3)
                    .setMin(1).setMax(49)
                    .setPeilv(peilv)
                    .setShowPeilv(false, true)
                    .showFastSelectTagsPeilv()
                    .createBalls()
        }
        // Same as play 31 but with a lotto size of 2.
        32 -> {
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMWanfaType(1)
                    .setMaxCountSize(5)
                    .setMaxSelectSize(10)
                    .setAddPrefix(true)
                    .setLottoSize(2)
                    .setMin(1).setMax(49)
                    .setPeilv(peilv)
                    .setShowPeilv(false, true)
                    .showFastSelectTagsPeilv()
                    .createBalls()
        }
        // Same text build as play 30 with different markers: "a|b" gives "a(中特)/b中二". The lotto
        // size is 2.
        33 -> {
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMWanfaType(1)
                    .setMaxCountSize(5)
                    .setMaxSelectSize(10)
                    .setAddPrefix(true).setShowPeilvComplete(peilv, peilv.replace("|", "(中特)/") + "中二")
                    .setLottoSize(2)
                    .setMin(1).setMax(49)
                    .showFastSelectTagsPeilv()
                    .createBalls()
        }
        // Same settings as play 32, with setMaxSelectSize called after the range instead of before
        // it.
        34 -> {
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMWanfaType(1)
                    .setMaxCountSize(5)
                    .setAddPrefix(true)
                    .setLottoSize(2)
                    .setMin(1).setMax(49)
                    .setMaxSelectSize(10)
                    .setPeilv(peilv)
                    .setShowPeilv(false, true)
                    .showFastSelectTagsPeilv()
                    .createBalls()
        }
        // Same as play 34 but with a lotto size of 4.
        35 -> {
            ballFactory!!.prepareBallFactory()
                    .setTitleContent(playName)
                    .setMWanfaType(1)
                    .setMaxCountSize(5)
                    .setAddPrefix(true)
                    .setLottoSize(4)
                    .setMin(1).setMax(49)
                    .setMaxSelectSize(10)
                    .setPeilv(peilv)
                    .setShowPeilv(false, true)
                    .showFastSelectTagsPeilv()
                    .createBalls()
        }
    }
}

/**
 * Returns twelve beans in a fixed zodiac order starting with 鼠, whatever order the map from
 * CpUtils_getSxNumberById has, so positions 1..12 in the calling branches always refer to the same
 * animals. A key missing from the map becomes an empty detail string through the elvis operator,
 * and remove49 passes that through unchanged. isShow49 defaults to true; only play 8 passes false.
 */
private fun getSxNumber(id: Int, isShow49: Boolean = true): List<BallXQBean> {
    val numberData: Map<String, String> = CpUtils_getSxNumberById(id)
    val shu = BallXQBean("鼠", remove49(numberData["鼠"] ?: "", isShow49))
    val niu = BallXQBean("牛", remove49(numberData["牛"] ?: "", isShow49))
    val hu = BallXQBean("虎", remove49(numberData["虎"] ?: "", isShow49))
    val tu = BallXQBean("兔", remove49(numberData["兔"] ?: "", isShow49))
    val long = BallXQBean("龙", remove49(numberData["龙"] ?: "", isShow49))
    val she = BallXQBean("蛇", remove49(numberData["蛇"] ?: "", isShow49))
    val ma = BallXQBean("马", remove49(numberData["马"] ?: "", isShow49))
    val yang = BallXQBean("羊", remove49(numberData["羊"] ?: "", isShow49))
    val hou = BallXQBean("猴", remove49(numberData["猴"] ?: "", isShow49))
    val ji = BallXQBean("鸡", remove49(numberData["鸡"] ?: "", isShow49))
    val gou = BallXQBean("狗", remove49(numberData["狗"] ?: "", isShow49))
    val zhu = BallXQBean("猪", remove49(numberData["猪"] ?: "", isShow49))
    // The add order here, not the declaration order above, decides each animal's position in the
    // returned list.
    val shengxiaoNumber = ArrayList<BallXQBean>() //生肖-号码数据信息
    shengxiaoNumber.add(shu)
    shengxiaoNumber.add(niu)
    shengxiaoNumber.add(hu)
    shengxiaoNumber.add(tu)
    shengxiaoNumber.add(long)
    shengxiaoNumber.add(she)
    shengxiaoNumber.add(ma)
    shengxiaoNumber.add(yang)
    shengxiaoNumber.add(hou)
    shengxiaoNumber.add(ji)
    shengxiaoNumber.add(gou)
    shengxiaoNumber.add(zhu)
    return shengxiaoNumber
}

/**
 * 根据 isShow49 判断是否过滤49
 */
private fun remove49(value: String, isShow49: Boolean): String {
    // Empty input returns early, which covers keys that the elvis operator turned into "".
    if (value.isEmpty()) return ""
    if (isShow49) return value
    // Replaces every "49" substring but leaves the separators around it. For example, "01 13 25 37
    // 49" becomes "01 13 25 37 " with a trailing space.
    return if (value.contains("49")) value.replace("49", "") else value
}
