/*
 * Caches lottery draw data as JSON through JsonFile, one file per key prefix plus tag. The save
 * functions serialize lists with Gson, and the get functions return null when the file is absent
 * or empty. Saving the latest-draw list turns each countdown into an absolute deadline, so a later
 * check can pick the first entry whose deadline is still ahead.
 */
package co.galrilor.android.plugin.lottery.utils

import co.galrilor.android.commonlib.utils.FormAuthUtil
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.factory.bean.Next
import co.galrilor.android.plugin.lottery.factory.bean.Prev

import com.google.gson.Gson

/**
 * 提供 彩票开奖数据 缓存的 操作 类
 */

fun getCPLogCacheList(tag: String): List<CpLogInfo>? {
    val json = JsonFile.readJson(JsonFile.GET_CP_LOG_LIST_CACHE + tag)
    if (json.isNotEmpty()) {
        return FormAuthUtil.jsonToArrayList(json, CpLogInfo::class.java)
    } else {
        return null;
    }
}

fun getKjCpLogList(tag: String): List<Prev>? {
    val json = JsonFile.readJson(JsonFile.GET_KJ_CP_LOG_CACHE + tag)
    if (json.isNotEmpty()) {
        return FormAuthUtil.jsonToArrayList(json, Prev::class.java)
    } else {
        return null
    }
}

/**
 * 校验缓存是否有效，并返回当前缓存对应播放的i下标
 * 返回第一个 distancetime 晚于当前时间的下标，没有则返回 -1
 */
fun checkCPLogCacheIsEffective(cacheList: List<CpLogInfo>): Int {
    // Only the first CpLogInfo in the list is examined; its next entries are scanned in list
    // order.
    val cpLogInfo = cacheList[0]
    if (cpLogInfo == null || cpLogInfo.next.isEmpty()) return -1
    val res = cpLogInfo.next.size
    for (k in 0 until res) {
        if (cpLogInfo.next[k].distancetime > System.currentTimeMillis()) {
            return k
        }
    }
    return -1
}

fun saveCpLogListDataToCache(cacheList: List<CpLogInfo>, tag: String) {
    try {
        if (cacheList.isEmpty()) return
        val next = cacheList[0].next
        if (next == null || next.isEmpty()) return
        var k = 0
        val res = next.size
        while (k < res) {
            // Converts remaining seconds into an absolute time in milliseconds: with stopless 90
            // and current time T, distancetime becomes T + 90000. This changes the passed objects
            // before they are written.
            next[k].distancetime = System.currentTimeMillis() + next[k].stopless * 1000
            k++
        }
        JsonFile.writeJson(Gson().toJson(cacheList), JsonFile.GET_CP_LOG_LIST_CACHE + tag)
    } catch (e: Exception) {

    }
}

/**
 * 校验开奖记录列表缓存数据是否有效
 * 校验方式：当前期数 减 缓存期数大于1
 */
fun checkKJCPLogCacheIsEffective(cvPos: Int, cpLogInfo: CpLogInfo?, cacheList: List<Prev>): Boolean {
    try {
        if (cpLogInfo?.next != null) {
            val n = cpLogInfo.next.size
            if (cpLogInfo.next[cvPos] != null) {
                return if (cacheList.isNotEmpty()) {
                    // Issue numbers are compared as longs: current 1005 and cached 1003 give 2, so
                    // the result is true. A non-numeric issue or an out-of-range cvPos lands in
                    // the catch and yields false.
                    cpLogInfo.next[cvPos].qishu.toLong() - cacheList[0].qishu.toLong() > 1//当前期数 减 缓存期数大于1
                } else false
            }
        }
        return false
    } catch (e: Exception) {
        return false
    }
}

fun saveKjCpLogDataToCache(cacheList: List<Prev>, tag: String) {
    try {
        JsonFile.writeJson(Gson().toJson(cacheList), JsonFile.GET_KJ_CP_LOG_CACHE + tag)
    } catch (e: Exception) {
    }
}
