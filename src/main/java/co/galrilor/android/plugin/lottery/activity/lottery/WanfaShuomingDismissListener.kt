/*
 * Click listener that dismisses the BxDialog given at construction; the clicked view is ignored.
 */
package co.galrilor.android.plugin.lottery.activity.lottery

import android.view.View

import co.galrilor.android.commonlib.dialog.BxDialog

internal class WanfaShuomingDismissListener(private val dialog: BxDialog) : View.OnClickListener {

    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
