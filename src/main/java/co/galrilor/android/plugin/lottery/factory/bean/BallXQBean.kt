/*
 * Holds one display entry made of a title, content text and row, plus an optional number, sort key
 * and color. Each constructor sets a different subset of fields. Any field a constructor skips
 * keeps its default, so -1 in mNum, mRow or mSort, or 0 in mColor, means the value was never
 * supplied.
 */
package co.galrilor.android.plugin.lottery.factory.bean

class BallXQBean {
    var mNum = -1
    var mXqTitle: String = ""
    var mXqContent: String = ""
    var mRow = -1
    var mSort = -1
    var mColor: Int = 0

    constructor(num: Int, xqTitle: String, xqContent: String, row: Int) {
        this.mNum = num
        this.mXqTitle = xqTitle
        this.mXqContent = xqContent
        this.mRow = row
    }

    constructor(num: Int, sort: Int, xqTitle: String, xqContent: String, row: Int) {
        this.mNum = num
        this.mXqTitle = xqTitle
        this.mXqContent = xqContent
        this.mRow = row
        this.mSort = sort
    }

    constructor(xqTitle: String, xqContent: String, row: Int) {
        this.mXqTitle = xqTitle
        this.mXqContent = xqContent
        this.mRow = row
    }

    constructor(xqTitle: String, xqContent: String) {
        this.mXqTitle = xqTitle
        this.mXqContent = xqContent
    }

    constructor(xqTitle: String, xqContent: String, row: Int, color: Int) {
        this.mXqTitle = xqTitle
        this.mXqContent = xqContent
        this.mRow = row
        this.mColor = color
    }

    /**
     * Content-only form: mXqTitle stays empty and mNum, mSort stay -1.
     */
    constructor(xqContent: String, row: Int) {
        this.mXqContent = xqContent
        this.mRow = row
    }

    override fun toString(): String {
        // mSort is not printed, so entries differing only in sort look identical here.
        return "BallXQBean(mNum='$mNum',mXqTitle='$mXqTitle', mXqContent='$mXqContent', mRow=$mRow, mColor=$mColor)"
    }

}
