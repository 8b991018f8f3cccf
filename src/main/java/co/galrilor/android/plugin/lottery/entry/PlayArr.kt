/*
 * Subclass that fixes BaseResult's type argument to a list of PlayList entries.
 */
package co.galrilor.android.plugin.lottery.entry

import a.b.c.d.e.http.bean.BaseResult

class PlayArr:BaseResult<List<PlayList>>()
