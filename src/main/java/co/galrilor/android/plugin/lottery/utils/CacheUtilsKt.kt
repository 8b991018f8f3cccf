/*
 * Top-level helpers that save lottery data to local database tables and read it back as entry
 * beans. Each list is kept as a single text column per row: play types keyed by js_tag, the cart
 * by user id, and odds by game and user. Reads parse that text with FormAuthUtil.jsonToArrayList
 * into a new ArrayList, so a missing row comes back as an empty list. Game menu beans are copied
 * field by field to and from GameListInfo rows tagged urlType "GameList". A minute-based expiry
 * check and a per-user, per-game bet counter stored in LoginUtil's key-value cache round out the
 * helpers.
 */
@file:JvmName("CacheUtilsKt")

package co.galrilor.android.plugin.lottery.utils

import android.util.Log

import co.galrilor.android.commonlib.db.table.BuyCarBean
import co.galrilor.android.commonlib.db.table.BuyCarDao
import co.galrilor.android.commonlib.db.table.GameListInfo
import co.galrilor.android.commonlib.db.table.GameListInfoDao
import co.galrilor.android.commonlib.db.table.LotteryWanfaBean
import co.galrilor.android.commonlib.db.table.LotteryWanfaDao
import co.galrilor.android.commonlib.db.table.Peilv
import co.galrilor.android.commonlib.db.table.PeilvDao
import co.galrilor.android.commonlib.utils.FormAuthUtil
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean
import co.galrilor.android.plugin.lottery.entry.Peilvbean
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.entry.WanfaTongjiBean
import co.galrilor.android.test.login.LoginUtil

import com.google.gson.Gson

/**
 * Only the first cached row is parsed, so any further rows are ignored. An empty input or a null
 * or empty jsonlist yields an empty list.
 */
fun CacheUtils_getCacheLotteryWanfa(cacheList: List<LotteryWanfaBean>): List<Wanfa> {
    val list = ArrayList<Wanfa>()
    if (cacheList.isNotEmpty()) {
        if (!cacheList[0].jsonlist.isNullOrEmpty()) {
            val tempFlist =
                FormAuthUtil.jsonToArrayList(cacheList[0].jsonlist, Wanfa::class.java)
            list.addAll(tempFlist)
        }
    }
    return list
}




/**
 * 按 js_tag 获取玩法缓存列表
 */
fun CacheUtils_getCacheLottery(js_tag: String): List<LotteryWanfaBean> {
    val cacheBean = ArrayList<LotteryWanfaBean>()
    // The DAO result is copied into a new ArrayList, which stays empty when no row has this
    // js_tag.
    val list = LotteryWanfaDao().findListByKeyValues("js_tag", js_tag)
    if (list.isNotEmpty()) {
        cacheBean.addAll(list)
    }
    return cacheBean
}



/**
 * 保存赔率缓存信息
 */
fun CacheUtils_saveCacheLotteryWanfa(currTime: Long, list: List<Wanfa?>?) {
    // A null or empty list saves nothing.
    if (!list.isNullOrEmpty()) {
        val json = Gson().toJson(list)
        // The row key comes from the first element's js_tag, and the whole list is stored under
        // it. A null first element throws here because of !!, and a null or empty tag skips the
        // save.
        val currJsTag = list[0]!!.js_tag
        if (!currJsTag.isNullOrEmpty()) {
            val bean = LotteryWanfaBean(currJsTag, currTime, json)
            LotteryWanfaDao().delete(bean)
            LotteryWanfaDao().addOrUpdate(bean)
        }
    }
}



fun CacheUtils_getCacheBuyCar(uid: Int): MutableList<CommitSubmitBean> {
    val list = ArrayList<CommitSubmitBean>()
    // Finds the cart row whose id column equals uid. With no row, an empty list is returned.
    val listJson = BuyCarDao().findByKeyValues("id", uid.toString()) as BuyCarBean?
    if (listJson != null) {
        val tempFlist = FormAuthUtil.jsonToArrayList(listJson!!.jsonlist, CommitSubmitBean::class.java)
        list.addAll(tempFlist)
    }
    return list
}

