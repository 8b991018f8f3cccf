/*
 * Configures a BallFactory for one play of the pk10 game, chosen by playid, and then builds its
 * balls with createBalls. Each branch either starts from prepareBallFactory and chains row count,
 * number range, row titles, options and odds, or starts from initSingleMode for plays where the
 * numbers are typed in by hand. Two private helpers return fixed option lists that some branches
 * pass to setXiangQing. A playid with no branch falls through the when and leaves the factory
 * untouched.
 */
package co.galrilor.android.plugin.lottery.utils.changeballutils

import android.util.Log

import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.bean.BallXQBean

/**
 * ballFactory is nullable, but every branch dereferences it with !!, so a null factory throws only
 * when playid matches a branch. menuid is read only by the debug log. peilv always goes to
 * setPeilv, wanfaTitle is used only by initSingleMode, and playName becomes the title of the
 * single-row and manual-entry plays.
 */
fun BeiJingPk10ChangeBallsUtils(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaTitle: String, wanfaType: Int, playName: String) {


        Log.d("sfsdffsdffdsf",menuid.toString() + "   "+playid.toString())

        // Playid 13, values below 1 and values above 15 have no branch, so nothing is built for
        // them.
        when (playid) {
            1 -> {
                ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setAddPrefix(true)
                    .setRow(1)
                    .setMin(1)
                    .setMax(10)
                    .setPeilv(peilv)
                    .setShowPeilv(false,true)
                    .setTitleContent(playName)
                    .createBalls()
            }


            // The title string has one pipe-separated label for each of the 2 rows. The 3-row and
            // 10-row plays below keep the same pairing between label count and setRow.
            2 -> {
                ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setAddPrefix(true)
                    .setRow(2)
                    .setTitleContent("冠军|亚军")
                    .setMin(1)
                    .setMax(10)
                    .setPeilv(peilv)
                    .setShowPeilv(false,true)
                    .createBalls()
            }

            3 -> {

                // Manual-entry play: initSingleMode takes the place of the ball grid, and its hint
                // shows two space-separated numbers, against three in playid 5.
                ballFactory!!.initSingleMode(wanfaTitle, "")
                    .setTitleContent(playName)
                    .setSingleMode(true, "如：1 2") //需要手动输入
                    .setPeilv(peilv)
                    .createBalls()

            }
            4 -> {
                ballFactory!!.prepareBallFactory().setMWanfaType(wanfaType).setAddPrefix(true)
                    .setRow(3).setTitleContent("冠军|亚军|季军").setMin(1).setMax(10).setPeilv(peilv).setShowPeilv(false,true).createBalls()
            }

            5 -> {
                ballFactory!!.initSingleMode(wanfaTitle, "")
                    .setTitleContent(playName)
                    .setSingleMode(true, "如：1 2 3") //需要手动输入
                    .setPeilv(peilv)
                    .createBalls()
            }

            // Playids 6 and 15 build the identical ten-row grid, so a change made to one branch is
            // not picked up by the other.
            6->{

                    ballFactory!!.prepareBallFactory()
                        .setMWanfaType(wanfaType)
                        .setRow(10)
                        .setAddPrefix(true)
                        .setTitleContent("冠军|亚军|季军|第四名|第五名|第六名|第七名|第八名|第九名|第十名")
                        .setMin(1)
                        .setMax(10)
                        .setPeilv(peilv)
                        .setShowPeilv(false,true)
                        .createBalls()


            }

            15->{

                ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setRow(10)
                    .setAddPrefix(true)
                    .setTitleContent("冠军|亚军|季军|第四名|第五名|第六名|第七名|第八名|第九名|第十名")
                    .setMin(1)
                    .setMax(10)
                    .setPeilv(peilv)
                    .setShowPeilv(false,true)
                    .createBalls()


            }
            7 -> {
                // Only setMin(0) is given, with no setMax. The options are the 23 entries from
                // initGuanYaHe over two rows, and their last Int is 0 for the six word labels and
                // 1 for the sums 3 to 19, which lines up with the two rows.
                ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setRow(2)
                    .setRepeate(false)
                    .setNumByXq(true)
                    .setAddPrefix(true)
                    .setMin(0)
                    .setXiangQing(initGuanYaHe())
                    .setPeilv(peilv)
                    .setShowPeilv(true)
                    .createBalls()
            }

            8 -> {
                // Single row numbered 6 to 27 with prefix. Playid 9 uses 10 to 30 and is the only
                // single-row numeric play here that does not call setAddPrefix.
                ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setAddPrefix(true)
                    .setRow(1)
                    .setTitleContent(playName)
                    .setMin(6)
                    .setMax(27)
                    .setPeilv(peilv)
                    .setShowPeilv(true)
                    .createBalls()
            }
            9 -> {
                ballFactory!!.prepareBallFactory().setMWanfaType(wanfaType).setRow(1)
                    .setTitleContent(playName).setMin(10).setMax(30)
                    .setPeilv(peilv).setShowPeilv(true)
                    .createBalls()
            }
            10 -> {
                // These four labels are paired with every index from 0 to 9 in the loop below.
                val list1 = listOf("大","小","单","双")
                var list = listOf<BallXQBean>()
                for (i in 0..9){
                    for (i1 in list1.indices){
                        // Each list + entry allocates a new read-only list. The result holds 40
                        // entries in index order: entries 0 to 3 carry index 0 and entries 36 to
                        // 39 carry index 9, always in the order 大, 小, 单, 双.
                        list = list + BallXQBean(list1[i1],i)
                    }
                }

                // The range 0 to 3 is four values, the same as the four labels each index receives
                // above.
                ballFactory!!.prepareBallFactory().setMWanfaType(wanfaType)
                    .setRow(10).setXiangQing(list)
                    .setTitleContent("冠军|亚军|季军|第四名|第五名|第六名|第七名|第八名|第九名|第十名")
                    .setMin(0).setMax(3).setPeilv(peilv).setShowPeilv(true).createBalls()
            }
            11 -> {
                // The options come from a pipe-separated string rather than a BallXQBean list.
                // setMin(1) and setMax(4) give four values for the four labels.
                ballFactory!!.prepareBallFactory().setMWanfaType(wanfaType)
                    .setRow(1).setXiangQing("大|小|单|双").setTitleContent(playName).setMin(1)
                    .setMax(4).setPeilv(peilv).setShowPeilv(true).createBalls()
            }
            12 -> {
                // Same shape as playid 11; only the four labels differ.
                ballFactory!!.prepareBallFactory().setMWanfaType(wanfaType)
                    .setRow(1).setXiangQing("全大|全小|全单|全双")
                    .setTitleContent(playName).setMin(1).setMax(4)
                    .setPeilv(peilv).setShowPeilv(true).createBalls()
            }
            14 -> {

                // The range 0 to 5 is six values, matching the six labels tagged 0 to 4 in
                // initShuangMianPan, while tags 5 to 9 carry only four labels each.
                ballFactory!!.prepareBallFactory().setMWanfaType(wanfaType).setRow(10)
                    .setMin(0).setMax(5).setRepeate(false)
                    .setXiangQing(initShuangMianPan())
                    .setTitleContent("冠军|亚军|季军|第四名|第五名|第六名|第七名|第八名|第九名|第十名")
                    .setPeilv(peilv).setShowPeilv(true).createBalls()
            }

        }

    }




    /**
     * Returns 50 fixed entries, tagged 0 to 9 in order, with an empty first argument. Tags 0 to 4
     * each get six labels (大, 小, 单, 双, 龙, 虎) and tags 5 to 9 each get four without 龙 and 虎, so 5×6
     * + 5×4 = 50.
     */
    private fun initShuangMianPan(): List<BallXQBean> {
        return listOf(
            BallXQBean("", "大", 0),
            BallXQBean("", "小", 0),
            BallXQBean("", "单", 0),
            BallXQBean("", "双", 0),
            BallXQBean("", "龙", 0),
            BallXQBean("", "虎", 0),
            BallXQBean("", "大", 1),
            BallXQBean("", "小", 1),
            BallXQBean("", "单", 1),
            BallXQBean("", "双", 1),
            BallXQBean("", "龙", 1),
            BallXQBean("", "虎", 1),
            BallXQBean("", "大", 2),
            BallXQBean("", "小", 2),
            BallXQBean("", "单", 2),
            BallXQBean("", "双", 2),
            BallXQBean("", "龙", 2),
            BallXQBean("", "虎", 2),
            BallXQBean("", "大", 3),
            BallXQBean("", "小", 3),
            BallXQBean("", "单", 3),
            BallXQBean("", "双", 3),
            BallXQBean("", "龙", 3),
            BallXQBean("", "虎", 3),
            BallXQBean("", "大", 4),
            BallXQBean("", "小", 4),
            BallXQBean("", "单", 4),
            BallXQBean("", "双", 4),
            BallXQBean("", "龙", 4),
            BallXQBean("", "虎", 4),
            BallXQBean("", "大", 5),
            BallXQBean("", "小", 5),
            BallXQBean("", "单", 5),
            BallXQBean("", "双", 5),
            BallXQBean("", "大", 6),
            BallXQBean("", "小", 6),
            BallXQBean("", "单", 6),
            BallXQBean("", "双", 6),
            BallXQBean("", "大", 7),
            BallXQBean("", "小", 7),
            BallXQBean("", "单", 7),
            BallXQBean("", "双", 7),
            BallXQBean("", "大", 8),
            BallXQBean("", "小", 8),
            BallXQBean("", "单", 8),
            BallXQBean("", "双", 8),
            BallXQBean("", "大", 9),
            BallXQBean("", "小", 9),
            BallXQBean("", "单", 9),
            BallXQBean("", "双", 9)
        )
    }





