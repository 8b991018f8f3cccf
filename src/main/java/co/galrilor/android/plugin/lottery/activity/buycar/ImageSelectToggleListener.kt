/*
 * Click listener that flips the selected state of one ImageView on every click.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import android.view.View
import android.widget.ImageView

/**
 * 切换图片的选中状态
 */
internal class ImageSelectToggleListener(private val img: ImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view v is ignored.
        img.isSelected = !img.isSelected
    }
}
