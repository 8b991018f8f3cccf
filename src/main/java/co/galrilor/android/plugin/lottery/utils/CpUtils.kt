/*
 * Helpers for lottery screens: they map draw numbers 01 to 49 to the twelve zodiac animals for a
 * year index, enumerate n-element combinations of bet items, pick ball colours, generate random
 * draws per game tag, split draw strings into HistBean rows and build bet strings for submission.
 * Numbers travel as '+'-joined strings. The zodiac path runs CpUtils_sortSxById, then
 * CpUtils_getNumberBySx, then the lookups by number, and every lookup compares against two-digit
 * padded text. Shared state is the top-level lists and the imported QSYEAR, which are read but
 * never changed here.
 */
package co.galrilor.android.plugin.lottery.utils

import android.content.Context
import android.text.TextUtils

import co.galrilor.android.plugin.lottery.QSYEAR
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.entry.HistBean
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.factory.RandomUtil_randomBallsNoRepeate

import java.text.DecimalFormat

/**
 * Twelve zodiac animals in cycle order; an id passed to CpUtils_sortSxById indexes this list, so
 * it must lie in 0..11.
 */
val CpUtils_sxList: MutableList<String> = mutableListOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
/**
 * Maps each final digit to every number from 01 to 49 ending in it, written two-digit and
 * space-separated.
 */
val CpUtils_wsList: Map<String, String> = mapOf(
    "0尾" to "10 20 30 40",
    "1尾" to "01 11 21 31 41",
    "2尾" to "02 12 22 32 42",
    "3尾" to "03 13 23 33 43",
    "4尾" to "04 14 24 34 44",
    "5尾" to "05 15 25 35 45",
    "6尾" to "06 16 26 36 46",
    "7尾" to "07 17 27 37 47",
    "8尾" to "08 18 28 38 48",
    "9尾" to "09 19 29 39 49"
)

/**
 * Animals counted as domestic by CpUtils_sxJY.
 */
val CpUtils_jxList: MutableList<String> = mutableListOf("牛", "马", "羊", "鸡", "狗", "猪")

/**
 * Returns 家 for the six animals in CpUtils_jxList and 野 for any other string, including empty or
 * unknown input.
 */
fun CpUtils_sxJY(str: String): String {
    return if (CpUtils_jxList.contains(str)) "家" else "野"
}

/**
 * 组合排列 选择
 * @param dataList 数据集合(n个数)
 * @param n 选择数(组合排列的选择位数)
 */
fun CpUtils_combinationSelect(dataList: MutableList<String>, n: Int): String {
    // One slot per chosen element; the recursive overload fills these slots and each filled slot
    // ends with '#'.
    val resultList = arrayOfNulls<String>(n) //装数结果的容器
    val resultStr = CpUtils_combinationSelect(dataList, 0, resultList, 0)
    var resultList1: MutableList<String> = ArrayList()
    // The recursive output is groups like 'a#b#' separated by runs of '|', so splitting leaves
    // empty pieces that the filter drops; for [a,b,c] and n=2 the raw text is
    // 'a#b#||a#c#|||b#c#|||', giving a#b#, a#c#, b#c#.
    val resultStrGroup = resultStr.split("|")
    val groupIterator: Iterator<Int> = resultStrGroup.indices.filter {
        resultStrGroup[it].isNotEmpty()
    }.iterator()
    while (groupIterator.hasNext()) {
        val x= groupIterator.next()
        resultList1.add(resultStrGroup[x].trim())
    }
    // Round trip through the list's text form: '[a#b#, a#c#, b#c#]' loses its brackets and is
    // split on commas, leaving leading spaces that the trim below removes.
    resultList1 = resultList1.toString().replace("[", "").replace("]", "").split(",").toMutableList()
    val stringBuilder = StringBuilder()
    for (i in resultList1.indices) {
        // Each '#' becomes a space, so the example ends as 'a b,a c,b c'. When n is 0 or larger
        // than the list, no group survives and the result is empty.
        stringBuilder.append(resultList1[i].replace("#", " ").trim())
        if(i < (resultList1.size-1)){
            stringBuilder.append(",")
        }
    }
    return stringBuilder.toString().trim()

}

