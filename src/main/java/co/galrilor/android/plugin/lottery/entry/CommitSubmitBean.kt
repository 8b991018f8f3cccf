/*
 * Carries the fields of one entry as mutable properties and renders them as a JSON-style object
 * string through toString. The no-argument constructor leaves every string empty and every number
 * zero. The full constructor sets all twelve fields at once. isSelect lives only on the object and
 * is left out of the toString output.
 */
package co.galrilor.android.plugin.lottery.entry

import co.galrilor.android.plugin.lottery.utils.CommonUtils

class CommitSubmitBean {
    constructor() {
        wanfa = ""
        xiangqing = ""
        balls = ""
        modes = ""
        mode = ""
        peilv = ""
        qishu = ""
    }

    /**
     * Each argument is assigned to the field of the same name, and isSelect keeps its default of
     * 0.
     */
    constructor(
        wanfa: String,
        per_price: Double,
        price: Double,
        zhushu: Int,
        xiangqing: String,
        balls: String,
        modes: String,
        mode: String,
        playid: Int,
        gameid: Int,
        peilv: String,
        qishu: String
    ) {
        this.wanfa = ""
        this.xiangqing = ""
        this.balls = ""
        this.modes = ""
        this.mode = ""
        this.peilv = ""
        this.qishu = ""
        this.wanfa = wanfa
        this.per_price = per_price
        this.price = price
        this.zhushu = zhushu
        this.xiangqing = xiangqing
        this.balls = balls
        this.modes = modes
        this.mode = mode
        this.playid = playid
        this.gameid = gameid
        this.peilv = peilv
        this.qishu = qishu
    }

    var wanfa: String = ""
    var per_price: Double = 0.0
    var price: Double = 0.0
    var zhushu: Int = 0
    var xiangqing: String =""
    var balls: String = ""
    var modes: String =""
    var mode: String = ""
    var playid: Int = 0
    var gameid: Int = 0
    var peilv: String =""
    var qishu: String =""
    /**
     * Selection is an Int: 1 selected, 0 not.
     */
    var isSelect //选中状态
            = 0
    override fun toString(): String {
        // Every value is written as a quoted string, numbers included, and both prices pass
        // through CommonUtils.getStringOutE before being inserted.
        return "{\"wanfa\":\"" + wanfa + "\", \"per_price\":\""+ CommonUtils.getStringOutE(per_price) +"\", \"price\":\""+ CommonUtils.getStringOutE(
            price
        ) + "\", \"zhushu\":\"" + zhushu +
                "\", \"xiangqing\":\"" + xiangqing +
                "\", \"balls\":\"" + balls +
                "\", \"modes\":\"" + modes +
                "\", \"mode\":\"" + mode +
                "\", \"playid\":\"" + playid +
                "\", \"gameid\":\"" + gameid +
                "\", \"peilv\":\"" + peilv +
                "\", \"qishu\":\"" + qishu + "\"}"
    }
}
