/*
 * Click listener that closes the BxDialog passed to its constructor.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import android.view.View
import co.galrilor.android.commonlib.dialog.BxDialog

/**
 * 号码省略号对话框的关闭方法
 */
internal class HaoMaShengLueHaoDismissListener(private val dialog: BxDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view v is not used.
        dialog.dismiss()
    }
}
