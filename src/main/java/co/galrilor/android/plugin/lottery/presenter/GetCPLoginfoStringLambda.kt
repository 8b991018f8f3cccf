/*
 * Gives the same view handling as `GetCPLoginfoResultLambda`, but it is built from the raw
 * response string. `GetCPLoginfoCallBack` posts it from its string branch.
 */
package co.galrilor.android.plugin.lottery.presenter

import android.content.Context
import android.widget.Toast
import co.galrilor.android.commonlib.utils.CommonInit
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfoList

class GetCPLoginfoStringLambda(outer: CommitTouzhuPresenter.GetCPLoginfoCallBack, private val res: String) : () -> Unit {
    private val outer: CommitTouzhuPresenter.GetCPLoginfoCallBack
    override fun invoke() {
        val result = res as CpLogInfoList
        if (result!!.msg.equals(0)) {
            if (result.data != null) {
                outer.outer.outer.mView?.initCpLogInfoList(result.data)
            } else {
                outer.outer.outer.mView?.dismissLoading(-1, "数据加载失败！", "")
            }
        } else {
            // Non-zero codes show `param` as a short toast instead of calling the view.
            val toast = Toast.makeText(CommonInit.getCtx() as Context, result.param.toString(), Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    init {
        this.outer = outer
    }
}
