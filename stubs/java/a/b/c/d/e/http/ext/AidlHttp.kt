// Stand-in for the http plug-in's local transport (exec): POSTs the request's fields, with the signed-in
// uid and token, as a form to the endpoint in Preference "lottery-api-url"; callbacks run on the main thread.
@file:JvmName("AidlHttp")

package a.b.c.d.e.http.ext

import a.b.c.d.e.http.BXRequest
import a.b.c.d.e.http.HttpCallBack
import a.b.c.d.e.http.utils.HttpUtils
import a.b.c.d.e.http.utils.ThreadPoolUtils
import co.galrilor.android.commonlib.utils.Preference
import co.galrilor.android.test.login.LoginUtil
import com.google.gson.JsonParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

fun exec(req: BXRequest, cb: HttpCallBack) = AidlHttpKt.exec(req, cb)

@JvmName("execRequest")
fun BXRequest.exec(cb: HttpCallBack) = AidlHttpKt.exec(this, cb)

object AidlHttpKt {
    fun exec(req: BXRequest, cb: HttpCallBack) = ThreadPoolUtils.execute {
        val body = try {
            post(req)
        } catch (e: IOException) {
            HttpUtils.post { cb.onFail(req.obj, "" + e) }
            return@execute
        }
        val msg = runCatching { JsonParser.parseString(body).asJsonObject.get("msg").asInt }.getOrNull()
        HttpUtils.post { if (msg == 40000) cb.on40000Page(req.obj) else cb.onSuccess(req.obj, body) }
    }

    private fun post(req: BXRequest): String {
        val fields = req.paramMap + mapOf("uid" to LoginUtil.getCacheValue("User-uid"), "token" to LoginUtil.getCacheValue("User-token"))
        val form = fields.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
        val c = URL(Preference.spGetString("lottery-api-url", "http://127.0.0.1:18080/")).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        if (c.responseCode != 200) throw IOException("HTTP " + c.responseCode)
        return c.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
    }
}
