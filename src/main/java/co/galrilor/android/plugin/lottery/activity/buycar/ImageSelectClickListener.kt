/*
 * Click listener that flips an ImageView's selected state on each tap, plus a one-line factory.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import android.view.View
import android.widget.ImageView

internal class ImageSelectClickListener(private val img: ImageView) : View.OnClickListener {

    override fun onClick(v: View) {
        // Toggling from the current state means two taps restore the original value.
        img.isSelected = !img.isSelected
    }
}

internal fun initViewsClickListener(img: ImageView) = ImageSelectClickListener(img)
