/*
 * Configures a shared BallFactory for one lucky poker play, chosen by playid. Each branch starts a
 * fresh setup with prepareBallFactory, chains setters for play type, odds, poker mode, a detail
 * list and a selection range, and ends with createBalls. That first and last call stay in that
 * order in every branch. The detail lists come from the private init functions below, each of
 * which builds a new list on every call, so no list is shared between setups. Ids outside 1 to 12
 * match no branch and leave the factory untouched.
 */
package co.galrilor.android.plugin.lottery.utils.changeballutils

import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.bean.BallXQBean

/**
 * ballFactory is nullable, but each branch dereferences it with !!, so a null factory throws
 * NullPointerException for ids 1 to 12 and does nothing for any other id. In every branch the
 * value passed to setMax equals the highest index in the chosen detail list: 4 for the five
 * entries of initBaoXuan and 11 for the twelve of initShunzi.
 */
fun LuckyPokerChangeBallsUtils(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaTitle: String, wanfaType: Int, playName: String) {
    when(playid){
        // Id 1 is the only branch that uses POKER_MODE_BAOXUAN, with the five combination entries
        // from initBaoXuan over the range 0 to 4.
        1->{
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setMaxCountSize(3)
                    .setPeilv(peilv)
                    .isPoker(ballFactory!!.POKER_MODE_BAOXUAN)
                    .setXiangQing(initBaoXuan())
                    .setMin(0).setMax(4)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        2->{
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setMaxCountSize(3)
                    .setPeilv(peilv)
                    .isPoker(ballFactory!!.POKER_MODE_POKER)
                    .setXiangQing(initBaozi())
                    .setMin(0).setMax(12)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Id 3 differs from id 2 only in its pair list and in a count size of 4 instead of 3.
        3->{
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setMaxCountSize(4)
                    .setPeilv(peilv)
                    .isPoker(ballFactory!!.POKER_MODE_POKER)
                    .setXiangQing(initDuizi())
                    .setMin(0).setMax(12)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Id 4 is set up the same way as id 2, but setMaxCountSize is called after setMax here.
        // The range stops at 11 because initShunzi holds twelve runs, not thirteen.
        4->{
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setPeilv(peilv)
                    .isPoker(ballFactory!!.POKER_MODE_POKER)
                    .setXiangQing(initShunzi())
                    .setMin(0).setMax(11)
                    .setMaxCountSize(3)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        // Ids 5 and 6 pass identical four-suit lists with the same range and count size. Only the
        // poker mode differs: FLOWER here and FLOWER_TEXT for id 6.
        5->{
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setMaxCountSize(4)
                    .setPeilv(peilv)
                    .isPoker(ballFactory!!.POKER_MODE_FLOWER)
                    .setXiangQing(initTongHua())
                    .setMin(0).setMax(3)
                    .showFastSelectTags(false)
                    .createBalls()
        }
        6->{
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setMaxCountSize(4)
                    .setPeilv(peilv)
                    .isPoker(ballFactory!!.POKER_MODE_FLOWER_TEXT)
                    .setXiangQing(initTongHuaShun())
                    .setMin(0)
                    .setMax(3)
                    .showFastSelectTags(false)
                    .createBalls()
        }
       // Ids 7 to 12 all share one setup: thirteen single ranks from initRenXuan, the range 0 to
       // 12, and no setMaxCountSize call. For example, ids 9 and 12 build the same balls.
       7 ,8,9,10,11,12->{
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setPeilv(peilv)
                    .isPoker(ballFactory!!.POKER_MODE_POKER)
                    .setXiangQing(initRenXuan())
                    .setMin(0)
                    .setMax(12)
                    .showFastSelectTags(false)
                    .createBalls()
        }


    }
}


/**
 * Each entry pairs an index with a comma-separated rank string and a label. Ranks run from 1 to 13
 * and are shown as A, 2 to 10, J, Q and K, so index 10 is "11,11,11" labelled JJJ. The fourth
 * argument is 0 everywhere in this file.
 */
private fun initBaozi(): MutableList<BallXQBean> {
    val balls = mutableListOf<BallXQBean>()
    balls.add(BallXQBean(0, "1,1,1", "AAA", 0))
    balls.add(BallXQBean(1, "2,2,2", "222", 0))
    balls.add(BallXQBean(2, "3,3,3", "333", 0))
    balls.add(BallXQBean(3, "4,4,4", "444", 0))
    balls.add(BallXQBean(4, "5,5,5", "555", 0))
    balls.add(BallXQBean(5, "6,6,6", "666", 0))
    balls.add(BallXQBean(6, "7,7,7", "777", 0))
    balls.add(BallXQBean(7, "8,8,8", "888", 0))
    balls.add(BallXQBean(8, "9,9,9", "999", 0))
    balls.add(BallXQBean(9, "10,10,10", "101010", 0))
    balls.add(BallXQBean(10, "11,11,11", "JJJ", 0))
    balls.add(BallXQBean(11, "12,12,12", "QQQ", 0))
    balls.add(BallXQBean(12, "13,13,13", "KKK", 0))
    return balls
}

/**
 * Uses the same rank-to-label mapping as initBaozi, with two ranks per entry instead of three.
 */
private fun initDuizi(): MutableList<BallXQBean> {
    val balls = mutableListOf<BallXQBean>()
    balls.add(BallXQBean(0, "1,1", "AA", 0))
    balls.add(BallXQBean(1, "2,2", "22", 0))
    balls.add(BallXQBean(2, "3,3", "33", 0))
    balls.add(BallXQBean(3, "4,4", "44", 0))
    balls.add(BallXQBean(4, "5,5", "55", 0))
    balls.add(BallXQBean(5, "6,6", "66", 0))
    balls.add(BallXQBean(6, "7,7", "77", 0))
    balls.add(BallXQBean(7, "8,8", "88", 0))
    balls.add(BallXQBean(8, "9,9", "99", 0))
    balls.add(BallXQBean(9, "10,10", "1010", 0))
    balls.add(BallXQBean(10, "11,11", "JJ", 0))
    balls.add(BallXQBean(11, "12,12", "QQ", 0))
    balls.add(BallXQBean(12, "13,13", "KK", 0))
    return balls
}

/**
 * Each entry is a run of three consecutive ranks. The last entry wraps from 13 back to 1, so the
 * ace counts both low (A23) and high (QKA).
 */
private fun initShunzi(): MutableList<BallXQBean> {
    val balls = mutableListOf<BallXQBean>()
    balls.add(BallXQBean(0, "1,2,3", "A23", 0))
    balls.add(BallXQBean(1, "2,3,4", "234", 0))
    balls.add(BallXQBean(2, "3,4,5", "345", 0))
    balls.add(BallXQBean(3, "4,5,6", "456", 0))
    balls.add(BallXQBean(4, "5,6,7", "567", 0))
    balls.add(BallXQBean(5, "6,7,8", "678", 0))
    balls.add(BallXQBean(6, "7,8,9", "789", 0))
    balls.add(BallXQBean(7, "8,9,10", "8910", 0))
    balls.add(BallXQBean(8, "9,10,11", "910J", 0))
    balls.add(BallXQBean(9, "10,11,12", "10JQ", 0))
    balls.add(BallXQBean(10, "11,12,13", "JQK", 0))
    balls.add(BallXQBean(11, "12,13,1", "QKA", 0))
    return balls
}

private fun initTongHua(): MutableList<BallXQBean> {
    val balls = mutableListOf<BallXQBean>()
    balls.add(BallXQBean(0, "1", "黑桃", 0))
    balls.add(BallXQBean(1, "2", "红桃", 0))
    balls.add(BallXQBean(2, "3", "草花", 0))
    balls.add(BallXQBean(3, "4", "方片", 0))
    return balls
}
private fun initTongHuaShun(): MutableList<BallXQBean> {
    val balls = mutableListOf<BallXQBean>()
    balls.add(BallXQBean(0, "1", "黑桃", 0))
    balls.add(BallXQBean(1, "2", "红桃", 0))
    balls.add(BallXQBean(2, "3", "草花", 0))
    balls.add(BallXQBean(3, "4", "方片", 0))
    return balls
}

private fun initBaoXuan(): MutableList<BallXQBean> {
    val balls = mutableListOf<BallXQBean>()
    balls.add(BallXQBean(0, "11,12,32", "对子", 0))
    balls.add(BallXQBean(1, "11,23,32", "顺子", 0))
    balls.add(BallXQBean(2, "11,31,41", "同花", 0))
    balls.add(BallXQBean(3, "11,12,13", "豹子", 0))
    balls.add(BallXQBean(4, "12,22,32", "同花顺", 0))
    return balls
}
/**
 * Holds one rank per entry, 1 to 13 at indices 0 to 12, with the same labels as the other rank
 * lists.
 */
private fun initRenXuan(): MutableList<BallXQBean> {
    val balls = mutableListOf<BallXQBean>()
    balls.add(BallXQBean(0, "1", "A", 0))
    balls.add(BallXQBean(1, "2", "2", 0))
    balls.add(BallXQBean(2, "3", "3", 0))
    balls.add(BallXQBean(3, "4", "4", 0))
    balls.add(BallXQBean(4, "5", "5", 0))
    balls.add(BallXQBean(5, "6", "6", 0))
    balls.add(BallXQBean(6, "7", "7", 0))
    balls.add(BallXQBean(7, "8", "8", 0))
    balls.add(BallXQBean(8, "9", "9", 0))
    balls.add(BallXQBean(9, "10", "10", 0))
    balls.add(BallXQBean(10, "11", "J", 0))
    balls.add(BallXQBean(11, "12", "Q", 0))
    balls.add(BallXQBean(12, "13", "K", 0))
    return balls
}
