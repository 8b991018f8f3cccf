/*
 * Subclass that fixes BaseResult's type argument to a list of Prev entries.
 */
package co.galrilor.android.plugin.lottery.entry

import a.b.c.d.e.http.bean.BaseResult
import co.galrilor.android.plugin.lottery.factory.bean.Prev

class LottoResult : BaseResult<List<Prev>>()
