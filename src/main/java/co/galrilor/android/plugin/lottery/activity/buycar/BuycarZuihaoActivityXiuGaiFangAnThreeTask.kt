/*
 * Builds a chase plan in the background. For each period from xuhao up to the smaller of zuihaoStr
 * and activity.nextListSize, it takes the lowest multiple above the last one whose profit reaches
 * quancengzuidiyingliStr, and appends a ZuihaoList row to activity.dataPt. The Ref arguments are
 * state shared with the caller, so the values written to them stay visible after invoke returns.
 * The UI-thread block then reports a short plan, shows the row count and refreshes the activity's
 * data.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import android.widget.EditText
import android.widget.Toast
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.entry.ZuihaoList
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class BuycarZuihaoActivityXiuGaiFangAnThreeTask(val activity: BuycarZuihaoActivity, val xuhao: Int, val zuihaoStr: String, val beishu11: Ref.IntRef, val addadd: Ref.DoubleRef, val add: Ref.DoubleRef, val sub: Ref.DoubleRef, val quancengzuidiyingliStr: String, val firstjingE: String, val varqiShiQiHao: Ref.LongRef) : Lambda<Unit>(1), (AnkoAsyncContext<BuycarZuihaoActivity>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<BuycarZuihaoActivity>) {
        // Reaching the 5000 multiple ends the whole plan, not only the current period
        qiCiLoop@ for (i in xuhao..if (zuihaoStr.toInt() > activity.nextListSize)
            activity.nextListSize
        else
            zuihaoStr.toInt()) {
            // Each search starts one above the last accepted multiple in beishu11, so multiples
            // rise strictly from period to period.
            for (indexTong in beishu11.element + 1..5000) {
                addadd.element = if (add.element != 0.0)
                    // The running total is the last accepted total plus this period's cost: add
                    // 10, firstTotalPrice 2 and multiple 3 give 16. Until a row is accepted, add
                    // is 0.0 and addadd is the base.
                    CommonUtils.doubleAdd(add.element, activity.firstTotalPrice.toDouble() * indexTong).toDouble()
                else
                    CommonUtils.doubleAdd(addadd.element, activity.firstTotalPrice.toDouble() * indexTong).toDouble()
                // Profit is the payout minus the running total: with totalPriceAddPeilv 19.6, 3 ×
                // 19.6 − 16 = 42.8.
                sub.element = CommonUtils.doubelSub(indexTong * activity.totalPriceAddPeilv, addadd.element).toDouble()
                beishu11.element = indexTong

                if (sub.element < quancengzuidiyingliStr.toDouble()) {
                    // While add is still 0.0, this puts back the base total, so the next candidate
                    // is not priced on top of the rejected one.
                    addadd.element = firstjingE.toDouble()

                    if (beishu11.element == 5000) {
                        break@qiCiLoop
                    } else {
                        continue
                    }
                }
                activity.dataPt.add(ZuihaoList(i, (varqiShiQiHao.element++).toString(), beishu11.element.toString(), addadd.element.toString(), sub.element.toString()))
                add.element = addadd.element
                if (beishu11.element == 5000) {
                    break@qiCiLoop
                } else {
                    break
                }
            }
        }
        asyncContext.uiThread {
            // A plan with fewer rows than zuihaoStr asked for gets the 10-period message at
            // exactly 10 rows and the 5000-multiple message otherwise.
            if (activity.dataPt.size == 10 && activity.dataPt.size < zuihaoStr.toInt()) {
                Toast.makeText(activity, "最高追号10期", Toast.LENGTH_SHORT).show()
            } else if (activity.dataPt.size < zuihaoStr.toInt()) {
                Toast.makeText(activity, "超过最大倍数5000的不予显示", Toast.LENGTH_SHORT).show()
            }
            activity.findViewById<EditText>(R.id.et_zhineng_qi).setText(activity.dataPt.size.toString())
            activity.initDatas()
            activity.zhuShuJingE(activity.dataPt)
            LoadingView.dismiss()
        }
    }
}
