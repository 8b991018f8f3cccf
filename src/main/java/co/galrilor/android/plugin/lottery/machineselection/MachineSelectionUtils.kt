/*
 * Routes a machine-pick request to the per-lottery generator chosen by a tag string and passes the
 * play id through unchanged. The tag is compared with Kotlin string equality, so it must match one
 * of the listed tags exactly, including case. Any other tag keeps the empty list made first.
 */
package co.galrilor.android.plugin.lottery.machineselection

import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean

/**
 * 按彩种标识分发到对应的机选规则，未知彩种返回空列表
 */
fun MachineSelectionUtils(js_tag: String, playid: Int): List<BallsBean> {
    var ballsList: List<BallsBean> = ArrayList<BallsBean>()
    when (js_tag) {
        "xync" -> {
            ballsList = LuckFarmMachine_machine(playid)
        }
        "xypk" -> {
            ballsList = LockyPokerMachine_machine(playid)
        }
        "pk10" -> {
            ballsList = PK10Machine_machine(playid)
        }
        "ssc" -> {
            ballsList = SSCMachine_machine(playid)
        }
        "11x5" -> {
            ballsList = S11x5Machine_machine(playid)
        }
        "k3" -> {
            ballsList = K3Machine_machine(playid)
        }
        "3d" -> {
            ballsList = S3DMachine_machine(playid)
        }
        "qxc" -> {
            ballsList = QiXingCaiMachine_machine(playid)
        }
        "pcdd" -> {
            ballsList = PCDDMachine_machine(playid)
        }
        "lhc" -> {
            ballsList = LHCMachine_machine(playid)
        }
    }
    return ballsList
}

/**
 * Handles the tag that yields CommitSubmitBean entries instead of balls. Only "tzyx" is
 * recognized, and it forwards gameName, gameId, playid, peilv and qishu unchanged to
 * TiziYouxiMachine_machine; any other tag returns an empty list.
 */
fun MachineDefaultUtils(gameName: String, js_tag: String,gameId:Int,playid: Int,peilv:String,qishu: String): List<CommitSubmitBean> {
    var  submitList: List<CommitSubmitBean> = ArrayList<CommitSubmitBean>()
    when (js_tag){
        "tzyx" ->{
            submitList = TiziYouxiMachine_machine(gameName,gameId,playid,peilv,qishu)
        }
    }
    return submitList
}
