/*
 * Click listener that calls dismiss() on the BxDialog it was built with, ignoring which view was
 * clicked.
 */
package co.galrilor.android.plugin.lottery.factory

import android.view.View

import co.galrilor.android.commonlib.dialog.BxDialog

internal class DismissClickListener(private val maxDialog: BxDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        maxDialog.dismiss()
    }
}