/**
 * 组合排列 选择
 * @param dataList 数据集合(n个数)
 * @param n 选择数(组合排列的选择位数)
 */
fun CpUtils_combinationSelect(dataList: String, n: Int): String {
    // Input without a comma, including a single item, yields an empty string even when n is 1.
    if (dataList.contains(",")) {
        val strList: MutableList<String> = ArrayList()
        strList.addAll(dataList.split(","))
        return CpUtils_combinationSelect(strList, n)
    } else {
        return ""
    }

}

/**
 * 处理五行
 * @param dataList 投注号码
 * @param n 选择数
 */
fun CpUtils_wuxing(dataList: String, n: Int): String {
    var str = dataList
    // Unlike the string overload of CpUtils_combinationSelect, input without a comma comes back
    // unchanged instead of empty.
    if (str.contains(",")) {
        var strList: MutableList<String> = ArrayList()
        strList.addAll(str.split(","))
        str = CpUtils_combinationSelect(strList, n)
    }
    return str
}


/**
 * Counts combinations as n!/(n-m)!/m!, so 5 and 2 give 120/6/2 = 10. Factorials are exact in Long
 * only up to 20!, so n above 20 overflows. Returns 0 when m exceeds n.
 */
fun CpUtils_combination(n: Int, m: Int): Long {
    return if (n >= m) CpUtils_factorial(n) / CpUtils_factorial(n - m) / CpUtils_factorial(m) else 0L
}

private fun CpUtils_combinationSelect(
    dataList: MutableList<String>,
    dataIndex: Int,
    resultList: Array<String?>,
    resultIndex: Int
): String {
    val resultStr = StringBuilder()
    val resultLen = resultList.size
    // resultCount is the number of slots filled once the current one is set; a resultIndex equal
    // to the slot count means every slot is already filled.
    var resultCount = resultIndex + 1
    if (resultCount > resultLen) {
        //全部选择完时,输出组合结果
        for (str in resultList) {
            resultStr.append(str)
        }
        resultStr.append("|")
        return resultStr.toString()
    }
    var i = dataIndex
    // The bound leaves enough elements after i for the slots still to fill: with 3 items and 2
    // slots, the first slot takes only indices 0 and 1.
    while (i < dataList.size + resultCount - resultLen) {
        resultList[resultIndex] = dataList[i] + "#"
        resultStr.append(CpUtils_combinationSelect(dataList, i + 1, resultList, resultCount))
        // A separator follows every branch; the public overload discards the resulting empty
        // pieces.
        resultStr.append("|")
        i++
    }
    return resultStr.toString()
}

/**
 * Returns 1 for every n at or below 1, including negative n.
 */
private fun CpUtils_factorial(n: Int): Long {
    return if (n > 1) n * CpUtils_factorial(n - 1) else 1
}

fun CpUtils_getSxNumberById(id: Int): Map<String, String> {
    return CpUtils_getNumberBySx(CpUtils_sortSxById(id))
}

/**
 * Walks backwards through the cycle from id, wrapping past the start: id 2 gives 虎, 牛, 鼠, 猪, 狗 and
 * so on. An id above 11 indexes past the list and throws.
 */
fun CpUtils_sortSxById(id: Int): MutableList<String> {
    val list: MutableList<String> = ArrayList()
    for (i in CpUtils_sxList.indices) {
        var index = id - i
        if (index < 0) {
            index += CpUtils_sxList.size
        }
        list.add(CpUtils_sxList[index])
    }
    return list
}

/**
 * The k-th animal in the given order gets k, k+12, k+24 and so on up to 49, so the first gets '01
 * 13 25 37 49' and the twelfth '12 24 36 48'. The LinkedHashMap keeps input order; a repeated
 * animal keeps the numbers of its later position.
 */
