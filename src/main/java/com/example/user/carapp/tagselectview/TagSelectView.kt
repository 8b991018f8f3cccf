/*
 * Builds a horizontal row of equal-width text tabs, one per label in tagList, and keeps exactly
 * one of them highlighted. Construction adds the tabs and marks the first as selected. A click
 * clears the previously highlighted tab, highlights the clicked one and reports its index to the
 * listener. preIndex carries the current selection between clicks.
 */
package com.example.user.carapp.tagselectview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import co.galrilor.android.plugin.lottery.R

class TagSelectView(private var mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        LinearLayout(mContext, attrs, defStyleAttr) {

    private var tagList = arrayListOf("平倍追号", "翻倍追号", "智能追号")
    /**
     * Stays -1 until the first click, even though init already shows child 0 as selected.
     */
    private var preIndex = -1
    private var mTagSelectListener: TagSelectListener? = null

    constructor(mContext: Context, attrs: AttributeSet) : this(mContext, attrs, 0)

    constructor(mContext: Context) : this(mContext, null, 0)

    init {
        addTagView()
    }

    fun setTagSelectListener(tagSelectListener: TagSelectListener?) {
        mTagSelectListener = tagSelectListener
    }

    interface TagSelectListener {
        fun onTagSelect(pos: Int)
    }

    private fun addTagView() {
        for (i in 0 until tagList.size) {
            val tv = TextView(mContext)
            tv.text = "${tagList[i]}"
            tv.setTextColor(getColor(R.color.white))//判断版本设置文字颜色
            tv.gravity = Gravity.CENTER
            // With three labels, index 0 gets the left shape, index 2 the right shape and index 1
            // the middle shape.
            if (i==0) {
                tv.setBackgroundResource(R.drawable.tag_left_normal_shape)
            }else if(i==tagList.size-1){
                tv.setBackgroundResource(R.drawable.tag_right_normal_shape)
            }else{
                tv.setBackgroundResource(R.drawable.tag_normal_shape)
            }
            // The index is read back on click and used with getChildAt, so it matches the child
            // position as long as tabs are the only children.
            tv.tag = i
            this@TagSelectView.addView(tv)
            //设置tv的大小
            val tvLp = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            tv.layoutParams = tvLp
            tv.isSelected = false
            tv.setTextColor(getColor(R.color.white))
            tv.setOnClickListener {
                val currIndex = tv.tag as Int
                // Clicking the already selected tab does nothing and fires no callback.
                if (currIndex != preIndex) {
                    if (preIndex != -1) {
                        val preTv = getChildAt(preIndex) as TextView
                        setSelectBg(preTv, false)
                    } else {
                        //第一次选中，取出第一个textview
                        val preTv = getChildAt(0) as TextView
                        // Before any click, child 0 is the highlighted tab, so it is cleared;
                        // clicking child 0 first clears it, reselects it and still notifies.
                        setSelectBg(preTv, false)
                    }
                    setSelectBg(tv, true)
                    mTagSelectListener?.onTagSelect(currIndex)
                    //最后让当前下标变成preIndex
                    preIndex = currIndex
                }
            }
            if (i==0){
                tv.isSelected = true//首次设置第一个为选中
                tv.setTextColor(getColor(R.color.color_ff7c34))//判断版本设置文字颜色
            }
        }
    }

    private fun setSelectBg(tv: TextView?, b: Boolean) {
        if (b) {
            tv?.isSelected = true
            tv?.setTextColor(getColor(R.color.color_ff7c34))//判断版本设置文字颜色
        }else{
            tv?.isSelected = false
            tv?.setTextColor(getColor(R.color.white))//判断版本设置文字颜色
        }
    }

    /**
     * Context.getColor exists from API 23; older devices go through Resources.
     */
    private fun getColor(colorId:Int):Int{
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mContext.getColor(colorId)
        } else {
            mContext.resources.getColor(colorId)
        }
    }
}
