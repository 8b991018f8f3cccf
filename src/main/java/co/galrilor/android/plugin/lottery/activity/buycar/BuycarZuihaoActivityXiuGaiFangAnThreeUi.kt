/*
 * Runs on the UI thread after BuycarZuihaoActivityXiuGaiFangAnThreeAsync. It warns when fewer rows
 * came back than zuihaoStr asked for, then shows the row count, refreshes the list and totals, and
 * closes the loading view.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import android.widget.EditText
import android.widget.Toast

import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.plugin.lottery.R

internal class BuycarZuihaoActivityXiuGaiFangAnThreeUi(private val async: BuycarZuihaoActivityXiuGaiFangAnThreeAsync): ((BuycarZuihaoActivity) -> Unit) {
    override fun invoke(it: BuycarZuihaoActivity) {
        // Exactly 10 rows gets the "at most 10 issues" notice; any other shortfall gets the
        // "multipliers above 5000 are not shown" notice.
        if (async.activity.dataPt.size==10 && async.activity.dataPt.size < async.zuihaoStr.toInt()) {
            Toast.makeText(async.activity,"最高追号10期",Toast.LENGTH_SHORT).show()
        } else if (async.activity.dataPt.size < async.zuihaoStr.toInt()) {
            Toast.makeText(async.activity, "超过最大倍数5000的不予显示", Toast.LENGTH_SHORT).show()
        }
        async.activity.findViewById<EditText>(R.id.et_zhineng_qi).setText("${async.activity.dataPt.size}")
        async.activity.initDatas()
        async.activity.zhuShuJingE(async.activity.dataPt)
        LoadingView.dismiss()
    }
}
