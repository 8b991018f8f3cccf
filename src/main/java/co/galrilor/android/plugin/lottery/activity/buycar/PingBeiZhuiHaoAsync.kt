/*
 * Builds a plan with one fixed multiplier. Each period adds beiShu × single-bet price to the
 * running stake and records the profit against that stake in activity.dataPingBei. The period
 * count is capped by activity.nextListSize. The UI thread then refreshes the views, shows the
 * count and dismisses loading.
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

internal class PingBeiZhuiHaoAsync(
        private val activity: BuycarZuihaoActivity,
        private val qiShu: String,
        private val addadd: Ref.DoubleRef,
        private val beiShu: String,
        private val sub: Ref.DoubleRef,
        private val varQihao: Ref.LongRef
) : (AnkoAsyncContext<BuycarZuihaoActivity>) -> Unit {

    override fun invoke(receiver: AnkoAsyncContext<BuycarZuihaoActivity>) {
        // Caps the row count at nextListSize. A non-numeric qiShu throws.
        val i: Int = if (Integer.parseInt(qiShu) > activity.nextListSize) activity.nextListSize else Integer.parseInt(qiShu)
        for (ij in 1..i) {
            // With beiShu "2", a price of 4 and a starting stake of 0, the stake grows 8, 16, 24.
            addadd.element = CommonUtils.doubleAdd(addadd.element, beiShu.toDouble() * activity.firstTotalPrice.toDouble()).toDouble()
            // The payout stays the same each period while the stake grows, so profit shrinks
            // period by period.
            sub.element = CommonUtils.doubelSub(beiShu.toDouble() * activity.totalPriceAddPeilv, addadd.element).toDouble()
            // Consecutive period numbers come from post-incrementing varQihao.
            activity.dataPingBei.add(ZuihaoList(ij, (varQihao.element++).toString(), beiShu, addadd.element.toString(), sub.element.toString()))

        }
        receiver.uiThread {
            activity.initDatas()
            activity.zhuShuJingE(activity.dataPingBei)
            (activity.findViewById(R.id.et_pingbei_qi) as EditText).setText(activity.dataPingBei.size.toString())
            LoadingView.dismiss()
        }

    }

}

/** The task BuycarZuihaoActivity.pingBeiZhuiHao runs: the running values go in as Refs. */
internal fun pingBeiZhuiHaoTask(activity: BuycarZuihaoActivity, qiShu: String, addadd: Double, beiShu: String, sub: Double, varQihao: Long) =
        PingBeiZhuiHaoAsync(activity, qiShu, Ref.DoubleRef().apply { element = addadd }, beiShu, Ref.DoubleRef().apply { element = sub }, Ref.LongRef().apply { element = varQihao })
