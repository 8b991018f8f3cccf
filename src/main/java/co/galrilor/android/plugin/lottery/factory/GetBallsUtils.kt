/*
 * Turns a filled-in bet bean into the list of bet slips to submit for a given game tag and play
 * id. GetBallsUtils_getSubmitBallsBean picks a builder by js_tag and playid. Some paths fill in
 * the incoming bean's odds and ball string and return it alone. Others build new beans, one per
 * selected ball, per ball combination or per single-entry line, and leave the incoming bean
 * unchanged. Builders that make several slips share the bean's zhushu among them by integer
 * division, and every slip's amount is tPrice times its own zhushu. getBalls formats the ball
 * string for each game, and GetBallsUtils_setXiangqingColor wraps detail text in a font tag.
 */
package co.galrilor.android.plugin.lottery.factory

import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.Config_singleTag as config_singleTag
import co.galrilor.android.plugin.lottery.utils.CpUtils_combinationSelect
import co.galrilor.android.plugin.lottery.utils.CpUtils_getSxNumberById
import co.galrilor.android.plugin.lottery.utils.CpUtils_sxList as cpUtils_sxList
import co.galrilor.android.plugin.lottery.utils.CpUtils_wsList as cpUtils_wsList

/**
 * Private extension that lets an Int on the left of + join with a String through toString, so 5 +
 * "a" gives "5a"; it only applies inside this file.
 */
private operator fun Int.plus(other: String) = toString() + other // Java-style int + string below

