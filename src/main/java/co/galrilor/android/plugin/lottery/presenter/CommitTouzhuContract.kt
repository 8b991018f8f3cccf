/*
 * Declares the MVP pair for submitting a bet: the presenter takes a TouzhuBean to commit and a tag
 * for fetching CpLogInfo entries, while the view has callbacks for a CommitResult, a possibly null
 * CpLogInfo list, and dismissing loading.
 */
package co.galrilor.android.plugin.lottery.presenter

import co.galrilor.android.plugin.lottery.entry.CommitResult
import co.galrilor.android.plugin.lottery.entry.TouzhuBean
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.ui.tocleanmvp.base.BasePresenter
import co.galrilor.ui.tocleanmvp.base.BaseView

interface CommitTouzhuContract : BasePresenter {
    /**
     * 投注界面
     */
    interface View : BaseView<Presenter> {
        fun commitTouzhuSuccess(result: CommitResult)
        fun initCpLogInfoList(cpLogInfoList: List<CpLogInfo>?)
        fun dismissLoading(msg: Int, param: String, data: String?)
    }

    /**
     * 投注Presenter
     */
    interface Presenter : BasePresenter {
        fun commitTouzhu(param: TouzhuBean)
        fun getCPLoginfo(tag: String)
    }
}
