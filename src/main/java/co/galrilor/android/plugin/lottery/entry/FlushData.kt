package co.galrilor.android.plugin.lottery.entry

import a.b.c.d.e.http.bean.BaseResult
import co.galrilor.android.commonlib.db.table.TabUserInfo

/**
 * 刷新数据
 */
class FlushData : BaseResult<TabUserInfo>()
