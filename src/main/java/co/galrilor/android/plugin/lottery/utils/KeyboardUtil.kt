package co.galrilor.android.plugin.lottery.utils

import android.content.Context
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.view.View
import android.widget.EditText
import co.galrilor.android.plugin.lottery.R

/**
 * The stake keypad: the KeyboardView keyboard_view inside view, with the keys of xml/number.
 * A key types its character (its code) into editText at the cursor; delete (-5) removes the
 * character before the cursor. The dialog's own tv_complete is the done button.
 */
class KeyboardUtil(context: Context, view: View?, private val editText: EditText?) {
    private val keyboardView: KeyboardView = view!!.findViewById(R.id.keyboard_view)

    init {
        keyboardView.keyboard = Keyboard(context, R.xml.number)
        keyboardView.isPreviewEnabled = false
        keyboardView.setOnKeyboardActionListener(object : KeyboardView.OnKeyboardActionListener {
            override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
                val editable = editText!!.text
                val start = editText.selectionStart
                when (primaryCode) {
                    Keyboard.KEYCODE_DELETE -> if (start > 0) editable.delete(start - 1, start)
                    else -> editable.insert(start, primaryCode.toChar().toString())
                }
            }

            override fun onPress(primaryCode: Int) {}
            override fun onRelease(primaryCode: Int) {}
            override fun onText(text: CharSequence?) {}
            override fun swipeLeft() {}
            override fun swipeRight() {}
            override fun swipeDown() {}
            override fun swipeUp() {}
        })
    }

    fun showKeyboard() {
        keyboardView.visibility = View.VISIBLE
    }

    fun hideKeyboard() {
        keyboardView.visibility = View.GONE
    }
}
