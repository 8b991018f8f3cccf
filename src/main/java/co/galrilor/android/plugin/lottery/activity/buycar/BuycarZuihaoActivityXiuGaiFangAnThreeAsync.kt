/*
 * Fills the activity's chase list dataPt off the UI thread, one row per issue from xuhao up to the
 * smaller of zuihaoStr and nextListSize. Each row takes the lowest multiplier above the previous
 * one whose margin sub is at least quancengzuidiyingliStr, where sub is totalPriceAddPeilv times
 * the multiplier minus the cumulative cost. The running multiplier, costs, margin and issue number
 * live in Refs, so each accepted row seeds the next. xiuGaiFangAnThreeTask wraps plain starting
 * values in fresh Refs, and invoke ends by posting BuycarZuihaoActivityXiuGaiFangAnThreeUi.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import co.galrilor.android.plugin.lottery.entry.ZuihaoList
import co.galrilor.android.plugin.lottery.utils.CommonUtils

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class BuycarZuihaoActivityXiuGaiFangAnThreeAsync(val activity: BuycarZuihaoActivity,val xuhao:Int,val zuihaoStr:String,
                                                          val beishu11: Ref.IntRef,val addadd:Ref.DoubleRef,val add: Ref.DoubleRef,val sub: Ref.DoubleRef,
                                                          val quancengzuidiyingliStr:String, val firstjingE:String, val varqiShiQiHao: Ref.LongRef): ((AnkoAsyncContext<BuycarZuihaoActivity>) -> Unit) {
    override fun invoke(asyncContext: AnkoAsyncContext<BuycarZuihaoActivity>) {
        if (xuhao <= if (zuihaoStr.toInt() > activity.nextListSize) activity.nextListSize else zuihaoStr.toInt()) {

            // Each row resumes one above the last multiplier tried, so listed multipliers strictly
            // rise; trying 5000 ends all rows.
            l1@ for (i in xuhao..if (zuihaoStr.toInt() > activity.nextListSize) activity.nextListSize else zuihaoStr.toInt()) {
                var beishu = beishu11.element + 1
                while (beishu <= 5000) {
                    // Cost is cumulative: it builds on the last accepted row's cost (add), or on
                    // addadd before any row is accepted. For example, add 10, firstTotalPrice 2
                    // and beishu 4 give 10 + 8 = 18.
                    addadd.element = if (add.element != 0.0) CommonUtils.doubleAdd(add.element, activity.firstTotalPrice.toDouble() * beishu).toDouble() else CommonUtils.doubleAdd(addadd.element, activity.firstTotalPrice.toDouble() * beishu).toDouble()
                    sub.element = CommonUtils.doubelSub(activity.totalPriceAddPeilv * beishu, addadd.element).toDouble()
                    beishu11.element = beishu

                    if (sub.element < quancengzuidiyingliStr.toDouble()) {
                        // A rejection resets the base to firstjingE, which is used only while add
                        // is still 0.
                        addadd.element = firstjingE.toDouble()
                        if (beishu11.element == 5000) {
                            break@l1
                        }
                    } else {
                        // Post-incrementing gives accepted rows consecutive issue numbers,
                        // starting from varqiShiQiHao's initial value.
                        activity.dataPt.add(ZuihaoList(i, (varqiShiQiHao.element++).toString(), beishu11.element.toString(), addadd.element.toString(), sub.element.toString()))
                        add.element = addadd.element
                        if (beishu11.element == 5000) {
                            break@l1
                        }
                        break
                    }
                    beishu++
                }
            }
        }
        // Posted even when no row was added.
        asyncContext.uiThread(BuycarZuihaoActivityXiuGaiFangAnThreeUi(this))
    }
}

/** The task BuycarZuihaoActivity.xiuGaiFangAnThree runs: the running values go in as Refs. */
internal fun xiuGaiFangAnThreeTask(activity: BuycarZuihaoActivity, xuhao: Int, zuihaoStr: String, beishu11: Int, addadd: Double, add: Double, sub: Double, quancengzuidiyingliStr: String, firstjingE: String, varqiShiQiHao: Long) =
        BuycarZuihaoActivityXiuGaiFangAnThreeAsync(activity, xuhao, zuihaoStr, Ref.IntRef().apply { element = beishu11 }, Ref.DoubleRef().apply { element = addadd }, Ref.DoubleRef().apply { element = add }, Ref.DoubleRef().apply { element = sub }, quancengzuidiyingliStr, firstjingE, Ref.LongRef().apply { element = varqiShiQiHao })
