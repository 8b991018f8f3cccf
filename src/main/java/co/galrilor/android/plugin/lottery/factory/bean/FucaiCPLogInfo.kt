/*
 * Response type whose BaseResult payload is a single CpLogInfo record.
 */
package co.galrilor.android.plugin.lottery.factory.bean

import a.b.c.d.e.http.bean.BaseResult

class FucaiCPLogInfo : BaseResult<CpLogInfo>()
