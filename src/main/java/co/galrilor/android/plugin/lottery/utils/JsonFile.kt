/*
 * Stores JSON strings as text files named after a cache key, under an "sp_dir" folder in the app's
 * external cache directory; getFile builds the path used by both writeJson and readJson, and a
 * missing file reads back as an empty string.
 */
package co.galrilor.android.plugin.lottery.utils

import co.galrilor.android.commonlib.utils.CommonInit

import java.io.File

object JsonFile {
    val GET_CP_LOG_LIST_CACHE = "getCPLogListCache_"//获取彩票最新开奖缓存
    val GET_KJ_CP_LOG_CACHE = "getKjCpLogCache_"//获取彩票开奖记录缓存

    fun getFile(fileName: String): File {
        val file = File(CommonInit.ctx.getExternalCacheDir().absolutePath + File.separator + "sp_dir", fileName + ".txt")
        return file
    }

    //写文件
    fun writeJson(json: String, fileName: String) {
        try {
            val fileLog = getFile(fileName)
            // Parent folders are created first so the write succeeds on first use; any failure is
            // only printed, so callers never see an exception.
            fileLog.parentFile.mkdirs()
            fileLog.createNewFile()
            fileLog.writeText(json)
        } catch (e: Exception) {
            println(e)
        }
    }

    //读文件
    fun readJson(fileName: String): String {
        var json = ""
        val fileLog = getFile(fileName)
        json = if (!fileLog.exists()) {
            ""
        } else {
            fileLog.readText()
        }
        return json
    }
}
