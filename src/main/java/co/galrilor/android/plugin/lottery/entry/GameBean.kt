/*
 * Subclass that fixes BaseResult's type argument to a single HomeSpeciesBean.
 */
package co.galrilor.android.plugin.lottery.entry

import a.b.c.d.e.http.bean.BaseResult

class GameBean : BaseResult<HomeSpeciesBean>()
