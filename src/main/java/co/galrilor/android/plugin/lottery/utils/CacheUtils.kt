/*
 * Reads and writes local database caches for lottery play types, the bet cart, odds lists and the
 * game list, plus a per-user bet counter kept through LoginUtil. Reads go through the DAOs, and
 * stored JSON text is turned back into entry objects with FormAuthUtil.jsonToArrayList. Writes
 * serialise with Gson or toString and hand a table bean to addOrUpdate. Cached rows carry a
 * timestamp that callers can pass to CacheUtils_isTimeOut to decide whether to refetch. The list
 * readers each return a new ArrayList, which is empty when nothing is found.
 */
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
 * Only the first cached row is decoded and any later rows are ignored; a null or empty jsonlist
 * yields an empty list.
 */
fun CacheUtils_getCacheLotteryWanfa(cacheList: List<LotteryWanfaBean>): List<Wanfa> {
    val target = ArrayList<Wanfa>()
    if (cacheList.isNotEmpty() && !cacheList[0].jsonlist.isNullOrEmpty()) {
        val list = FormAuthUtil.jsonToArrayList<Wanfa>(cacheList[0].jsonlist, Wanfa::class.java)
        target.addAll(list)
    }
    return target
}

/**
 * Returns the rows whose js_tag column matches; CacheUtils_getCacheLotteryWanfa decodes the first
 * of them.
 */
fun CacheUtils_getCacheLottery(js_tag: String): List<LotteryWanfaBean> {
    val target = ArrayList<LotteryWanfaBean>()

    val cacheList = LotteryWanfaDao().findListByKeyValues("js_tag", js_tag)
    if (cacheList.isNotEmpty()) {
        target.addAll(cacheList)
    }
    return target
}

/**
 * The whole list is stored as one JSON row keyed by the first element's js_tag. Nothing is written
 * when the list or that tag is null or empty.
 */
fun CacheUtils_saveCacheLotteryWanfa(currTime: Long, list: List<Wanfa>?) {
    if (list.isNullOrEmpty()) {
        return
    }
    val json = Gson().toJson(list)
    val js_tag = list[0].js_tag
    if (js_tag.isNullOrEmpty()) {
        return
    }
    val bean = LotteryWanfaBean(js_tag, currTime, json)
    // The bean is passed to delete before addOrUpdate, so the write follows a removal call for the
    // same bean.
    LotteryWanfaDao().delete(bean)
    LotteryWanfaDao().addOrUpdate(bean)
}

fun CacheUtils_getCacheBuyCar(uid: Int): List<CommitSubmitBean> {
    val target = ArrayList<CommitSubmitBean>()
    // The cart row is looked up by its id column, which holds the user id as a string; a missing
    // row leaves the result empty.
    val bean = BuyCarDao().findByKeyValues("id", "" + uid) as BuyCarBean?
    bean?.let {
        val list = FormAuthUtil.jsonToArrayList<CommitSubmitBean>(it.jsonlist, CommitSubmitBean::class.java)
        target.addAll(list)
    }
    return target
}

fun CacheUtils_saveCacheBuyCar(uid: Int, mTime: Long, beanList: MutableList<CommitSubmitBean>) {
    // The list's toString output is stored as jsonlist, and CacheUtils_getCacheBuyCar later parses
    // that text with jsonToArrayList.
    val bean = BuyCarBean(uid, mTime, beanList.toString())
    // deleteAll runs first, so every earlier cart row, including other users' rows, is cleared
    // before this row is written.
    BuyCarDao().deleteAll()
    BuyCarDao().addOrUpdate(bean)
}

fun CacheUtils_savePeilvList(gameid: Int, userid: Int, mTime: Long, beanList: MutableList<Peilvbean>) {
    // Odds are keyed by game id and user id together; the list's toString output becomes the
    // jsonlist that CacheUtils_getPeilvList reads back.
    val peilv = Peilv(gameid, userid, mTime, beanList.toString())
    PeilvDao().addOrUpdate(peilv)
}

fun CacheUtils_getPeilvList(gameid: Int, userid: Int): List<Peilvbean> {
    val target = ArrayList<Peilvbean>()
    // Both gameid and userid must match, and both are passed as strings.
    val peilvbean = PeilvDao().findByKeyValues("gameid", "" + gameid, "userid", "" + userid) as Peilv?
    peilvbean?.let {
        val list = FormAuthUtil.jsonToArrayList<Peilvbean>(it.jsonlist, Peilvbean::class.java)
        target.addAll(list)
    }
    return target
}

/**
 * Decodes a Peilv that is already loaded, such as one from CacheUtils_getPeilvCacheBean, and skips
 * decoding when jsonlist is null or empty.
 */
