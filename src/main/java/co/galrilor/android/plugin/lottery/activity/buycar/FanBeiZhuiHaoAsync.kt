/*
 * Builds a plan where the multiplier grows geometrically, and does the work off the UI thread. For
 * each period up to the smaller of the requested count and activity.nextListSize, the multiplier
 * is base × fanshu^(period−1). The running stake and profit live in Refs that every iteration
 * updates, and each row is appended to activity.dataFanBei. On the UI thread the code then fills
 * the period field, calls initDatas and zhuShuJingE, and dismisses the loading view. The top-level
 * factory wraps plain starting values in fresh Refs.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import android.widget.EditText
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.ZuihaoList
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class FanBeiZhuiHaoAsync(
        private val activity: BuycarZuihaoActivity,
        private val qiShu: String,
        private val beishu11: Ref.DoubleRef,
        private val fanshu: Int,
        private val addadd: Ref.DoubleRef,
        private val sub: Ref.DoubleRef,
        private val varQihao: Ref.LongRef
) : (AnkoAsyncContext<BuycarZuihaoActivity>) -> Unit {

    override fun invoke(receiver: AnkoAsyncContext<BuycarZuihaoActivity>) {
        // Caps the row count at the number of known upcoming periods. For example, qiShu "20" with
        // nextListSize 10 gives 10. A non-numeric qiShu makes parseInt throw.
        val i: Int = if (Integer.parseInt(qiShu) > activity.nextListSize) activity.nextListSize else Integer.parseInt(qiShu)
        for (ij in 1..i) {
            // With base 2 and fanshu 3, periods 1, 2 and 3 get multipliers 2, 6 and 18.
            val d = (beishu11.element * Math.pow(fanshu.toDouble(), (ij - 1).toDouble()))
            // addadd is the cumulative stake: each period adds its multiplier times the single-bet
            // price to the total of all earlier periods.
            addadd.element = CommonUtils.doubleAdd(addadd.element, d * activity.firstTotalPrice.toDouble()).toDouble()
            // Profit for the period is this period's payout at multiplier d minus the whole
            // cumulative stake, not just this period's cost.
            sub.element = CommonUtils.doubelSub(d * activity.totalPriceAddPeilv, addadd.element).toDouble()
            // The post-increment gives consecutive rows consecutive period numbers. The multiplier
            // is truncated to Int for display.
            activity.dataFanBei.add(ZuihaoList(ij, (varQihao.element++).toString(), d.toInt().toString(), "${addadd.element}", sub.element.toString()))
        }
        // View updates and the dismissal must run on the main thread, so they are posted after the
        // computation.
        receiver.uiThread {

            (activity.findViewById(R.id.et_fanbei_qi) as EditText).setText(activity.dataFanBei.size.toString())
            activity.initDatas()
            activity.zhuShuJingE(activity.dataFanBei)
            LoadingView.dismiss()

        }

    }

}

/** The task BuycarZuihaoActivity.fanBeiZhuiHao runs: the running values go in as Refs. */
internal fun fanBeiZhuiHaoTask(activity: BuycarZuihaoActivity, qiShu: String, beishu11: Double, fanshu: Int, addadd: Double, sub: Double, varQihao: Long) =
        FanBeiZhuiHaoAsync(activity, qiShu, Ref.DoubleRef().apply { element = beishu11 }, fanshu, Ref.DoubleRef().apply { element = addadd }, Ref.DoubleRef().apply { element = sub }, Ref.LongRef().apply { element = varQihao })
