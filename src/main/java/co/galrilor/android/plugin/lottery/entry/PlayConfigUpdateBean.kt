package co.galrilor.android.plugin.lottery.entry

import a.b.c.d.e.http.bean.BaseResult

//------------------------更新游戏配置---------------------------
class PlayConfigUpdateBean: BaseResult<PlayConfigUpdateResult>()
