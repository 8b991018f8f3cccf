/*
 * Handles a hot-game-list response that is already parsed. A BaseStringResult with msg 0 and
 * non-null data becomes a list of HomeSpeciesBean given to refreshGameList; any other result shows
 * param as a Toast.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.bean.BaseStringResult
import android.widget.Toast
import co.galrilor.android.commonlib.utils.CommonInit
import co.galrilor.android.commonlib.utils.FormAuthUtil
import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean
import com.google.gson.Gson

class GetHotGameListParsedLambda(private val presenter: WanfaPresenter, private val response: Any?) :
    Function0<Unit> {

    override fun invoke() {
        val p = response as BaseStringResult?
        if (p?.msg == 0 && p.data != null) {
            // data is round-tripped through JSON so that whatever structure it holds is read back
            // as HomeSpeciesBean items.
            val dataList = FormAuthUtil.jsonToArrayList(Gson().toJson(p.data), HomeSpeciesBean::class.java)
            presenter.mView?.refreshGameList(dataList)
        } else {
            // A null response also lands here, and the concatenation then shows the text "null".
            Toast.makeText(CommonInit.ctx, "" + p?.param, Toast.LENGTH_SHORT).show()
        }
    }
}
