/*
 * Parses a JSON string into an instance of the given class with Gson. It returns null for null or
 * blank input, and on any parse exception it shows a short toast and logs the error before
 * returning null.
 */
package co.galrilor.android.plugin.lottery.repository

import android.util.Log
import android.widget.Toast

import co.galrilor.android.commonlib.utils.CommonInit

import com.google.gson.Gson

/**
 * Json 转object
 */
fun <T> Lottery_JsonCoverObject(json: String?, clazz: Class<T>): T? {
    return try {
        val result: T?
        if (json == null || json.isBlank()) {
            return null
        }
        val gson = Gson()
        result = gson.fromJson(json, clazz)
       result
    } catch (e: Exception) {
        Toast.makeText(CommonInit.ctx, "数据解析失败！", Toast.LENGTH_SHORT).show()
        Log.d("err-----------", "" + e.toString())
        null
    }
}
