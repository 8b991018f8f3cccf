/*
 * Response type whose BaseResult payload is a list of CpLogInfo records.
 */
package co.galrilor.android.plugin.lottery.factory.bean

import a.b.c.d.e.http.bean.BaseResult

class CpLogInfoList : BaseResult<List<CpLogInfo>>()