/*
   根据玩法生成注单列表
*/
fun GetBallsUtils_getSubmitBallsBean(

    js_tag: String,
    playid: Int,
    yearid: Int,
    ballFactory: BallFactory,
    tPrice: Double, bean: CommitSubmitBean, intFlag: Int

):List<CommitSubmitBean>{
    val list = arrayListOf<CommitSubmitBean>()

    // Every matched js_tag branch returns from inside its own when, so the code after this block
    // only runs for a tag not listed here.
    when(js_tag){

        "pcdd"->{   //pcdd
            when(playid){

                // Plays 1 and 3 make one slip per selected ball; other pcdd plays reuse the
                // incoming bean.
                1 -> return commonMulitMode(bean,ballFactory,tPrice)
                3 -> return commonMulitMode(bean,ballFactory,tPrice)
                else->{

                    // The fallback writes odds and balls into the caller's bean and returns that
                    // same object, so the caller sees these changes.
                    bean.peilv      = ballFactory.getPeilv()
                    bean.balls      = getBalls(js_tag,playid,ballFactory)

                    list.add(bean)

                    return list
                }
            }
        }

        "k3"->{       //k3
            when(playid){

                1 -> return commonMulitMode(bean,ballFactory,tPrice)

                4, 9->{

                    // A single slip that carries the whole ball string, the full zhushu and the
                    // bean's own xiangqing, passed through the colour wrapper.
                    return commonSingleMode(bean, ballFactory.getBalls(), tPrice, ballFactory.getPeilv())
                }

                6 -> return commonMulitMode(bean,ballFactory,tPrice)
                7 -> return commonMulitMode(bean,ballFactory,tPrice)
                12 -> return commonMulitMode(bean,ballFactory,tPrice)
                14 -> return commonMulitMode(bean,ballFactory,tPrice)
                15 -> return commonMulitMode(bean,ballFactory,tPrice)
                else->{

                    bean.peilv      = ballFactory.getPeilv()
                    bean.balls      = getBalls(js_tag,playid,ballFactory)

                    list.add(bean)

                    return list
                }
            }
        }

        "lhc"->{      //lhc
            when(playid){

                // Per-ball slips, where intFlag decides whether a title taken from the bean's
                // xiangqing or the ball's own title goes in front of each detail.
                1,2,3,4,5,6,7,9,10,11,12,13,14,15,16,17,18,19,20,36 ->return singleMode(bean, ballFactory.getSelectBalls(), tPrice, intFlag)

                // One slip joining all selected numbers, with the factory's single odds value and
                // the full zhushu.
                21 -> return commonMode(bean, ballFactory.getSelectBalls(), tPrice, ballFactory.getPeilv())
                // The int argument is the size of each combination. "sx" labels numbers by zodiac
                // for yearid, "ws" labels them by tail, and "lm" keeps the plain numbers along
                // with the factory's odds.
                22 -> return lixiaoMode(bean, ballFactory, tPrice, 2, yearid, "sx")
                23 -> return lixiaoMode(bean, ballFactory, tPrice, 3, yearid, "sx")
                24 -> return lixiaoMode(bean, ballFactory, tPrice, 4, yearid, "sx")
                25 -> return lixiaoMode(bean, ballFactory, tPrice, 5, yearid, "sx")
                26 -> return lixiaoMode(bean, ballFactory, tPrice, 2, yearid, "ws")
                27 -> return lixiaoMode(bean, ballFactory, tPrice, 3, yearid, "ws")
                28 -> return lixiaoMode(bean, ballFactory, tPrice, 4, yearid, "ws")
                29 -> return lixiaoMode(bean, ballFactory, tPrice, 5, yearid, "ws")
                30 -> return lixiaoMode(bean, ballFactory, tPrice, 3, yearid, "lm")
                31 -> return lixiaoMode(bean, ballFactory, tPrice, 3, yearid, "lm")
                32 -> return lixiaoMode(bean, ballFactory, tPrice, 2, yearid, "lm")
                33 -> return lixiaoMode(bean, ballFactory, tPrice, 2, yearid, "lm")
                34 -> return lixiaoMode(bean, ballFactory, tPrice, 2, yearid, "lm")
                35 -> return lixiaoMode(bean, ballFactory, tPrice, 4, yearid, "lm")
                else->{

                    bean.peilv      = ballFactory.getPeilv()

                    // Only play 8 replaces the bean's xiangqing before the ball string is built.
                    if(playid==8){
                        bean.xiangqing  = ballFactory.getSelectBallsXQ(true, true)
                    }

                    bean.balls      = getBalls(js_tag,playid,ballFactory)
                    list.add(bean)

                    return list
                }
            }
        }

        "qxc" ->{    //qxc

            when(playid){

                1,2,3,4,8->{

                    bean.peilv      = ballFactory.getPeilv()
                    // These plays put the mask code in front of the balls, separated by one space.
                    bean.balls      = ballFactory.getMaskCode()+" "+ballFactory.getBalls()

                    list.add(bean)
                    return list
                }

                7->{

                    return commonMulitMode(bean, ballFactory, tPrice)
                }

                9, 10, 11, 12->{

                    bean.peilv      = ballFactory.getPeilv()
                    bean.balls      = ""+ballFactory.getBalls()

                    list.add(bean)
                    return list
                }

                else->{

                    bean.peilv      = ballFactory.getPeilv()
                    bean.balls      = getBalls(js_tag,playid,ballFactory)

                    list.add(bean)

                    return list
                }
            }
        }

        "ssc"->{     //ssc
            when(playid){

                18,32,78, 114, 128, 129, 131->return commonMulitMode(bean, ballFactory, tPrice)

                else->{

                    // In single-entry mode the typed text is split into one slip per entry;
                    // otherwise the bean is returned with the formatted ball string.
                    if(ballFactory.isSingleMode()){

                        return danshiMode(bean, ballFactory.getBalls(), tPrice, ballFactory.getPeilv())
                    }else{

                        bean.peilv      = ballFactory.getPeilv()
                        bean.balls      = getBalls(js_tag,playid,ballFactory)

                        list.add(bean)

                        return list
                    }
                }
            }
        }

        "3d" ->{    //3d
            when(playid){

                // Play 2 always goes through the single-entry split, without checking isSingleMode
                // as the ssc, pk10 and 11x5 branches do.
                2->{

                    return danshiMode(bean, ballFactory.getBalls(), tPrice, ballFactory.getPeilv())
                }
                3,6,7,26,27 ->{

                    return commonMulitMode(bean,ballFactory,tPrice)
                }
                else->{

                    bean.peilv      = ballFactory.getPeilv()
                    bean.balls      = getBalls(js_tag,playid,ballFactory)

                    list.add(bean)
                    return list
                }
            }
        }

        "pk10" ->{   //pk10

            when(playid){

                7 -> {

                    return commonMulitMode(bean,ballFactory,tPrice)
                }
                else-> {
                    if(ballFactory.isSingleMode()){

                        return danshiMode(bean, ballFactory.getBalls(), tPrice, ballFactory.getPeilv())
                    }else{

                        bean.peilv      = ballFactory.getPeilv()
                        bean.balls      = getBalls(js_tag,playid,ballFactory)

                        list.add(bean)
                        return list
                    }
                }
            }
        }

        "11x5" ->{  //11x5

            when(playid) {
                56, 57 -> {

                    return commonMulitMode(bean, ballFactory, tPrice)
                }
                else -> {

                    if(ballFactory.isSingleMode()){

                        return danshiMode(bean, ballFactory.getBalls(), tPrice, ballFactory.getPeilv())
                    }else{

                        bean.peilv      = ballFactory.getPeilv()
                        bean.balls      = getBalls(js_tag,playid,ballFactory)

                        list.add(bean)
                        return list
                    }
                }
            }
        }

        "xypk"->{   //xypk

            when(playid){

                1->{

                    return commonMulitMode(bean,ballFactory,tPrice)
                }

                else->{

                    bean.peilv      = ballFactory.getPeilv()
                    bean.balls      = getBalls(js_tag,playid,ballFactory)

                    list.add(bean)
                    return list
                }
            }
        }

        "xync"->{      //xync

            when(playid){

                1 -> {

                    bean.peilv      = ballFactory.getPeilv()
                    bean.balls      = ballFactory.getMaskCode()+" "+ballFactory.getBalls()

                    list.add(bean)

                    return list
                }

                2, 3, 4, 5, 6, 7, 8, 9 -> {

                    return commonMulitMode(bean,ballFactory,tPrice)
                }

                else->{

                    bean.peilv      = ballFactory.getPeilv()
                    bean.balls      = getBalls(js_tag,playid,ballFactory)

                    list.add(bean)

                    return list
                }
            }
        }

    }

    // Default for unknown tags: getBalls then falls through to the factory's plain getBalls().
    bean.peilv      = ballFactory.getPeilv()
    bean.balls      = getBalls(js_tag,playid,ballFactory)

    list.add(bean)
    return list
}