/**
 * 【缓存用户购物车数据】
 * @param uid
 * @param mTime
 * @param beanList
 */
fun CacheUtils_saveCacheBuyCar(uid: Int, mTime: Long, beanList: List<CommitSubmitBean?>) {
    // The list is stored through toString(), not Gson. CacheUtils_getCacheBuyCar parses this text
    // as JSON, so CommitSubmitBean's toString output decides what can be read back.
    val bean =
        BuyCarBean(uid, mTime, beanList.toString())
    // Clearing the whole table first leaves only this one cart row afterwards.
    BuyCarDao().deleteAll()
    BuyCarDao().addOrUpdate(bean)
}

/**
 * 存储赔率到本地
 *
 * @param gameid
 * @param userid
 * @param mTime
 * @param beanList
 */
fun CacheUtils_savePeilvList(gameid: Int, userid: Int, mTime: Long, beanList: List<Peilvbean?>) {
    // As with the cart, the stored text is the list's toString() output. CacheUtils_getPeilvList
    // later parses it as JSON.
    val bean = Peilv(gameid, userid, mTime, beanList.toString())
    PeilvDao().addOrUpdate(bean)
}

/**
 * 获取本地缓存赔率
 *
 * @param gameid
 * @param userid
 * @return
 */
fun CacheUtils_getPeilvList(gameid: Int, userid: Int): List<Peilvbean> {
    val list = ArrayList<Peilvbean>()
    // The row must match both gameid and userid. With no match, an empty list is returned.
    val cacheBean =  PeilvDao().findByKeyValues("gameid",gameid.toString(),"userid", userid.toString()) as Peilv?
    if (cacheBean != null) {
        val tempFlist = FormAuthUtil.jsonToArrayList(cacheBean!!.jsonlist, Peilvbean::class.java)
        list.addAll(tempFlist)
    }
    return list
}

/**
 * Parses a row that is already loaded, such as one from CacheUtils_getPeilvCacheBean. A null or
 * empty jsonlist gives an empty list.
 */
fun CacheUtils_getPeilvList(cacheBean: Peilv): List<Peilvbean> {
    val list = ArrayList<Peilvbean>()
    if (!cacheBean.jsonlist.isNullOrEmpty()) {
        val tempFlist = FormAuthUtil.jsonToArrayList(cacheBean!!.jsonlist, Peilvbean::class.java)
        list.addAll(tempFlist)
    }
    return list
}


/**
 * 获取本地缓存赔率
 *
 */
fun CacheUtils_getPeilvCacheBean(gameid: Int, userid: Int): Peilv {
    // Never returns null. With no matching row, a new default Peilv() is returned instead.
    var cacheBean =  PeilvDao().findByKeyValues("gameid",gameid.toString(),"userid", userid.toString()) as Peilv?
    if (cacheBean == null) {
        cacheBean = Peilv()
    }
    return cacheBean
}


/**
 * 缓存是否过期
 * @param time 缓存时间戳
 * @param outTime 如传入值，则对此值进行 分钟 判定，如未传值则使用默认值
 */
fun CacheUtils_isTimeOut(time: Long, outTime: Int = 10): Boolean {
    val timer = System.currentTimeMillis() - time
    // Integer division truncates to whole minutes. For example, 9 min 59 s elapsed gives 9, which
    // is not timed out with the default 10, while exactly 10 min gives true. A time in the future
    // gives zero or a negative value, so it never times out.
    val isTimeOut = timer / 1000 / 60

    // The logged comparison always uses 10, whatever outTime is.
    Log.d("sfsdfsfsdf","isTimeOut========isTimeOut=======   $isTimeOut       ${isTimeOut >= 10}")

    return if (isTimeOut >= outTime) {
        true
    } else false
}

