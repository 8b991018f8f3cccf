/*
 * Draws a row of playing-card images inside a RelativeLayout, loading each PNG with Glide from a
 * base URL and placing each card by margins. Public setters take either a list of ints or a
 * comma-separated string; the string forms parse to ints and call the list or int forms. Three
 * lookups turn a card number into a file-name fragment, one per display mode (plain cards, suit
 * icon, two-digit card codes). The suit-icon and two-digit modes resize this view's own
 * layoutParams, so the view must already have layout params when they run. Every call only appends
 * children; earlier cards stay.
 */
package com.example.user.carapp.luckypoker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.getOssImageVHoldUrl
import co.galrilor.android.plugin.lottery.utils.CommonUtils

import com.bumptech.glide.Glide

import org.jetbrains.anko.dip

class LuckyPokerView : RelativeLayout {
    /**
     * Computed once, on the first card load, and reused by every later image URL in this view.
     */
    private val imageUrl by lazy { getOssImageVHoldUrl() }
    /**
     * Set in the three-argument constructor, which the other two constructors delegate to, so it
     * is ready before any setter runs.
     */
    private lateinit var mContext: Context

    fun setPoker(pokerNum: List<Int>) {
        addPoker(pokerNum)
    }

    fun setPoker(pokerNum: String?) {
        if (pokerNum.isNullOrBlank()) return;
        // Blank pieces are skipped, so "1,13," gives [1, 13]. Pieces are not trimmed, so " 13"
        // reaches toInt and throws NumberFormatException.
        val numList = pokerNum!!.split(",")
        val list = ArrayList<Int>()
        for (i in numList) {
            if (!i.isBlank())
                list.add(i.toInt())
        }
        setPoker(list)
    }

    fun setFlowerPokerText(n: Int, text: String?) {
        addPokerFlowerText(n, text)
    }

    /**
     * When only n is passed, the default label is used; a null or blank text draws the icon alone.
     */
    fun setFlowerPokerText(n: String?, text: String? = "顺子") {
        if (!n.isNullOrBlank()) {
            setFlowerPokerText(n!!.toInt(), text)
        }
    }

    fun setFlowerPoker(n: Int) {
        addPokerFlower(n)
    }

    /**
     * String form of setFlowerPoker; a null or blank value draws nothing.
     */
    fun setFlowPoker(n: String?) {
        if (!n.isNullOrBlank()) {
            setFlowerPoker(n!!.toInt())
        }
    }

    fun setPokerBaoXuan(pokerNum: List<Int>, text: String?) {
        addPokerBaoxuan(pokerNum, text)
    }

