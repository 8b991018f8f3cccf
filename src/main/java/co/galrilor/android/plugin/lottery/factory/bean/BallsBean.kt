/*
 * Holds one selectable ball identified by num and row, with text fields, price, zhushu and a bool
 * flag. The constructors fill growing subsets of fields, while price and zhushu can only be set
 * afterwards through their setters. Equality and hashing look only at num and row, so balls
 * sharing that pair collide in sets and maps even when their other fields differ.
 */
package co.galrilor.android.plugin.lottery.factory.bean

class BallsBean {
    var num: Int = 0
    /**
     * Stays -1 unless the constructor that takes sort is used.
     */
    var sort = -1
    var row: Int = 0
    public var bool: Boolean = false
    /**
     * 详情
     */
    var xiangqing: String? = null
    /**
     * 赔率
     */
    var peilv: String? = null

    /**
     * 标题
     */
    var title: String? = null
    var price: String? = null

    var zhushu: String? = null

    constructor()

    constructor(num: Int, row: Int, xiangqing: String, peilv: String) {
        this.num = num
        this.row = row
        this.xiangqing = xiangqing
        this.peilv = peilv
    }

    constructor(num: Int, row: Int, xiangqing: String, peilv: String, title: String) {
        this.num = num
        this.row = row
        this.xiangqing = xiangqing
        this.peilv = peilv
        this.title = title
    }


    constructor(num: Int, row: Int, xiangqing: String, peilv: String, title: String, bool: Boolean) {
        this.num = num
        this.row = row
        this.xiangqing = xiangqing
        this.peilv = peilv
        this.title = title
        this.bool = bool
    }

    constructor(num: Int, sort: Int, row: Int, xiangqing: String, peilv: String, title: String) {
        this.num = num
        this.row = row
        this.sort = sort
        this.xiangqing = xiangqing
        this.peilv = peilv
        this.title = title
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null) {
            return false
        }
        // After the identity and null checks, only num and row are compared; sort, bool and the
        // text fields are ignored.
        val ball = obj as BallsBean?
        return num == ball!!.num && row == ball.row
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals; for example, num 3 and row 2 give 31*3+2 = 95.
        return 31 * num + row
    }

    override fun toString(): String {
        // Builds JSON-like text with every value quoted, so a null field prints as the quoted word
        // null and bool prints as "true" or "false"; sort is left out.
        return "{" +
                "\"bool\":\"" + bool + "\"," +
                "\"num\":\"" + num + "\", " +
                "\"row\":\"" + row + "\", " +
                "\"xiangqing\":\"" + xiangqing + "\", " +
                "\"peilv\":\"" + peilv + "\", " +
                "\"title\":\"" + title + "\"," +
                "\"price\":\"" + price + "\"," +
                "\"zhushu\":\"" + zhushu + "\"" +
                '}'.toString()
    }
}
