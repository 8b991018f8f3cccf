/*
 * Builds a one-entry bet list for play 1 by picking a random index, which selects both a label
 * from xiangqing and the matching odds from peilv. Every other play id returns an empty list.
 */
package co.galrilor.android.plugin.lottery.machineselection

import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.factory.RandomUtil_random

var xiangqing: Array<String> = arrayOf("双面-左", "双面-右", "双面-3", "双面-4", "双面-单", "双面-双",
        "终点-单-3", "终点-双-3", "终点-单-4", "终点-双-4")

fun TiziYouxiMachine_machine(gameName: String, gameId: Int,
                             playid: Int, peilv: String, qishu: String): List<CommitSubmitBean> {
    var list: ArrayList<CommitSubmitBean> = ArrayList()
    when (playid) {
        1 -> {
            val ration = RandomUtil_random(10)
            // peilv may hold one odds value per option, separated by "|"
            var odds = "$peilv"
            // With peilv "1.9|1.8|2.0" and ration 1, the odds become "1.8". If peilv has no "|" or
            // ration lies past the last part, the whole peilv string is kept.
            if (peilv.isNotBlank() && peilv.contains("|")) {
                val oddsList = peilv.split("|")
                if (ration >= 0 && ration < oddsList.size) {
                    odds = oddsList[ration]
                }
            }
            list.add(CommitSubmitBean("$gameName", 2.0, 2.0, 1, xiangqing[ration], "$ration", "", "", playid, gameId, "$odds", qishu))
        }

    }
    return list
}
