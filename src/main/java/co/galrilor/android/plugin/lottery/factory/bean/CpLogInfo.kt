/*
 * Holds one game record with ids, tags, timing values and two lists, next and prev. equals and
 * hashCode are written out by hand over all ten constructor properties, so two records match only
 * when every field matches, including the list contents. Because every property is a var, changing
 * one after the record is stored in a hash-based collection changes its hash.
 */
package co.galrilor.android.plugin.lottery.factory.bean

data class CpLogInfo(
    var game_id: Int = 0,
    var game_name: String = "",
    var js_tag: String = "",
    var tag: String = "",
    var enable: Int = 0,
    var speed: Int = 0,
    var lock_time: Int = 0,
    var lock_end_time: Long = 0,
    var next: MutableList<Next> = arrayListOf(),
    var prev: MutableList<Prev> = arrayListOf()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CpLogInfo) return false

        if (game_id != other.game_id) return false
        if (game_name != other.game_name) return false
        if (js_tag != other.js_tag) return false
        if (tag != other.tag) return false
        if (enable != other.enable) return false
        if (speed != other.speed) return false
        if (lock_time != other.lock_time) return false
        if (lock_end_time != other.lock_end_time) return false
        // List equality compares elements pairwise in order, using the element types' own equals.
        if (next != other.next) return false
        if (prev != other.prev) return false

        return true
    }

    override fun hashCode(): Int {
        var result = game_id
        result = 31 * result + game_name.hashCode()
        result = 31 * result + js_tag.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + enable
        result = 31 * result + speed
        result = 31 * result + lock_time
        // The Long is first reduced to an Int through hashCode; each step multiplies the running
        // total by 31 before adding.
        result = 31 * result + lock_end_time.hashCode()
        result = 31 * result + next.hashCode()
        result = 31 * result + prev.hashCode()
        return result
    }
}
