/*
 * Closes its held BxDialog on every click; the clicked view is never inspected.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import android.view.View
import co.galrilor.android.commonlib.dialog.BxDialog

internal class HaoMaShengLueHaoDismissListener2(
    private val dialog: BxDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
