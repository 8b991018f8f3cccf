/*
 * Collects stateless helpers for lottery draw screens: Android lookups, HTML colouring of draw
 * numbers, decimal money formatting, and classifiers that turn a draw into short labels. Draws
 * arrive as strings of numbers joined by "+"; the classifiers split them, sum or compare the
 * parts, and return labels such as 大/小 (big/small) or 单/双 (odd/even), with "-" or "" for input
 * they reject. hezhi feeds danShuang and daXiao, and the poker predicates feed xingTaiPoker.
 * getColor and toHexEncoding supply the colour strings that the HTML builders pass to
 * setTextForHtml. isShakeByAudio is the only helper that reads stored settings.
 */
package co.galrilor.android.plugin.lottery.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import co.galrilor.android.commonlib.db.table.SettingAudioDao
import co.galrilor.android.commonlib.db.table.SettingAudioInfo
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.android.test.login.LoginUtil

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.regex.Pattern

import org.json.JSONObject

object CommonUtils {

    /**
     * A count of zero or less gives an empty string.
     */
    fun getBlankSpace(count: Int = 1): String {
        val builder = StringBuilder()
        for (index in 0 until count) {
            builder.append(" ")
        }
        return builder.toString()
    }

    @Suppress("DEPRECATION")
    fun getColor(context: Context, colorId: Int): Int {
        // Context.getColor exists from API 23; older devices fall back to the Resources call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(colorId)
        } else {
            return context.resources.getColor(colorId)
        }
    }

    fun getAppName(mContext: Context): String {
        // A non-blank getWebTitle result wins; the package label is read only when it is null or
        // blank.
        var appName: String? = getWebTitle()

        if (appName == null || appName.isNullOrBlank()) {
            val packageInfo = getPackageInfo(mContext)
            if (packageInfo != null) {
                appName = packageInfo.applicationInfo.loadLabel(mContext.packageManager).toString()
            }
        }
        // Concatenating an empty string makes the result non-null; a name still null at this point
        // becomes the text "null".
        return appName + ""
    }

    /**
     * 获取包的信息
     */
    fun getPackageInfo(context: Context): PackageInfo? {
        var packageInfo: PackageInfo? = null
        try {
            // A NameNotFoundException is only printed, so callers must handle a null result.
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return packageInfo
    }

    @Suppress("DEPRECATION")
    fun setTextForHtml(html: String): Spanned? {
        var result: Spanned? = null

        // FROM_HTML_MODE_LEGACY on API 24 and up matches the older single-argument parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            result = Html.fromHtml(html)
        }

        return result
    }

    fun formatText(context: Context, str: String): String {
        if (str.isEmpty()) {
            return ""
        } else {
            try {
                val builder = StringBuilder()
                // Each "+" part is coloured by CpUtils_calcLHCColorBall. Separators follow the
                // parts: commas between all but the last two, and "+" before the last. So
                // "01+02+03" renders as 01,02+03, and a single part gets no separator.
                val tmpStr = str.trim().split("+")
                for (i in 0 until tmpStr.size) {
                    val colorForNumber =
                        CpUtils_calcLHCColorBall(context, CpUtils_removePrefixInNumber(tmpStr[i]).toInt(), true)
                    builder.append(
                        String.format(
                            "<font color=\"${toHexEncoding(colorForNumber)}\">%s</font>",
                            tmpStr[i]
                        )
                    )
                    if (i < tmpStr.size - 2) {
                        builder.append(",")
                    } else if (i == tmpStr.size - 2) {
                        builder.append("+")
                    }
                }
                return builder.toString()
            } catch (e: NumberFormatException) {
                return ""
            }
        }
    }

    fun formatTextWithColor(
        context: Context,
        colorId: Int,
        str2: String,
        str1: String = "第",
        str3: String = "期"
    ): Spanned? {
        var colorHexStr = toHexEncoding(getColor(context, colorId))
        return setTextForHtml(
            String.format(
                "%1s <font color=\"${colorHexStr}\">%2s</font> %3s",
                str1,
                str2,
                str3
            )
        )
    }


    /**
     * Alpha is dropped; each channel becomes two lowercase hex digits, so a colour with red 10,
     * green 128 and blue 0 yields "#0a8000".
     */
    fun toHexEncoding(color: Int): String {
        val result: String
        val red: Int = Color.red(color)
        val green: Int = Color.green(color)
        val blue: Int = Color.blue(color)
        val floatColorList = intArrayOf(red, green, blue).toMutableList()
        val tempList = mutableListOf("", "", "")


        floatColorList.forEachIndexed { index, it ->
            var temp: String = Integer.toHexString(it)
            if (temp.length == 1) {
                temp = "0$temp"
            }
            tempList[index] = temp
        }

        val stringBuffer: StringBuffer = StringBuffer()
        stringBuffer.append("0x").append(tempList[0]).append(tempList[1]).append(tempList[2])
        result = stringBuffer.toString()

        return result.replace("0x", "#")
    }

    /**
     * 检查字符串是否是数字
     */
    fun isNumeric(str: String?): Boolean {
        // Null or empty gives false; otherwise the whole string must match, e.g. "-12" is true and
        // "abc" is false.
        if (str == null || str.isEmpty()) {
            return false
        }
        var pattern: Pattern = Pattern.compile("^[-+]?[0-9]+(.[0-9]+)?$")
        return pattern.matcher(str).matches()
    }

    /**
     * 按分隔符拆分字符串
     */
    fun getStrArr(str: String, pattern: String = " "): List<String> {
        val arr: List<String> = if (str.isEmpty()) {
            listOf()
        } else {
            // Kotlin split(String) treats the separator literally, and adjacent separators give
            // empty entries: "a  b" yields ["a", "", "b"].
            str.trim().split(pattern)
        }
        return arr
    }

    /**
     * 校验数组中元素类型
     */
    fun checkArrIs(arr: List<String>, patternStr: String): Boolean {
        // An empty list counts as not matching.
        if (arr.isNullOrEmpty()) {
            return false
        }
        val pattern = Pattern.compile(patternStr)
        for (i in arr) {
            // find() accepts a match anywhere in the element, so the pattern needs ^ and $ to test
            // the whole string.
            if (!pattern.matcher(i).find()) {
                return false
            }
        }
        return true
    }

    //去除重复元素
    fun checkRepeatArr(arr: List<String>): List<String> {
        // Keeps the first occurrence of each value in its original order; the contains check makes
        // this quadratic in list length.
        val tmpArr = mutableListOf<String>()
        for (it in arr) {
            if (!tmpArr.contains(it)) {
                tmpArr.add(it)
            }
        }
        return tmpArr
    }


    //判断是否有重复
    fun checkRepeat(arr: List<String>): Boolean {
        // Returns true only when removing duplicates changes nothing, that is, when the list has
        // no repeated element.
        return checkRepeatArr(arr) == arr
    }


    /**
     * 根据屏幕密度将dp转成px
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        val scale: Float = context.getResources().getDisplayMetrics().density
        // Adding 0.5 before truncating rounds to the nearest pixel: 5dp at density 1.5 gives 7.5 +
        // 0.5, which is 8.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun jiSuanJingE(pt_jinge: Double, pt_beishu: Double): String {
        // BigDecimal(Double) keeps the exact binary value; the product is turned back into a
        // Double and formatted to two decimals, so 2.0 × 3.0 gives "6.00".
        var value1 = BigDecimal(pt_jinge)
        var value2 = BigDecimal(pt_beishu)
        var jingE = value1.multiply(value2)
        return getStringOutE(jingE.toDouble())
    }

    fun doubelSub(value1: Double, value2: Double): String {
        var val1 = BigDecimal(value1)
        var val2 = BigDecimal(value2)
        // For example, 0.3 − 0.1 comes back as a Double just under 0.2 and is formatted as "0.20".
        return getStringOutE(val1.subtract(val2).toDouble())
    }

    fun getStringOutE(d: Double): String {
        // Both zero and negative zero return "0.00" directly.
        if (d == 0.0 && d == 0.0) {
            return "0.00"
        }
        val df = DecimalFormat("#######0.0000")
        val formatted = df.format(d)
        val dotIndex = formatted.indexOf('.')
        // The value is rounded to four decimals, then cut after two without further rounding:
        // 1.23456 becomes "1.2346" and then "1.23"; 2.5 becomes "2.50".
        return formatted.substring(0, dotIndex + 3)
    }

    fun getStringOutE(price: String?): String {
        var pri_value = "0.0"
        // Null, empty and unparsable input all return "0.0", which has one decimal place unlike
        // the numeric overload.
        if (price == null || price.isEmpty()) {
            return pri_value
        }
        try {
            pri_value = getStringOutE(price!!.toDouble())
        } catch (e: NumberFormatException) {
        }

        return pri_value
    }

    fun doubleAdd(value1: Double, value2: Double): String {
        var val1 = BigDecimal(value1)
        var val2 = BigDecimal(value2)
        var resultDouble = val1.add(val2).toDouble()

        return getStringOutE(resultDouble)
    }

    /**
     * 数字除法
     */
    @Throws(IllegalAccessException::class)
    fun doubleDiv(value1: Double, value2: Double, scale: Int): Double {
        val df: Double
        if (scale < 0) {
            throw IllegalAccessException("精确度不能小于0")
        } else {
            // toString() builds each BigDecimal from the shortest decimal text of the Double. The
            // quotient keeps scale digits, rounded half up, so 10 ÷ 3 at scale 2 gives 3.33; a
            // zero divisor makes BigDecimal.divide throw ArithmeticException.
            df = BigDecimal(value1.toString())
                .divide(BigDecimal(value2.toString()), scale, BigDecimal.ROUND_HALF_UP)
                .toDouble()
            return df
        }
    }

    fun subZeroAndDot(s: String): String {
        var s = s
        if (s.length == 0) {
            return ""
        }
        // Only strings with a dot after the first character are trimmed. "1.500" becomes "1.5",
        // and "2.000" becomes "2." and then "2.0"; "100" stays as it is.
        if (s.indexOf(".") > 0) {
            s = s.replace(Regex("0+?$"), "")
            s = s.replace(Regex("[.]$"), ".0")
        }
        return s
    }


    /**
     * 和值(拼接单元)
     */
    fun hezhi(jsTag: String, balls: String): String {
        if (balls.length == 0) {
            return "-"
        }
        // Every part must parse as an Int or NumberFormatException propagates; "1+2+3" gives "6".
        var cai: List<String> = balls.split("+").toList()
        var hezhi: Int = cai.map {
            return@map it.toInt()
        }.sum()

        return hezhi.toString()
    }

    /**
     * 单双(拼接单元)
     */
    fun danShuang(jsTag: String, balls: String): String {
        if (balls.length > 0) {
            var hezhi = hezhi(jsTag, balls)

            // An even sum gives 双 and an odd one 单; "1+2+4" sums to 7 and gives 单.
            return if (hezhi.toInt() % 2 == 0) "双" else "单"
        } else {
            return "-"
        }
    }

    /**
     * 单双(单个球)
     */
    fun danShuangOne(ball: Int): String {
        return if (ball  % 2 == 0) "双" else "单"
    }

    /**
     * 大小(拼接单元)
     */
    fun daXiao(jsTag: String, balls: String): String {
        // Empty balls makes hezhi return "-", and toInt() on that throws NumberFormatException.
        var hezhi = hezhi(jsTag, balls).toInt()

        // For k3, sums 0–10 are 小; every other sum, including any outside 0–18, is 大.
        if (jsTag == "k3") {
            return if (hezhi in 0..10) {
                "小"
            } else if (hezhi in 11..18) {
                "大"
            } else {
                "大"
            }
        }

        // For 3d the split is 0–13 小 and anything else 大; any other tag gives "-".
        if (jsTag == "3d") {
            return if (hezhi in 0..13) {
                "小"
            } else if (hezhi in 14..27) {
                "大"
            } else {
                "大"
            }
        }
        return "-"
    }

    /**
     * 大小单双组合(拼接单元)
     */
    fun typeNumber(hezhi: Int): String {
        // 0–4 is 小, 5–9 is 大, and anything outside 0–9 gives "-"; parity is always appended, so 7
        // gives "大单" and 12 gives "-双".
        var xiaodan = when (hezhi) {
            in 0..4 -> "小"
            !in 5..9 -> "-"
            else -> "大"
        } + if (hezhi % 2 == 0) "双" else "单"

        return xiaodan
    }

    /**
     * 跨度(拼接单元)
     */

    fun methodSub(cai: List<String>): String {

        // Every entry must be an integer string, and an empty list fails at index 0. ["3","9","1"]
        // gives a max of 9 and a min of 1, so the result is "8".
        val intList = cai.indices.map { Integer.parseInt(cai[it]) }
        var b = intList[0]
        var a = intList[0]
        for (i in intList.indices) {
            // 找到最大值
            if (intList[i] > a) {
                a = intList[i]
            }
            // 找到最小值
            if (intList[i] < b) {
                b = intList[i]
            }
        }

        return "${a - b}"
    }

    /**
     * 前两球和值大小单双组合(拼接单元)
     */
    fun guangYaHe(balls: String): String {
        if (balls.length == 0) {
            return "-"
        }

        var cai: MutableList<String> = balls.split("+").toMutableList()
        var tmp = 0
        // Only the first two parts are summed, so balls needs at least two parts.
        for (i in 0..1) {
            tmp += cai[i].toInt()
        }
        // Sums 3–8 are 小, 14–19 are 大, and everything else, 9–13 included, is 中.
        val daxiao = when (tmp) {
            in 3..8 -> "小"
            in 14..19 -> "大"
            else -> "中"
        }

        // A sum of exactly 11 is labelled 和 instead of odd; other sums take 双 or 单 by parity, so
        // "05+06" gives 11, 中 and 和.
        var danshuang = when (tmp % 2 == 0 && tmp != 11) {
            true -> "双"
            else -> when (tmp != 11) {
                true -> "单"
                else -> "和"
            }
        }

        return "${CpUtils_addPrefixInNumber(tmp)}  $daxiao  $danshuang"
    }

    /**
     * 四球和值大小单双组合(拼接单元)
     */
    fun qiXingC(balls: String): String {
        if (balls.length == 0) {
            return "-"
        }

        var cai: List<String> = balls.split("+")
        // Exactly four parts are required; any other count gives "-".
        if (cai.size != 4) {
            return "-"
        }
        var hezhi = 0
        for (i in 0..3) {
            hezhi += cai[i].toInt()
        }
        val daxiao = if (hezhi in 0..17) "小" else "大"
        val danshuang = if (hezhi % 2 == 0 && hezhi != 11) "双" else "单"

        // Sums of nine or less get two leading spaces; "1+2+3+4" gives "10  小  双".
        return if (hezhi <= 9) "  $hezhi  $daxiao  $danshuang" else "$hezhi  $daxiao  $danshuang"
    }

    /**
     * 前三形态(拼接单元)
     */
    fun qianShan(cai: List<Int>): String {
        var type = cai.size

        // With all three values distinct, the draw is 顺子 only if the middle value sits between
        // neighbours one apart. [3,4,5] and [5,4,3] qualify; [4,3,5] fails the end-to-end gap of 2
        // and becomes 组六.
        return when (type == cai.toSet().size) {
            true -> {
                "${
                    if (Math.abs(cai[0] - cai[1]) == 1 &&
                        Math.abs(cai[1] - cai[2]) == 1 &&
                        Math.abs(cai[1] - cai[2]) == 1 &&
                        Math.abs(cai[2] - cai[0]) == 2
                    ) "顺子"
                    else "组六"
                }"
            }
            else -> if (cai.toSet().size == 1) "豹子" else "组三"
        }
    }

    /**
     * 龙虎(拼接单元)
     */
    fun pk10RightHead(balls: String): String {

        var cai = balls.split("+").toList()
        var lh = StringBuilder()
        for (i in 0..4) {
            // Position i is compared with its mirror position from the end for the first five
            // positions. The strings are compared lexicographically, so "10" ranks below "9"
            // unless numbers are zero-padded. The result looks like "龙|虎|龙|龙|虎".
            if (cai[i].compareTo(cai[cai.size - 1 - i]) > 0) {
                lh.append("龙")
            } else {
                lh.append("虎")
            }

            if (i != 4) {
                lh.append("|")
            }
        }


        return lh.toString()
    }

    /**
     * 从号: prev_warp 中出现在 prev_cur 里的号码个数(拼接单元)
     */
    fun congHao(prev_warp: Prev, prev_cur: Prev): String {
        val prev_warp_cai: MutableList<String> = prev_warp.balls.split("+").toMutableList()
        val prev_cur_cai: MutableList<String> = prev_cur.balls.split("+").toMutableList()
        var repeatNum = 0
        for (i in prev_warp_cai.indices) {
            // Matching is by exact string, and each entry of prev_warp is counted separately, so a
            // value repeated there counts once per occurrence.
            if (prev_cur_cai.contains(prev_warp_cai[i])) {
                repeatNum++
            }
        }

        return repeatNum.toString()
    }

    /**
     * 11选5---组合
     */
    fun elevenX5(balls: String): String {
        var hezhi = 0
        for (it in balls.split("+")) {
            hezhi += it.toInt()
        }

        // A sum of 15–29 is 小, 30–45 is 大, and any other sum leaves that slot empty; "1+2+3+4+5"
        // sums to 15 and gives "小 单".
        return "${if (hezhi in 15..29) "小" else if (hezhi in 30..45) "大" else ""} ${if (hezhi % 2 == 0) "双" else "单"}"
    }

    // --------------- 扑克小工具 --------------

    // 顺子
    fun pokerSunzi(cai: List<Int>): Boolean {
        // Expects ranks sorted ascending, as xingTaiPoker supplies them: neighbours must differ by
        // one, and the set 1, 12, 13 also counts.
        return (Math.abs(cai[0] - cai[1]) == 1 &&
                Math.abs(cai[1] - cai[2]) == 1) ||
                (cai[0] == 1 && cai[1] == 12 && cai[2] == 13)
    }

    // 豹子
    fun pokerBaozi(cai: List<Int>): Boolean {
        var type = cai.toSet().size

        return type == 1
    }

    // 对子
    fun pokerDuizi(cai: List<Int>): Boolean {
        var type = cai.toSet().size

        // Fewer than three distinct ranks is also true for a triple, so callers test pokerBaozi
        // first.
        return type < 3
    }

    // 同花
    fun pokerTongHua(
        lstPokerHuaSe1: Int,
        lstPokerHuaSe2: Int,
        lstPokerHuaSe3: Int
    ) = (lstPokerHuaSe1 != -1 && lstPokerHuaSe2 != -1 && lstPokerHuaSe3 != -1) &&
            lstPokerHuaSe1 == lstPokerHuaSe2 &&
            lstPokerHuaSe2 == lstPokerHuaSe3 &&
            lstPokerHuaSe1 == lstPokerHuaSe3

    /**
     * 扑克形态(拼接单元)
     */
    fun xingTaiPoker(
        itemBall: List<String>,
        lstPokerHuaSe1: Int,
        lstPokerHuaSe2: Int,
        lstPokerHuaSe3: Int
    ): String? {
        var qi: MutableList<Int> = mutableListOf()

        // Exactly three cards are required; any other count gives "".
        if (itemBall.size != 3) {
            return ""
        }

        for (i in 0..2) {

            // Each card value after CpUtils_removePrefix is mapped to a rank by floor(value / 4) +
            // 1: values 0–3 give rank 1, 4–7 give rank 2, and 48–51 give rank 13.
            qi.add((Math.floor(CpUtils_removePrefix(itemBall[i]).toDouble() / 4) + 1).toInt())
        }

        if (qi.size > 1) {
            // Sorting puts the ranks in the ascending order that pokerSunzi depends on.
            qi.sortBy { it }
        }

        Log.e(
            "sunzisunzi",

            itemBall.toString() + "   ------>  " + qi.toString()
        )

        // For the same suit, a straight is tested before a triple. For mixed suits the order is
        // triple, straight, pair, then single card, because pokerDuizi would also accept a triple.
        if (pokerTongHua(lstPokerHuaSe1, lstPokerHuaSe2, lstPokerHuaSe3)) {
            return if (pokerSunzi(qi)) {
                "同花顺"
            } else if (pokerBaozi(qi)) {
                "豹子"
            } else {
                "同花"
            }
        } else if (!pokerTongHua(lstPokerHuaSe1, lstPokerHuaSe2, lstPokerHuaSe3)) {
            return if (pokerBaozi(qi)) {
                "豹子"
            } else if (pokerSunzi(qi)) {
                "顺子"
            } else if (pokerDuizi(qi)) {
                "对子"
            } else {
                "单张"
            }
        }

        return ""
    }


    /**
     * 隐藏软键盘
     */
    fun hideSoftInput(mContext: Context, view: View) {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 取期数的后四位
     */
    fun formatQishu(qishu: String?): String {
        val result: String

        if (qishu == null || qishu.isEmpty()) {
            result = "--"
        } else {
            // Keeps the last four characters, so "1234567" gives "4567"; four or fewer characters
            // are returned unchanged, and null or empty gives "--".
            result = if (qishu.length > 4) qishu.substring(
                qishu.length - 4,
                qishu.length
            ) else "" + qishu
        }

        return result
    }

    fun isShakeByAudio(): Boolean {
        var settingAudioInfo: SettingAudioInfo? = null

        // Logged-in users read the settings row under getUserUid("-1"); everyone else reads the
        // row stored under uid "-1".
        if (LoginUtil.isLogin()) {
            settingAudioInfo = SettingAudioDao().findByKeyValues(
                "uid", getUserUid("-1")
            ) as SettingAudioInfo?
        } else {
            settingAudioInfo = SettingAudioDao().findByKeyValues(
                "uid", "-1"
            ) as SettingAudioInfo?
        }
        // With no stored row, vibration defaults to on.
        var isShake: Boolean = true

        if (settingAudioInfo != null) {
            val shakeValue = JSONObject(settingAudioInfo.settingDatas).opt("isShake")
            // When the row exists but its settingDatas JSON has no isShake key, opt returns null
            // and the result is false.
            isShake = (shakeValue as Boolean?)
                ?: false
        }
        return isShake
    }

    /**
     * 八球形态(拼接单元)
     */
    fun xingTaiNc(itemBall: List<String>): String? {

        // Requires exactly eight entries that all pass isNumeric; otherwise "" is returned.
        if (itemBall.size != 8) {
            return ""
        }

        var nc = mutableListOf<String>()

        for (i in itemBall) {
            if (!isNumeric(i)) {
                return ""
            }

            nc.add(CpUtils_removePrefix(i))
        }

        var hezhi = 0

        for (i in nc.indices) {
            hezhi += nc[i].toInt()
        }

        // A sum of 84 or less is 小. The last digit of the sum picks 尾小 for 0–4 and 尾大 for 5–9, and
        // the first ball beating the eighth gives 龙, otherwise 虎.
        var daxiao = if (hezhi <= 84) "小" else "大"

        var zwx = when {
            nc[0].toInt() > nc[7].toInt() -> "龙"
            else -> "虎"
        }


        var duoshao = when (hezhi % 10 <= 4) {
            true -> "尾小"
            else -> "尾大"
        }

        var danshuang = when (hezhi % 2 == 0) {
            true -> "双"
            else -> "单"
        }

        // Sums of 99 or less get two leading spaces.
        return when (hezhi <= 99) {
            true -> "  $hezhi $daxiao $danshuang $duoshao $zwx"
            else -> "$hezhi $daxiao $danshuang $duoshao $zwx"
        }


    }


    /**
     * PC蛋蛋-大小
     */
    fun daXiaoPcdd(num: Int): String {
        // 0–13 is 小; every other value, negatives included, is 大.
        return when (num) {
            in 0..13 -> "小"
            else -> "大"
        }
    }


}
