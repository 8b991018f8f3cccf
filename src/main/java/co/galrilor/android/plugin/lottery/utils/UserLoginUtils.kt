/*
 * Reads logged-in user fields from LoginUtil's cache, each stored under a key of "User-" plus the
 * field name.
 */
package co.galrilor.android.plugin.lottery.utils

import co.galrilor.android.test.login.LoginUtil

/**
 * 彩票模块 获取系统信息宿主 的 二级缓存库 的 工具类
 */

// 用户登陆 组
fun getUserPrice() = LoginUtil.getCacheValue("User-price")
fun getUserLastGetPrice() = LoginUtil.getCacheValue("User-last_get_price")
fun getUserTest() = LoginUtil.getCacheValue("User-test")
/**
 * Only this accessor forwards a caller-supplied default to getCacheValue; the others use its
 * single-argument form.
 */
fun getUserUid(defaultValue: String = "") = LoginUtil.getCacheValue("User-uid", defaultValue)
fun getUserToken() = LoginUtil.getCacheValue("User-token")
fun getUserSessionkey() = LoginUtil.getCacheValue("User-session_key")
fun getUserCode() = LoginUtil.getCacheValue("User-code")
fun getUserBindParam() = LoginUtil.getCacheValue("User-bind_param")
