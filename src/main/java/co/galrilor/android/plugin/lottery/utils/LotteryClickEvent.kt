/*
 * Handles lottery-module taps by opening screens in other plugins through RePlugin, each naming
 * the target plugin and activity class. Some handlers first check login state from LoginUtil or
 * the cached user flags, then either return early or redirect to the login screen. Others forward
 * an Intent built by the caller, or put the game id into a new Intent under "currentGameId".
 */
package co.galrilor.android.plugin.lottery.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean
import co.galrilor.android.test.login.LoginUtil

import com.qihoo360.replugin.RePlugin

/**
 * 彩票模块 获取系统信息宿主 的 提供的 交互事件 的 类
 * 由 彩票 模块 自行处理
 */

// 1、跳转充值中心
fun LotteryClickEvent_clickRecharge(mContext: Context) {
    // A logged-out user gets no feedback here, because the tap is simply ignored.
    if (!LoginUtil.isLogin()) return
    val userTest = getUserTest()
    // A cached User-test value of "1" marks a trial account, which gets a toast instead of the pay
    // screen.
    if (userTest.isNotEmpty() && userTest == "1") {
        val toast = Toast.makeText(mContext, "试玩用户无提款权限！", Toast.LENGTH_SHORT)
        toast.show()
        return
    }
    RePlugin.startActivity(mContext, Intent(), "co.galrilor.android.plugin.pay", "co.galrilor.android.plugin.pay.activity.PayActivity")
}

// 2、跳转登录注册
fun LotteryClickEvent_clickMeToLogin(mContext: Context) {
    RePlugin.startActivity(
            mContext,
            RePlugin.createIntent("co.galrilor.android.plugin.user", "com.galrilor.android.plugin.user.login.LoginActivity")
    )
}

// 3、跳转我的投注(彩票)
fun LotteryClickEvent_clickBettingRecord(mContext: Context) {
    // Unlike recharge, a logged-out tap here is redirected to the login screen.
    if (!LoginUtil.isLogin()) {
        RePlugin.startActivity(
                mContext,
                RePlugin.createIntent("co.galrilor.android.plugin.user", "com.galrilor.android.plugin.user.login.LoginActivity")
        )
    } else {
        val intent = Intent()
        intent.putExtra("gameType", "1")
        RePlugin.startActivity(
                mContext,
                intent,
                "co.galrilor.android.plugin.main",
                "co.galrilor.android.plugin.main.ui.me.bettingRecord.BettingRecordActivity"
        )
    }
}

// 4、跳转用户协议
fun LotteryClickEvent_clickMeToAgreement(mContext: Context) {
    RePlugin.startActivity(mContext, RePlugin.createIntent("co.galrilor.android.plugin.user", "com.galrilor.android.plugin.user.regist.AgreementActivity"))
}

// 5、带参跳转开奖走势
fun LotteryClickEvent_clickToTrend(mContext: Context, intent: Intent) {
    // The caller must fill the intent's extras, since it is passed through unchanged.
    RePlugin.startActivity(mContext, intent, "co.galrilor.android.plugin.main", "co.galrilor.android.plugin.main.ui.lotto.LottoActivity")
}

// 6、带参跳转曲线路
fun LotteryClickEvent_clickToSheetPath(mContext: Context, intent: Intent) {
    RePlugin.startActivity(mContext, intent, "co.galrilor.android.plugin.sheetpath", "co.galrilor.android.plugin.sheetpath.activity.MainActivity")
}

// 7、进判定阶梯游戏
fun LotteryClickEvent_clickJDTZ(mActivity: Activity, bean: HomeSpeciesBean) {
    val intent = Intent()
    intent.putExtra("currentGameId", bean.game_id)
    RePlugin.startActivity(mActivity, intent, "co.galrilor.android.plugin.gameladder", "co.galrilor.android.plugin.gameladder.LadderGameActivity")
}

// 8、跳转 PkTenNn 游戏
fun LotteryClickEvent_clickPkNN(mActivity: Activity, bean: HomeSpeciesBean) {
    val intent = Intent()
    // The string template always makes this extra a String, whereas the ladder handler puts
    // game_id with its own type, so each receiver must read the matching extra type.
    intent.putExtra("currentGameId", "${bean.game_id}")
    RePlugin.startActivity(mActivity, intent, "co.galrilor.android.plugin.gameracing", "co.galrilor.android.plugin.gameracing.activity.PkTenNnActivity")
}
