// Stand-in for the in-house commonlib's CommonExt: hides or shows a view, called both as
// CommonExt.gone(v) and, once imported, as v.gone().
package co.galrilor.android.commonlib.utils

import android.view.View

object CommonExt {
    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun visiable(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmName("goneExt")
    fun View.gone() = gone(this)
}
