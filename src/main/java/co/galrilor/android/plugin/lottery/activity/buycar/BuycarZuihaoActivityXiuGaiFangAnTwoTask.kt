/*
 * Builds a two-stage chase plan into activity.dataPt. The first stage covers periods xuhao to
 * qianqi and accepts the lowest rising multiple whose profit is at least baifenbi1 percent of the
 * running total. The second stage covers the periods after qianqi up to qisu and uses baifenbi2
 * instead. activity.nextListSize and the 5000 multiple cap both stages. The first stage writes its
 * results back through the Ref arguments, and the second starts from them. The UI-thread block
 * then reports a short plan, shows the row count and refreshes the activity's data.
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

internal class BuycarZuihaoActivityXiuGaiFangAnTwoTask(val activity: BuycarZuihaoActivity, val xuhao: Int, val qianqi: String, val beishu11: Ref.IntRef, val addadd: Ref.DoubleRef, val add: Ref.DoubleRef, val sub: Ref.DoubleRef, val baifenbi1: String, val firstjingE: String, val varqihao: Ref.LongRef, val qisu: String, val baifenbi2: String) : Lambda<Unit>(1), (AnkoAsyncContext<BuycarZuihaoActivity>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<BuycarZuihaoActivity>) {
        // Reaching the 5000 multiple ends the first stage, not only the current period
        qianqiLoop@ for (i in xuhao..
        if (qianqi.toInt() > activity.nextListSize) {
            activity.nextListSize
        } else {
            qianqi.toInt()
        }) {
            // Each search starts one above the previous accepted multiple, so multiples rise
            // strictly.
            for (indexTong in beishu11.element + 1..5000) {
                addadd.element = if (add.element != 0.0) {
                    // The running total is the previous accepted total plus this period's cost.
                    // add stays 0.0 until the first row is added, so until then addadd is the
                    // base.
                    CommonUtils.doubleAdd(add.element, indexTong * activity.firstTotalPrice.toDouble()).toDouble()
                } else {
                    CommonUtils.doubleAdd(addadd.element, activity.firstTotalPrice.toDouble() * indexTong).toDouble()
                }
                sub.element = CommonUtils.doubelSub(indexTong * activity.totalPriceAddPeilv, addadd.element).toDouble()
                beishu11.element = indexTong

                // A candidate is rejected when its profit is below baifenbi1 percent of the
                // running total: a total of 100 with baifenbi1 50 needs a profit of at least 50.
                if (sub.element * 100 < addadd.element * baifenbi1.toDouble()) {
                    // While add is still 0.0, this puts back the base total, so a rejected
                    // candidate's cost is not carried into the next one.
                    addadd.element = firstjingE.toDouble()

                    if (beishu11.element == 5000) {
                        break@qianqiLoop
                    } else {
                        continue
                    }
                }
                activity.dataPt.add(ZuihaoList(i, (varqihao.element++).toString(), beishu11.element.toString(), addadd.element.toString(), sub.element.toString()))
                add.element = addadd.element
                if (beishu11.element == 5000) {
                    break@qianqiLoop
                } else {
                    break
                }
            }
        }
        // The second stage's base is the first stage's last addadd. That is firstjingE if the
        // first stage's last candidate was rejected.
        var jingE = addadd.element
        // The second stage continues from the multiple in row qianqi, or from the first stage's
        // last multiple when dataPt holds fewer rows.
        var indexTong = activity.dataPt.getOrNull(qianqi.toInt() - 1)?.beishu?.toInt() ?: beishu11.element
        // When qianqi is not below nextListSize, the first stage already reached the last
        // available period, so the second stage is skipped.
        if (qianqi.toInt() < activity.nextListSize) {
            // Amount of the last period added in the second stage, 0.0 until one is added
            var lastJingE = 0.0
            qisuLoop@ for (i1 in qianqi.toInt() + 1..
            if (qisu.toInt() > activity.nextListSize) {
                activity.nextListSize
            } else {
                qisu.toInt()
            }) {
                // The pre-increment makes the first candidate one above the starting multiple.
                while (++indexTong <= 5000) {
                    jingE = if (lastJingE != 0.0) {
                        CommonUtils.doubleAdd(lastJingE, activity.firstTotalPrice.toDouble() * indexTong).toDouble()
                    } else {
                        CommonUtils.doubleAdd(jingE, activity.firstTotalPrice.toDouble() * indexTong).toDouble()
                    }
                    val sub = CommonUtils.doubelSub(indexTong * activity.totalPriceAddPeilv, jingE).toDouble()
                    if (sub * 100 < jingE * baifenbi2.toDouble()) {
                        // A rejected candidate resets the total to the first stage's base. This
                        // only matters while lastJingE is still 0.0.
                        jingE = addadd.element

                        if (indexTong == 5000) {
                            break@qisuLoop
                        }
                        continue
                    }
                    activity.dataPt.add(ZuihaoList(i1, (varqihao.element++).toString(), indexTong.toString(), jingE.toString(), sub.toString()))
                    if (indexTong == 5000) {
                        break@qisuLoop
                    }
                    lastJingE = jingE
                    break
                }
            }
        }
        asyncContext.uiThread {
            // The row count is checked against qisu, the requested end of the whole plan, not
            // against qianqi.
            if (activity.dataPt.size == 10 && activity.dataPt.size < qisu.toInt()) {
                Toast.makeText(activity, "最高追号10期", Toast.LENGTH_SHORT).show()
            } else if (activity.dataPt.size < qisu.toInt()) {
                Toast.makeText(activity, "超过最大倍数5000的不予显示", Toast.LENGTH_SHORT).show()
            }
            activity.findViewById<EditText>(R.id.et_zhineng_qi).setText(activity.dataPt.size.toString())
            activity.initDatas()
            activity.zhuShuJingE(activity.dataPt)
            LoadingView.dismiss()
        }
    }
}
