/*
 * Click listener that closes a dialog held in a shared reference.
 */
package co.galrilor.android.plugin.lottery.activity.lottery

import android.view.View
import co.galrilor.android.commonlib.dialog.BxDialog
import kotlin.jvm.internal.Ref

internal class DismissClearBuyCarDialogListener(private val clearDialog: Ref.ObjectRef<BxDialog>) : View.OnClickListener {
    override fun onClick(it: View) {
        // The reference is read only at click time, so the dialog may be assigned after this
        // listener is built; a null element throws here.
        clearDialog.element!!.dismiss()
    }
}
