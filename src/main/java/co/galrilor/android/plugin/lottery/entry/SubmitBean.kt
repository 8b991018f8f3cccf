/*
 * Carries one bet selection and renders it as a single brace-wrapped text record.
 */
package co.galrilor.android.plugin.lottery.entry

class SubmitBean(
        var price: Int = 0,
        var playid: Int = 0,
        var balls: String = "",
        var zhuihao: String = "",
        var multiple: String = "",
        var tingzhui: String = ""
) {
    override fun toString(): String {
        // Keys are unquoted and strings use single quotes, so price 2 with balls 1,2 gives
        // {price:2, ..., balls:'1,2', ...}.
        return "{" +
                "price:$price" +
                ", playid:$playid" +
                ", balls:'$balls'" +
                ", zhuihao:'$zhuihao'" +
                ", multiple:'$multiple'" +
                ", tingzhui:'$tingzhui'" +
                "}"
    }
}
