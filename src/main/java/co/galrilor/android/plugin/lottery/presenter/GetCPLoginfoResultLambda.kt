/*
 * Posted by `GetCPLoginfoCallBack` after Gson has parsed the log info reply. It gives the list to
 * the view on code 0, reports a load failure when `data` is missing, and otherwise toasts the
 * server's `param`.
 */
package co.galrilor.android.plugin.lottery.presenter

import android.content.Context
import android.widget.Toast
import co.galrilor.android.commonlib.utils.CommonInit
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfoList

class GetCPLoginfoResultLambda(outer: CommitTouzhuPresenter.GetCPLoginfoCallBack, private val result: Any) : () -> Unit {
    private val outer: CommitTouzhuPresenter.GetCPLoginfoCallBack
    override fun invoke() {
        // `result` is typed `Any`, so it is cast back here.
        val result1 = result as CpLogInfoList
        if (result1.msg.equals(0)) {
            if (result1.data != null) {
                outer.outer.outer.mView?.initCpLogInfoList(result1.data)
            } else {
                outer.outer.outer.mView?.dismissLoading(-1, "数据加载失败！", "")
            }
        } else {
            // The toast uses the app context, so it still shows after the view is cleared.
            val toast = Toast.makeText(CommonInit.getCtx() as Context, result1.param.toString(), Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    init {
        this.outer = outer

    }
}
