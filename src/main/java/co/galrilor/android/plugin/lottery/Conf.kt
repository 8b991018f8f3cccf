package co.galrilor.android.plugin.lottery

import co.galrilor.android.commonlib.utils.Preference

import java.util.Random

val OSS_IMAGES_URL: String by lazy {
    "galrilor/androidres/images"
}

// 以 , 分隔的 OSS 根地址列表
val HTTP_OSS : List<String> by lazy {
    // Read once per process because of lazy, so later preference changes aren't seen here.
    Preference.spGetString("oss-images-root-https","http://images.example/").split(",")
}

/**全局配置开始*/
// 五行对应的数字，每组以 ; 分隔
val WUXING: String by lazy{
    getOssConfValue("lhcwx","06,07,20,21,28,29,36,37;02,03,10,11,18,19,32,33,40,41,48,49;08,09,16,17,24,25,38,39,46,47;04,05,12,13,26,27,34,35,42,43;01,14,15,22,23,30,31,44,45")
}

// 当年期号配置
val QSYEAR: String by lazy {
    getOssConfValue("xglhcqsyear","2020007")
}
/**全局配置结束*/

/**
 * 生成随机的 http
 */
fun getOSSUrl(): String {
    // split always returns at least one entry, so nextInt never gets zero; each call may pick a
    // different root.
    val index = Random().nextInt(HTTP_OSS.size)
    return HTTP_OSS[index] + OSS_IMAGES_URL
}

fun getOssConfValue(key: String = "cp",defVal: String = ""): String{
    // Keys are prefixed, so "lhcwx" is stored as "oss-images-lhcwx".
    return Preference.spGetString("oss-images-$key", defVal)
}

/**
 * 获取 http://.../galrilor/androidres/images 中的图片，其他图片等类型可以根据情况编写方法
 * rootPath: 为 OSS 中的一级目录
 * defVal: 默认路径， 为 OSS 中的二级目录默认
 * imagePath： 为具体的图片名字
 */
fun getOssImageVHoldUrl(rootPath: String = "cp",defVal: String = "v1.0.0",imagePath: String = ""): String{
    // With the defaults this gives ".../images/cp/v1.0.0"; imagePath follows the version directly,
    // so it needs its own leading slash.
    return "${getOSSUrl()}/$rootPath/${getOssConfValue(rootPath,defVal)}$imagePath"
}
