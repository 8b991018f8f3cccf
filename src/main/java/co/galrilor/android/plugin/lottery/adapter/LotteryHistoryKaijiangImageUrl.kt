/*
 * Supplies an image URL by delegating to getOssImageVHoldUrl; createImageUrl just invokes this
 * object.
 */
package co.galrilor.android.plugin.lottery.adapter

import co.galrilor.android.plugin.lottery.getOssImageVHoldUrl

internal object LotteryHistoryKaijiangImageUrl : () -> String {
    override fun invoke(): String {
        return getOssImageVHoldUrl()
    }
}

internal fun createImageUrl(): String = LotteryHistoryKaijiangImageUrl()
