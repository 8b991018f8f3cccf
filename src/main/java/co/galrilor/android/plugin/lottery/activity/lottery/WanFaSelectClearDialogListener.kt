/*
 * Dismisses the dialog held in a shared Ref on click; element is read only then and must be a
 * BxDialog.
 */
package co.galrilor.android.plugin.lottery.activity.lottery

import android.view.View

import co.galrilor.android.commonlib.dialog.BxDialog

import kotlin.jvm.internal.Ref

internal class WanFaSelectClearDialogListener(private val clearDialog: Ref.ObjectRef<*>) : View.OnClickListener {

    override fun onClick(p0: View?) {
        (clearDialog.element as BxDialog).dismiss()
    }

}
