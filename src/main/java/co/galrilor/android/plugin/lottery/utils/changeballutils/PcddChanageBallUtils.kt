/*
 * Sets up the shared BallFactory for the Pcdd plays, and copies the game list between
 * HomeSpeciesBean objects and cached GameListInfo rows. The public entry logs the menu and play
 * ids, then hands each id to a private builder. Each builder starts with prepareBallFactory and
 * ends with createBalls. saveGameList writes rows tagged with urlType GameList, and
 * ChangeBallCacheGameLists reads back only rows with that tag, so the two field-copy helpers must
 * stay in step for a save and reload to keep every field.
 */
package co.galrilor.android.plugin.lottery.utils.changeballutils

import android.util.Log

import co.galrilor.android.commonlib.db.table.GameListInfo
import co.galrilor.android.commonlib.db.table.GameListInfoDao
import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.bean.BallXQBean

/**
 * Only play ids 1, 2, 3 and 6 to 8 are routed. Any other id builds nothing.
 */
fun PcddChanageBallUtils(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaTitle: String, wanfaType: Int, playName: String) {
    // The log line is written before routing, so ids that build nothing still appear in the debug
    // log.
    Log.d("-=-sdfsdfs-=-=",menuid.toString()+"   "+ playid)
    when(playid){
        1->{
            tema(ballFactory,menuid,playid,peilv,wanfaType,playName)
        }
        6,7,8->{
            dingWeiDan(ballFactory,menuid,playid,peilv,wanfaType,playName)
        }
        3->{
            hunhe(ballFactory,menuid,playid,peilv,wanfaType,playName)
        }
        2 -> {
            baosan(ballFactory,menuid,playid,peilv,wanfaType,playName)
        }
    }
}

/**
 * Each builder checks the play id again, so a direct call with an id missing from its when builds
 * nothing. A null factory throws NullPointerException at the !! for any listed id.
 */
private fun dingWeiDan(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaType: Int, playName: String) {
    when (playid) {
        // Builds three rows, one for each pipe-separated part of the title string, each covering
        // the digits 0 to 9.
        6 -> {
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setPeilv(peilv)
                    .setRow(3)
                    .setMin(0).setMax(9)
                    .setTitleContent("正一|正二|正三")
                    .createBalls()
        }
        // Here the detail is passed as a pipe-separated string instead of a list: four labels
        // against the range 1 to 4.
        7 -> {
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setPeilv(peilv)
                    .setRow(3)
                    .setMin(1).setMax(4)
                    .setXiangQing("大|小|单|双")
                    .setTitleContent("正一|正二|正三")
                    .createBalls()
        }

        // Single-row form of id 7, titled with the caller's playName instead of the three fixed
        // titles.
        8 -> {
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setPeilv(peilv)
                    .setRow(1)
                    .setMin(1).setMax(4)
                    .setXiangQing("大|小|单|双")
                    .setTitleContent(playName)
                    .createBalls()
        }
    }
}

private fun hunhe(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaType: Int, playName: String) {
    setPcddDoublePlay(ballFactory,peilv,wanfaType,playName)
}

private fun tema(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaType: Int, playName: String) {
    when(playid){
        1->{
            // The range 0 to 27 gives 28 circular balls in one row, with odds shown.
            ballFactory!!.prepareBallFactory()
                    .setMWanfaType(wanfaType)
                    .setRow(1)
                    .setMin(0).setMax(27)
                    .setShowPeilv(true)
                    .setShape(ballFactory.SHAPE_CIRCLE)
                    .setPeilv(peilv)
                    .createBalls()
        }
    }
}

private fun baosan(ballFactory: BallFactory?, menuid: Int, playid: Int, peilv: String, wanfaType: Int, playName: String) {
    when(playid){
        2->{
            // Uses the same 0 to 27 circle range as tema, but adds setMaxSelectSize(3) and the
            // two-argument setShowPeilv(false, true).
            ballFactory!!.prepareBallFactory()
                    .setPeilv(peilv)
                    .setMWanfaType(wanfaType)
                    .setMin(0).setMax(27)
                    .setRow(1)
                    .setShowPeilv(false,true)
                    .setMaxSelectSize(3)
                    .setShape(ballFactory.SHAPE_CIRCLE)
                    .createBalls()
        }
    }
}

