/*
 * Flips the ImageView's selected state on each click, whichever view was clicked.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import android.view.View
import android.widget.ImageView

 class ImgSelectListener(val img:ImageView) : View.OnClickListener {

    override fun onClick(v: View?) {
        img.isSelected = !img.isSelected
    }


}
