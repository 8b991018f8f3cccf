package co.galrilor.android.plugin.lottery.utils

import co.galrilor.android.test.login.LoginUtil

/**
 * 彩票模块 获取系统信息宿主 的 一级缓存库 的 工具类
 */

// 获取系统信息
private fun getSystemInfo(key: String) = LoginUtil.getCacheValue("System-$key")
/**
 * Keys are namespaced by group prefix, here "Url-".
 */
private fun getUrlInfo(key: String) = LoginUtil.getCacheValue("Url-$key")

// 全局配置 组
fun getWebTitle() = getSystemInfo("web_title")
