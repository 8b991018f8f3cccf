/*
 * Click listener that closes the dialog passed in at construction, whichever view was clicked.
 */
package co.galrilor.android.plugin.lottery.activity.lottery

import android.view.View
import co.galrilor.android.commonlib.dialog.BxDialog

internal class DismissCaizhongSelectDialogListener(private val caizhongSelectDialog: BxDialog) : View.OnClickListener {
    override fun onClick(it: View) {
        caizhongSelectDialog.dismiss()
    }
}