fun CpUtils_getNumberBySx(sxList: MutableList<String>): Map<String, String> {
    val map: MutableMap<String, String> = LinkedHashMap()
    val iterator: Iterator<String> = sxList.iterator()
    var index = 0
    while (iterator.hasNext()) {
        iterator.next()
        index++
        val stringBuilder = StringBuilder()
        val stepRnage = (index..49).step(12)
        val stepIterator = stepRnage.iterator()
        while (stepIterator.hasNext()) {
            val n = stepIterator.next()
            stringBuilder.append(CpUtils_addPrefixInNumber(n))
            stringBuilder.append(" ")
        }
        map[sxList[index - 1]] = stringBuilder.toString().trim()
    }
    return map
}

fun CpUtils_getTeXiaoByNumber(yearid: Int, number: String): String {
    if (number.isEmpty()) {
        return ""
    }
    var number = number
    // Only the part after the last '+' is looked up, so a full draw yields the animal of its last
    // number.
    if (number.trim().contains("+")) {
        val list1 = number.trim().split("+")
        number = list1[list1.size - 1]
    }
    var str = ""
    val objectList: Iterator<Map.Entry<String, String>> = CpUtils_getSxNumberById(yearid).entries.iterator()
    while (objectList.hasNext()) {
        val entry = objectList.next()
        // Matching is exact text against the padded lists, so '07' finds an animal but '7' does
        // not; no match returns an empty string.
        if (entry.value.split(" ").contains(number)) {
            str = entry.key
            break
        }
    }
    return str
}

/**
 * Only '+'-joined input is handled and a lone number returns an empty string. Each matched part
 * adds its animal and two spaces, parts with no match add nothing, and CpUtils_formatBallsListData
 * splits the result on those two spaces.
 */
fun CpUtils_getSXByNumber(yearid: Int, number: String): String {
    if (number.isEmpty()) return ""
    val stringBuilder = StringBuilder()
    if (number.trim().contains("+")) {
        val list1 = number.trim().split("+")
        val objectList = CpUtils_getSxNumberById(yearid)
        for (s in list1) {
            val objectListIterator: Iterator<Map.Entry<String, String>> = objectList.entries.iterator()
            while (objectListIterator.hasNext()) {
                val entry = objectListIterator.next()
                if (entry.value.split(" ").contains("$s")) {
                    stringBuilder.append("" + entry.key)
                    stringBuilder.append("  ")
                    break
                }
            }
        }
    }
    return stringBuilder.toString().trim()
}

fun CpUtils_addPrefixInNumber(n: Int): String {
    // Pads to at least two digits: 7 gives '07', 12 stays '12'.
    val formatter = DecimalFormat("00")
    return formatter.format(n)
}


/**
 * 去掉前缀0
 */
fun CpUtils_removePrefix(str: String): String {
    // A lone '0' is kept so a zero value is not emptied.
    if ("0" == str) {
        return str
    }
    try {
        // Drops only one leading zero: '07' gives '7' and '00' gives '0'. An empty or blank string
        // makes the index throw, which is caught, and it comes back unchanged.
        if ('0' == str.trim()[0]) {
            return str.replaceFirst("0", "")
        }
    } catch (e: Exception) {
    }
    return str
}

/**
 * 去掉号码中的字符0
 * @param str 号码
 * @param mark 分隔符
 */
fun CpUtils_removePrefixInNumber(str: String, mark: String = ","): String {
    val retStr: String
    // Each '+'-separated part loses one leading zero and the parts are joined with mark, so
    // '01+12+07' gives '1,12,7'.
    if (str.contains("+")) {
        val list = str.trim().split("+")
        val stringBuilder = StringBuilder()
        for (i in list.indices) {
            stringBuilder.append(CpUtils_removePrefix(list[i]))
            if (i != list.size - 1) {
                stringBuilder.append(mark)
            }
        }
        retStr = stringBuilder.toString()
    } else {
        retStr = CpUtils_removePrefix(str)
    }
    return retStr
}

/**
 * 去掉号码中的字符0
 * @param str 号码
 * @param mark 分隔符
 */