//公共模式01
private fun commonMode(bean: CommitSubmitBean, selectBalls: List<BallsBean>, tPrice:Double, peilv:String): List<CommitSubmitBean>{

    val list = arrayListOf<CommitSubmitBean>()

    // Joins the selected numbers with spaces and trims the end, so numbers 3, 15 and 27 give "3 15
    // 27"; an empty selection gives "".
    val result = selectBalls.run {

        val sb = StringBuilder("")

        val size = selectBalls.size
        for (select in 0 until size) {

            sb.append(this[select].num).append(" ")
        }

        sb.toString().trim()
    }

    // The whole zhushu stays on this one slip, so the amount is tPrice times the bean's full
    // count.
    val zhushu = bean.zhushu //计算注数

    list.add(
        CommitSubmitBean(bean.wanfa,            tPrice,
            tPrice*zhushu,         zhushu,
            GetBallsUtils_setXiangqingColor(result),    ""+result,
            "1",                    "元",
            bean.playid,           bean.gameid,
            ""+peilv,                 bean.qishu
        )
    )

    return list
}

//公共模式02: 连肖
private fun lixiaoMode(bean: CommitSubmitBean, ballFactory: BallFactory, tPrice:Double, m:Int, yearid:Int, type:String): List<CommitSubmitBean>{

    val list = arrayListOf<CommitSubmitBean>()

    try{

        // The combinations of size m come back as one string that is split on "," below, one entry
        // per combination.
        val combinationSelect   = CpUtils_combinationSelect(ballFactory.getSelectBallsNum(), m)    //多选所有的组合

        val tempDs              = CommonUtils.getStrArr(combinationSelect, ",")
        // The number of combinations is the divisor that shares the bean's zhushu among the slips.
        val num                 = tempDs.size

        // The zodiac map exists only for "sx" and is dereferenced with !! only in that branch.
        val sxMap               = if ("sx" == type) CpUtils_getSxNumberById(yearid) else null   //某年生肖, 否则为null

        // "lm" slips keep this factory odds value. For "sx" and "ws" it is overwritten on each
        // combination with the lowest odds among that combination's balls.
        var peilv               = ballFactory.getPeilv()

        for (each in tempDs.indices) {

            val ballSb = StringBuilder()
            if ("lm" == type) {

                val toLong      = tempDs[each]

                ballSb.append(GetBallsUtils_setXiangqingColor(toLong))

            } else {

                // Each number in the combination is looked up in the selected balls to get its
                // odds and label.
                val selectBalls = ballFactory.getSelectBalls()

                val selectBallsNumber   = tempDs[each]
                val listInt             = selectBallsNumber.trim().split(" ")

                // The tail keys are indexed by the number itself, with no minus one, unlike the
                // zodiac lookup below, which subtracts one.
                val tempListWs          = cpUtils_wsList.keys.toMutableList()

                var minPL               : Double?   = 0.0

                for ((index, int) in listInt.withIndex()) {

                    // The labelled run block works as a break: return@breaking leaves the ball
                    // loop once a number matches. If no ball matches, the throw below reaches the
                    // catch, and the method returns an empty list.
                    kotlin.run breaking@ {

                        for (select in selectBalls) {

                            if (select.num == int.toInt()) {

                                if (index == 0) {

                                    // The first number sets the odds and later ones only lower
                                    // them. For example, odds 2.1 and 1.9 give 1.9 for the slip.
                                    // An odds string that won't parse throws, which also empties
                                    // the result.
                                    minPL = select.peilv?.toDouble() ?: 0.0

                                } else {

                                    if ((minPL ?: 0.0) > (select.peilv?.toDouble() ?: 0.0)) {

                                        minPL = select.peilv?.toDouble() ?: 0.0
                                    }// 只取最小pl
                                }

                                if ("sx" == type) {

                                    // Zodiac names are stored from index 0 while the numbers start
                                    // at 1, so number 1 maps to entry 0.
                                    val sxName = cpUtils_sxList[int.toInt() - 1]   //从sxList中获取对应的生肖, 号码从1开始而下标从0开始

                                    ballSb.append("").append(sxName).append("").append(
                                        GetBallsUtils_setXiangqingColor(sxMap!![sxName])
                                    )

                                } else if ("ws" == type) {

                                    val mTempT = tempListWs[int.toInt()]
                                    ballSb.append(mTempT).append(GetBallsUtils_setXiangqingColor((cpUtils_wsList[mTempT])))
                                }
                                ballSb.append(" ")

                                return@breaking
                            }

                        }

                        throw NoSuchElementException("Collection contains no element matching the predicate.")
                    }
                }

                // Stored as text, so a minimum of 1.9 becomes "1.9".
                peilv = ""+minPL
            }

            var singleZhushu = bean.zhushu
            // Integer division drops the remainder. For example, zhushu 10 over 3 combinations
            // gives 3 per slip and 9 in total.
            singleZhushu = singleZhushu / num //平均注数

            // The detail column holds the labelled, coloured text, and the balls column holds the
            // raw combination numbers.
            list.add(
                CommitSubmitBean(bean.wanfa,        tPrice,
                    tPrice*singleZhushu,      singleZhushu,
                    ballSb.toString().trim(),      ""+tempDs[each].trim(),
                    "1",               "元",
                    bean.playid,       bean.gameid,
                    ""+peilv,      bean.qishu
                )
            )
        }

    }catch(e: Exception){

        // Any failure discards slips already built, so callers get either every combination or
        // none.
        list.clear()
    }

    return list
}

