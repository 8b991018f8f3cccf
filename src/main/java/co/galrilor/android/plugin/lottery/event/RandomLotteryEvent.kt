/*
 * Event wrapping a list of CommitSubmitBean; init swaps the empty default for the constructor's
 * list, assigned by reference.
 */
package co.galrilor.android.plugin.lottery.event

import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean

class RandomLotteryEvent(list: List<CommitSubmitBean>) {
    var list: List<CommitSubmitBean> = mutableListOf()
    init {
        this.list = list
    }

}
