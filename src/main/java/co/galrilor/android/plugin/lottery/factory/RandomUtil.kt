/*
 * Draws random ball numbers for one or more rows. Each number comes from RandomUtil_randomNum in
 * an inclusive [min, max] range, and repeats are rejected by checking a list of numbers already
 * taken. The string-count variants read per-row counts separated by "|", and the random-row
 * variants first pick row indexes, then fill them through RandomUtil_randomBySingleRow. Since
 * repeats are retried, each count must fit within max - min + 1 distinct values or the loop never
 * ends.
 */
package co.galrilor.android.plugin.lottery.factory

import android.util.Log
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.CpUtils_addPrefixInNumber
import java.util.Random

fun RandomUtil_randomBalls(min:Int,max:Int,count:Int):MutableList<BallsBean>{
    // An Int count has no "|", so this gives a single row 0 of count distinct numbers.
    return RandomUtil_randomBalls(min,max,count.toString())
}
fun RandomUtil_randomBallsNoRepeate(min:Int,max:Int,count:Int,isAddPrefix:Boolean = false):String{
    val arr = mutableListOf<String>()
    val buffer = StringBuilder()
    // Returns distinct numbers joined by spaces, for example min 1, max 3, count 2 might give "3
    // 1". With isAddPrefix set, numbers are written through CpUtils_addPrefixInNumber, but the
    // repeat check still compares plain numbers; trim drops the last trailing space.
    while (arr.size < count) {
        val num = RandomUtil_randomNum(min, max)
        if (arr.contains(num.toString())) {
            continue
        }

        if (isAddPrefix) {
            buffer.append(CpUtils_addPrefixInNumber(num))
        }else{
            buffer.append(num.toString())
        }
        arr.add(num.toString())
        buffer.append(" ")

    }

    return buffer.toString().trim()
}
/**
 * 无重号
 * 只适用于没有排序的
 */
fun RandomUtil_randomBallsNoRepeate(min:Int, max:Int, count:String):MutableList<BallsBean> {
    val list= mutableListOf<BallsBean>()
    val arr = CommonUtils.getStrArr(count, "|")
    // mulIntArr is shared by all rows, so numbers are distinct across the whole result; sigArr
    // only tracks the current row's quota. sort is left unset.
    val mulIntArr = mutableListOf<Int>()
    val sigArr = mutableListOf<Int>()
    for (m in arr.indices){
        sigArr.clear()
        // For example, "2|1" gives two numbers in row 0 and one in row 1, all different, so the
        // sum of the counts must not exceed max - min + 1.
        while (sigArr.size < arr[m].trim().toInt()) {
            val num = RandomUtil_randomNum(min, max)
            if (mulIntArr.contains(num)) {
                continue
            }
            val ballsBean = BallsBean()
            ballsBean.row = m
            sigArr.add(num)
            mulIntArr.add(num)
            ballsBean.num = num
            list.add(ballsBean)
        }
    }
    Log.d("sdfsfsf", "============= "+list)
    return list
}

/**
 * 默认的
 */
fun RandomUtil_randomBallsByRow(min: Int, max: Int, row: Int, count: Int): List<BallsBean> {
    return RandomUtil_randomBySingleRow( min, max, row, count)
}


/**
 * 自由选号的
 */
fun RandomUtil_randomBalls(min:Int,max:Int,count:String):MutableList<BallsBean>{
    val list = mutableListOf<BallsBean>()
    val arr = CommonUtils.getStrArr(count, "|")
    // Without "|" the trimmed count is the only row. Rows are filled independently, so a number
    // may recur across rows but never within one.
    val list2 = if (count.trim().contains("|"))arr else(listOf(count.trim()))
    for (m in list2.indices){
        list.addAll(RandomUtil_randomBySingleRow(min,max,m,list2[m].trim().toInt()))
    }
    return list
}

/**
 * 随机一行
 * min 最小数 max:最大数
 * count 长度，由多个组成组成
 */
fun RandomUtil_randomBallsByRndRow(min:Int,max:Int,count:String):MutableList<BallsBean>{
    val list = mutableListOf<BallsBean>()
    val listCount = CommonUtils.getStrArr(count, "|")
    // Only one row is generated: an index chosen uniformly among the counts, using that row's own
    // count.
    val randomRow = RandomUtil_random(listCount.size)
    list.addAll(RandomUtil_randomBySingleRow(min, max, randomRow, listCount[randomRow].trim().toInt()))
    return list
}

/**
 * 随机一行
 * min 最小数 max:最大数
 * row 行数
 * count 长度，由多个组成组成
 */
fun RandomUtil_randomBallsByRndRow(min:Int,max:Int,rowSize:Int,count:Int):MutableList<BallsBean>{
    // rowSize must be positive, since Random.nextInt rejects a bound of zero or less.
    val randomRow = RandomUtil_random(rowSize)
    val list = mutableListOf<BallsBean>()
    list.addAll(RandomUtil_randomBySingleRow(min, max, randomRow, count))
    return list
}

/**
 * 随机n行数据
 */
fun RandomUtil_randomBallsByRndRowMore(min: Int, max: Int, rowSize: Int, rowRndCount: Int, count: Int): MutableList<BallsBean> {
    val list = mutableListOf<BallsBean>()
    val rndRowArr = mutableListOf<Int>()
    // Needs rowRndCount <= rowSize to find enough distinct rows; rows are filled in the order they
    // were picked.
    while (rndRowArr.size < rowRndCount){
        val random = RandomUtil_random(rowSize)
        if (rndRowArr.contains(random)){
            continue
        }
        rndRowArr.add(random)
    }
    for (r in rndRowArr.indices){
        list.addAll(RandomUtil_randomBySingleRow(min, max, rndRowArr[r], count))
    }
    return list
}


/**
 * 生成随机数
 */
fun RandomUtil_randomNum(min:Int, max:Int):Int{
    // The bound is the size of the inclusive range, for example min 1, max 10 gives nextInt(10) =
    // 0..9, plus 1 gives 1..10. If max < min the bound is not positive and nextInt throws.
    val random = RandomUtil_random(max - min + 1)
    return random + min
}


fun RandomUtil_random(size:Int):Int{
    val random = Random()
    return random.nextInt(size)
}

/**
 * 多行多号 可重号
 */
private fun RandomUtil_randomMRowMBall(min:Int, max:Int,row:Int,count:Int):MutableList<BallsBean>{

    val list = mutableListOf<BallsBean>()
    var rows = row
    // A row count of 0 is raised to 1, so at least one row is produced.
    if (rows == 0) ++rows
    for (m in 0 until rows) {
        list.addAll(RandomUtil_randomBySingleRow(min, max, m, count))
    }
    return list
}


/**
 * 随机一行
 */
 private fun RandomUtil_randomBySingleRow(min:Int, max:Int,row:Int,count:Int):MutableList<BallsBean>{
    // Numbers stay in draw order, unsorted. sort holds the offset from min, for example min 1 and
    // num 5 give sort 4.
    val list = mutableListOf<BallsBean>()
    val arr = mutableListOf<Int>()
    while (arr.size < count) {
        val num = RandomUtil_randomNum(min, max)
        if (arr.contains(num)) {
            continue
        }
        val ballsBean = BallsBean()
        ballsBean.row = row
        Log.d("sfsfsfsfs", "" + num )
        ballsBean.sort = num - min
        arr.add(num)
        ballsBean.num = num
        list.add(ballsBean)
    }
    return list
}
