/*
 * Runs on the UI thread after BuycarZuihaoActivityXiuGaiFangAnTwoAsync. Like the plan-three
 * handler, it measures any shortfall, here against qisu, the end of phase two. It then shows the
 * row count, refreshes the list and totals, and closes the loading view.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import android.widget.EditText
import android.widget.Toast

import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.plugin.lottery.R

internal class BuycarZuihaoActivityXiuGaiFangAnTwoUi(private val async: BuycarZuihaoActivityXiuGaiFangAnTwoAsync): ((BuycarZuihaoActivity) -> Unit) {
    override fun invoke(it: BuycarZuihaoActivity) {
        // The 10-row notice appears only when the list holds exactly 10 rows and qisu asked for
        // more.
        if (async.activity.dataPt.size==10 && async.activity.dataPt.size < async.qisu.toInt()) {
            Toast.makeText(async.activity,"最高追号10期",Toast.LENGTH_SHORT).show()
        } else if (async.activity.dataPt.size < async.qisu.toInt()) {
            Toast.makeText(async.activity, "超过最大倍数5000的不予显示", Toast.LENGTH_SHORT).show()
        }
        async.activity.findViewById<EditText>(R.id.et_zhineng_qi).setText("${async.activity.dataPt.size}")
        async.activity.initDatas()
        async.activity.zhuShuJingE(async.activity.dataPt)
        LoadingView.dismiss()
    }
}