//公共模式1
private fun singleMode(bean: CommitSubmitBean, ballsBeanList: List<BallsBean>, tPrice:Double, intFlag: Int): List<CommitSubmitBean>{

    val list = arrayListOf<CommitSubmitBean>()

    // The bean's zhushu is divided by the number of balls. With no balls the loop never runs, so
    // no division by zero happens.
    val size    = ballsBeanList.size
    val xiangqing   = bean.xiangqing

    ballsBeanList.forEach {

        var xq          = GetBallsUtils_setXiangqingColor(it.xiangqing)

        var isTitleEmpty= true

        // When intFlag is 0 and the bean's xiangqing has a colon, the text between the first and
        // second colon becomes the title, so "a:b" gives "b". That marks the title as present even
        // if that text is empty. Otherwise the ball's own title is used.
        val title       = if(intFlag == 0){

            if(xiangqing.contains(":")){//xiangqing带':'时取':'后面的部分作为标题

                isTitleEmpty = false
                xiangqing.split(":")[1]
            }else{

                it.title?:""
            }

        }else{

            it.title?:""
        }

        if(title.isNotEmpty()){

            isTitleEmpty = false
        }

        if(!isTitleEmpty){
            // The title goes in front of the coloured detail; the ball number alone goes into the
            // balls column.
            xq = title+xq
        }

        // Integer division, so 5 bets over 2 balls gives 2 each; the odds come from each ball's
        // own peilv.
        val zhushu = bean.zhushu/size

        list.add(
            CommitSubmitBean(bean.wanfa,               tPrice,
                tPrice*zhushu,        zhushu,
                xq, ""+it.num,
                "1",                   "元",
                bean.playid,          bean.gameid,
                ""+it.peilv,                bean.qishu
            )
        )
    }

    return list
}

