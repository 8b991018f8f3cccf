/*
 * Builds two-button confirmation dialogs from one shared layout and sends each button press to a
 * ConfirmClick callback after dismissing the dialog. showCommonDialog shows its dialog at once,
 * and touching outside it cancels it. showCommonDialogOnlyOne returns an unshown dialog that
 * ignores outside touches and uses a shared key listener to consume Back presses, so the caller
 * must call show().
 */
package co.galrilor.android.plugin.lottery.utils

import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent

import co.galrilor.android.commonlib.dialog.BxDialog
import co.galrilor.android.plugin.lottery.R

object DialogUtils {

    /**
     * For each button press, exactly one of these runs, after the dialog is dismissed.
     */
    interface ConfirmClick {
        fun confirm()

        fun cancel()
    }

    fun showCommonDialog(mContext: Context, content: String, confirmClick: ConfirmClick, confirmBtn: String = "确认", cancelBtn: String = "取消") {

        val bxDialog: BxDialog = BxDialog(mContext, R.style.myDialog).loadLayout(R.layout.view_common_dialog)

        bxDialog.setText(R.id.tv_content, content)
        bxDialog.setText(R.id.dialog_tv_commit, confirmBtn)
        bxDialog.setText(R.id.dialog_tv_cancel, cancelBtn)

        // Dismissing before the callback means the dialog is already closed whatever the callback
        // does, even if it throws.
        bxDialog.setOnClickListener(R.id.dialog_tv_commit) {
            bxDialog.dismiss()
            confirmClick.confirm()
        }
        bxDialog.setOnClickListener(R.id.dialog_tv_cancel) {
            bxDialog.dismiss()
            confirmClick.cancel()
        }
        bxDialog.setGCCanceledOnTouchOutside(true)
        bxDialog.show()
    }

    /**
     * Unlike showCommonDialog, this does not show the dialog; the caller gets it back and must
     * call show().
     */
    fun showCommonDialogOnlyOne(mContext: Context, content: String, confirmClick: ConfirmClick, confirmBtn: String = "确认", cancelBtn: String = "取消"): BxDialog {

        val bxDialog: BxDialog = BxDialog(mContext, R.style.myDialog).loadLayout(R.layout.view_common_dialog)

        bxDialog.setText(R.id.tv_content, content)
        bxDialog.setText(R.id.dialog_tv_commit, confirmBtn)
        bxDialog.setText(R.id.dialog_tv_cancel, cancelBtn)

        bxDialog.setOnClickListener(R.id.dialog_tv_commit) {
            bxDialog.dismiss()
            confirmClick.confirm()
        }
        bxDialog.setOnClickListener(R.id.dialog_tv_cancel) {
            bxDialog.dismiss()
            confirmClick.cancel()
        }
        bxDialog.setGCCanceledOnTouchOutside(false)

        bxDialog.setOnKeyListener(keylistener)
        return bxDialog

    }

    /**
     * Every dialog from showCommonDialogOnlyOne shares this listener, and returning true consumes
     * the key. Only Back events with repeatCount 0 (the first press and its release) are consumed;
     * auto-repeats and other keys pass through.
     */
    private val keylistener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        //判断按下的是否为监听按键
        var isIntercept = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //return true : 按键被拦截
            if (event.repeatCount == 0) {
                isIntercept = true
            }
        }
        isIntercept
    }

}