/**
 * Returns 23 entries whose first Int runs 0 to 22 in list order. The six word labels carry 0 as
 * the last Int, and the 17 numeric labels "3" to "19" carry 1.
 */
private fun initGuanYaHe(): List<BallXQBean> {
    return listOf(
        BallXQBean(0, "", "大", 0),
        BallXQBean(1, "", "小", 0),
        BallXQBean(2, "", "单", 0),
        BallXQBean(3, "", "双", 0),
        BallXQBean(4, "", "中", 0),
        BallXQBean(5, "", "和", 0),
        BallXQBean(6, "", "3", 1),
        BallXQBean(7, "", "4", 1),
        BallXQBean(8, "", "5", 1),
        BallXQBean(9, "", "6", 1),
        BallXQBean(10, "", "7", 1),
        BallXQBean(11, "", "8", 1),
        BallXQBean(12,"","9", 1),
        BallXQBean(13, "", "10", 1),
        BallXQBean(14, "", "11", 1),
        BallXQBean(15,"" ,"12", 1),
        BallXQBean(16, "", "13", 1),
        BallXQBean(17, "", "14", 1),
        BallXQBean(18, "", "15",1),
        BallXQBean(19,  "", "16",1),
        BallXQBean(20, "", "17",1),
        BallXQBean(21,"", "18",1),
        BallXQBean(22,"" ,"19",1))
}