//公共模式2: 每个选中号码单独生成一条注单
private fun commonMulitMode(bean: CommitSubmitBean, ballFactory: BallFactory, tPrice:Double): List<CommitSubmitBean>{

    val list = arrayListOf<CommitSubmitBean>()

    val selectBalls = ballFactory.getSelectBalls()
    val size        = selectBalls.size

    selectBalls.forEach {

        // A non-empty row title from the factory goes in front of each ball's coloured detail.
        val titleContent    = ballFactory.getTitleContent(it.row)
        var xq              = GetBallsUtils_setXiangqingColor(it.xiangqing)

        if(!titleContent.isNullOrEmpty()){

            xq = titleContent + xq
        }

        // Integer division, so zhushu 5 over 2 balls gives 2 per slip, each with amount 2 *
        // tPrice.
        val zhushu:Int = bean.zhushu/size

        var peilv = it.peilv

        // A ball without its own odds gets them from the factory by its number.
        if(peilv.isNullOrEmpty()){
            //号码本身没有赔率时按号码取赔率
            peilv = ballFactory.getPeilv(it.num)
        }

        list.add(
            CommitSubmitBean(bean.wanfa,    tPrice,
                tPrice*zhushu,  zhushu,
                xq,             ""+it.num,
                "1",            "元",
                bean.playid,    bean.gameid,
                ""+peilv,         bean.qishu)
        )
    }

    return list
}

/**
 * Builds one slip with the whole ball string and the bean's full zhushu, using the bean's own
 * xiangqing as the coloured detail.
 */
private fun commonSingleMode(bean: CommitSubmitBean, balls: String, tPrice:Double, peilv:String): List<CommitSubmitBean>{

    val list = ArrayList<CommitSubmitBean>()

    val zhushu = bean.zhushu
    list.add(

        CommitSubmitBean(bean.wanfa,   tPrice,
            tPrice*zhushu,zhushu,
            GetBallsUtils_setXiangqingColor(bean.xiangqing),
            ""+balls,
            "1",
            "元",
            bean.playid,
            bean.gameid,
            ""+peilv,
            bean.qishu)
    )

    return list
}

