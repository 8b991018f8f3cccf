/*
 * Subclass that fixes BaseResult's type argument to a list of LottoItemModel.
 */
package co.galrilor.android.plugin.lottery.entry

import a.b.c.d.e.http.bean.BaseResult

class LottoItemResult : BaseResult<List<LottoItemModel>>()
