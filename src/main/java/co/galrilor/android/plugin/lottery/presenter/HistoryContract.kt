/*
 * Pairs a history view with its presenter. The presenter loads history lottery data from a string
 * map of parameters, plus a hot game list. The view receives those lists, signals for paging and
 * loading dismissal.
 */
package co.galrilor.android.plugin.lottery.presenter

import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean
import co.galrilor.android.plugin.lottery.entry.LottoItemModel
import co.galrilor.ui.tocleanmvp.base.BasePresenter
import co.galrilor.ui.tocleanmvp.base.BaseView

interface HistoryContract : BasePresenter {

    interface View : BaseView<Presenter> {
        fun refreshHistoryLotteryView(lottoLists: List<LottoItemModel>)
        fun refreshGameList(gameList: List<HomeSpeciesBean>)
        fun dismissLoading(param: String)
        fun notMoreData()
        fun loadMore()
    }

    interface Presenter : BasePresenter {
        fun getHistoryLotteryData(param: Map<String, String>)
        fun getHotGameList()
    }

}
