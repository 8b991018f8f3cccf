/*
 * Declares the view and presenter contract for play selection and bet submission. Each presenter
 * request has a matching view callback that receives its result. This covers game config, odds,
 * the play list, draw records, hot games, bet submission, bet tracking, and draw balls looked up
 * by issue.
 */
package co.galrilor.android.plugin.lottery.presenter

import co.galrilor.android.plugin.lottery.entry.CommitResult
import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean
import co.galrilor.android.plugin.lottery.entry.Peilvbean
import co.galrilor.android.plugin.lottery.entry.TouzhuBean
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.ui.tocleanmvp.base.BasePresenter
import co.galrilor.ui.tocleanmvp.base.BaseView

interface WanfaContract : BasePresenter {

    interface View : BaseView<Presenter> {
        //刷新显示信息
        fun refreshGameBean(gameBean : HomeSpeciesBean)
        //刷新玩法列表
        fun initWfView(lottery : List<Wanfa>?)
        //赔率列表
        fun initPeilv(peilvList : List<Peilvbean>?)
        //开奖记录
        fun onSuccessKjCpLog(lottoList : List<Prev>)
        //销售开奖号码
        fun initKjBallsView(lottoList : List<Prev>)
        //彩种
        fun refreshGameList(gameList : List<HomeSpeciesBean>?)
        //提交注单
        fun commitTouzhuSuccess(result : CommitResult)
        /**
         * Takes an Int code and two strings, where the history contract takes one string.
         * CoverHttpTask calls it with -1, "" and "" on every failure path.
         */
        fun dismissLoading(msg: Int, param: String, data: String?)
        //注单跟踪
        fun initCpLogInfoList(cpLogInfoList: List<CpLogInfo>?, index: Int)

    }

    interface Presenter : BasePresenter {

        fun getGameBean(gameId : Int)//获取彩种配置
        fun getPeilvConfig(gameId : Int)//玩法赔率
        /**
         * gameId defaults to 1, but it comes first, so a caller that relies on the default must
         * pass js_tag as a named argument.
         */
        fun refreshWanfaList(gameId : Int = 1,js_tag : String)//更新玩法
        fun getKjCpLog(tag: String, date: String, pcount: Int, ncount: Int, pageid: Int) //开奖记录
        //彩种
        fun getHotGameList()
        //提交注单
        fun commitTouzhu(touzhuBean: TouzhuBean)
        //注单跟踪
        fun getCPLoginfo(tag: String)
        //通过期数获得销售开奖号码
        fun getKjBallsByQiShu(id: String, qishu: String)
    }

}
