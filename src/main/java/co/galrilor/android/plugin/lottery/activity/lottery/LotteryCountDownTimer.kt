/*
 * Drives the countdown for the activity's dialog. Each tick relabels that dialog's commit button
 * with the whole seconds left. On finish it refreshes the commit dialog's title with formatQishu,
 * closes the dialog and copies currQishu into commitTouzhuQishu.
 */
package co.galrilor.android.plugin.lottery.activity.lottery

import android.os.CountDownTimer

import co.galrilor.android.plugin.lottery.R

class LotteryCountDownTimer(private val activity: LotteryActivity, private val seconds: Long, millisInFuture: Long, coundDownInterval: Long) : CountDownTimer(millisInFuture, coundDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        if (activity.dialog != null) {
            // Integer division truncates, so 4999 ms left shows as 4.
            activity.dialog!!.setText(R.id.dialog_tv_commit, "保留(" + millisUntilFinished / 1000 + ")")
        }
    }

    override fun onFinish() {
        cancel();
        if (activity.commitDialog != null) {
            activity.commitDialog!!.setTitleQishu("" + activity.formatQishu())
        }
        if (activity.dialog != null) activity.dialog!!.dismiss()
        activity.commitTouzhuQishu = activity.currQishu
    }
}
