package co.galrilor.android.plugin.lottery.activity.lottery

import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import co.galrilor.adapter.recycler.wrapper.HeaderAndFooterWrapper
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.adapter.LotteryHistoryKaijiangAdapter
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.factory.HeadFactory
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.CpUtils_calcLHCColorBall
import co.galrilor.android.plugin.lottery.utils.CpUtils_calcLPcddHCColorBall
import co.galrilor.android.plugin.lottery.utils.CpUtils_getTeXiaoByNumber
import co.galrilor.android.plugin.lottery.utils.CpUtils_sxJY
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity
import android.view.View

class LotteryActivity : BaseMvpActivity<WanfaContract.Presenter>(),
                        WanfaContract.View
                       ,View.OnClickListener
{


    private var headFactory: HeadFactory? = null
    private var isKjCpSuccess = false
    private var isPeilvSuccess = false
    private var cpLogInfo: CpLogInfo? = null


    private var preCurQiShu: String = ""

    private var cvPos = 0
    private var js_tag = ""
    private var yearid = 0
    private var position = 0

    private var mHeaderAndFooterWrapper: HeaderAndFooterWrapper<Prev>? = null
    private var historyAdapter: LotteryHistoryKaijiangAdapter? = null
    private var historyList: MutableList<Prev> = mutableListOf()
    private var isCanGetKj = false

    var currLottoBalls = ""

    private fun wanfaData(list: MutableList<Wanfa>?): MutableList<Wanfa> {
        try {
            if (list == null || list.isEmpty() || list!!.size == 0)
                return mutableListOf()
            // 0：去掉 showofficial 为 1 的玩法；1：去掉 showofficial 为 0 的玩法
            when (position) {
                0 -> {
                    var i = 0
                    // Removing shifts the next element into index i, so i is stepped back to
                    // examine it. Any position other than 0 or 1 keeps every entry.
                    while (i < list!!.size) {
                        list[i].booleanFlag = false
                        if (1 == list[i].showofficial) {
                            list.removeAt(i)
                            i--
                        }
                        i++
                    }
                }
                1 -> {
                    var i = 0
                    while (i < list!!.size) {
                        list[i].booleanFlag = false
                        if (list[i].showofficial == 0) {
                            list.removeAt(i)
                            i--
                        }
                        i++
                    }
                }
            }
            // If filtering emptied the list, this throws, is caught, and the emptied list is
            // returned. The caller's list is always modified in place.
            list!![0].booleanFlag = true

        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return list!!

    }

    override fun onSuccessKjCpLog(lottoList: MutableList<Prev>) {
        isCanGetKj = true
        isKjCpSuccess = true
        try {
            if(!lottoList.isEmpty()) {



                val qishu = lottoList!![0].qishu

                historyList.clear()
                // Each 11x5 entry needs its successor to compute chonghao, so the oldest entry is
                // dropped. Five results become four.
                if ("11x5" == js_tag) {
                    val lotoListSize = lottoList.size - 1
                    for (i in 0 until lotoListSize) {
                        val l: Prev = lottoList[i]

                        l.chonghao = CommonUtils.congHao(l, lottoList[i + 1])
                        historyList.add(l)
                    }
                } else {
                    historyList.addAll(lottoList)
                    // Only one entry is removed, so 11 results become 10 but 12 become 11.
                    if (historyList!!.size >= 11)
                        historyList.removeAt(historyList!!.size - 1)
                }
                historyAdapter?.notifyDataSetChanged()
                mHeaderAndFooterWrapper?.notifyDataSetChanged()

                // 返回的期数与请求赔率时的期数不同时不更新头部
                if (preCurQiShu != "" && qishu != preCurQiShu) {
                    if (isPeilvSuccess)
                        LoadingView.dismiss()
                    return
                }
                // A result two issues behind the next issue means the issue in between has not
                // been drawn yet. For example, with next 1002 and latest result 1000, the head
                // shows no balls and the issue label shows 1001.
                if (qishu.toLong() == cpLogInfo!!.next[cvPos].qishu.toLong() - 2 ) {
                    //是当前期之前的一期，而当前最新的一期是开奖结果的下一期，就提示正在开奖
                    val lottoList: MutableList<Prev> = mutableListOf()
                    // An empty list makes initHead draw a header with blank left and right
                    // content.
                    initHead(js_tag ,lottoList)
                    currLottoBalls = ""
                    initViewEvent(currLottoBalls)

                    //更新下期期数

                    findViewById<TextView>(R.id.tv_qishu).text = CommonUtils.formatTextWithColor(mContext,R.color.default_red, CommonUtils.formatQishu( (qishu.toLong() + 1).toString() )  )
                    // The tag keeps the drawn issue, not the displayed one plus one.
                    findViewById<TextView>(R.id.tv_qishu).tag = "" + qishu
                } else {



                    initHead(js_tag ,lottoList)


                    findViewById<TextView>(R.id.tv_qishu).text = CommonUtils.formatTextWithColor(mContext,R.color.default_red, CommonUtils.formatQishu( if(CommonUtils.isNumeric(qishu)) qishu else "--"))
                    findViewById<TextView>(R.id.tv_qishu).tag = "" + qishu

                    // With cvPos above zero the balls come from historyList, which for 11x5 starts
                    // with the same entry as lottoList when there are at least two.
                    if(cvPos>0 && cpLogInfo!=null){

                            currLottoBalls = historyList!![0].balls
                            initViewEvent(currLottoBalls)
                    }else {
                        val preCurQiShuMsg = getCurrPreQishu()

                        // Balls are shown only when the fetched issue matches the one the page
                        // already reports as current.
                        if (!preCurQiShuMsg.isNullOrEmpty()
                                && preCurQiShuMsg == CommonUtils.formatQishu(lottoList!![0].qishu)

                        ) {
                            currLottoBalls = lottoList[0].balls
                            initViewEvent(currLottoBalls)
                        }
                    }
                }



            }

        }catch (e:Exception){}
        // This runs even after the catch above. The loading view closes only once the odds
        // response has also succeeded.
        if (isPeilvSuccess)
            LoadingView.dismiss()

    }

    private fun initHead(jsTag: String, lottoList: MutableList<Prev>) {
        try {

        // The factory is created once and reused by every later call.
        if(headFactory==null) {
            headFactory = HeadFactory(mContext, findViewById<LinearLayout>(R.id.id_rootView_caizhong))
        }

        // Missing balls give a blank header, while a missing issue below leaves the header
        // untouched.
        if(lottoList.isNullOrEmpty() || lottoList.get(0) ==null || lottoList!!.get(0).balls ==null || lottoList!!.get(0).balls.isNullOrEmpty()) {
            headFactory!!.prepareBallFactory().setHeadJsTag(jsTag).setLeftContent("")
                    .setRightContent("").createBalls()
            return
        }
        // 没有期数时不更新头部
        if (lottoList!!.get(0).qishu ==null || lottoList!!.get(0).qishu.isNullOrEmpty()) {
            return
        }


        val currBalls = lottoList!!.get(0).balls


        var leftContent = ""
        var rightContent = ""

        when (jsTag) {

            "xync" ->
            {

                var scLeft_right = CommonUtils.xingTaiNc( currBalls!!.split("+"))
                var newScLeft_right: List<String>? = null
                if(scLeft_right!=""){
                    Log.e("LotteryActivity11","aaa=="+scLeft_right)
                    newScLeft_right = scLeft_right?.trim()?.split(" ")
                    Log.e("LotteryActivity11","bbb=="+newScLeft_right)

                }

                // xingTaiNc must yield exactly five space-separated values: three go left and two
                // go right.
                if(newScLeft_right ==null || newScLeft_right!!.size!=5){
                    leftContent = ""
                    rightContent = ""

                }else {


                    leftContent = newScLeft_right[0] + "|" + newScLeft_right[1] + "|" + newScLeft_right[2]
                    rightContent = newScLeft_right[3] + "|" + newScLeft_right[4]
                    Log.e("LotteryActivity" ,"rightStr=="+rightContent)
                }

            }
            "xypk" ->
            {


                var ballList = currBalls!!.split("+")
                var scLeft_right = ""
                // Only a three-ball draw is described, and each ball is reduced to 0..3 before
                // being passed on.
                if (ballList!!.size==3){
                    var lastNum0 = -1
                    var lastNum1 = -1
                    var lastNum2 = -1
                    for (i  in  0 until ballList.size ){

                        when(i){
									0 ->{ lastNum0 = ballList[i].toInt() %4 }
									1 ->{ lastNum1 = ballList[i].toInt() %4 }
									2 ->{ lastNum2 = ballList[i].toInt() %4 }

                        }
                    }

                    scLeft_right = CommonUtils.xingTaiPoker(  ballList ,lastNum0 ,lastNum1 ,lastNum2 ) ?:""
                }

                leftContent = ""
                rightContent = scLeft_right
                Log.e("LotteryActivity" ,"rightStr=="+rightContent)
            }
            "ssc" -> {

                val ballList = currBalls!!.split("+")
                // Left shows all five balls; right uses only the last three (indices 2 to 4).
                if (ballList!!.size >= 5) {
                    val tempList = mutableListOf<Int>()
                    tempList.add(ballList.get(2).toInt())
                    tempList.add(ballList.get(3).toInt())
                    tempList.add(ballList.get(4).toInt())

                    leftContent =  CommonUtils.typeNumber(ballList[0].toInt()) + "|" + CommonUtils.typeNumber(ballList[1].toInt()) + "|" + CommonUtils.typeNumber(ballList[2].toInt()) +
                            "|" + CommonUtils.typeNumber(ballList[3].toInt()) + "|" + CommonUtils.typeNumber(ballList[4].toInt())
                    rightContent =  CommonUtils.qianShan(tempList)
                } else {
                    leftContent = ""
                    rightContent = ""
                }
            }
            "3d" -> {

                val ballList = currBalls!!.split("+")
                if (ballList!!.size < 3) {
                    headFactory!!.prepareBallFactory().setHeadJsTag(jsTag).setLeftContent("")
                            .setRightContent("").createBalls()
                    return
                }
                leftContent =  CommonUtils.typeNumber(ballList[0].toInt()) + "|" + CommonUtils.typeNumber(ballList[1].toInt()) + "|" + CommonUtils.typeNumber(ballList[2].toInt())
                rightContent = CommonUtils.hezhi(jsTag, currBalls)


            }
            "qxc" -> {
                val ballList = currBalls.split("+")
                // Exactly four balls are required. Double spaces become separators, and a leading
                // separator is removed.
                if (ballList!!.size != 4) {
                    headFactory!!.prepareBallFactory().setHeadJsTag(jsTag).setLeftContent("")
                            .setRightContent("").createBalls()
                    return
                }
                leftContent = CommonUtils.typeNumber(ballList[0].toInt()) + "|" +  CommonUtils.typeNumber(ballList[1].toInt()) + "|" + CommonUtils.typeNumber(ballList[2].toInt()) + "|" + CommonUtils.typeNumber(ballList[3].toInt())
                rightContent = CommonUtils.qiXingC(currBalls).replace("  ", "|")
                if(rightContent.startsWith("|")){

                    rightContent = rightContent.replaceFirst("|","")
                }
            }
            "lhc" -> {
                val ballList=currBalls!!.split("+")
                val shengXiao = CpUtils_getTeXiaoByNumber(yearid, currBalls)
                // Only the last ball is classified. 1–24 and 25–48 get their own labels, and any
                // other value such as 49 keeps the default.
                val ballSize = ballList[ballList.size - 1].toInt()   //最后一个
                var daXiao = "\u4e2d"
                if (1 <= ballSize && 24 >= ballSize) {
                    daXiao = "\u5c0f"
                } else if (25 <= ballSize && 48 >= ballSize) {
                    daXiao = "\u5927"
                }
                leftContent = shengXiao + "|" + CpUtils_sxJY(shengXiao) + "|" +
                        daXiao + "|" + (if(ballSize%2==0 ) "\u53cc" else "\u5355") + "|" + CpUtils_calcLHCColorBall(ballSize)

                // Char.toInt() gives the character code, but '0' is even, so the parity matches
                // the digit sum. For "37", 51+55=106 and 3+7=10 are both even. A one-digit ball
                // throws here, which leads to a blank header.
                rightContent = if( ( ballList.get(ballList.size-1)[0].toInt() + ballList.get(ballList.size-1)[1].toInt() ) %2==0 )  "\u5408\u53cc" else "\u5408\u5355"
            }
            "11x5" -> {
                val ballList=currBalls!!.split("+")
                // congHao needs a second entry, so a single-result list throws and ends with a
                // blank header.
                leftContent = CommonUtils.methodSub(ballList) + "|" + CommonUtils.congHao(lottoList!!.get(0), lottoList!!.get(1))
                rightContent = CommonUtils.elevenX5(currBalls).replace(" ", "|")

            }
            "k3" -> {

                leftContent = CommonUtils.daXiao(jsTag, currBalls) + "|" + CommonUtils.danShuang(jsTag, currBalls)
                rightContent = CommonUtils.hezhi(jsTag, currBalls)


            }
            "pk10" -> {
                leftContent = CommonUtils.guangYaHe(currBalls).replace("  ", "|")
                rightContent = CommonUtils.pk10RightHead(currBalls)

            }
            "pcdd" -> {
                val bList = currBalls!!.split("+")
                // The last part is the sum. Index 3 is used for the colour, which is the same part
                // when there are four parts.
                val bListSize = bList.size - 1 //此时用最后一个
                leftContent = bList!!.get(bListSize) + "|" + CommonUtils.danShuangOne(bList[bListSize].toInt()) + "|" + CommonUtils.daXiaoPcdd(bList[bListSize].toInt())
                rightContent = CpUtils_calcLPcddHCColorBall(bList[3].toInt())
            }
            else -> {
                headFactory!!.prepareBallFactory().setHeadJsTag(jsTag).setLeftContent("")
                        .setRightContent("").createBalls()
                return
            }
        }
        headFactory!!.prepareBallFactory().setHeadJsTag(jsTag).setLeftContent(leftContent)
                .setRightContent(rightContent).createBalls()

            }catch (e :Exception){


                // Any parse or index failure above, such as a non-numeric ball, falls back to a
                // blank header.
                headFactory!!.prepareBallFactory().setHeadJsTag(jsTag).setLeftContent("")
                        .setRightContent("").createBalls()
            }

    }


}