fun CpUtils_removePrefixArr(str: String, splitString:String, mark: String = " "): String {
    val retStr: String
    // Works like CpUtils_removePrefixInNumber with a caller-chosen separator; '01,02' split on ','
    // with the default mark gives '1 2'.
    if (str.contains(""+splitString)) {
        val list = str.trim().split(""+splitString)
        val stringBuilder = StringBuilder()
        for (i in list.indices) {
            stringBuilder.append(CpUtils_removePrefix(list[i]))
            if (i != list.size - 1) {
                stringBuilder.append(mark)
            }
        }
        retStr = stringBuilder.toString()
    } else {
        retStr = CpUtils_removePrefix(str)
    }
    return retStr
}

/**
 * 计算六合彩波色 号码对应的号码颜色的drawable
 * @param context 上下文
 * @param ballsNum 投注号码
 * @param isColor 是否是背景色 true textColor false textBackground
 */
fun CpUtils_calcLHCColorBall(context: Context, ballsNum: Int, isColor: Boolean): Int {
    val drawable:Int
    // Numbers in neither list, including any outside 1 to 49, fall through to green.
    val redList = mutableListOf(1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46)
    val blueList = mutableListOf(3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48)
    // isColor picks the return kind: a resolved colour value from CommonUtils.getColor, or a
    // drawable resource id for a background.
    if (isColor) {
        drawable = if (redList.contains(ballsNum)) {
            CommonUtils.getColor(context, R.color.ball_red)
        } else if (blueList.contains(ballsNum)) {
            CommonUtils.getColor(context, R.color.ball_blue)
        } else {
            CommonUtils.getColor(context, R.color.ball_green)
        }
    } else {
        drawable = if (redList.contains(ballsNum)) {
            R.drawable.tv_ball_red
        } else if (blueList.contains(ballsNum)) {
            R.drawable.tv_ball_blue
        } else {
            R.drawable.tv_ball_green
        }
    }
    return drawable
}

/**
 * 计算六合彩波色,汉字
 *
 * @param ballsNum 投注号码
 */
fun CpUtils_calcLHCColorBall(ballsNum: Int): String {
    val color: String
    val reds = mutableListOf(1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46)
    val blues = mutableListOf(3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48)
    // An Int's text never has a leading zero, so this lookup uses ballsNum itself.
    color = if (reds.contains(CpUtils_removePrefix(ballsNum.toString()).toInt())) {
        "红"
    } else if (blues.contains(CpUtils_removePrefix(ballsNum.toString()).toInt())) {
        "蓝"
    } else {
        "绿"
    }
    return color
}

fun CpUtils_calcLPcddHCColorBall(ballsNum: Int): String {
    val color: String
    val reds = mutableListOf(3, 6, 9, 12, 15, 18, 21, 24)
    val blues = mutableListOf(1, 4, 7, 10, 16, 19, 22, 25)
    val greens = mutableListOf(2, 5, 8, 11, 17, 20, 23, 26)
    // Labels follow the check order: the first list gives 红, the second 蓝, the third 绿, and values
    // in none of them, such as 0, 13, 14 or 27, give 无.
    color = if (reds.contains(CpUtils_removePrefix(ballsNum.toString()).toInt())) {
        "红"
    } else if (greens.contains(CpUtils_removePrefix(ballsNum.toString()).toInt())) {
        "蓝"
    } else if (blues.contains(CpUtils_removePrefix(ballsNum.toString()).toInt())) {
        "绿"
    } else {
        "无"
    }
    return color
}

/**
 * 随机生成某个彩种的号码
 * @param js_tag 彩种参数
 */
