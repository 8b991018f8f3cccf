/*
 * Subclass that fixes BaseResult's type argument to one Lottery value.
 */
package co.galrilor.android.plugin.lottery.entry

import a.b.c.d.e.http.bean.BaseResult

class LotteryTime : BaseResult<Lottery>()