/**
 * 清除本地缓存[购物车数据]
 */
fun CacheUtils_clearCacheBuyCar() {
    BuyCarDao().deleteAll()
}

fun CacheUtils_getCacheGameLists(): List<HomeSpeciesBean> {
    var results = ArrayList<HomeSpeciesBean>()
    // Only rows with urlType "GameList" are returned, and CacheUtils_initGameBean sets that value
    // on save.
    var cacheInfos = GameListInfoDao().findListByKeyValues("urlType", "GameList")
    if (!cacheInfos.isNullOrEmpty()) {
        for (i in cacheInfos.indices) {
            var cacheBean = cacheInfos[i]
            var tempBean = HomeSpeciesBean()
            CacheUtils_updateGameBean(tempBean, cacheBean)
            results.add(tempBean)
        }
    }
    return results

}

/**
 * Copies every field except urlType, which HomeSpeciesBean does not receive.
 */
private fun CacheUtils_updateGameBean(tergetBean: HomeSpeciesBean, cacheBean: GameListInfo) {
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
}

/**
 * 缓存首页游戏菜单
 */
fun CacheUtils_saveGameList(datas: List<HomeSpeciesBean>) {
    val cacheLists = ArrayList<GameListInfo>()
    for (i in datas.indices) {
        val gameListInfo = GameListInfo()
        val bean = datas[i]
        CacheUtils_initGameBean(gameListInfo, bean)
        cacheLists.add(gameListInfo)
    }
    // All converted rows are passed to the DAO in one batch call.
    GameListInfoDao().addOrUpdate(cacheLists)
}

private fun CacheUtils_initGameBean(cacheBean: GameListInfo, soureBean: HomeSpeciesBean) {
    cacheBean.isMore = soureBean.isMore
    cacheBean.enable = soureBean.enable
    cacheBean.game_id = soureBean.game_id
    cacheBean.game_name = soureBean.game_name
    cacheBean.help = soureBean.help
    cacheBean.hot = soureBean.hot
    cacheBean.icon = soureBean.icon
    cacheBean.js_tag = soureBean.js_tag
    cacheBean.lock_time = soureBean.lock_time
    cacheBean.urlType = "GameList"
    cacheBean.pinlv = soureBean.pinlv
    cacheBean.qishu = soureBean.qishu
    cacheBean.speed = soureBean.speed
    cacheBean.tag = soureBean.tag
    cacheBean.tip = soureBean.tip
    cacheBean.yearid = soureBean.yearid
    cacheBean.type = soureBean.type
}


fun CacheUtils_saveTimesToCache(currUid: Int, currentGameId: Int) {
    val list = java.util.ArrayList<WanfaTongjiBean>()
    // The key is the uid followed by "tongjixiazhu", so uid 7 uses "7tongjixiazhu".
    val cache = LoginUtil.getCacheValue(currUid.toString() + "tongjixiazhu")
    if (cache != null && !cache.isNullOrEmpty()) {
        val newList = FormAuthUtil.jsonToArrayList(cache.toString(), WanfaTongjiBean::class.java)
        if (newList != null) {
            list.addAll(newList)
        }

        // The range is fixed before the loop runs, so an appended entry is never visited. For
        // example, with [{3,2},{5,1}], game 5 becomes {5,2}, and game 8 appends {8,1} when the
        // last index is reached. If the cache parses to an empty list, the loop body never runs
        // and nothing is added.
        for (i in 0 until list.size) {
            if (currentGameId == list[i].gameid) {
                val bean = list[i]
                bean.number += 1
                break
            } else if (i == list.size - 1) {
                list.add(WanfaTongjiBean(currentGameId, 1))
            }
        }
    } else
        list.add(WanfaTongjiBean(currentGameId, 1))

    // The whole list is written back as Gson JSON under the same key.
    val json = Gson().toJson(list)
    LoginUtil.setCacheValue(currUid.toString() + "tongjixiazhu", json)

}