    /**
     * Parses the same way as the string setPoker, then draws the two-digit-code layout with an
     * optional title.
     */
    fun setPokerBaoXuan(pokerNum: String?, text: String?) {
        if (pokerNum.isNullOrBlank()) return;
        val numList = pokerNum!!.split(",")
        val list = ArrayList<Int>()
        for (i in numList) {
            if (!i.isBlank())
                list.add(i.toInt())
        }
        setPokerBaoXuan(list, text)
    }


    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        this.mContext = mContext
    }

    constructor(mContext: Context) : this(mContext, null, 0)

    constructor(mContext: Context, attrs: AttributeSet) : this(mContext, attrs, 0)

    private fun addPokerBaoxuan(pokerNum: List<Int>, text: String?) {
        // getLayoutParams() is null until the view is in a parent or inflated, so calling this
        // earlier throws.
        getLayoutParams().width = mContext.dip(100)
        layoutParams.height = mContext.dip(92)

        if (!text.isNullOrBlank()) {
            val textview = TextView(mContext)
            textview.text = "" + text
            textview.textSize = 20f
            textview.width = mContext.dip(90)
            textview.height = mContext.dip(30)
            textview.gravity = Gravity.CENTER
            textview.setTextColor(CommonUtils.getColor(mContext, R.color.default_red))
            addView(textview)
        }

        // Every card in this mode starts 20dp from the left edge.
        val itemleft = mContext.dip(20)

        for (index in 0 until pokerNum.size) {
            val pokerImg = ImageView(mContext)
            val pokernum = getPokerAndFlowerImgResource(pokerNum.get(index))
            pokerImg.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(pokerImg.context)
                    .load(imageUrl + "/poker_" + pokernum + ".png")
                    .into(pokerImg)

            addView(pokerImg)
            // Copies the default params that addView just assigned, then overrides the size and
            // margins.
            val params = RelativeLayout.LayoutParams(pokerImg.getLayoutParams())
            // Cards are 25dp wide on a 28dp step, leaving a 3dp gap. For example, index 2 sits at
            // 28*2 + 20 = 76dp.
            params.leftMargin = mContext.dip(28) * index + itemleft
            params.topMargin = mContext.dip(42)
            params.width = mContext.dip(25)
            params.height = mContext.dip(32)
            pokerImg.layoutParams = params

            // This label uses fixed margins that do not depend on index, so each card adds one at
            // the same spot.
            val tv = TextView(mContext)
            tv.text = "如"
            tv.textSize = 18f
            tv.setTextColor(CommonUtils.getColor(mContext, R.color.gray_text))
            addView(tv)
            val params2 = RelativeLayout.LayoutParams(tv.getLayoutParams())
            params2.topMargin = mContext.dip(48)
            params2.leftMargin = mContext.dip(2)
            tv.layoutParams = params2
        }
    }

    private fun addPoker(pokerNum: List<Int>) {
        for (index in 0 until pokerNum.size) {
            val pokerImg = ImageView(mContext)
            pokerImg.scaleType = ImageView.ScaleType.FIT_CENTER
            val pokernum = getPokerImgResource(pokerNum.get(index))

            addView(pokerImg)

            Glide.with(pokerImg.context)
                    .load(imageUrl + "/poker_" + pokernum + ".png")
                    .into(pokerImg)

            val params = RelativeLayout.LayoutParams(pokerImg.getLayoutParams())
            // Cards are 40dp wide on a 26dp step, so neighbours overlap by 14dp. For example,
            // index 3 starts at 78dp.
            params.leftMargin = mContext.dip(26) * index
            params.topMargin = 0
            params.width = mContext.dip(40)
            params.height = mContext.dip(50)
            pokerImg.layoutParams = params
        }
    }

    //花牌带元素
    private fun addPokerFlowerText(pokerNum: Int, text: String?) {
        layoutParams.width = mContext.dip(64)
        layoutParams.height = mContext.dip(84)

        val pokernum = getPokerImgFlowerResource(pokerNum)
        val pokerImg = ImageView(mContext)
        pokerImg.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(pokerImg.context)
                .load(imageUrl + "/poker_" + pokernum + ".png")
                .into(pokerImg)
        addView(pokerImg)
        val params = RelativeLayout.LayoutParams(pokerImg.getLayoutParams())
        params.width = mContext.dip(26)
        params.height = mContext.dip(26)
        params.leftMargin = mContext.dip(8)
        params.topMargin = mContext.dip(8)
        pokerImg.layoutParams = params

        if (!text.isNullOrBlank()) {
            val textview = TextView(mContext)
            textview.text = "" + text
            addView(textview)
            textview.textSize = 20f
            // Suits 1 and 3 get black text and suits 2 and 4 get red. Any other number keeps the
            // TextView's default color.
            if (pokerNum == 1 || pokerNum == 3) {
                textview.setTextColor(Color.parseColor("#000000"))
            }
            if (pokerNum == 2 || pokerNum == 4) {
                textview.setTextColor(Color.parseColor("#E83338"))
            }
            val params = RelativeLayout.LayoutParams(textview.getLayoutParams())
            params.width = mContext.dip(22)
            params.topMargin = mContext.dip(32)
            params.leftMargin = mContext.dip(36)
            textview.layoutParams = params
        }
    }

    //花牌
    private fun addPokerFlower(pokerNum: Int) {
        layoutParams.width = mContext.dip(50)
        layoutParams.height = mContext.dip(64)

        val pokernum = getPokerImgFlowerResource(pokerNum)
        val pokerImg = ImageView(mContext)
        pokerImg.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(pokerImg.context)
                .load(imageUrl + "/poker_" + pokernum + ".png")
                .into(pokerImg)
        addView(pokerImg)
        val params = RelativeLayout.LayoutParams(pokerImg.getLayoutParams())
        params.width = mContext.dip(26)
        params.height = mContext.dip(26)
        // Sets this RelativeLayout's own gravity. The icon has no margins, so it is centered in
        // the 50x64dp box.
        gravity = Gravity.CENTER
        pokerImg.layoutParams = params
    }

    /**
     * Maps a rank to its file fragment: 1 gives "A", 2 to 10 give their digits, and 11 to 13 give
     * "J", "Q" and "K". Any other value gives an empty string, so the URL becomes "poker_.png".
     */
    private fun getPokerImgResource(n: Int): String {
        when (n) {
            1 -> return "A"
            2, 3, 4, 5, 6, 7, 8, 9, 10 -> return "" + n
            11 -> return "J"
            12 -> return "Q"
            13 -> return "K"
        }
        return ""
    }

    //花牌
    private fun getPokerImgFlowerResource(n: Int, isBig: Boolean = true): String {
        var colorPath = ""
        when (n) {
            1 -> colorPath = "4"
            2 -> colorPath = "3"
            3 -> colorPath = "2"
            4 -> colorPath = "1"
        }
        return "color_" + colorPath
    }

    //扑克花色
    private fun getPokerAndFlowerImgResource(n: Int): String {
        when (n) {
            11 -> return "1_1"
            12 -> return "1_2"
            13 -> return "1_3"
            14 -> return "1_4"
            21 -> return "2_1"
            22 -> return "2_2"
            23 -> return "2_3"
            24 -> return "2_4"
            31 -> return "3_1"
            32 -> return "3_2"
            33 -> return "3_3"
            34 -> return "3_4"
            41 -> return "4_1"
            42 -> return "4_2"
            43 -> return "4_3"
            44 -> return "4_4"

        }
        return ""
    }


}
