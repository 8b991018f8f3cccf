/*
 * Opens the stake keypad dialog over a pk10 grid holding two picked balls, then drives it by taps:
 * keypad keys through KeyboardView touch events, preset chips through the RecyclerView, and the
 * unit through radio buttons. After each step the tests read the bet count, total and top-win
 * texts, and they check which commit callback fired by reading the bought string.
 */
package co.galrilor.android.plugin.lottery.factory

import android.app.Activity
import android.inputmethodservice.KeyboardView
import android.os.Looper
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.dialog.KeyBoradDialog
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean
import co.galrilor.android.plugin.lottery.utils.CpUtils_calcSingleMaxWin
import co.galrilor.android.plugin.lottery.utils.changeballutils.ChangeBallsCommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The stake keypad dialog, set up as LotteryActivity's commit button sets it up, over a pk10 grid. */
@RunWith(RobolectricTestRunner::class)
class KeypadDialogTest {
    /**
     * Set by the commit listener: buyCommit writes "cart …" and addBuyCar writes "buy …". It stays
     * empty while a commit is refused.
     */
    private var bought = ""

    /**
     * The tag picks the dialog's buttons: "ffpk10" shows add-to-cart and buy-now, while "tjssc"
     * shows cancel and confirm.
     */
    private fun dialog(tag: String): KeyBoradDialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(R.layout.activity_lhc)
        val factory = BallFactory(activity, activity.findViewById(R.id.id_rootView_caizhong))
        ChangeBallsCommonUtils(factory, 0, 1, "9.8", "pk10", -1, "前一", 0, "前一直选")
        shadowOf(Looper.getMainLooper()).idle()
        // One pk10 row with balls 3 and 7 gives zhushu 2, which setZhushuAndJinE then passes to
        // the dialog.
        factory.refreshBall(listOf(3, 7).map { BallsBean().apply { num = it } }) // two bets at odds 9.8
        // The top win is worked out at a stake of 0.0, so the dialog opens showing 0.00元.
        val dialog = KeyBoradDialog(activity).setBallFactory(factory)
                .setYingLi(CpUtils_calcSingleMaxWin(0.0, factory))
                .setTitleCpName("分分PK10").setTitleQishu("20240101-0001").setWanfaType(0)
                .setZhushuAndJinE(factory.zhushu).setTag(tag).setPosition("0")
                .setOnLotteryCommitListener(object : KeyBoradDialog.OnLotteryCommitListener {
                    override fun buyCommit(price: Double, mode: String, modes: String) {
                        bought = "cart $price $mode $modes"
                    }

                    override fun addBuyCar(totalPrice: String, price: Double, mode: String, modes: String) {
                        bought = "buy $totalPrice $price $mode $modes"
                    }
                })
        // Idling the main looper lets work posted during show run before the tests read any view.
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun KeyBoradDialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun KeyBoradDialog.sums() = text(R.id.tv_zhushu) + " " + text(R.id.tv_zongjine) + " " + text(R.id.tv_yingli)

    private fun KeyBoradDialog.key(label: String) {
        val pad = findViewById<KeyboardView>(R.id.keyboard_view)
        // first throws if no key carries the label, so a missing key fails the test at once.
        val key = pad.keyboard.keys.first { it.label == label }
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A down and an up at the key's centre, with the same time, make KeyboardView register
            // one press.
            pad.onTouchEvent(MotionEvent.obtain(t, t, action, key.x + key.width / 2f, key.y + key.height / 2f, 0))
    }

    @Test
    fun keypadStakeGivesTotalAndTopWinAndAnEmptyStakeIsRefused() {
        val d = dialog("ffpk10") // a fast game: buy now or add to the cart
        assertEquals("加入购物车 一键购买", d.text(R.id.dialog_tv_addcar) + " " + d.text(R.id.dialog_tv_commit))
        // With no stake, the total and top win are zero, and commit only shows a toast: the dialog
        // stays open and no callback fires.
        assertEquals("2注 0.00元 若中奖，单注最高中：0.00元", d.sums())
        d.findViewById<View>(R.id.dialog_tv_commit).performClick()
        assertEquals("请输入金额！", ShadowToast.getTextOfLatestToast())
        assertTrue(d.isShowing)
        assertEquals("", bought)

        val pad = d.findViewById<KeyboardView>(R.id.keyboard_view)
        assertTrue(pad.keyboard.keys.none { it.label == "完成" }) // the layout's tv_complete is the done button
        d.findViewById<View>(R.id.tv_complete).performClick()
        assertFalse(pad.isShown)
        // Once tv_complete has hidden the keys, only a tap on the stake field brings them back.
        d.findViewById<View>(R.id.et_input_money).performClick() // a tap on the stake field reopens the keys
        assertTrue(pad.isShown)
        d.key("5")
        assertEquals("5", d.text(R.id.et_input_money))
        // A stake of 5 per bet gives a total of 2 × 5 = 10.00 and a top win of 5 × 9.8 = 49.00.
        assertEquals("2注 10.00元 若中奖，单注最高中：49.00元", d.sums())
        // Five 角 is 0.5 per bet, so the total is 1.00 and the top win 4.90.
        d.findViewById<View>(R.id.rb_mode_jiao).performClick() // 角: a tenth of the stake
        assertEquals("2注 1.00元 若中奖，单注最高中：4.90元", d.sums())
        // 5.5 角 is 0.55 per bet: 2 × 0.55 = 1.10 in total and 0.55 × 9.8 = 5.39 at most.
        d.key("."); d.key("5") // 5.5 角
        assertEquals("2注 1.10元 若中奖，单注最高中：5.39元", d.sums())
        d.findViewById<View>(R.id.rb_mode_yuan).performClick() // no change of unit with a decimal stake
        assertTrue(d.findViewById<RadioButton>(R.id.rb_mode_jiao).isChecked)
        d.findViewById<View>(R.id.dialog_tv_commit).performClick()
        // The commit button here fires addBuyCar with the total text, the price per bet in yuan,
        // the unit and "1" for 角, and the dialog then closes.
        assertEquals("buy 1.10元 0.55 角 1", bought)
        assertFalse(d.isShowing)
    }

    @Test
    fun presetStakeConfirmsIntoTheCart() {
        val d = dialog("tjssc") // other games: cancel or confirm into the cart
        assertEquals("取消 确定", d.text(R.id.dialog_tv_addcar) + " " + d.text(R.id.dialog_tv_commit))
        val chips = d.findViewById<RecyclerView>(R.id.rv_money)
        // Adapter position 1 is the ￥100 chip: 2 × 100 = 200.00 in total and 100 × 9.8 = 980.00 at
        // most.
        chips.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // ￥100
        assertEquals("2注 200.00元 若中奖，单注最高中：980.00元", d.sums())
        d.findViewById<View>(R.id.dialog_tv_commit).performClick()
        // Confirm fires buyCommit with price 100.0, unit 元 and "0" as that unit's code.
        assertEquals("cart 100.0 元 0", bought)
    }
}