fun CacheUtils_getPeilvList(cacheBean: Peilv): List<Peilvbean> {
    val target = ArrayList<Peilvbean>()
    val jsonlist = cacheBean.jsonlist
    if (!jsonlist.isNullOrEmpty()) {
        val list = FormAuthUtil.jsonToArrayList<Peilvbean>(cacheBean.jsonlist, Peilvbean::class.java)
        target.addAll(list)
    }
    return target
}

fun CacheUtils_getPeilvCacheBean(gameid: Int, userid: Int): Peilv {
    // Never returns null: when no row is found, a default Peilv() is returned.
    return PeilvDao().findByKeyValues("gameid", "" + gameid, "userid", "" + userid) as Peilv? ?: Peilv()
}

/**
 * Compares the whole minutes elapsed since time, in epoch milliseconds, with outTime, which
 * defaults to 10. Example: a stamp 25 minutes old gives 1,500,000 ms, /1000 = 1500, /60 = 25, and
 * 25 >= 10 returns true. A stamp 9 minutes 59 seconds old truncates to 9 and returns false.
 */
fun CacheUtils_isTimeOut(time: Long, outTime: Int = 10): Boolean {
    val differValue = (System.currentTimeMillis() - time) / 1000 / 60
    Log.d("sfsdfsfsdf", "isTimeOut========isTimeOut=======   $differValue       ${differValue >= 10}")
    if (differValue >= outTime) {
        return true
    }
    return false
}

fun CacheUtils_clearCacheBuyCar() {
    BuyCarDao().deleteAll()
}

/**
 * Rebuilds game beans from the rows whose urlType is GameList, which is the value
 * CacheUtils_initGameBean sets on every saved row.
 */
fun CacheUtils_getCacheGameLists(): List<HomeSpeciesBean> {
    val target = ArrayList<HomeSpeciesBean>()
    val cacheBeans = GameListInfoDao().findListByKeyValues("urlType", "GameList")
    if (cacheBeans.isNotEmpty()) {
        for (i in cacheBeans.indices) {
            val cacheBean = cacheBeans[i]
            val bean = HomeSpeciesBean()
            CacheUtils_updateGameBean(bean, cacheBean)
            target.add(bean)
        }
    }
    return target
}

/**
 * Copies each field from the cache row to the entry bean. It mirrors CacheUtils_initGameBean, so a
 * field added to one should also be added to the other.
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

fun CacheUtils_saveGameList(datas: List<HomeSpeciesBean>) {
    val target = ArrayList<GameListInfo>()
    for (i in datas.indices) {
        val targetBean = GameListInfo()
        CacheUtils_initGameBean(targetBean, datas[i])
        target.add(targetBean)
    }
    // All the rows are written through a single addOrUpdate call that takes the whole list.
    GameListInfoDao().addOrUpdate(target)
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
    // This tag is the filter CacheUtils_getCacheGameLists uses, so rows without it are not read
    // back.
    cacheBean.urlType = "GameList"
    cacheBean.pinlv = soureBean.pinlv
    cacheBean.qishu = soureBean.qishu
    cacheBean.speed = soureBean.speed
    cacheBean.tag = soureBean.tag
    cacheBean.tip = soureBean.tip
    cacheBean.yearid = soureBean.yearid
    cacheBean.type = soureBean.type
}

/**
 * Keeps a per-user JSON list of bet counts per game under the key uid + "tongjixiazhu" in
 * LoginUtil's cache. It increments the current game's count, or adds the game with a count of 1.
 */
fun CacheUtils_saveTimesToCache(currUid: Int, currentGameId: Int) {
    val targetList = mutableListOf<WanfaTongjiBean>()
    val tongjiCache = LoginUtil.getCacheValue("$currUid" + "tongjixiazhu")
    if (!tongjiCache.isNullOrEmpty()) {
        val list = FormAuthUtil.jsonToArrayList<WanfaTongjiBean>(tongjiCache.toString(), WanfaTongjiBean::class.java)
        list?.let {
            targetList.addAll(it)
        }
        // Example: with [(5,2),(7,1)] stored, game 7 matches at index 1 and becomes (7,2). Game 9
        // matches nothing, so (9,1) is appended at the last index. The range is fixed before the
        // loop starts, so the appended entry is never revisited.
        for (i in targetList.indices) {
            if (currentGameId == targetList[i].gameid) {
                targetList[i].number += 1
                break
            } else if (i == targetList.size - 1) {
                targetList.add(WanfaTongjiBean(currentGameId, 1))
            }
        }
    } else {
        targetList.add(WanfaTongjiBean(currentGameId, 1))
    }
    val json = Gson().toJson(targetList)
    // The whole list is rewritten under the same key.
    LoginUtil.setCacheValue("$currUid" + "tongjixiazhu", json)
}
