// Stand-in for the lottery game server and the OSS image host (neither is rebuilt here): answers the nine
// actions on a loopback port from standin/lottery.json, the clock and the issue number; serves placeholder PNGs.
package standin

import co.galrilor.android.plugin.lottery.calczhushu.*
import co.galrilor.android.plugin.lottery.entry.CommitResult
import co.galrilor.android.plugin.lottery.entry.Lottery
import co.galrilor.android.plugin.lottery.entry.Peilvbean
import co.galrilor.android.plugin.lottery.entry.PlayConfigUpdateResult
import co.galrilor.android.plugin.lottery.entry.PlayList
import co.galrilor.android.plugin.lottery.entry.Submenu
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.factory.bean.Next
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

object LotteryServer {
    private class Game(val game_id: String, val game_name: String, val js_tag: String, val tag: String, val speed: String,
                       val lock_time: String, val yearid: String, val period: Long, val balls: String, val fanli: String,
                       val mask: List<Int>?, val pos: List<Int>?, val single: List<Int>?)
    private class Sub(val name: String, val rule: String, val plays: List<List<Any>>)
    private class Fam(val name: String, val official: Int, val subs: List<Sub>)
    private class Data(val timestamp: Long, val games: List<Game>, val plays: Map<String, List<Fam>>)
    private class User(val token: String, var balance: Double)

    private val gson = Gson()
    private val data = gson.fromJson(InputStreamReader(LotteryServer::class.java.getResourceAsStream("/standin/lottery.json")!!, Charsets.UTF_8), Data::class.java)
    private val users = ConcurrentHashMap<String, User>()
    private val formTokens = ConcurrentHashMap.newKeySet<String>()
    private val zone = ZoneOffset.ofHours(8)
    private const val DAILY_AT = 21 * 3600 + 1800L // daily games draw at 21:30 (UTC+8)
    private val image = Regex("(lucky_ball|poker)_\\w*\\.png")
    private var server: HttpServer? = null