fun CpUtils_randomLottoBalls(js_tag: String): String {
    var balls = ""
    // An unknown tag leaves balls empty. The code treats the generator's result as
    // space-separated, which the pcdd branch splits and the return joins with '+'.
    when (js_tag) {
        "lhc" -> {
            balls = RandomUtil_randomBallsNoRepeate(1, 49, 7, true)
        }
        "ssc" -> {
            balls = RandomUtil_randomBallsNoRepeate(0, 9, 5)
        }
        "11x5" -> {
            balls = RandomUtil_randomBallsNoRepeate(1, 11, 5, true)
        }
        "qxc" -> {
            balls = RandomUtil_randomBallsNoRepeate(0, 9, 4)
        }
        "pcdd" -> {
            balls = RandomUtil_randomBallsNoRepeate(0, 9, 3)
            val list = balls.split(" ")
            // Appends the sum of the three values as a fourth number, so '3 5 9' becomes '3 5 9
            // 17' and is returned as '3+5+9+17'; CpUtils_formatBallsListData expects this
            // four-part shape for pcdd.
            balls += " ${list[0].toInt() + list[1].toInt() + list[2].toInt()}"
        }
        "3d" -> {
            balls = RandomUtil_randomBallsNoRepeate(0, 9, 3)
        }
        "pk10" -> {
            balls = RandomUtil_randomBallsNoRepeate(1, 10, 10, true)
        }
        "xync" -> {
            balls = RandomUtil_randomBallsNoRepeate(1, 20, 8, true)
        }
        "k3" -> {
            balls = RandomUtil_randomBallsNoRepeate(1, 6, 3)
        }
        "xypk" -> {
            balls = RandomUtil_randomBallsNoRepeate(0, 51, 3)
        }
    }
    return balls.replace(" ", "+")
}

/**
 * 将前端需要的号码数组数据，进行格式化保存、显示
 * @param balls 中奖号码显示
 * @param qishu 期次
 * @param tag 线上标记
 * @return ArrayList<HistBean>
 */
fun CpUtils_formatBallsListData(
    yearid: Int,
    js_tag: String,
    balls: String?,
    tag: String,
    qishu: String?
): ArrayList<HistBean> {
    val histBeans = ArrayList<HistBean>()
    try {
        if (balls.isNullOrBlank()) {
            return histBeans
        }
        when (js_tag) {
            "lhc" -> {
                val shengxiaoList: List<String>
                val numberList: List<String> = balls.trim().split("+")
                // For xglhc, a numeric period other than '0' or '--' that does not exceed QSYEAR,
                // when QSYEAR is not '0', uses yearid - 1, so those draws take the previous year's
                // zodiac mapping; every other case uses yearid.
                shengxiaoList = (if (tag == "xglhc") {
                    if (!TextUtils.isEmpty(qishu) && qishu != "0" && qishu != "--" && CommonUtils.isNumeric(
                            qishu!!
                        )
                    ) {
                        if (QSYEAR != "0" && !(qishu.toFloat() > QSYEAR.toFloat())) {
                            CpUtils_getSXByNumber(yearid - 1, "$balls").split("  ")
                        } else {
                            CpUtils_getSXByNumber(yearid, "$balls").split("  ")

                        }
                    } else CpUtils_getSXByNumber(yearid, "$balls").split("  ")
                } else {
                    CpUtils_getSXByNumber(yearid, "$balls").split("  ")
                })

                if (shengxiaoList.isEmpty()) {
                    return histBeans
                }

                // Animals and numbers are paired by index; a shorter number list throws, and the
                // catch returns the rows built so far.
                for (i in shengxiaoList.indices) {
                    val histBean = HistBean()
                    histBean.shengxiao = "${shengxiaoList[i]}"
                    histBean.ball = "${numberList[i]}"
                    histBeans.add(histBean)
                }

                // Puts a '+' row after the sixth ball; with fewer than six rows this throws and
                // the partial list is returned.
                histBeans.add(6, HistBean("+", " "))

            }
            "pcdd" -> {
                val pcddBalls = balls.trim().split("+")
                // Lays out a+b+c=sum as seven rows from a four-part string; fewer parts throw and
                // leave a partial list.
                for (i in 0..6) {
                    val histBean = HistBean()
                    if (i == 0) {
                        histBean.ball = "" + pcddBalls[0]
                    }
                    if (1 == i) {
                        histBean.ball = "+"
                    }
                    if (2 == i) {
                        histBean.ball = "" + pcddBalls[1]
                    }
                    if (3 == i) {
                        histBean.ball = "+"
                    }
                    if (4 == i) {
                        histBean.ball = "" + pcddBalls[2]
                    }
                    if (5 == i) {
                        histBean.ball = "="
                    }
                    if (6 == i) {
                        histBean.ball = "" + pcddBalls[3]
                    }

                    histBeans.add(histBean)
                }
            }
            else -> {
                // Any other tag gets one row per '+'-separated part, with no animal.
                val hallsArray = balls.trim().split("+")
                for (hball in hallsArray) {
                    val histBean = HistBean()
                    histBean.ball = "$hball"
                    histBeans.add(histBean)
                }
            }
        }
    } catch (e: Exception) {
    }

    return histBeans
}