private fun setPcddDoublePlay(ballFactory: BallFactory?, peilv: String, wanfaType: Int, playName: String) {
    // Builds fourteen entries with empty value strings at indices 0 to 13. The fourth argument is
    // 0 for the first ten and 1 for the last four. The title passed below has two pipe-separated
    // parts, used with setRow(2).
    val list = mutableListOf<BallXQBean>()
    list.add(BallXQBean(0, "", "大", 0))
    list.add(BallXQBean(1, "", "小", 0))
    list.add(BallXQBean(2, "", "单", 0))
    list.add(BallXQBean(3, "", "双", 0))
    list.add(BallXQBean(4, "", "大单", 0))
    list.add(BallXQBean(5, "", "小单", 0))
    list.add(BallXQBean(6, "", "大双", 0))
    list.add(BallXQBean(7, "", "小双", 0))
    list.add(BallXQBean(8, "", "极大", 0))
    list.add(BallXQBean(9, "", "极小", 0))

    list.add(BallXQBean(10, "", "红波", 1))
    list.add(BallXQBean(11, "", "绿波", 1))
    list.add(BallXQBean(12, "", "蓝波", 1))
    list.add(BallXQBean(13, "", "豹子", 1))
    ballFactory!!.prepareBallFactory()
            .setMWanfaType(wanfaType)
            .setShape(ballFactory.SHAPE_CIRCLE)
            .setRow(2)
            .setRepeate(false)
            .setNumByXq(true)
            .setPeilv(peilv)
            .setShowPeilv(true)
            .setMin(0)
            .setXiangQing(list)
            .setTitleContent("特码大小单双|色波/豹子")
            .createBalls()
}


 /**
  * Reads cached rows whose urlType is GameList and maps each one, in stored order, into a new
  * HomeSpeciesBean. When no rows are cached, it returns an empty list.
  */
 fun ChangeBallCacheGameLists(): List<HomeSpeciesBean> {
    val list = mutableListOf<HomeSpeciesBean>()
    val dao = GameListInfoDao()
    val findhomeMsgList = dao.findListByKeyValues("urlType", "GameList")
    if (!findhomeMsgList.isEmpty()) {
        var index = 0;
        var size = findhomeMsgList.size
        while (index < size) {
            val bean = findhomeMsgList[index]
            val speciesBean = HomeSpeciesBean()
            updateGameBean(speciesBean, bean)
            list.add(speciesBean)
            index++
        }
    }
    return list
}

/**
 * Copies the same seventeen fields that initGameBean writes. urlType is the only field written
 * there that is not copied back.
 */
private fun updateGameBean(tergetBean: HomeSpeciesBean, cacheBean: GameListInfo) {
    tergetBean.isMore = cacheBean.isMore
    tergetBean.enable = cacheBean.enable
    tergetBean.game_id = cacheBean.game_id
    tergetBean.game_name = cacheBean.game_name
    tergetBean.help = cacheBean.help
    tergetBean.hot = cacheBean.hot
    tergetBean.icon = cacheBean.icon
    tergetBean.js_tag = cacheBean.js_tag
    tergetBean.lock_time = cacheBean.lock_time
    tergetBean.pinlv = cacheBean.pinlv
    tergetBean.qishu = cacheBean.qishu
    tergetBean.speed = cacheBean.speed
    tergetBean.tag = cacheBean.tag
    tergetBean.tip = cacheBean.tip
    tergetBean.yearid = cacheBean.yearid
    tergetBean.type = cacheBean.type
    tergetBean.play_type = cacheBean.play_type
}

 /**
  * Builds one GameListInfo per input bean, in input order, and writes them all in a single
  * addOrUpdate call. An empty input still makes that call, with an empty list.
  */
 fun saveGameList(datas: List<HomeSpeciesBean>) {
    val list = mutableListOf<GameListInfo>()
    val count = datas.size
    for (index in 0 until count) {
        val bean = datas[index]
        val infoBean = GameListInfo()
        initGameBean(infoBean, bean)
        list.add(infoBean)
    }
    GameListInfoDao().addOrUpdate(list)
}

private fun initGameBean(cacheBean: GameListInfo, soureBean: HomeSpeciesBean) {
    cacheBean.isMore = soureBean.isMore
    cacheBean.enable = soureBean.enable
    cacheBean.game_id = soureBean.game_id
    cacheBean.game_name = soureBean.game_name
    cacheBean.help = soureBean.help
    cacheBean.hot = soureBean.hot
    cacheBean.icon = soureBean.icon
    cacheBean.js_tag = soureBean.js_tag
    cacheBean.lock_time = soureBean.lock_time
    // This fixed tag is what ChangeBallCacheGameLists filters on; rows saved without it would not
    // be read back.
    cacheBean.urlType = "GameList"
    cacheBean.pinlv = soureBean.pinlv
    cacheBean.qishu = soureBean.qishu
    cacheBean.speed = soureBean.speed
    cacheBean.tag = soureBean.tag
    cacheBean.tip = soureBean.tip
    cacheBean.yearid = soureBean.yearid
    cacheBean.type = soureBean.type
    cacheBean.play_type = soureBean.play_type
}
