/*
 * Rebuilds the smart plan from row xuhao onward using a user-entered minimum profit rate. For each
 * period it tries multipliers above the last one used and appends the first that meets the rate to
 * activity.dataPt. Refs carry the multiplier, the cumulative stake and the last accepted stake
 * across periods. varQihao numbers the rows. On the UI thread a toast explains any shortfall
 * against the requested count, then the count field and views are refreshed.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import android.widget.EditText
import android.widget.Toast
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.ZuihaoList
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class XiuGaiFangAnOneAsync(
        private val activity: BuycarZuihaoActivity,
        private val xuhao: Int,
        private val qiShu: String,
        private val beishu11: Ref.IntRef,
        private val addadd: Ref.DoubleRef,
        private val add: Ref.DoubleRef,
        private val sub: Ref.DoubleRef,
        private val zuiDiYingLiLv: String,
        private val firstjingE: String,
        private val varQihao: Ref.LongRef
) : (AnkoAsyncContext<BuycarZuihaoActivity>) -> Unit {

    override fun invoke(receiver: AnkoAsyncContext<BuycarZuihaoActivity>) {
        val i: Int = if (Integer.parseInt(qiShu) > activity.nextListSize) activity.nextListSize else Integer.parseInt(qiShu)
        // Per period, find the next multiplier reaching the minimum profit rate (in percent); stop at multiplier 5000
        l1@ for (ij in xuhao..i) {
            // Starting one above the previous multiplier keeps multipliers strictly increasing.
            // Once beishu11 is 5000 the range is empty.
            for (m in beishu11.element + 1..5000) {
                // After an acceptance the stake builds on the last accepted total; before that it
                // builds on addadd.
                addadd.element = if (add.element != 0.0) CommonUtils.doubleAdd(add.element, m * activity.firstTotalPrice.toDouble()).toDouble() else CommonUtils.doubleAdd(addadd.element, m * activity.firstTotalPrice.toDouble()).toDouble()
                sub.element = CommonUtils.doubelSub(activity.totalPriceAddPeilv * m, addadd.element).toDouble()
                beishu11.element = m

                // The rate is in percent. With rate "10" and a stake of 200, a profit of at least
                // 20 is needed.
                if (sub.element * 100 < addadd.element * zuiDiYingLiLv.toDouble()) {
                    // On rejection the stake base resets to the first amount. This only matters
                    // while add is still 0.
                    addadd.element = firstjingE.toDouble()
                    // Reaching 5000 without meeting the rate ends the whole plan, not just this
                    // period.
                    if (m == 5000) {
                        break@l1
                    }
                } else {

                    // The row's multiplier is m itself, and its period number is the next
                    // varQihao.
                    activity.dataPt.add(ZuihaoList(ij, (varQihao.element++).toString(), (m).toString(), "${addadd.element}", sub.element.toString()))
                    add.element = addadd.element
                    // An acceptance at 5000 also ends the plan, since no higher multiplier
                    // remains.
                    if (m == 5000) {
                        break@l1
                    }
                    // This leaves only the multiplier search and moves on to the next period.
                    break
                }
            }

        }
        receiver.uiThread {

            when {
                // The message says at most 10 chase periods are allowed. It shows when exactly 10
                // rows exist but more were requested.
                activity.dataPt.size == 10 && activity.dataPt.size < Integer.parseInt(qiShu) -> Toast.makeText(activity, "最高追号10期", Toast.LENGTH_SHORT).show()
                // Any other shortfall is reported as multipliers above 5000 not being shown.
                activity.dataPt.size < Integer.parseInt(qiShu) -> Toast.makeText(activity, "超过最大倍数5000的不予显示", Toast.LENGTH_SHORT).show()


            }

            (activity.findViewById(R.id.et_zhineng_qi) as EditText).setText(activity.dataPt.size.toString())
            activity.initDatas()
            activity.zhuShuJingE(activity.dataPt)
            LoadingView.dismiss()
        }

    }

}

/** The task BuycarZuihaoActivity.xiuGaiFangAnOne runs: the running values go in as Refs. */
internal fun xiuGaiFangAnOneTask(activity: BuycarZuihaoActivity, xuhao: Int, qiShu: String, beishu11: Int, addadd: Double, add: Double, sub: Double, zuiDiYingLiLv: String, firstjingE: String, varQihao: Long) =
        XiuGaiFangAnOneAsync(activity, xuhao, qiShu, Ref.IntRef().apply { element = beishu11 }, Ref.DoubleRef().apply { element = addadd }, Ref.DoubleRef().apply { element = add }, Ref.DoubleRef().apply { element = sub }, zuiDiYingLiLv, firstjingE, Ref.LongRef().apply { element = varQihao })