/**
 * 根据投注金额和赔率,计算中奖后最大金额
 * @param price 投注金额
 * @param ballFactory 号码、赔率
 */
fun CpUtils_calcSingleMaxWin(price: Double, ballFactory: BallFactory?): Double {
    if (ballFactory == null) {
        return 0.0
    }
    // Starts from the factory's plain odds, which stand when neither branch below replaces them.
    var peilvDouble = ballFactory.getPeilvDouble()
    val peilvStr: String?
    val peilvIsOneToOne = ballFactory.getMutilPeilToOnePeilv()
    // Single-odds mode parses the odds text and uses 0.0 when it is empty or not numeric.
    if (peilvIsOneToOne) {
        peilvStr = ballFactory.getPeilv()
        peilvDouble = if (!peilvStr.isNullOrEmpty() && CommonUtils.isNumeric(peilvStr)) {
            peilvStr.toDouble()
        } else {
            0.0
        }
    } else {
        val selectBallsPeilvList = ballFactory.selectBallsPeilvList
        if (ballFactory.isMultPeilv() && selectBallsPeilvList.isNotEmpty()) {
            // A list holding any 0.0 keeps the plain odds. Otherwise lianXuanBiZhongPeiLv takes
            // the lowest odds and any other case the highest, so [1.8, 2.5] with price 10 gives
            // 25.0 before formatting.
            if (!selectBallsPeilvList.contains(0.0)) {
                if (ballFactory.lianXuanBiZhongPeiLv) {
                    peilvDouble = selectBallsPeilvList.min() ?: 0.0
                } else {
                    peilvDouble = selectBallsPeilvList.max() ?: 0.0
                }
            }
        }
    }
    return CommonUtils.getStringOutE(peilvDouble * price).toDouble()
}

/**
 * 处理投注的数据，转换成服务器需要的字符串格式
 * @param bean 投注号码数据<[CommitSubmitBean]>
 * @return String 使用"+"分隔多个号码
 */
fun CpUtils_format(bean: CommitSubmitBean): String {
    // Builds one quoted entry playid#per_price#balls with spaces in balls turned into '+', giving
    // "12#2#1+2+3" for playid 12, per_price 2 and balls '1 2 3'.
    val data = "" + "\"${bean.playid}#${bean.per_price}#${bean.balls.replace(" ", "+")}\""
    return data.trim()
}

/**
 * 处理投注的数据，转换成服务器需要的字符串格式
 * @param list 投注号码数据<[CommitSubmitBean]>
 * @return String 使用"+"分隔多个号码
 */
fun CpUtils_format(list: MutableList<CommitSubmitBean>): String {
    val ordertmp: MutableList<String> = ArrayList()

    if (list.isNotEmpty()) {
        for (bean in list) {
            ordertmp.add(CpUtils_format(bean))
        }
    }
    // The list's text is like '["a", "b"]'; removing every space makes a compact array string, and
    // an empty list yields '[]'. Spaces inside any field are removed too.
    return ordertmp.toString().trim().replace(" ", "")
}

/**
 * Maps die faces '1' to '6' to their image resources and anything else to 0.
 */
fun getK3Image(ball: String): Int {
    return when (ball) {
        "1" -> R.mipmap.dice_1
        "2" -> R.mipmap.dice_2
        "3" -> R.mipmap.dice_3
        "4" -> R.mipmap.dice_4
        "5" -> R.mipmap.dice_5
        "6" -> R.mipmap.dice_6
        else -> 0
    }
}