//公共模式03
private fun danshiMode(bean: CommitSubmitBean, balls: String, tPrice:Double, peilv:String): List<CommitSubmitBean>{

    val list        = arrayListOf<CommitSubmitBean>()
    // Splits the typed text on the single-entry separator, one element per entry.
    val tempListStr = CommonUtils.getStrArr(balls, config_singleTag)   //按单式分隔符切割

    var zhushu = bean.zhushu

    // When the separator is present, each entry counts as one bet. A single entry with no
    // separator keeps the bean's zhushu.
    if(balls.contains(config_singleTag)){//多注

        zhushu = 1
    }

    for(ballNumber in  tempListStr){

        // The detail shows the trimmed entry, and the balls column swaps spaces for "|", so "1 2
        // 3" is sent as "1|2|3".
        list.add(
            CommitSubmitBean(bean.wanfa,                          tPrice,
                tPrice*zhushu,               zhushu,
                ""+ballNumber.trim(),                 ""+ballNumber.trim().replace(" ", "|"),
                "1",                          "元",
                bean.playid,                  bean.gameid,
                ""+peilv,                       bean.qishu)
        )
    }

    return list
}

/**
 * Formats the ball string for the bean's balls column. Branches that do not return, such as 3d
 * plays other than 12 or unlisted ssc plays, fall through to the plain factory balls at the end.
 */
fun getBalls(js_tag: String, playid: Int, ballFactory: BallFactory): String{

    when(js_tag){

        "3d"->{  //3d

            if(playid == 12){

                return ballFactory.getMaskCode()+" "+ballFactory.getBalls()
            }
        }

        "k3"->{  //k3

            return ballFactory.getBalls()
        }

        "lhc" ->{  //lhc

            return ballFactory.getBalls()
        }

        "ssc" ->{  //ssc

            when(playid){

                // Play 41 uses the default mask code, plays 57, 63 and 72 use mask code 0, and the
                // longer list uses the positional mask. Each is joined to the balls with a space.
                41 ->

                    return ballFactory.getMaskCode()+" "+ballFactory.getBalls()

                57, 63, 72 ->{

                    return ballFactory.getMaskCode(0)+" "+ballFactory.getBalls()
                }

                59,60,62,65,66,68,71,74,75,76,77 ->{

                    return ballFactory.getPosMaskCode()+" "+ballFactory.getBalls()
                }

                // Play 79 asks the factory for its balls with the true flag; other ssc plays reach
                // the default return.
                79 ->return ballFactory.getBalls(true)
            }
        }

        "11x5" ->{  //11x5
            return when(playid){

                29,52 ->{

                    ballFactory.getMaskCode()+" "+ballFactory.getBalls()
                }

                // Play 54 swaps "|" separators for spaces, while single-entry mode below does the
                // reverse.
                54->""+ballFactory.getBalls().replace("|", " ")

                else->{

                    if(ballFactory.isSingleMode()) {

                        ballFactory.getBalls().replace(" ", "|")
                    }else{

                        ballFactory.getBalls()
                    }
                }
            }
        }

        "pcdd" ->{  //pcdd

            return when(playid){

                6 ->{

                    ballFactory.getMaskCode()+" "+ballFactory.getBalls()
                }

                // Play 3 sends the factory's ballsCommon value as a string instead of the
                // formatted balls.
                3 ->"${ballFactory.ballsCommon}"

                else->ballFactory.getBalls()
            }
        }

        "pk10" ->{  //pk10

            return when(playid){

                6, 10, 14, 15 ->{

                    // These pk10 plays put mask code 0 in front of the balls.
                    ballFactory.getMaskCode(0)+" "+ballFactory.getBalls()
                }

                else->ballFactory.getBalls()
            }
        }
    }

    return ballFactory.getBalls()
}

//公共模式04
private fun sscBalls(playid: Int, ballFactory: BallFactory):String =

    when(playid){

        // Play 57 gives the mask code and the balls joined by a space; every other play gives an
        // empty string.
        57 ->ballFactory.getMaskCode()+" "+ballFactory.getBalls()

        else->""
    }

/**
 * Returns "" for null or empty input; otherwise wraps the text in parentheses inside that font
 * colour tag, so "x" gives "(<font color='#e33939'>x</font>)".
 */
fun GetBallsUtils_setXiangqingColor(content: String?): String {

    if(content.isNullOrEmpty()){

        return ""
    }

    return "(<font color='#e33939'>$content</font>)"
}
