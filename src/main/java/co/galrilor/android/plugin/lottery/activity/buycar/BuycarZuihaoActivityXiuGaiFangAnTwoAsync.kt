/*
 * Builds the chase list dataPt off the UI thread in two phases. Rows from xuhao up to qianqi,
 * capped at nextListSize, take the lowest rising multiplier whose margin sub is at least baifenbi1
 * percent of the cumulative cost. Rows after qianqi, up to qisu, run the same search against
 * baifenbi2. Phase one keeps its running values in the Refs, and phase two keeps them in locals
 * seeded from those Refs. Both phases draw issue numbers from varqihao, so the sequence continues
 * unbroken; invoke ends by posting BuycarZuihaoActivityXiuGaiFangAnTwoUi.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import co.galrilor.android.plugin.lottery.entry.ZuihaoList
import co.galrilor.android.plugin.lottery.utils.CommonUtils

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class BuycarZuihaoActivityXiuGaiFangAnTwoAsync(val activity: BuycarZuihaoActivity,val xuhao:Int,val qianqi:String,
                                                        val beishu11: Ref.IntRef,val addadd: Ref.DoubleRef,val add: Ref.DoubleRef,val sub:Ref.DoubleRef,
                                                        val baifenbi1:String,val firstjingE:String,val varqihao: Ref.LongRef,val qisu:String,val baifenbi2:String): ((AnkoAsyncContext<BuycarZuihaoActivity>) -> Unit) {
    override fun invoke(asyncContext: AnkoAsyncContext<BuycarZuihaoActivity>) {
        if (xuhao <= if (qianqi.toInt() > activity.nextListSize) activity.nextListSize else qianqi.toInt()) {

            l1@ for (i in xuhao..if (qianqi.toInt() > activity.nextListSize) activity.nextListSize else qianqi.toInt()) {
                var beishu = beishu11.element + 1
                while (beishu <= 5000) {
                    addadd.element = if (add.element != 0.0) CommonUtils.doubleAdd(add.element, activity.firstTotalPrice.toDouble() * beishu).toDouble() else CommonUtils.doubleAdd(addadd.element, activity.firstTotalPrice.toDouble() * beishu).toDouble()
                    sub.element = CommonUtils.doubelSub(activity.totalPriceAddPeilv * beishu, addadd.element).toDouble()
                    beishu11.element = beishu

                    // Compares percentages without dividing: with cost 20 and baifenbi1 10, the
                    // margin must reach 2, since 2 * 100 = 20 * 10.
                    if (sub.element * 100 < addadd.element* baifenbi1.toDouble()) {
                        addadd.element = firstjingE.toDouble()
                        if (beishu11.element == 5000) {
                            break@l1
                        }
                    } else {
                        activity.dataPt.add(ZuihaoList(i, (varqihao.element++).toString(), beishu11.element.toString(), addadd.element.toString(), sub.element.toString()))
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
        //后期从前期最后一期的倍数继续往上计算
        var addadd2: Double = addadd.element
        // add2 starts at 0, so the first phase-two row adds onto addadd2. That is phase one's last
        // cumulative cost, or firstjingE if phase one's last try was rejected.
        var add2: Double = 0.0
        // The second phase resumes from row qianqi - 1's multiplier, or from the last
        // multiplier tried when that row does not exist.
        var beishu2: Int = activity.dataPt.getOrNull(qianqi.toInt() - 1)?.beishu?.toInt() ?: beishu11.element

        // Phase two is skipped when qianqi reaches nextListSize, because no issue would remain
        // after it.
        if (qianqi.toInt() < activity.nextListSize) {
            l3@ for (i in qianqi.toInt() + 1..if (qisu.toInt() > activity.nextListSize) activity.nextListSize else qisu.toInt()) {
                val beishuLin2 = beishu2
                beishu2++
                while (beishu2 <= 5000) {
                    addadd2 = if (add2 != 0.0) CommonUtils.doubleAdd(add2, activity.firstTotalPrice.toDouble() * beishu2).toDouble() else CommonUtils.doubleAdd(addadd2, activity.firstTotalPrice.toDouble() * beishu2).toDouble()
                    // sub2 is local, so the sub Ref keeps phase one's last margin.
                    val sub2 = CommonUtils.doubelSub(activity.totalPriceAddPeilv * beishu2, addadd2).toDouble()

                    if (sub2 * 100 < addadd2 * baifenbi2.toDouble()) {
                        // Unlike phase one, a rejection here resets the base to addadd.element
                        // rather than to firstjingE.
                        addadd2 = addadd.element
                        if (beishu2 == 5000) {
                            break@l3
                        }
                    } else {
                        activity.dataPt.add(ZuihaoList(i, (varqihao.element++).toString(), beishu2.toString(), addadd2.toString(), sub2.toString()))
                        add2 = addadd2
                        if (beishu2 == 5000) {
                            break@l3
                        }
                        break
                    }
                    beishu2++
                }
                //倍数已超过上限时保持原倍数
                if (beishu2 > 5000) {
                    // The while loop can exit with beishu2 above 5000 only if it started there,
                    // because trying 5000 inside it leaves l3. Putting back beishuLin2 stops the
                    // counter from climbing further on later rows.
                    beishu2 = beishuLin2
                }
            }
        }
        // Posted even when neither phase added a row.
        asyncContext.uiThread(BuycarZuihaoActivityXiuGaiFangAnTwoUi(this))
    }
}

/** The task BuycarZuihaoActivity.xiuGaiFangAnTwo runs: the running values go in as Refs. */
internal fun xiuGaiFangAnTwoTask(activity: BuycarZuihaoActivity, xuhao: Int, qianqi: String, beishu11: Int, addadd: Double, add: Double, sub: Double, baifenbi1: String, firstjingE: String, varqihao: Long, qisu: String, baifenbi2: String) =
        BuycarZuihaoActivityXiuGaiFangAnTwoAsync(activity, xuhao, qianqi, Ref.IntRef().apply { element = beishu11 }, Ref.DoubleRef().apply { element = addadd }, Ref.DoubleRef().apply { element = add }, Ref.DoubleRef().apply { element = sub }, baifenbi1, firstjingE, Ref.LongRef().apply { element = varqihao }, qisu, baifenbi2)
