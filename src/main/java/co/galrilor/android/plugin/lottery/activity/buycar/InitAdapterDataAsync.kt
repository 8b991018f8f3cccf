/*
 * Builds the smart plan. For each period index from firstInt to lastInt, it searches upward from
 * the current multiplier for the first one whose profit is at least 30% of the cumulative stake,
 * stopping at 5000. The Refs carry the multiplier, the running stake and the last accepted stake
 * across periods. Each period's search therefore resumes from the previous multiplier, and stakes
 * keep adding up. Accepted rows go to activity.dataPt with their period numbers taken from
 * activity.cpLogInfo.next. After that, the UI thread shows the row count and refreshes the views.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import android.util.Log
import android.widget.EditText
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.ZuihaoList
import co.galrilor.android.plugin.lottery.factory.bean.Next
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class InitAdapterDataAsync(
        private val activity: BuycarZuihaoActivity,
        private val firstInt: Int,
        private val lastInt: Int,
        private val beishu: Ref.IntRef,
        private val addadd: Ref.DoubleRef,
        private val add: Ref.DoubleRef,
        private val firstTotalPrice: Ref.DoubleRef,
        private val sub: Ref.DoubleRef
) : (AnkoAsyncContext<BuycarZuihaoActivity>) -> Unit {

    override fun invoke(receiver: AnkoAsyncContext<BuycarZuihaoActivity>) {
        for (i in firstInt..lastInt) {
            // Per period, find the smallest multiplier whose profit reaches 30% of the cumulative stake
            var m = beishu.element
            while (m <= 5000) {
                // Once a period has been accepted, add is nonzero and the candidate stake is that
                // accepted total plus m × price. Before the first acceptance, the stake builds on
                // addadd instead.
                addadd.element = if (add.element != 0.0) CommonUtils.doubleAdd(add.element, m * firstTotalPrice.element).toDouble() else CommonUtils.doubleAdd(addadd.element, m * firstTotalPrice.element).toDouble()
                // Profit is the payout at multiplier m minus the cumulative stake just computed.
                sub.element = CommonUtils.doubelSub(activity.totalPriceAddPeilv * m, addadd.element).toDouble()
                beishu.element = m
                // The candidate is accepted when profit ≥ 0.3 × stake. With a stake of 100, a
                // profit of 30 passes and 29 fails.
                if (!(sub.element < addadd.element * 0.3)) {
                    // i is 1-based, so the list is read at i−1. Each entry is cast to Next to get
                    // its period label.
                    activity.dataPt.add(ZuihaoList(i, (activity.cpLogInfo.next[i - 1] as Next).qishu, beishu.element.toString(), "${addadd.element}", sub.element.toString()))
                    Log.d("sdfsadfsfewfwef", "=======addadd=======" + addadd.element + "====sub======" + sub.element + "====beishu======" + beishu.element)
                    // Stores the accepted stake so the next period's candidates build on it.
                    add.element = addadd.element
                    break
                } else {
                    // Rejection resets the stake base to one bet's price. This only affects the
                    // next try while add is still 0.
                    addadd.element = firstTotalPrice.element

                }
                // If no multiplier up to 5000 passes, the period gets no row and beishu is left at
                // 5000 for the next period.
                m++
            }
        }
        // The same UI refresh as the other plan tasks, showing the smart-plan count.
        receiver.uiThread {
            (activity.findViewById(R.id.et_zhineng_qi) as EditText).setText(activity.dataPt.size.toString())
            activity.initDatas()
            activity.zhuShuJingE(activity.dataPt)
            LoadingView.dismiss()
        }

    }
}

/** The task BuycarZuihaoActivity.initAdapterData runs: the running values go in as Refs. */
internal fun initAdapterDataTask(activity: BuycarZuihaoActivity, firstInt: Int, lastInt: Int, beishu: Int, addadd: Double, add: Double, firstTotalPrice: Double, sub: Double) =
        InitAdapterDataAsync(activity, firstInt, lastInt, Ref.IntRef().apply { element = beishu }, Ref.DoubleRef().apply { element = addadd }, Ref.DoubleRef().apply { element = add }, Ref.DoubleRef().apply { element = firstTotalPrice }, Ref.DoubleRef().apply { element = sub })