    /** Starts on 127.0.0.1:[port] (0 = any free port) and returns the port. */
    @JvmStatic
    fun start(port: Int): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return s.address.port
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Signs [uid] in with [token] (the host's "User-uid"/"User-token") and sets the balance. */
    @JvmStatic
    fun setUser(uid: String, token: String, balance: Double) {
        users[uid] = User(token, balance)
    }

    @JvmStatic
    fun balance(uid: String): Double? = users[uid]?.balance

    /** Arguments: [port [uid token balance]]. */
    @JvmStatic
    fun main(args: Array<String>) {
        if (args.size >= 4) setUser(args[1], args[2], args[3].toDouble())
        println("lottery server on http://127.0.0.1:" + start(args.firstOrNull()?.toInt() ?: 18080) + "/")
    }

    private fun handle(x: HttpExchange) {
        val name = x.requestURI.path.substringAfterLast('/')
        val body = when {
            x.requestMethod == "POST" -> gson.toJson(answer(form(x))).toByteArray()
            image.matches(name) -> png(name)
            else -> null
        }
        if (body == null) {
            x.sendResponseHeaders(404, -1)
        } else {
            x.responseHeaders.set("Content-Type", if (x.requestMethod == "POST") "application/json; charset=utf-8" else "image/png")
            x.sendResponseHeaders(200, body.size.toLong())
            x.responseBody.write(body)
        }
        x.close()
    }

    private fun form(x: HttpExchange) = String(x.requestBody.readBytes(), Charsets.UTF_8).split("&").filter { it.isNotEmpty() }
        .associate { val kv = it.split("=", limit = 2); URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8") }

    private fun reply(msg: Int, param: String, data: Any? = null) = mapOf("msg" to msg, "param" to param, "data" to data)

    private fun user(f: Map<String, String>) = users[f["uid"]]?.takeIf { it.token.isNotEmpty() && it.token == f["token"] }

    private fun answer(f: Map<String, String>): Any {
        val now = System.currentTimeMillis() / 1000
        if (f["ac"] == "getGameListAtin") return reply(0, "", data.games.map {
            gson.toJsonTree(it).asJsonObject.apply { addProperty("type", "1"); addProperty("enable", "1") }
        })
        val g = data.games.find { it.tag == f["tag"] || it.js_tag == f["js_tag"] || it.game_id == f["gameid"] || it.game_id == f["id"] }
            ?.takeIf { it.js_tag in data.plays } ?: return reply(20001, "彩种不存在") // other plug-ins' games: listed only
        return when (f["ac"]) {
            "getGamePlayConfig" -> reply(0, "", Lottery(data.timestamp).apply { list = wanfa(g) })
            "getPlayConfigUpdate" -> reply(0, "", PlayConfigUpdateResult(if (f["last_time"] == "${data.timestamp}") 0 else 1))
            "getPeilvConfig" -> if (user(f) == null) reply(40000, "请重新登录") else reply(0, "", peilv(g))
            "getPeilvNoLogin" -> reply(0, "", peilv(g))
            "getCplogList" -> reply(0, "", listOf(CpLogInfo(g.game_id.toInt(), g.game_name, g.js_tag, g.tag, 1, g.speed.toInt(), g.lock_time.toInt(),
                next = MutableList(10) { val open = nextOpen(g, now) + it * g.period; val stop = open - g.lock_time.toLong()
                    Next(qishu(g, open), open, now, stop, stop - now) },
                prev = drawn(g, now, 5))))
            "getKjCpLog" -> reply(0, "", drawn(g, now, f["pcount"]!!.toInt()))
            "getKjBallsByQishu" -> f["qishu"]!!.let { q -> reply(0, "", listOf(Prev(q, if ((openOf(g, q) ?: Long.MAX_VALUE) <= now) draw(g, q) else ""))) }
            "userSubmitTouzhu" -> submit(g, f, now)
            else -> reply(20001, "未知请求")
        }
    }

    private fun wanfa(g: Game) = data.plays[g.js_tag]!!.mapIndexed { i, fam ->
        val famId = (i + 1) * 100
        Wanfa(g.game_id.toInt(), famId, 0, g.js_tag, fam.name, 0, fam.official, false, fam.subs.mapIndexed { j, sub ->
            Submenu(g.js_tag, famId + j + 1, famId, sub.name, 0, fam.official, sub.plays.map { p ->
                val name = "${p[1]}"
                PlayList(g.game_id.toInt(), (p[0] as Double).toInt(), famId + j + 1, name, fam.name, g.fanli, sub.rule, 0,
                    if (name.startsWith(fam.name)) name else fam.name + name, g.js_tag, "${p[2]}", "0", data.timestamp)
            })
        })
    }

    private fun peilv(g: Game) = wanfa(g).flatMap { it.submenu }.flatMap { it.playlist }
        .map { p -> Peilvbean().apply { gameid = p.gameid; playid = p.playid; peilv = p.peilv } }

    // Fast games: issue yyyyMMddNNN, the NNN-th draw of that day, every period seconds from midnight.
    // Daily games: issue yyyyNNN, drawn on day NNN of the year at DAILY_AT.
    private fun dayStart(t: Long) = Math.floorDiv(t + zone.totalSeconds, 86400L) * 86400 - zone.totalSeconds

    private fun nextOpen(g: Game, now: Long): Long {
        val base = dayStart(now) + if (g.period >= 86400) DAILY_AT else 0
        return base + (Math.floorDiv(now - base, g.period) + 1) * g.period
    }

    private fun date(t: Long) = LocalDateTime.ofEpochSecond(t, 0, zone).toLocalDate()

    private fun qishu(g: Game, open: Long) =
        if (g.period >= 86400) "%d%03d".format(date(open).year, date(open).dayOfYear)
        else date(open - 1).format(DateTimeFormatter.BASIC_ISO_DATE) + "%03d".format((open - dayStart(open - 1)) / g.period)

    private fun openOf(g: Game, q: String): Long? = runCatching {
        if (g.period >= 86400) LocalDate.ofYearDay(q.substring(0, 4).toInt(), q.substring(4).toInt()).toEpochSecond(LocalTime.MIDNIGHT, zone) + DAILY_AT
        else LocalDate.parse(q.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE).toEpochSecond(LocalTime.MIDNIGHT, zone) + q.substring(8).toLong() * g.period
    }.getOrNull()?.takeIf { qishu(g, it) == q }

    /** The draw of issue [q], the same every time: "n,min,max,distinct,zero-padded" from the game's balls. */
    private fun draw(g: Game, q: String): String {
        val r = Random("${g.tag}#$q".hashCode().toLong())
        val (n, min, max, distinct, pad) = g.balls.split(",").map { it.toInt() }
        val pool = (min..max).toMutableList()
        val nums = List(n) { if (distinct == 1) pool.removeAt(r.nextInt(pool.size)) else min + r.nextInt(max - min + 1) }
        val shown = nums.map { if (pad == 1) "%02d".format(it) else "$it" }
        return (if (g.js_tag == "pcdd") shown + "${nums.sum()}" else shown).joinToString("+")
    }

    private fun drawn(g: Game, now: Long, count: Int) =
        MutableList(count) { val q = qishu(g, nextOpen(g, now) - (it + 1) * g.period); Prev(q, draw(g, q)) }

    private fun submit(g: Game, f: Map<String, String>, now: Long): Any {
        val u = user(f) ?: return reply(40000, "请重新登录")
        if (!formTokens.add(f["form_unique_token"]!!)) return reply(20005, "请勿重复提交")
        val open = openOf(g, f["qishu"]!!)
        if (open == null || open - g.lock_time.toLong() <= now) return reply(20003, "当前期已截止投注")
        var perIssue = 0.0
        for (entry in gson.fromJson(f["data"], Array<String>::class.java)) {
            val (playid, price, balls) = entry.split("#", limit = 3)
            val bets = bets(g, playid.toInt(), balls.replace("+", " "))
            if (bets <= 0) return reply(20004, "注单有误")
            perIssue += price.toDouble() * bets
        }
        val total = perIssue * f["multiple"]!!.split("|").sumOf { it.toInt() }
        synchronized(u) {
            if (u.balance < total) return reply(20010, "余额不足", total - u.balance)
            u.balance -= total
            return reply(0, "投注成功", CommitResult(total, u.balance))
        }
    }

    /** Bets in one entry, by the project's own counting rules; undoes the mask prefix and "|" the entry was sent with. */
    private fun bets(g: Game, id: Int, sent: String): Int {
        var b = if (id in g.single.orEmpty()) sent.replace("|", " ") else sent
        val posCode = if (id in g.pos.orEmpty()) Integer.bitCount(b.substringBefore(" ").toInt()) else 0
        if (id in g.mask.orEmpty() || id in g.pos.orEmpty()) b = b.substringAfter(" ")
        return when (g.js_tag) {
            "ssc" -> CalcSscZhushu_calcZhushu(id, b, posCode)
            "xync" -> CalcLuckFarmZhushu_calcZhushu(id, b)
            "11x5" -> Calc11x5Zhushu_clacZhushu(id, b)
            "pcdd" -> CalcPCDDZhushu_calcZhushu(id, b)
            "xypk" -> CalcLuckyPokerZhushu_calcZhushu(id, b)
            "pk10" -> CalcPK10Zhushu_calcZhushu(id, b)
            "3d" -> Calc3DZhushu_calcZhushu(id, b)
            "lhc" -> CalcLHCZhushu_calcZhushu(id, b)
            "qxc" -> CalcQiXingCaiZhushu_calcZhushu(id, b)
            else -> CalcK3Zhushu_calcZhushu(id, b)
        }
    }

    private fun png(name: String): ByteArray {
        val img = BufferedImage(60, 80, BufferedImage.TYPE_INT_ARGB)
        val gr = img.createGraphics()
        gr.color = Color.getHSBColor((name.hashCode() and 0xffff) / 65536f, 0.7f, 0.9f)
        if (name.startsWith("lucky_ball")) gr.fillOval(0, 10, 60, 60) else gr.fillRoundRect(0, 0, 60, 80, 12, 12)
        gr.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }
}
