/*
 * Builds the text describing the current bet selection from a BallFactory. For js_tag "lhc" it
 * chooses a format by playid. The linked-tail and linked-zodiac plays (22 to 29) pass the
 * selection to CpUtils_combinationSelect with a count of 2 to 5 that matches the label. Several
 * single plays go through CpUtils_wuxing with 1, and other playids use the factory's own detail
 * text. Any other js_tag uses the factory text directly.
 */
package co.galrilor.android.plugin.lottery.utils

import co.galrilor.android.plugin.lottery.factory.BallFactory

/**
 * 获取投注详情
 *
 */
object BallsXiangQingUtils {

    fun getXiangQingContent(ballFactory: BallFactory, js_tag: String, menuid: Int, playid: Int): String {
        var result_msg = ""
        when(js_tag){
            "lhc"->   result_msg = lianXuanbizhong(ballFactory,playid)
                   else -> result_msg = ballFactory.getSelectBallsXiangQing()
        }
        return result_msg
    }

    private fun lianXuanbizhong(ballFactory: BallFactory?,playid: Int): String {
        var result_msg:String
        when(playid){
        // Tail plays read getSelectBallsXiangQing(true) and zodiac plays read
        // getSelectBallsXQ(true). For example, playid 27 gives "三连尾:" followed by the result for a
        // count of 3.
        29-> result_msg = "五连尾:"+ CpUtils_combinationSelect(ballFactory!!.getSelectBallsXiangQing(true), 5)
        28-> result_msg = "四连尾:"+ CpUtils_combinationSelect(ballFactory!!.getSelectBallsXiangQing(true), 4)
        27->result_msg = "三连尾:"+ CpUtils_combinationSelect(ballFactory!!.getSelectBallsXiangQing(true), 3)
        26 ->result_msg = "二连尾:"+ CpUtils_combinationSelect(ballFactory!!.getSelectBallsXiangQing(true), 2)
        25 -> result_msg = "五连肖:"+ CpUtils_combinationSelect(ballFactory!!.getSelectBallsXQ(true), 5)
        24 -> result_msg = "四连肖:"+ CpUtils_combinationSelect(ballFactory!!.getSelectBallsXQ(true), 4)
        23 -> result_msg = "三连肖:"+ CpUtils_combinationSelect(ballFactory!!.getSelectBallsXQ(true), 3)
        22 -> result_msg = "二连肖:"+ CpUtils_combinationSelect(ballFactory!!.getSelectBallsXQ(true), 2)
        3 -> result_msg = "特码色波:"+ CpUtils_wuxing(ballFactory!!.getSelectBallsXQ(true),1)
        9 -> result_msg = "五行:"+ CpUtils_wuxing(ballFactory!!.getSelectBallsXQ(true),1)
        17 -> result_msg = "平特一肖:"+ CpUtils_wuxing(ballFactory!!.getSelectBallsXQ(true),1)
        18 -> result_msg = "平特尾数:"+ CpUtils_wuxing(ballFactory!!.getSelectBallsXQ(true),1)
        7->result_msg = "生肖直选:"+ CpUtils_wuxing(ballFactory!!.getSelectBallsXQ(true),1)
        else -> result_msg = "" + ballFactory?.getSelectBallsXiangQing()
        }
        return result_msg
    }


}
