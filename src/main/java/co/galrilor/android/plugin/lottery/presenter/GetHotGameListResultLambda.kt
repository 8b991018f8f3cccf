/*
 * Parses a raw hot-game-list JSON string into BaseStringResult. msg 0 with non-null data becomes a
 * list of HomeSpeciesBean for refreshGameList; otherwise param is shown as a Toast.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.bean.BaseStringResult
import android.widget.Toast
import co.galrilor.android.commonlib.utils.CommonInit
import co.galrilor.android.commonlib.utils.FormAuthUtil
import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean
import com.google.gson.Gson

class GetHotGameListResultLambda(private val presenter: WanfaPresenter, private val res: String) :
    Function0<Unit> {

    override fun invoke() {
        val p = Gson().fromJson(res, BaseStringResult::class.java)
        if (p.msg == 0 && p.data != null) {
            // data is serialised back to JSON and parsed again as a list of HomeSpeciesBean.
            val dataList = FormAuthUtil.jsonToArrayList(Gson().toJson(p.data), HomeSpeciesBean::class.java)
            presenter.mView?.refreshGameList(dataList)
        } else {
            // Prefixing with an empty string makes a null param display as "null" rather than
            // failing.
            Toast.makeText(CommonInit.ctx, "" + p.param, Toast.LENGTH_SHORT).show()
        }
    }
}
