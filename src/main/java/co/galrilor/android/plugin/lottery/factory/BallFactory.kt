/*
 * Builds and runs a lottery number-picking panel inside a supplied root layout. It inflates one
 * tappable ball view per number into row containers, keeps the picked balls in ballsBeanList, and
 * turns that selection into bet strings, detail text, peilv values and a bet count. Callers first
 * reset all state with prepareBallFactory or initSingleMode, then configure through chained
 * setters, then call createBalls, which either shows a free-text field or posts the drawing of the
 * ball rows to a Handler. Taps, fast-select tags and position check boxes all update the views
 * through setBallsStatus and setBallTvSelect and the data through ballsBeanList. Each change is
 * reported through OnSelectBallListener or OnSelectCheckPosListener together with isCanLotto,
 * whose bet count comes from the calc function picked by js_tag and playid.
 */
package co.galrilor.android.plugin.lottery.factory

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import co.galrilor.android.commonlib.dialog.BxDialog
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.calczhushu.Calc11x5Zhushu_clacZhushu
import co.galrilor.android.plugin.lottery.calczhushu.Calc3DZhushu_calcZhushu
import co.galrilor.android.plugin.lottery.calczhushu.CalcK3Zhushu_calcZhushu
import co.galrilor.android.plugin.lottery.calczhushu.CalcLHCZhushu_calcZhushu
import co.galrilor.android.plugin.lottery.calczhushu.CalcLuckFarmZhushu_calcZhushu
import co.galrilor.android.plugin.lottery.calczhushu.CalcLuckyPokerZhushu_calcZhushu
import co.galrilor.android.plugin.lottery.calczhushu.CalcPCDDZhushu_calcZhushu
import co.galrilor.android.plugin.lottery.calczhushu.CalcPK10Zhushu_calcZhushu
import co.galrilor.android.plugin.lottery.calczhushu.CalcQiXingCaiZhushu_calcZhushu
import co.galrilor.android.plugin.lottery.calczhushu.CalcSscZhushu_calcZhushu
import co.galrilor.android.plugin.lottery.factory.bean.BallXQBean
import co.galrilor.android.plugin.lottery.factory.bean.BallsBean
import co.galrilor.android.plugin.lottery.ui.wraplayout.WrapLayout
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.CpUtils_addPrefixInNumber
import co.galrilor.android.plugin.lottery.utils.CpUtils_getSxNumberById
import co.galrilor.android.plugin.lottery.utils.Config_singleTag as config_singleTag
import com.example.user.carapp.luckypoker.LuckyPokerView
import org.jetbrains.anko.dip
import org.jetbrains.anko.singleLine

/**
 * Implements CompoundButton.OnCheckedChangeListener so the five position check boxes can report
 * into onCheckedChanged. The constructor only looks up views and prepares the popup; nothing is
 * drawn until createBalls runs.
 */
class BallFactory(context: Context, rootViewGroup: ViewGroup) : CompoundButton.OnCheckedChangeListener {

    /**
     * Returns the factory to a blank state and must run before each new configuration chain,
     * because every setter only appends to or overwrites these fields. The view-id lists are
     * walked by resetViewGroup and removeFastSelect before they are cleared, and resetCheckBox
     * unticks the boxes before mCheckBox forgets them; reversing that order would leave old balls,
     * titles, lines and ticks on screen. After this call viewGroupArr stays empty until createBall
     * refills it, so getBalls returns "" in between.
     */
    fun prepareBallFactory(): BallFactory {
        // The soft keyboard is hidden while the EditText reference still exists. Once it is
        // nulled, getBallSingleMode returns "" and the single-mode branches in clearSelectBalls
        // and clearSelectBallsByRow are skipped.
        if (etSingleMode != null) {
            CommonUtils.hideSoftInput(mContext!!, etSingleMode!!)
            etSingleMode = null
        }
        llSingleMode!!.visibility = View.GONE
        llBallMode!!.visibility = View.VISIBLE
        // resetViewGroup reads viewGroupArr, titleTvArr and viewLines, so it has to run before
        // those lists are cleared below.
        resetViewGroup()

        ballsBeanList.clear()
        peiLvList.clear()
        xqList.clear()
        viewGroupArr.clear()
        titleTvArr.clear()
        titleContentArr.clear()
        viewLines.clear()
        mLottoSizeList.clear()
        mIsColorfulList.clear()
        xqTempList.clear()
        removeFastSelect()

        mIsShowPeilv = false
        mIsShowPeilvComplete = false
        mPeilvFormat = ""
        tvTopPeilv?.text = ""
        tv_title_single?.text = ""
        mIsCanLotto = false
        isSingleMode = false
        mIsRepeate = true
        mIsRemoveBall = true
        mIsNumByXq = false
        mIsNoShowPeilv = false
        mIsSort = false
        showFastSelect = false
        showFastSelectPeilv = false
        mIsCanRepeat = true
        mIsSameRemove = false
        mIsRemoveBallByRow = false
        mIsMutilPeilToOnePeilv = false
        mIsAddPrefix = false
        mIsPoker = false
        mPokerMode = POKER_MODE_POKER
        mIsRemoveBallByRowCount = 0
        mIsRemoveBallByRowNum = 0
        mZiXuanType = 1
        mZXPeilvPos = true
        MaxRowCount = -1
        mVerticalSpacing = 0
        mHorizontalSpacing = 0
        isShowPosCb = false
        isShowSinglePeilv = false
        mIsMutilPeilToOnePeilv = false
        mlianXuanBiZhongFlag = false
        mMaxSelect = 0
        caZhongName = ""
        mPeilvComplete = ""
        mHintText = ""
        mPosCode0 = 0
        mPosCode1 = 0
        mPosCode2 = 0
        mPosCode3 = 0
        mPosCode4 = 0
        qianSize = 0
        zhongSize = 0
        houSize = 0
        mWanfaType = 0

        resetCheckBox()
        mCheckBox.clear()
        mShape = BallProduct.DEFAULT_SHAPE
        mMin = BallProduct.DEFAULT_MIN
        mMax = BallProduct.DEFAULT_MAX
        mRow = BallProduct.DEFAULT_ROW
        //重新设定 dp to value
        mRectBigBallWidth = mContext!!.dip(210)
        mRectBigBallHeight = mContext!!.dip(100)
        mRectMiddleBallWidth = mContext!!.dip(106)
        mRectMiddleBallHeight = mContext!!.dip(50)
        mRectSmallBallWidth = mContext!!.dip(56)
        mRectSmallBallHeight = mContext!!.dip(35)
        return this
    }

    private fun resetCheckBox() {
        for (item in mCheckBox.indices) {
            mCheckBox[item].isChecked = false
        }
    }

    /**
     * The branch follows isSingleMode, which setSingleMode must set after initSingleMode, because
     * the prepareBallFactory call inside initSingleMode resets the flag to false. The selection
     * list is emptied first so a redraw never keeps beans from the previous layout.
     */
    fun createBalls() {
        //先清除数据
        ballsBeanList.clear()
        //创建界面
        if (isSingleMode) {
            drawSingleMode()
        } else {
            createBall()
        }
    }

    /**
     * Requires initSingleMode to have bound etSingleMode, since every access here is non-null
     * asserted. It refreshes the top peilv, clears the field, shows the first title, applies
     * mHintText and scrolls the container to the bottom.
     */
    private fun drawSingleMode() {
        setHeadPeilv()
        etSingleMode!!.setText("")
        tv_title_single?.text = getTitleContent(0)
        // mHintText is "" after a reset rather than null, so a hint is always assigned here; an
        // empty string simply shows no hint.
        if (mHintText != null) {
            etSingleMode!!.hint = mHintText
            etSingleMode!!.setHintTextColor(getColor(R.color.default_txt_color_hint))
        }
        // post defers the scroll until the pending layout pass has run, when the scroll range is
        // known.
        numScrollview?.post { numScrollview?.fullScroll(View.FOCUS_DOWN) }

        // Whenever the field gains focus, the soft keyboard is toggled and then hidden from the
        // field's window, so the system keyboard does not stay open for this field. Losing focus
        // does nothing.
        etSingleMode!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            val imm = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //当前是有焦点状态
            if (hasFocus) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                imm.hideSoftInputFromWindow(etSingleMode!!.windowToken, 0)
            }

        }
    }


    /**
     * Switches the panel to free-text mode. Because it calls prepareBallFactory first, any setter
     * called before it is wiped, including setSingleMode, so configure afterwards. An empty desc
     * falls back to the zhixuangdanshizhuyi string formatted with config_singleTag. Each text
     * change calls the select listener with the current beans, the text from getBallSingleMode and
     * isCanLotto, so the bet count is recomputed on every keystroke.
     */
    fun initSingleMode(title: String, desc: String): BallFactory {

        prepareBallFactory()
        if (title.isNotEmpty()) {
            rootView!!.findViewById<TextView>(R.id.tv_smode_title).text = title
        }
        if (desc.isNotEmpty()) {

            rootView!!.findViewById<TextView>(R.id.tv_single_desc).text = desc
        } else {
            rootView!!.findViewById<TextView>(R.id.tv_single_desc).text = String.format(mContext!!.getString(R.string.zhixuangdanshizhuyi), config_singleTag)
        }

        etSingleMode = rootView!!.findViewById(R.id.et_single_mode)
        llBallMode!!.visibility = View.GONE
        llSingleMode!!.visibility = View.VISIBLE
        etSingleMode!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                mOnSelectBallListener?.onSelectBallListener(ballsBeanList, getBallSingleMode(), isCanLotto)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        return this
    }

    /**
     * Same as the two-argument form with an empty title and desc: the layout's own title stays and
     * the default description is used.
     */
    fun initSingleMode(): BallFactory {
        return initSingleMode("", "")
    }

    /**
     * Only stores the flag and hint; they take effect when createBalls runs.
     */
    fun setSingleMode(isSingleMode: Boolean, hintText: String = ""): BallFactory {
        this.isSingleMode = isSingleMode
        this.mHintText = hintText
        return this
    }

    /**
     * 特殊玩法类型，不用输入框
     */
    fun isZiXuanMode(): Boolean {
        // Any type other than 1 counts as ZiXuan mode. For example, 0 and 2 both route
        // clearSelectBalls through clearZxSelectBalls and make clearSectBalls do nothing.
        return mZiXuanType != 1
    }

    /**
     * 设置自选类型
     *
     * @param type 1，常规选号。非1，输入框号码
     */
    fun setZiXuanType(type: Int): BallFactory {
        mZiXuanType = type
        return this
    }

    fun setZXWidth(width: Int): BallFactory {
        mZXWidth = mContext!!.dip(width)
        return this
    }

    fun setZXHeight(height: Int): BallFactory {
        mZXHeight = mContext!!.dip(height)
        return this
    }

    fun setZXPeilPosition(isTop: Boolean = true): BallFactory {
        mZXPeilvPos = isTop
        return this
    }

    /**
     * pokerMode is matched in addSubView against the POKER_MODE_* values to choose a
     * LuckyPokerView setter; any other value leaves the poker view without content.
     */
    fun isPoker(pokerMode: Int, isPoker: Boolean = true): BallFactory {
        mIsPoker = isPoker
        mPokerMode = pokerMode
        return this
    }

    /**
     * MaxRowCount is handed to each row's WrapLayout.setCountSize in createBall. setMWanfaType
     * overwrites it, so the later of the two calls wins.
     */
    fun setMaxCountSize(countSize: Int): BallFactory {
        MaxRowCount = countSize
        return this
    }

    fun setVerticalSpacing(vSpacing: Int): BallFactory {
        this.mVerticalSpacing = vSpacing
        return this
    }

    fun setHorizontalSpacing(hSpacing: Int): BallFactory {
        this.mHorizontalSpacing = hSpacing
        return this
    }

    /**
     * 获取单式号码
     */
    fun getBallSingleMode(): String {
        // Prefers the typed text. When the field is empty, it falls back to the selected numbers
        // joined by single spaces in ballsBeanList order, and it returns "" when no field is
        // bound. Full-width commas become ASCII commas so either separator can be typed; for
        // example "1，2,3" becomes "1,2,3".
        var x = ""
        if (etSingleMode != null) {
            x = etSingleMode!!.text.toString()
            if (x.isEmpty()) {
                val temp = StringBuilder()
                for (temBalls in ballsBeanList) {
                    temp.append("" + temBalls.num).append(" ")
                }
                x = temp.toString().trim()
            }
        }

        println("vic...log x:$x")
        return x.replace("，", ",")
    }

    fun isSingleMode(): Boolean {
        return isSingleMode
    }

    /**
     * 刷新某行所有球的状态
     *
     * @param type 快捷选择类型：0 全，1 大，2 小，3 单，4 双
     * @param currRow 行号
     */
    fun refreshBallsByRow(type: Int, currRow: Int) {
        // Applies a fast-select tag to one row by walking its ball views. Type 0 selects every
        // ball, 1 those above mMax / 2, 2 those at or below it, 3 odd numbers and 4 even numbers;
        // for types 1 to 4 the rest of the row is deselected and removed. With mMax 10 the split
        // is 5, so type 1 picks 6 to 10. Each bean is rebuilt from the TempBean tag, so contains
        // and remove rely on BallsBean equality matching the beans built at tap time. An unknown
        // type changes nothing.
        val viewGroup = rootView?.findViewById<WrapLayout>(viewGroupArr[currRow])
        val chileNum = viewGroup?.childCount ?: 0
        for (i in 0 until chileNum) {
            val subView = viewGroup?.getChildAt(i)
            val ball = subView?.findViewById<LinearLayout>(R.id.ll_ball)
            val tvBall = subView?.findViewById<TextView>(R.id.tv_ball_content)
            // The tag is set by addSubView or addSubViewByNumXq before the ball is added to the
            // row, so every child carries a TempBean.
            val tempBean = tvBall?.tag as TempBean
            val curBallNum = tempBean.mBallsNum
            val ballXQBean = getBallsContent(curBallNum, currRow)
            // Tags from addSubView carry an empty peilv, so those balls look it up through
            // getPeilv; tags from addSubViewByNumXq carry the peilv computed when the ball was
            // drawn.
            var ballPeilv = "" + tempBean.mBallPeilv

            val netBeans: BallsBean
            if (ballPeilv.isEmpty()) {
                val peilv = getPeilv(curBallNum)
                ballPeilv = peilv
                netBeans = BallsBean(curBallNum, ballXQBean.mSort, currRow, ballXQBean.mXqContent, ballPeilv, ballXQBean.mXqTitle)
            } else {
                netBeans = BallsBean(curBallNum, ballXQBean.mSort, currRow, ballXQBean.mXqContent, ballPeilv, ballXQBean.mXqTitle)
            }

            when (type) {
                0 -> {
                    setBallTvSelect(ball!!, curBallNum, currRow, true, ballXQBean.mColor)
                    if (!ballsBeanList.contains(netBeans)) {
                        ballsBeanList.add(netBeans)
                    }
                }
                1 -> {

                    if (curBallNum > mMax / 2) {
                        setBallTvSelect(ball!!, curBallNum, currRow, true, ballXQBean.mColor)
                        if (!ballsBeanList.contains(netBeans)) {
                            ballsBeanList.add(netBeans)
                        }
                    } else {
                        setBallTvSelect(ball!!, curBallNum, currRow, false, ballXQBean.mColor)
                        ballsBeanList.remove(netBeans)
                    }
                }
                2 -> {
                    if (curBallNum <= mMax / 2) {
                        setBallTvSelect(ball!!, curBallNum, currRow, true, ballXQBean.mColor)
                        if (!ballsBeanList.contains(netBeans)) {
                            ballsBeanList.add(netBeans)
                        }
                    } else {
                        setBallTvSelect(ball!!, curBallNum, currRow, false, ballXQBean.mColor)
                        ballsBeanList.remove(netBeans)
                    }
                }
                3 -> {
                    if (curBallNum % 2 != 0) {
                        setBallTvSelect(ball!!, curBallNum, currRow, true, ballXQBean.mColor)
                        if (!ballsBeanList.contains(netBeans)) {
                            ballsBeanList.add(netBeans)
                        }
                    } else {
                        setBallTvSelect(ball!!, curBallNum, currRow, false, ballXQBean.mColor)
                        ballsBeanList.remove(netBeans)
                    }
                }
                4 -> {
                    if (curBallNum % 2 == 0) {
                        setBallTvSelect(ball!!, curBallNum, currRow, true, ballXQBean.mColor)
                        if (!ballsBeanList.contains(netBeans)) {
                            ballsBeanList.add(netBeans)
                        }
                    } else {
                        setBallTvSelect(ball!!, curBallNum, currRow, false, ballXQBean.mColor)
                        ballsBeanList.remove(netBeans)
                    }
                }
            }
        }
    }


    /**
     * Row-0 shortcut for single-row layouts; like the three-argument form, it clears every other
     * pick first.
     */
    fun refreshBall(ballNum: Int, sort: Int): BallsBean {
        return refreshBall(ballNum, 0, sort)
    }

    /**
     * 刷新球状态
     *
     * @param ballNum 球号码数字
     * @param row     行号
     * @param sort    球排序idx
     */
    fun refreshBall(ballNum: Int, row: Int, sort: Int): BallsBean {
        //先清除所有选中
        clearSelectBalls()
        //选中新球
        return refBall(ballNum, row, sort)
    }

    /**
     * Replaces the whole selection with the given beans. In ball mode every previous pick is
     * cleared and each bean is reselected through refBall, which redraws the ball and appends a
     * freshly built bean. A bean whose view cannot be reached is dropped, because refBall adds
     * nothing when setBallsStatus returns null. In single mode the beans are copied as given, with
     * no view work. Returns the live internal list.
     */
    fun refreshBall(ballsBeans: List<BallsBean>): List<BallsBean> {
        if (!isSingleMode) {
            clearSelectBalls()
            for (bean in ballsBeans) {
                refBall(bean.num, bean.row, bean.sort)
            }
            // After a restore the top peilv is recomputed, because in merged mode it depends on
            // how many balls are picked.
            if (mIsMutilPeilToOnePeilv && isCanLotto) {
                setHeadPeilv()
            }
        } else {
            ballsBeanList.clear()
            ballsBeanList.addAll(ballsBeans)
        }

        return ballsBeanList
    }

    /**
     * Restores a selection and reads its bet string in one call. In single mode getBalls returns
     * the field text and falls back to the restored numbers only when the field is empty.
     */
    fun refreshBallGetBalls(ballsBeans: List<BallsBean>): String {

        refreshBall(ballsBeans)
        return getBalls()
    }

    /**
     * 清除所有选的球
     */
    fun clearSelectBalls() {
        // In merged peilv mode without a fast-select peilv label, a non-blank top label is reset
        // to a zero value, since nothing stays selected.
        if (!showFastSelectPeilv && mIsMutilPeilToOnePeilv) {
            if (tvTopPeilv?.text.toString().isNotBlank()) {
                tvTopPeilv?.text = "(赔率:0.0)"
            }
        }
        if (isSingleMode && etSingleMode != null) {
            etSingleMode!!.setText("")
        } else if (isZiXuanMode()) {
            clearZxSelectBalls()
        } else {
            // In detail-numbered layouts the numbers run on across rows, so each row's beans are
            // cleared with preCount set to one past the last number of the previous row. For
            // example, if row 0 holds numbers 0 to 4, row 1 uses preCount 5, and ball 7 maps back
            // to 2 before getIndex picks its child view.
            if (mIsNumByXq) {
                if (mRow >= 0) {
                    var preCount = 0
                    for (i in 0..mRow) {
                        val netBeans = getSelectBallsByRow(i)
                        val tempBalls = getBallsContentListByRow(i)
                        if (i == 0) {
                            preCount = 0
                        }
                        for (frr in netBeans.indices) {
                            clearSectBalls(netBeans[frr], preCount)
                        }
                        preCount = if (tempBalls.isEmpty()) 0 else tempBalls[tempBalls.size - 1].mNum + 1
                    }
                }

            } else {
                // The loop ends only because clearSectBalls removes the bean it is given. That
                // holds here because single and ZiXuan modes were handled by the earlier branches.
                while (ballsBeanList.size > 0) {
                    clearSectBalls(ballsBeanList.first())
                }
            }
        }

        // The list is emptied regardless of branch, so single and ZiXuan modes also end with no
        // beans.
        ballsBeanList.clear()
        // Fast-select tags are reset so no row keeps a highlighted tag after its picks are gone.
        if (showFastSelect) {
            retsetFastSelect()
        }
    }

    /**
     * 清除某一行所有选的球
     */
    fun clearSelectBallsByRow(row: Int) {
        // In ball mode this deselects only the given row; in single mode it empties the whole text
        // field, since that mode has no rows. For row 0 the run-on offset is 0, and later rows
        // compute it from the row above.
        val netBeans: List<BallsBean>
        if (isSingleMode && etSingleMode != null) {
            etSingleMode!!.setText("")
        } else if (mIsNumByXq) {
            netBeans = getSelectBallsByRow(row)
            val tempBallsList = getBallsContentListByRow(row)
            // Numbers run on from the row above, as in clearSelectBalls.
            val preCount = if (row > 0) getBallsContentListByRow(row - 1).let { it[it.size - 1].mNum + 1 } else 0

            for (firr in netBeans.indices) {
                clearSectBalls(netBeans[firr], preCount)
            }
        } else {
            // getSelectBallsByRow returns a new list, so clearSectBalls can remove beans from
            // ballsBeanList while this loop runs.
            netBeans = getSelectBallsByRow(row)
            for (frr in netBeans.indices) {
                clearSectBalls(netBeans[frr])
            }
        }


    }


    /**
     * Bound only by initSingleMode and nulled by prepareBallFactory; every check that reads it
     * treats null as ball mode.
     */
    private var etSingleMode: EditText? = null

    fun setRectBigBallWidth(width: Int): BallFactory {
        mRectBigBallWidth = mContext!!.dip(width)
        return this
    }

    fun setRectBigBallHeight(height: Int): BallFactory {
        mRectBigBallHeight = mContext!!.dip(height)
        return this
    }

    fun setRectMiddleBallWidth(width: Int): BallFactory {
        mRectMiddleBallWidth = mContext!!.dip(width)
        return this
    }

    fun setRectMiddleBallHeight(height: Int): BallFactory {
        mRectMiddleBallHeight = mContext!!.dip(height)
        return this
    }

    fun setRectSmallBallWidth(width: Int): BallFactory {
        mRectSmallBallWidth = mContext!!.dip(width)
        return this
    }

    fun setRectSmallBallHeight(height: Int): BallFactory {
        mRectSmallBallHeight = mContext!!.dip(height)
        return this
    }

    /**
     * Returns a new list of the row's beans in ballsBeanList order, so callers may change
     * ballsBeanList while iterating the result.
     */
    fun getSelectBallsByRow(row: Int): List<BallsBean> {
        val list = ArrayList<BallsBean>()
        for (netBeans in ballsBeanList) {
            if (netBeans.row == row) {
                list.add(netBeans)
            }
        }
        return list
    }


    fun getMutilPeilToOnePeilv(): Boolean {
        return mIsMutilPeilToOnePeilv
    }

    fun setMutilPeilToOnePeilv(isMutilPeilv: Boolean): BallFactory {
        mIsMutilPeilToOnePeilv = isMutilPeilv
        return this
    }


    /**
     * 清除某球
     */

    private fun clearSectBalls(ballBean: BallsBean, preCount: Int = -1) {
        // Deselects one bean's ball view and removes the bean, but only in plain ball mode; in
        // single or ZiXuan mode it does nothing, not even remove the bean. The child view is found
        // by sort when mIsSort is set, otherwise by getIndex of the number after subtracting
        // preCount. preCount defaults to -1, and only a positive value shifts the number, so 0 and
        // the default both mean no offset. Example with mMin 1: ball 5 is child 4.
        val ballGroup: ViewGroup
        val subView: LinearLayout
        if (!isSingleMode && !isZiXuanMode()) {
            ballGroup = rootView!!.findViewById(viewGroupArr[ballBean.row])
            var curBallNum = ballBean.num
            if (preCount > 0) {
                curBallNum -= preCount
            }

            val index = getIndex(curBallNum)
            if (mIsSort) {
                subView = ballGroup.getChildAt(ballBean.sort).findViewById(R.id.ll_ball)

            } else {
                subView = ballGroup.getChildAt(index).findViewById(R.id.ll_ball)

            }
            val ballXQBean = getBallsContent(curBallNum, ballBean.row)
            setBallTvSelect(subView, curBallNum, ballBean.row, false, ballXQBean.mColor)
            ballsBeanList.remove(ballBean)
        }

    }

    /**
     * setBallTvSelect has branches only for SHAPE_CIRCLE to SHAPE_RECT_BIG. Any other value leaves
     * the default circle background and does not change the ball's size.
     */
    fun setShape(shape: Int): BallFactory {
        mShape = shape
        return this
    }

    /**
     * When set, getPeilv() returns the numerically smallest entry of peiLvList instead of the
     * first.
     */
    fun setLianXuanBiZhongPeiLv(lianXuanBiZhongFlag: Boolean): BallFactory {
        mlianXuanBiZhongFlag = lianXuanBiZhongFlag
        return this
    }

    val lianXuanBiZhongPeiLv: Boolean
        get() = mlianXuanBiZhongFlag

    fun setRow(row: Int): BallFactory {
        mRow = row
        return this
    }

    val row: Int
        get() = mRow

    /**
     * Makes createBall show and pre-tick the five position check boxes, and makes isCanLotto also
     * require a ticked position.
     */
    fun setPosCbLayout(isShow: Boolean): BallFactory {
        isShowPosCb = isShow
        return this
    }

    /**
     * initCheckBox reads qianSize first, then zhongSize, then houSize, and acts only on the first
     * one that is positive.
     */
    fun setPosQian(size: Int): BallFactory {
        qianSize = size
        return this
    }

    fun setPosZhong(size: Int): BallFactory {
        zhongSize = size
        return this
    }

    /**
     * Each selected bean's detail text; the !! throws if any selected bean has a null xiangqing.
     */
    val selelctXiangQing: List<String>
        get() {
            val xiangQingList = ArrayList<String>()
            for (netBeans in ballsBeanList) {
                xiangQingList.add(netBeans.xiangqing!!)
            }

            return xiangQingList
        }

    fun setPosHou(size: Int): BallFactory {
        houSize = size
        return this
    }


    /**
     * mMin also shifts every index through getIndex, so it must match the first number the ball
     * views were drawn from.
     */
    fun setMin(min: Int): BallFactory {
        mMin = min
        return this
    }

    fun getMin(): Int {
        return mMin
    }


    /**
     * mMax is the last number drawn in repeat mode and sets the split point mMax / 2 for the big
     * and small fast tags. Set it before setMWanfaType, which reads it.
     */
    fun setMax(max: Int): BallFactory {
        mMax = max
        return this
    }

    fun getMax(): Int {
        return mMax
    }

    /**
     * Splits on "|" and appends one BallXQBean per part, in order, each built with an empty first
     * argument; without a "|" the whole string becomes one entry. getBallsContent later reaches
     * these entries through getIndex, so part 0 belongs to number mMin, or to 0 when mMin is 0 or
     * below.
     */
    fun setXiangQing(xqString: String): BallFactory {
        if (xqString.contains("|")) {
            val t = xqString.split("|")
            for (item in t) {
                val temBalls = BallXQBean("", item)
                xqList.add(temBalls)
            }
        } else {
            val temBalls = BallXQBean("", xqString)
            xqList.add(temBalls)
        }
        return this
    }

    /**
     * Routed by mIsRepeate. With repeat off, entries go to xqTempList, the per-row source for
     * detail-numbered and non-repeat layouts; otherwise they join xqList. The flag is read here,
     * not at draw time, so call setRepeate first.
     */
    fun setXiangQing(xqStringList: List<BallXQBean>): BallFactory {
        if (!mIsRepeate) {
            xqTempList.addAll(xqStringList)
        } else {
            xqList.addAll(xqStringList)
        }

        return this
    }

    /**
     * An empty string clears the list and a "|"-joined string replaces it. A single value is
     * appended to what is already there, so repeated single calls build the list one entry at a
     * time.
     */
    fun setPeilv(peilv: String): BallFactory {
        if (peilv.isEmpty()) {
            peiLvList.clear()
        } else if (peilv.contains("|")) {
            peiLvList.clear()
            val listPeilv = peilv.split("|")
            peiLvList.addAll(listPeilv)
        } else {
            peiLvList.add(peilv)
        }
        return this
    }

    /**
     * Wanfa type 0 turns on the fast-select bar and sets MaxRowCount to 6 when there are exactly
     * 11 numbers, otherwise 5. Any other type turns the bar off and sets -1. Example: mMin 1 and
     * mMax 11 give ballCount 10, plus 1 is 11, so the count is 6. Set min and max before this
     * call.
     */
    fun setMWanfaType(wanfaType: Int): BallFactory {
        this.mWanfaType = wanfaType
        showFastSelect = mWanfaType == 0
        val ballCount = mMax - mMin

        MaxRowCount = if (showFastSelect) {
            if (ballCount + 1 == 11) 6 else 5
        } else {
            -1
        }
        return this
    }

    /**
     * True whenever peiLvList has at least one entry, a single entry included.
     */
    fun isMultPeilv(): Boolean {
        return peiLvList.isNotEmpty() && peiLvList.size >= 1
    }

    /**
     * Appends, unlike the string form, which replaces the list when given a "|"-joined value.
     */
    fun setPeilv(peiLvList: List<String>): BallFactory {
        this.peiLvList.addAll(peiLvList)
        return this
    }

    /**
     * Inserts at index 0, so each call shifts the earlier flags one row down; getColorful reads
     * the flags by row.
     */
    fun setColorful(isColorful: Boolean): BallFactory {
        mIsColorfulList.add(0, isColorful)
        return this
    }

    fun setRepeate(isRepeate: Boolean): BallFactory {
        this.mIsRepeate = isRepeate
        return this
    }

    /**
     * With isSort set, setBallsStatus, clearSectBalls and getPeilv address ball views by sort
     * position rather than by getIndex of the number.
     */
    fun setNumByXq(isByXq: Boolean, isSort: Boolean = false): BallFactory {
        mIsNumByXq = isByXq
        mIsSort = isSort
        return this
    }

    /**
     * Only a "|"-joined list such as "1|0|1" is parsed. Each "1" marks that row colorful and any
     * other integer marks it false. A string without "|" adds nothing, and a non-integer part
     * throws NumberFormatException.
     */
    fun setColorful(isColorfulList: String): BallFactory {
        if (isColorfulList.contains("|")) {
            val colorfuls = isColorfulList.split("|")

            for (i in colorfuls.indices) {
                if (Integer.parseInt(colorfuls[i]) == 1) {
                    mIsColorfulList.add(i, true)
                } else {
                    mIsColorfulList.add(i, false)
                }
            }
        }
        return this
    }

    /**
     * isShowSinglePeilvInTop makes setHeadPeilv and the fast-select bar show one shared peilv
     * rather than per-ball values.
     */
    fun setShowPeilv(isShowPeilv: Boolean, isShowSinglePeilvInTop: Boolean = false): BallFactory {
        this.mIsShowPeilv = isShowPeilv
        isShowSinglePeilv = isShowSinglePeilvInTop
        return this
    }

    /**
     * Fixes one peilv for every ball: both getPeilv forms return it, and the top label shows
     * format, or the peilv itself when format is empty. The value is also passed to setPeilv, so a
     * "|"-joined value replaces peiLvList.
     */
    fun setShowPeilvComplete(peilv: String, format: String = ""): BallFactory {
        mIsShowPeilvComplete = true
        mPeilvComplete = peilv
        mPeilvFormat = if (format.isEmpty()) peilv else format
        this.setPeilv(peilv)
        return this
    }

    //获取显示赔率标记，false不显示
    fun getIsShowPeilv(): Boolean {
        return this.mIsShowPeilv
    }


    /**
     * Titles are appended one per row; when only one title exists, getTitleContent uses it for
     * every row.
     */
    fun setTitleContent(title: String): BallFactory {
        if (title.contains("|")) {
            val arr = title.split("|")
            for (s in arr) {
                titleContentArr.add(s)
            }
        } else {
            titleContentArr.add(title)
        }
        return this
    }

    /**
     * 获取球牌ID号码号码
     *
     * @param isCalcZhushu 计算注数使用
     * @return 球牌号码
     */
    fun getBalls(isCalcZhushu: Boolean = false): String {
        // Single mode returns the field text. Otherwise numbers are grouped by row over
        // viewGroupArr: joined by " " when there is one row and by "|" otherwise, with the groups
        // separated by spaces. Example: row 0 holding 3 and 5 and row 1 empty gives "3|5" normally
        // and "3|5 ?" with isCalcZhushu, where "?" keeps the empty row's place. Numbers follow
        // ballsBeanList order.
        if (isSingleMode) {
            return "" + getBallSingleMode().trim()
        }
        val ballSB = StringBuilder()
        val lines = viewGroupArr.size
        for (i in 0 until lines) {
            val temSB = StringBuffer()
            for (netBeans in ballsBeanList) {
                if (netBeans.row == i) {
                    if (!temSB.isBlank()) {
                        temSB.append(if (lines == 1) " " else "|")
                    }
                    temSB.append(netBeans.num)
                }
            }
            val lineBall = temSB.toString().trim()
            if (isCalcZhushu) {
                if (lineBall.isEmpty()) {
                    ballSB.append(" ")
                            .append("?")
                } else {
                    ballSB.append(" ")
                            .append(lineBall)
                }
            } else {
                if (lineBall.isNotEmpty()) {
                    ballSB.append(" ")
                            .append(lineBall)
                }
            }
        }

        println("vic...log normal:$ballSB")
        return ballSB.toString().trim()
    }

    //计算注数时 所有内容包含到一个里面，不区分行数
    val ballsCommon: String
        get() {
            // Every selected number, space-separated in ballsBeanList order with no row grouping;
            // zhushu uses this instead of getBalls for detail-numbered layouts.
            val ballSB = StringBuilder()
            for (netBeans in ballsBeanList) {
                ballSB.append(" ")
                        .append(netBeans.num)
            }

            println("vic...log x:$ballSB")
            return ballSB.toString().trim()
        }

    /**
     * 获取选中球的详情
     *
     * @param isSkipTitle 是否去除每行标题
     * @return 所选择数字详情
     */
    fun getSelectBallsXiangQing(isSkipTitle: Boolean = false): String {
        // Builds one group for each row from 0 to mRow - 1. Each group holds the row's detail
        // texts joined by commas, wrapped by setXiangqingColor, and prefixed with the row title
        // and "(", or 号码( when the row has no title. Example: title T with details 1 and 3 gives
        // T(<font color='#e33939'>1,3</font>). Groups follow each other with no separator, rows
        // without picks are skipped, and a space inside a detail also becomes a comma.
        val xiangQingSB = StringBuilder()

        for (i in 0 until mRow) {
            val rowDetail = StringBuilder()

            val size = ballsBeanList.size
            for (j in 0 until size) {
                if (ballsBeanList[j].row == i) {
                    rowDetail.append(ballsBeanList[j].xiangqing).append(" ")
                }
            }

            val rowStr = rowDetail.toString()
            val temStr = rowStr.trim()
            if (temStr.isNotEmpty()) {
                if (!isSkipTitle) {
                    val title = getTitleContent(i)
                    if (title.isEmpty()) {
                        xiangQingSB.append("号码(")
                    } else {
                        xiangQingSB.append(title + "(")
                    }
                }
                xiangQingSB.append(setXiangqingColor(temStr.replace(" ", ",")))
                if (!isSkipTitle) {
                    xiangQingSB.append(")")
                }
            }
        }

        val x = xiangQingSB.toString()
        return x.trim()
    }

    /**
     * 获取选中球的标题或内容
     *
     * @param isTitle   是否取标题
     * @param isContent 取标题时是否附带内容
     */
    fun getSelectBallsXQ(isTitle: Boolean, isContent: Boolean = false): String {
        // Looks each selected number up in xqList through getIndex, so xqList must hold an entry
        // at every selected number's index, as setXiangQing fills it. Contents are wrapped in font
        // tags and titles are not. Entries are comma-joined, so spaces inside a title also become
        // commas.
        val xiangQingSB = StringBuilder()

        for (i in ballsBeanList.indices) {
            if (isTitle) {
                xiangQingSB.append(xqList[getIndex(ballsBeanList[i].num)].mXqTitle)
                if (isContent) {
                    xiangQingSB.append(setXiangqingColor("(" + xqList[getIndex(ballsBeanList[i].num)].mXqContent + ")"))
                }
            } else {
                xiangQingSB.append(setXiangqingColor(xqList[getIndex(ballsBeanList[i].num)].mXqContent))
            }
            xiangQingSB.append(" ")
        }

        val x = xiangQingSB.toString()
        return x.trim().replace(" ", ",")
    }


    val selectBallsNumList: List<String>
        get() {
            val list = ArrayList<String>()
            for (ballBean in ballsBeanList) {
                list.add("" + ballBean.num)
            }
            return list
        }


    /**
     * 已选择球的号码 “,”隔开号码
     */
    fun getSelectBallsNum(): String {
        // Comma-joined numbers in ballsBeanList order, such as 3,5,7; an empty selection gives "".
        val xiangQingSB = StringBuilder()
        for (ballBean in ballsBeanList) {
            xiangQingSB.append("" + ballBean.num)
                    .append(" ")
        }

        val x = xiangQingSB.toString()
        return x.trim().replace(" ", ",")
    }

    /**
     * 获取选中的所有赔率列表
     *
     * @return 赔率列表
     */
    val selectBallsPeilvList: List<Double>
        get() {
            // One Double per selected bean. A missing or empty peilv counts as 0.0, and a value
            // that CommonUtils.isNumeric rejects is skipped, so the list can be shorter than the
            // selection.
            val list = ArrayList<Double>()
            var peilvStr: String?

            val size = ballsBeanList.size
            for (i in 0 until size) {
                peilvStr = ballsBeanList[i].peilv
                if (peilvStr == null || peilvStr.isEmpty()) {
                    peilvStr = "0.0"
                }
                val isNumber = CommonUtils.isNumeric(peilvStr)
                if (isNumber) {
                    list.add(java.lang.Double.parseDouble(peilvStr))
                }
            }
            return list
        }

    /**
     * 获取所有选中的球的数量
     *
     * @return 长度值
     */
    val ballSize: Int
        get() = ballsBeanList.size

    /**
     * 是否可以投注(注数大于0)
     *
     * @return true 可以投注，false 不可以。
     */
    val isCanLotto: Boolean
        get() {

            // Recomputes zhushu on every read. With position boxes shown it also needs a ticked
            // box and posCode at or above any one of qianSize, zhongSize and houSize. Unset sizes
            // are 0, so as soon as one size is 0 that test reduces to posCode > 0; for example,
            // houSize 3 with the other two at 0 accepts a single ticked box.
            val zhushu = zhushu
            if (isShowPosCb) {
                val posCode = posCode

                return posCode > 0 && (posCode >= houSize || posCode >= zhongSize || posCode >= qianSize) && zhushu > 0
            } else {
                println("vic...log normal zhushu :" + zhushu)
                return zhushu > 0
            }

        }

    /**
     * Number of picks in one row, the same value as calcSelectCountByRow.
     */
    fun getSegetSelectBallsSizeByRow(rowNum: Int): Int {
        return getSelectBallsNumByRow(rowNum).size
    }


    /**
     * createBall fills this with the five position boxes when isShowPosCb is set. Its order fixes
     * which bit each box gets in getPosMaskCode and which box initCheckBox ticks at each index.
     */
    private val mCheckBox = ArrayList<CheckBox>()
    /**
     * Compared against mShape in setBallTvSelect, setBallSelectColor and switchBallSelectBg.
     */
    val SHAPE_CIRCLE = 0
    val SHAPE_RECT_SMALL = 1
    val SHAPE_RECT_MIDDLE = 2
    val SHAPE_RECT_BIG = 3
    /**
     * The selection, one BallsBean per picked ball. Taps insert at the front while refBall and
     * fast-select tags append at the end, so list position does not strictly follow pick time.
     */
    private val ballsBeanList = ArrayList<BallsBean>()

    /**
     * Raw peilv strings, read by list position in getPeilv(Int) and by pick count in merged mode.
     */
    private val peiLvList = ArrayList<String>()

    //球详情
    private val xqList = ArrayList<BallXQBean>()

    //临时球详情（按行区分）
    private val xqTempList = ArrayList<BallXQBean>()

    /**
     * Layout ids of the row containers, indexed by row. They are filled from BallProduct for mRow
     * in init and again in createBall, and cleared by prepareBallFactory.
     */
    private val viewGroupArr = ArrayList<Int>()
    private val titleTvArr = ArrayList<Int>()
    private val viewLines = ArrayList<Int>()
    /**
     * Ids of the per-row fast-select views; only createBall fills this list.
     */
    private val fastSelectViews = ArrayList<Int>()
    private val titleContentArr = ArrayList<String>()
    private val mIsColorfulList = ArrayList<Boolean>()

    private var mShape = BallProduct.DEFAULT_SHAPE
    /**
     * Set through setIsRemoveSameSelect. When true, the same-number and per-row removal steps
     * after a tap are skipped once the selection can already be bet.
     */
    private var mWhileAutoSktip: Boolean = false
    private var isShowPosCb = false
    private var isSingleMode = false//是否是单式模式
    private var rootView: ViewGroup? = null
    /**
     * 组件间距
     */

    private var mHorizontalSpacing: Int = 0
    private var mVerticalSpacing: Int = 0

    /**
     * 号码行数
     */
    private var mRow = BallProduct.DEFAULT_ROW
    /**
     * 号码最小值
     */
    private var mMin = BallProduct.DEFAULT_MIN
    /**
     * 号码最大值
     */
    private var mMax = BallProduct.DEFAULT_MAX
    /**
     * 是否可以重复选择
     */
    private var mIsRepeate = true

    /**
     * 玩法类型判断更具彩种不同，玩法不同
     */
    private var mWanfaType = 0

    /**
     * 是否可以移除球
     */
    private var mIsRemoveBall = true
    /**
     * 是否可以选择重复球，胆拖号码
     */
    private var mIsCanRepeat = true
    /**
     * 是否可以投注
     */
    private var mIsCanLotto: Boolean = false

    /**
     * 是否按号码详情来显示球（包含标题和球内容）
     */
    private var mIsNumByXq: Boolean = false
    /**
     * Makes setHeadPeilv show the top label as it is and skip every other rule there.
     */
    private var mIsNoShowPeilv = false
    private var mIsShowPeilv = false
    /**
     * When set, both getPeilv forms return mPeilvComplete and no per-ball peilv labels are filled.
     */
    private var mIsShowPeilvComplete = false
    private var mlianXuanBiZhongFlag = false
    private var mIsSort: Boolean = false
    /**
     * showFastSelect gives each row a fast-select bar in place of its title; showFastSelectPeilv
     * also puts a peilv into that bar and hides the top label.
     */
    private var showFastSelect: Boolean = false
    private var showFastSelectPeilv: Boolean = false

    //相同选号是否移除
    private var mIsSameRemove: Boolean = false
    /**
     * Together with mIsRemoveBallByRowNum and mIsRemoveBallByRowCount, this limits one row's
     * picks: once the row holds more than the count, autoRemoveSameSelectInRow deselects one bean.
     */
    private var mIsRemoveBallByRow: Boolean = false
    /**
     * Merged mode: one peilv for the whole selection, chosen by pick count and recomputed after
     * each tap.
     */
    private var mIsMutilPeilToOnePeilv: Boolean = false
    private var mIsAddPrefix: Boolean = false
    private var mIsPoker: Boolean = false
    //扑克
    val POKER_MODE_POKER = 4
    //花色扑克
    val POKER_MODE_FLOWER = 5
    val POKER_MODE_FLOWER_TEXT = 6
    val POKER_MODE_BAOXUAN = 7
    private var mPokerMode = POKER_MODE_POKER
    private var mIsRemoveBallByRowCount: Int = 0
    private var mIsRemoveBallByRowNum: Int = 0
    /**
     * js_tag picks which calc function zhushu calls; playid is passed to it and stays -1 until
     * set.
     */
    private var js_tag = ""
    private var playid = -1
    //特殊玩法类型，因为有些玩法的输入框不是单式号码输入
    private var mZiXuanType = 1

    //自选赔率是否显示在顶部
    private var mZXPeilvPos = true
    private var mHintText: String? = ""
    private var caZhongName = ""
    private val mLottoSizeList = ArrayList<Int>()
    /**
     * Stays -1 after a reset; createBall hands it to each row's WrapLayout.setCountSize.
     */
    private var MaxRowCount = -1
    private var mPeilvComplete: String? = null
    private var mPeilvFormat: String? = null


    /**
     * 最多选择个数
     */
    private var mMaxSelect: Int = 0

    /**
     * Created in init from the constructor's context and used to inflate every ball view.
     */
    private val inflater: LayoutInflater
    /**
     * 是否在顶部显示单个赔率
     */
    private var isShowSinglePeilv: Boolean = false

    /**
     * 号码框组件大小
     */
    private var mRectSmallBallWidth: Int = 0
    private var mRectSmallBallHeight: Int = 0
    private var mRectMiddleBallWidth: Int = 0
    private var mRectMiddleBallHeight: Int = 0
    private var mRectBigBallWidth: Int = 0
    private var mRectBigBallHeight: Int = 0

    private var mZXWidth: Int = 0
    private var mZXHeight: Int = 0
    private var mContext: Context? = null
    private var numScrollview: ScrollView? = null
    private var llBallMode: LinearLayout? = null
    private var llSingleMode: LinearLayout? = null
    private var tv_title_single: TextView? = null
    private var tvTopPeilv: TextView? = null
    private var llCbPos: LinearLayout? = null
    private var cbPos0: CheckBox? = null
    private var cbPos1: CheckBox? = null
    private var cbPos2: CheckBox? = null
    private var cbPos3: CheckBox? = null
    private var cbPos4: CheckBox? = null
    /*pop 显示*/
    private var popView: View? = null
    private var popText: TextView? = null

    private var popWind: PopupWindow? = null

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds this
     * factory, so createBall's drawing runs there.
     */
    private val mHanlder = Handler()

    init {
        this.mContext = context
        this.rootView = rootViewGroup
        this.inflater = LayoutInflater.from(context)
        numScrollview = rootView!!.findViewById(R.id.num_scrollview)

        // The id lists start with the default row count's entries; prepareBallFactory clears them
        // and createBall reloads them for the configured mRow.
        viewGroupArr.addAll(BallProduct.getLayouRes(mRow))
        titleTvArr.addAll(BallProduct.getTitleId(mRow))
        viewLines.addAll(BallProduct.getLineId(mRow))

        // 准备View
        llBallMode = rootView!!.findViewById(R.id.view_ball_layout)
        llSingleMode = rootView!!.findViewById(R.id.ll_single_mode)
        tv_title_single = rootView?.findViewById(R.id.tv_title_single)
        tvTopPeilv = rootView!!.findViewById(R.id.tv_top_peilv)
        llCbPos = rootView!!.findViewById(R.id.ll_cb_pos)
        cbPos0 = rootView!!.findViewById(R.id.cb_pos_0)
        cbPos1 = rootView!!.findViewById(R.id.cb_pos_1)
        cbPos2 = rootView!!.findViewById(R.id.cb_pos_2)
        cbPos3 = rootView!!.findViewById(R.id.cb_pos_3)
        cbPos4 = rootView!!.findViewById(R.id.cb_pos_4)
        //放大显示View
        popView = View.inflate(context, R.layout.item_gridview_pop, null)
        popText = popView!!.findViewById<View>(R.id.ii_pretextView) as TextView
        popWind = PopupWindow(mContext)
        popWind!!.contentView = popView
        popWind!!.animationStyle = 0//动画
        // A fully transparent ColorDrawable leaves only the inflated content visible.
        popWind!!.setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    /**
     * 按行获取选号编码，每行占一位
     */

    fun getMaskCode(step: Int = 0): Int {
        // Sets bit (row + step) for every row in 0 until mRow that holds at least one pick; the
        // break makes each row count once. Only bits 0 to 9 are produced, so a row whose row +
        // step exceeds 9 adds nothing. Example: picks in rows 0 and 2 with step 1 set bits 1 and
        // 3, giving 2 + 8 = 10.
        var maskCode = 0
        var ss = 0
        for (i in 0 until mRow) {
            val size = ballsBeanList.size
            for (j in 0 until size) {
                if (ballsBeanList[j].row == i) {
                    ss = i + step
                    when (ss) {
                        0 -> maskCode = maskCode + 1
                        1 -> maskCode = maskCode + 2
                        2 -> maskCode = maskCode + 4
                        3 -> maskCode = maskCode + 8
                        4 -> maskCode = maskCode + 16
                        5 -> maskCode = maskCode + 32
                        6 -> maskCode = maskCode + 64
                        7 -> maskCode = maskCode + 128
                        8 -> maskCode = maskCode + 256
                        9 -> maskCode = maskCode + 512
                    }
                    break
                }
            }

        }
        return maskCode
    }

    /**
     * Sets bit i for each ticked box i in mCheckBox; for example, boxes 0 and 2 ticked give 1 + 4
     * = 5. With no boxes registered the result is 0.
     */
    fun getPosMaskCode(): Int {
        var maskCode = 0
        val size = mCheckBox.size
        for (i in 0 until size) {
            if (mCheckBox[i].isChecked) {
                maskCode = maskCode + Math.pow(2.0, i * 1.0).toInt()
            }
        }
        return maskCode
    }


    private var mOnSelectBallListener: OnSelectBallListener? = null
    private var mOnSelectCheckPosListener: OnSelectCheckPosListener? = null

    /**
     * 判断是否可以投注监听
     */
    interface OnSelectBallListener {
        /**
         * balls carries getBalls or the single-mode text, and isCanLotto is the bet check at the
         * moment of the change; ballBeanList is the factory's live list.
         */
        fun onSelectBallListener(ballBeanList: List<BallsBean>, balls: String, isCanLotto: Boolean)
    }

    /**
     * 位置选择监听
     */
    interface OnSelectCheckPosListener {
        /**
         * maskCode receives posCode, the count of ticked boxes, not the bit mask from
         * getPosMaskCode.
         */
        fun onCheckPosListener(maskCode: Int, isCanLotto: Boolean)
    }

    fun setOnSelectListener(onSelectBallListener: OnSelectBallListener) {
        this.mOnSelectBallListener = onSelectBallListener
    }

    fun setOnSelectCheckPosListener(onSelectCheckPosListener: OnSelectCheckPosListener) {
        this.mOnSelectCheckPosListener = onSelectCheckPosListener
    }


    /**
     * 获取每行号码选择个数
     */
    fun calcSelctballRowsCount(): Map<Int, Int> {
        // Keys are rows 0 until mRow in order, each mapped to its pick count, zero counts
        // included.
        val calcMap = LinkedHashMap<Int, Int>()
        for (rowNum in 0 until mRow) {
            calcMap.put(rowNum, calcSelectCountByRow(rowNum))
        }
        return calcMap
    }

    /**
     * 是否给号码添加前缀
     */
    fun setAddPrefix(isAdd: Boolean = false): BallFactory {
        mIsAddPrefix = isAdd
        return this
    }

    /**
     * Multiplies the pick counts of rows that have picks and skips empty rows; with no picks at
     * all the result is 1. Example: counts 2, 0 and 3 give 6.
     */
    fun calcRowsBalls(): Int {
        val list = (0 until mRow).map { calcSelectCountByRow(it) }
        var sum = 1
        val cList = ArrayList<Int>()
        for (integer in list) {
            val f = integer != 0

            if (f) {
                cList.add(integer)
            }
        }
        for (item in cList) {
            sum *= item
        }
        return sum
    }

    private var mSxAndNumerMap: Map<String, String>? = null

    /**
     * A negative yearId clears the mapping, after which getSxByNumber returns "" for every number.
     */
    fun setYearId(yearId: Int): BallFactory {
        mSxAndNumerMap = if (yearId >= 0) CpUtils_getSxNumberById(yearId) else null
        return this
    }

    /**
     * Returns the key of the first entry, in the map's iteration order, whose non-blank value
     * contains num as a substring. Returns "" when nothing matches or no year was set.
     */
    fun getSxByNumber(num: String): String {
        if (mSxAndNumerMap != null) {
            val itr = mSxAndNumerMap!!.entries.iterator()
            var entry: Map.Entry<String, String>? = null
            while (itr.hasNext()) {
                entry = itr.next()
                if (!entry.value.isNullOrBlank()) {
                    if (entry.value.contains(num)) {
                        return entry.key
                    }
                }
            }
        }
        return ""
    }

    fun setJs_Tag(js_tag: String): BallFactory {
        this.js_tag = js_tag
        return this
    }

    fun setPlayid(playid: Int): BallFactory {
        this.playid = playid
        return this
    }

    /**
     * With one title every row gets it. With several, index selects the title, and an index past
     * the end throws IndexOutOfBoundsException.
     */
    fun getTitleContent(index: Int): String {
        return if (titleContentArr.isNotEmpty()) {
            when (titleContentArr.size) {
                0 -> ""
                1 -> titleContentArr[0]
                else -> titleContentArr[index]
            }
        } else {
            ""
        }
    }

    fun calcSelectCountByRow(row: Int): Int {
        return ballsBeanList.indices.count { ballsBeanList[it].row == row }
    }

    fun getSelectBalls(): List<BallsBean> {
        return ballsBeanList
    }

    /**
     * Registers the position boxes, reloads the per-row id lists, sets the top label, then posts
     * the row drawing. setHeadPeilv must run before the posted block, because both ball builders
     * add a per-ball peilv only when the top label is hidden. A row holds numbers mMin to mMax
     * when mIsRepeate is set, entries from xqTempList when mIsNumByXq is set, or otherwise the
     * row's xqTempList entries copied into xqList and drawn as numbers from mMin. Any exception
     * silently stops the remaining rows.
     */
    private fun createBall() {
        if (isShowPosCb) {
            mCheckBox.add(cbPos0!!)
            mCheckBox.add(cbPos1!!)
            mCheckBox.add(cbPos2!!)
            mCheckBox.add(cbPos3!!)
            mCheckBox.add(cbPos4!!)
            llCbPos!!.visibility = View.VISIBLE
            // initCheckBox runs before the listener is attached, so the ticks it makes set the
            // mPosCode flags directly and do not call onCheckedChanged.
            initCheckBox()
            initPosCheckListener()
        } else {
            llCbPos!!.visibility = View.GONE
        }
        viewGroupArr.addAll(BallProduct.getLayouRes(mRow))
        titleTvArr.addAll(BallProduct.getTitleId(mRow))
        viewLines.addAll(BallProduct.getLineId(mRow))
        fastSelectViews.addAll(BallProduct.getFastSelectView(mRow))
        if (!showFastSelectPeilv) {
            setHeadPeilv()
        } else {
            tvTopPeilv?.visibility = View.GONE
        }
        // preSum lives outside the posted block and grows by the previous row's entry count, so
        // row i passes the total of rows 0 to i - 1 to addSubViewByNumXq. For example, rows of 5
        // and 4 entries give row 1 an offset of 5.
        var preSum = 0
        mHanlder.post {
            try {
                for (i in 0 until mRow) {
                    setShowFastSelect(i)
                    val viewGroup = rootView?.findViewById<WrapLayout>(viewGroupArr[i])
                    viewGroup?.setCountSize(MaxRowCount)
                    viewGroup?.setHorizontalSpacing(mHorizontalSpacing)
                    viewGroup?.setVerticalSpacing(mVerticalSpacing)
                    // Old ball views are removed first so a redraw does not add to the previous
                    // row.
                    viewGroup?.removeAllViews()
                    if (mIsRepeate) {
                        addSubView(viewGroup, mMax, i)
                    } else if (mIsNumByXq) {
                        val balls = getBallsContentListByRow(i)
                        if (i > 0) {
                            preSum += getBallsContentListByRow(i - 1).size
                        }
                        addSubViewByNumXq(viewGroup, balls, i, preSum)
                    } else {
                        // xqList is replaced for each row in turn, so after drawing it holds only
                        // the last row's entries, and later getBallsContent lookups read those.
                        xqList.clear()
                        xqList.addAll(getBallsContentListByRow(i))
                        // ballsSize is the last number to draw. With 4 entries and mMin 1 it is 4,
                        // so numbers 1 to 4 are drawn, one per entry.
                        val ballsSize = xqList.size + mMin - 1
                        addSubView(viewGroup, ballsSize, i)
                    }
                    // Titles and separator lines are set here only when the fast-select bar is
                    // off; otherwise setShowFastSelect puts the title into the bar.
                    if (!showFastSelect) {
                        val titleTv = rootView!!.findViewById<TextView>(titleTvArr[i])
                        if (mWanfaType == 0) {
                            titleTv.setBackgroundResource(R.drawable.right_arrow)
                        } else {
                            titleTv.setBackgroundResource(R.drawable.transparent_bg)
                        }
                        if (!TextUtils.isEmpty(getTitleContent(i))) {
                            titleTv.text = getTitleContent(i)
                            titleTv.visibility = View.VISIBLE
                        } else {
                            titleTv.visibility = View.GONE
                        }
                        initViewLine(i)
                    }
                    viewGroup?.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                //绘制失败时忽略
            }
        }
    }

    /*计算投注注数*/
    val zhushu: Int
        get() {
            // Picks the input by mode: ballsCommon for detail-numbered layouts, the text field in
            // single mode, otherwise getBalls with row groups. js_tag selects the calc function
            // and playid is passed to it. An unknown or empty tag returns 0, so isCanLotto stays
            // false. Only the ssc function also receives posCode.
            var balls = getBalls()
            if (mIsNumByXq) {
                balls = ballsCommon
            } else if (isSingleMode) {
                balls = getBallSingleMode()
            }
            when (js_tag) {
                "ssc" -> return CalcSscZhushu_calcZhushu(playid, balls, posCode)
                "xync" -> return CalcLuckFarmZhushu_calcZhushu(playid, balls)
                "11x5" -> return Calc11x5Zhushu_clacZhushu(playid, balls)
                "pcdd" -> return CalcPCDDZhushu_calcZhushu(playid, balls)
                "xypk" -> return CalcLuckyPokerZhushu_calcZhushu(playid, balls)
                "pk10" -> return CalcPK10Zhushu_calcZhushu(playid, balls)
                "3d" -> return Calc3DZhushu_calcZhushu(playid, balls)
                "lhc" -> return CalcLHCZhushu_calcZhushu(playid, balls)
                "qxc" -> return CalcQiXingCaiZhushu_calcZhushu(playid, balls)
                "k3" -> return CalcK3Zhushu_calcZhushu(playid, balls)

            }

            return 0
        }

    /**
     * Each box maps to one 0/1 flag by view id, so posCode counts ticked boxes. Any other id
     * leaves the flags unchanged but still notifies the listener; a null button throws at the !!.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val viewID = buttonView!!.id
        when (viewID) {
            R.id.cb_pos_0 -> mPosCode0 = if (isChecked) 1 else 0
            R.id.cb_pos_1 -> mPosCode1 = if (isChecked) 1 else 0
            R.id.cb_pos_2 -> mPosCode2 = if (isChecked) 1 else 0
            R.id.cb_pos_3 -> mPosCode3 = if (isChecked) 1 else 0
            R.id.cb_pos_4 -> mPosCode4 = if (isChecked) 1 else 0
        }
        // Every change reports posCode together with a freshly computed isCanLotto.
        mOnSelectCheckPosListener?.onCheckPosListener(posCode, isCanLotto)
    }

    /**
     * 获取 位置 编码
     */
    val posCode: Int
        get() = mPosCode0 + mPosCode1 + mPosCode2 + mPosCode3 + mPosCode4


    /*检测显示赔率，跟布局显示优先级*/
    private fun isShowPeilv(peilvStr: String?): Boolean {
        // Any non-empty value counts as shown, "0.0" included.
        return !peilvStr.isNullOrEmpty()
    }

    /**
     * Returns one ball's peilv string. A complete peilv wins, and an empty list gives "". Unless
     * mIsSort is set, the argument is a ball number turned into a list position by getIndex. With
     * a positive maximum, exactly one minimum size and a list shorter than the maximum, the entry
     * follows the pick count; for example, minimum 2 and 3 picks give entry 1, returned without
     * subZeroAndDot. Otherwise a single entry applies to every ball and longer lists are indexed,
     * giving "0.0" past the end.
     */
    fun getPeilv(index: Int): String {
        var index = index
        var s = ""
        if (mIsShowPeilvComplete) {
            return getPeilvComplete()
        }
        if (peiLvList.isEmpty()) {
            return s
        }

        if (!mIsSort) {
            index = getIndex(index)
        }
        if (peiLvList.isNotEmpty()) {
            if (mMaxSelect > 0 && mLottoSizeList.size == 1 && peiLvList.size < mMaxSelect) {
                val childSize = mLottoSizeList[0]
                if (peiLvList.isNotEmpty()) {
                    val i = ballSize - childSize
                    if (i >= 0 && i < peiLvList.size)
                        s = peiLvList[i]
                }
            } else {

                when (peiLvList.size) {
                    0 -> s = ""
                    1 -> s = CommonUtils.subZeroAndDot(peiLvList[0])
                    else -> if (index < peiLvList.size) {
                        s = CommonUtils.subZeroAndDot(peiLvList[index])
                    } else {
                        s = "0.0"
                    }
                }
            }

        }
        return s
    }

    /*一组赔率*/
    fun getPeilv(): String {
        var peilv = "0.0"
        if (mIsShowPeilvComplete) {
            return getPeilvComplete()
        }
        if (mIsMutilPeilToOnePeilv) {
            if (mMaxSelect > 0 && mLottoSizeList.size == 1 && peiLvList.size < mMaxSelect) {
                val minBalls = mLottoSizeList[0]
                if (peiLvList.isNotEmpty()) {
                    val i = ballSize - minBalls
                    if (i >= 0 && i < peiLvList.size)
                        peilv = CommonUtils.subZeroAndDot(peiLvList[i])
                }
            } else
                peilv = "0.0"
        } else {
            if (peiLvList.isNotEmpty()) {
                if (peiLvList.size != 0) {
                    if (mlianXuanBiZhongFlag) {
                        //连选带最小赔率
                        val min = peiLvList.minByOrNull { it.toDouble() }!!
                        peilv = CommonUtils.subZeroAndDot(min)
                    } else {
                        //正常取第一个赔率
                        peilv = CommonUtils.subZeroAndDot(peiLvList[0])
                    }


                } else {
                    peilv = "0.0"
                }
            } else {
                peilv = "0.0"
            }
        }
        return peilv
    }

    /**
     * Turns getPeilv into a number. A "|"-joined value becomes its largest part, so "1.5|2.8"
     * gives 2.8, and anything CommonUtils.isNumeric rejects gives 0.0.
     */
    fun getPeilvDouble(): Double {
        var peilv = getPeilv()
        if (peilv.isNotEmpty()) {
            if (peilv.contains("|")) {
                peilv = peilv.split("|").maxByOrNull { it.toDouble() }!!
            }
        }
        return if (CommonUtils.isNumeric(peilv.trim())) java.lang.Double.parseDouble(peilv) else 0.0
    }


    /**
     * Filters xqList by each entry's mRow.
     */
    fun getXqListByRow(row: Int): List<BallXQBean> {
        val list = ArrayList<BallXQBean>()
        for (ballXQBean in xqList) {
            if (ballXQBean.mRow == row) {
                list.add(ballXQBean)
            }
        }
        return list
    }

    /**
     * 设置快捷显示 默认不显示 true 显示
     *
     * @param show
     */
    fun showFastSelectTags(show: Boolean = true): BallFactory {
        // Only sets the flag; setMWanfaType also writes it, so the later of the two calls wins.
        showFastSelect = show
        return this
    }

    /**
     * Also puts a peilv into each row's fast-select bar, which makes createBall hide the top
     * label.
     */
    fun showFastSelectTagsPeilv(): BallFactory {
        showFastSelect = true
        showFastSelectPeilv = true
        return this
    }

    fun getPeilvList(): List<String> {
        return peiLvList
    }

    /**
     * A null or empty complete peilv reads as "0.0".
     */
    private fun getPeilvComplete(): String {
        if (mPeilvComplete.isNullOrEmpty())
            return "0.0"
        else
            return mPeilvComplete!!
    }

    //获取某一行所有球的详细信息
    private fun getBallsContentListByRow(row: Int): List<BallXQBean> {
        // A row above mRow yields an empty list; otherwise the result is the xqTempList entries
        // with that row, in insertion order.
        if (row > mRow) {
            return ArrayList<BallXQBean>()
        }
        return xqTempList.filter { it.mRow == row }
    }

    /**
     * Finds the detail entry shown for a number. The default is a bare entry holding the number's
     * text, passed through CpUtils_addPrefixInNumber when mIsAddPrefix is set. When xqList is
     * filled and repeat mode is on, the entry at getIndex(number) is used if in range. In
     * non-repeat mode the row's xqTempList entries are indexed directly, which throws when out of
     * range. When only xqTempList is filled, the row entry whose mNum equals the number is used.
     */
    private fun getBallsContent(ballsNum: Int, row: Int): BallXQBean {
        val index: Int = getIndex(ballsNum)
        var numStr = "$ballsNum"
        if (mIsAddPrefix) {
            numStr = CpUtils_addPrefixInNumber(ballsNum)
        }
        var content = BallXQBean("", numStr)
        if (!xqList.isEmpty()) {
            if (mIsRepeate) {
                if (index == -1) {
                    content = BallXQBean("", numStr)
                } else {
                    if (index < xqList.size) {
                        content = xqList[index]
                    } else {
                        content = BallXQBean("", numStr)
                    }
                }
            } else {
                val tempBallsList = getBallsContentListByRow(row)
                content = tempBallsList[index]
            }
        } else if (!xqTempList.isEmpty()) {
            val tempBallsList = getBallsContentListByRow(row)
            content = BallXQBean("", numStr)
            for (ballXQBean in tempBallsList) {
                if (ballXQBean.mNum == ballsNum) {
                    content = ballXQBean
                    break
                }
            }
        }
        return content
    }

    /**
     * Turns a number into a zero-based position: with mMin 1, number 1 maps to 0 and 10 maps to 9.
     * When mMin is 0 or negative, the number is used as is.
     */
    private fun getIndex(ballsNum: Int): Int {
        return if (mMin > 0) ballsNum - mMin else ballsNum
    }


    /**
     * Context.getColor exists from API 23; older devices use Resources.getColor.
     */
    private fun getColor(colorId: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mContext!!.getColor(colorId)
        } else
            mContext!!.resources.getColor(colorId)
    }

    /**
     * Draws one ball as selected or not. Poker balls only get 5 dp padding and a red or dashed
     * white frame, then return. Other balls get their text colors first, then the default circle
     * background, whose GradientDrawable is mutated so tinting one ball does not change the
     * drawable state shared with other balls. The shape then sets size and background: circles are
     * 46 dp square, and rectangles take the configured rect sizes and the backgrounds from
     * switchBallSelectBg.
     */
    private fun setBallTvSelect(llBalls: LinearLayout, ballsNum: Int, row: Int, select: Boolean, color: Int) {


        if (mIsPoker) {
            val layoutParams = llBalls.layoutParams
            val liparams = LinearLayout.LayoutParams(layoutParams)
            llBalls.setPadding(mContext!!.dip(5), mContext!!.dip(5), mContext!!.dip(5), mContext!!.dip(5))
            llBalls.layoutParams = liparams


            if (select) {
                llBalls.setBackgroundResource(R.drawable.bg_click_red_radius)
            } else {
                llBalls.setBackgroundResource(R.drawable.bg_click_white_radius_dash)
            }

            return
        }

        val tvContent = llBalls.findViewById<TextView>(R.id.tv_ball_content)
        val tvTitle = llBalls.findViewById<TextView>(R.id.tv_ball_title)
        /*设置球选中TextView 文件颜色*/
        setBallSelectColor(tvContent, tvTitle, ballsNum, row, select, color)
        /*默认球背景*/
        llBalls.setBackgroundResource(R.drawable.ball_circle_normal_shape)
        /**
         * 获取可修改的圆形bg.
         */
        val shape = llBalls.background.mutate() as GradientDrawable
        /*去除多行显示*/
        tvContent.singleLine = false
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)

        /*设置形状*/
        when (mShape) {
            SHAPE_CIRCLE -> {
                // A color of 0 means no explicit color, so the background comes from
                // switchBallSelectBg. A non-zero color resource tints the mutated shape when the
                // ball is selected and makes it white otherwise.
                if (color == 0) {
                    llBalls.setBackgroundResource(switchBallSelectBg(ballsNum, row, select))
                } else {
                    //设置球bg颜色
                    if (select)
                        shape.setColor(getColor(color))
                    else
                        shape.setColor(getColor(R.color.white))

                    // Assigning View.background uses setBackground, which was added in API 16;
                    // older devices get the fixed red or normal drawables instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        llBalls.background = shape
                    } else {
                        if (select) {
                            llBalls.setBackgroundResource(R.drawable.tv_ball_red)
                        } else {
                            llBalls.setBackgroundResource(R.drawable.ball_circle_normal_shape)
                        }
                    }
                }
                /*设置球大小*/
                val masterWith = mContext!!.dip(46)
                val with = mContext!!.dip(46)
                llBalls.layoutParams = LinearLayout.LayoutParams(masterWith, with)

                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                /*单行显示*/
                tvContent.singleLine = true


            }
            SHAPE_RECT_SMALL -> {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                /*设置球大小*/
                val x = LinearLayout.LayoutParams(mRectSmallBallWidth, mRectSmallBallHeight)
                llBalls.layoutParams = x
                /*设置球选中配置*/
                llBalls.setBackgroundResource(switchBallSelectBg(ballsNum, row, select))
            }
            SHAPE_RECT_MIDDLE -> {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                /*设置球大小*/
                llBalls.layoutParams = LinearLayout.LayoutParams(mRectMiddleBallWidth, mRectMiddleBallHeight)
                /*设置球选中配置*/
                llBalls.setBackgroundResource(switchBallSelectBg(ballsNum, row, select))
            }
            SHAPE_RECT_BIG -> {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                /*设置球大小*/
                llBalls.layoutParams = LinearLayout.LayoutParams(mRectBigBallWidth, mRectBigBallHeight)
                /*设置球选中配置*/
                llBalls.setBackgroundResource(switchBallSelectBg(ballsNum, row, select))
            }
        }
    }

    //设置是否不显示赔率
    fun setShowNoShowPeilv(isNoShowPeilv: Boolean = true): BallFactory {
        mIsNoShowPeilv = isNoShowPeilv
        return this
    }

    //设置集合头顶赔率
    private fun setHeadPeilv() {
        // Sets the top peilv label; the first matching rule wins. The no-show flag forces it
        // visible as it is. Wanfa type 0 in a non-poker layout with at most one entry shows it
        // with its text unchanged. A single entry shows getPeilv. Several entries with neither
        // merging nor a complete value hide it. Past those rules, a complete value shows
        // mPeilvFormat, single mode or the single-in-top flag shows the peilv from getPeilv(0),
        // and merged lists show getPeilv. Wanfa type 1 right-aligns the label; other types centre
        // it.
        if (mIsNoShowPeilv) {
            tvTopPeilv!!.visibility = View.VISIBLE
            return
        }
        if (mWanfaType == 0 && !mIsPoker && peiLvList.size <= 1) {
            tvTopPeilv!!.visibility = View.VISIBLE
            return
        } else if (peiLvList.size == 1) {
            tvTopPeilv!!.visibility = View.VISIBLE
            val peilv = getPeilv()
            if (isShowPeilv(peilv)) {
                tvTopPeilv!!.text = "（赔率：$peilv)"
            } else {
                tvTopPeilv!!.visibility = View.GONE
            }
            if (mWanfaType == 1) {
                tvTopPeilv!!.gravity = Gravity.RIGHT
            } else {
                tvTopPeilv!!.gravity = Gravity.CENTER
            }
            return
        } else if (peiLvList.size > 1 && !mIsMutilPeilToOnePeilv && !mIsShowPeilvComplete) {
            tvTopPeilv!!.visibility = View.GONE
            return
        } else {
            tvTopPeilv!!.visibility = View.VISIBLE
        }
        if (mWanfaType == 1) {
            tvTopPeilv!!.gravity = Gravity.RIGHT
        } else {
            tvTopPeilv!!.gravity = Gravity.CENTER
        }
        if (mIsShowPeilvComplete) {
            if (isShowPeilv(mPeilvComplete)) {

                tvTopPeilv!!.text = "(赔率：$mPeilvFormat)"
            } else {
                tvTopPeilv!!.visibility = View.GONE
            }
            return
        }
        //是否存在单式赔率，或者组合单式显示赔率
        if (isSingleMode || isShowSinglePeilv && !mIsMutilPeilToOnePeilv) {
            //只获取第一组赔率
            val peilv = getPeilv(0)
            if (isShowPeilv(peilv)) {
                tvTopPeilv!!.text = "（赔率：$peilv)"
            } else {
                tvTopPeilv!!.visibility = View.GONE
            }
        } else {
            if (peiLvList.isNotEmpty()) {
                if (peiLvList.size > 1) {
                    //获取多个组合赔率
                    if (mIsMutilPeilToOnePeilv) {
                        tvTopPeilv!!.visibility = View.VISIBLE
                        val peilv = getPeilv()
                        if (isShowPeilv(peilv)) {
                            tvTopPeilv!!.text = "（赔率：$peilv)"
                        } else {
                            tvTopPeilv!!.visibility = View.GONE
                        }

                    } else {
                        tvTopPeilv!!.visibility = View.GONE
                    }
                } //获取单注赔率
                else if (!mIsShowPeilv) {
                    val peilv = getPeilv()
                    if (isShowPeilv(peilv)) {
                        tvTopPeilv!!.text = "（赔率：$peilv)"
                        tvTopPeilv!!.visibility = View.VISIBLE
                    } else {
                        tvTopPeilv!!.visibility = View.GONE
                    }
                }

            } else {
                tvTopPeilv!!.visibility = View.GONE
            }
        }


    }

    /*设置球文件点击后颜色*/
    private fun setBallSelectColor(contentTv: TextView, titleTv: TextView, ballsNum: Int, row: Int, select: Boolean, color: Int) {
        // Selected circles always get white text. Otherwise a non-zero color is used as given;
        // with color 0 the row's colorful rule applies through calcLHCColorBall, or plain white
        // for selected balls and ball_red for unselected ones.
        if (select) {
            if (mShape == SHAPE_CIRCLE) {
                contentTv.setTextColor(getColor(R.color.white))
                titleTv.setTextColor(getColor(R.color.white))
            } else {
                if (color == 0) {
                    if (getColorful(row)) {
                        contentTv.setTextColor(calcLHCColorBall(ballsNum, true))
                        titleTv.setTextColor(calcLHCColorBall(ballsNum, true))
                    } else {
                        contentTv.setTextColor(getColor(R.color.white))
                        titleTv.setTextColor(getColor(R.color.white))
                    }
                } else {
                    titleTv.setTextColor(getColor(color))
                    contentTv.setTextColor(getColor(color))
                }
            }
        } else {
            if (color == 0) {
                if (getColorful(row)) {
                    contentTv.setTextColor(calcLHCColorBall(ballsNum, true))
                    titleTv.setTextColor(calcLHCColorBall(ballsNum, true))
                } else {
                    titleTv.setTextColor(getColor(R.color.ball_red))
                    contentTv.setTextColor(getColor(R.color.ball_red))
                }
            } else {
                contentTv.setTextColor(getColor(color))
                titleTv.setTextColor(getColor(color))
            }
        }
    }


    /**
     * A row without a flag counts as not colorful.
     */
    private fun getColorful(row: Int): Boolean {
        return !(row >= mIsColorfulList.size) && mIsColorfulList[row]
    }

    //六合彩球颜色
    private fun calcLHCColorBall(ballsNum: Int, isColor: Boolean): Int {
        // Numbers in the first list map to red, those in the second to blue, and all others to
        // green. isColor chooses between a color value for text and a drawable id for backgrounds.
        val red = arrayListOf<Int>(1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46)
        val blue = arrayListOf<Int>(3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48)
        if (isColor) {
            return getColor(if (red.contains(ballsNum)) R.color.ball_red else if (blue.contains(ballsNum)) R.color.ball_blue else R.color.ball_green)
        } else {

            return if (red.contains(ballsNum)) R.drawable.tv_ball_red else if (blue.contains(ballsNum)) R.drawable.tv_ball_blue else R.drawable.tv_ball_green
        }
    }

    /**
     * Rectangle shapes always get the rect selector or rect normal shape. Selected circles get the
     * colorful drawable for the number when the row is colorful, else the red ball. Unselected
     * circles get the normal circle.
     */
    private fun switchBallSelectBg(ballsNum: Int, row: Int, select: Boolean): Int {
        val bg: Int
        bg = if (select) {
            if (mShape == SHAPE_RECT_SMALL || mShape == SHAPE_RECT_MIDDLE || mShape == SHAPE_RECT_BIG) {
                R.drawable.ball_rect_selector_shape
            } else {
                if (getColorful(row)) {
                    calcLHCColorBall(ballsNum, false)
                } else
                    R.drawable.tv_ball_red
            }
        } else {
            if (mShape == SHAPE_RECT_SMALL || mShape == SHAPE_RECT_MIDDLE || mShape == SHAPE_RECT_BIG) {
                R.drawable.ball_rect_normal_shape
            } else
                R.drawable.ball_circle_normal_shape
        }

        return bg
    }

    /*动态删除号码 相同 --通用*/
    private fun setSameSelectBallRemove(ballsNum: Int, row: Int, sort: Int) {
        // When mIsSameRemove is set, a number just tapped in one row is deselected from every
        // other row that holds it, and that row's fast-select tag is refreshed. For example,
        // tapping 5 in row 0 removes 5 from rows 1 and 2. The tapped ball's sort is passed on, so
        // sorted layouts locate the other rows' views by that position.
        if (mIsSameRemove) {
            for (i in 0 until mRow) {
                if (i != row) {
                    if (getSelectBallsNumByRow(i).contains(ballsNum)) {
                        val netBeans = setBallsStatus(ballsNum, i, sort, false)
                        if (netBeans != null) {
                            ballsBeanList.remove(netBeans)
                        }
                        //动态删除标示 相同的时，标示会移除老号码
                        isResetFastSelectTag(i)
                    }


                }

            }
        }
    }

    /**
     * 是否根据 某行 选中球相同状态，自动移除第一个选中的球
     */
    private fun autoRemoveSameSelectInRow(rowNum: Int) {
        // Once the configured row holds more than mIsRemoveBallByRowCount picks, one bean is
        // dropped: the last of that row in ballsBeanList order, which for tapped balls is the
        // earliest tap. Example: with count 1, a second tap in that row removes the first.
        if (mIsRemoveBallByRow) {
            if (rowNum == mIsRemoveBallByRowNum) {
                val netBeans = getSelectBallsByRow(mIsRemoveBallByRowNum)
                if (netBeans.size > mIsRemoveBallByRowCount) {
                    val removeNetBeans = netBeans[netBeans.size - 1]
                    val netBeans1 = setBallsStatus(removeNetBeans.num, mIsRemoveBallByRowNum, removeNetBeans.sort, false)
                    if (netBeans1 != null) {
                        ballsBeanList.remove(netBeans1)
                    }
                }
            }
        }
    }

    /**
     * 刷新选择球通用方法
     *
     * @param ballNum
     * @param row
     * @param sort
     */
    private fun refBall(ballNum: Int, row: Int, sort: Int): BallsBean {
        // Selects a ball on screen and records it. When setBallsStatus returns null, this returns
        // an empty BallsBean and adds nothing; in single mode setBallsStatus returns an empty
        // bean, and that bean is added.
        val netBeans1 = setBallsStatus(ballNum, row, sort, true)
        if (netBeans1 != null) {
            ballsBeanList.add(netBeans1)
            return netBeans1
        }
        return BallsBean()
    }

    /**
     * 设置球状态 选中 false 移除 true 添加
     *
     * @param ballNum
     * @param row
     * @param sort
     */
    private fun setBallsStatus(ballNum: Int, row: Int, sort: Int, isSelect: Boolean): BallsBean? {
        // Redraws one ball, builds its bean and scrolls numScrollview to the ball's top. Sorted
        // layouts use sort as the child index and also pass it as the number to setBallTvSelect.
        // Detail-numbered non-repeat layouts take the ball's row from xqTempList and subtract the
        // previous row's run-on count before getIndex. Other layouts use getIndex within the given
        // row. Any exception, such as a missing child, yields null.
        try {
            var netBeans1: BallsBean
            if (!isSingleMode) {
                if (mIsSort) {
                    val viewGroup = rootView!!.findViewById<ViewGroup>(viewGroupArr[row])
                    val content = getBallsContent(ballNum, row)
                    val peilv = getPeilv(sort)
                    netBeans1 = BallsBean(ballNum, sort, row, content.mXqContent, peilv, getTitleContent(row))
                    val ball = viewGroup.getChildAt(sort).findViewById<LinearLayout>(R.id.ll_ball)
                    setBallTvSelect(ball, sort, row, isSelect, content.mColor)
                    val range = viewGroup.getChildAt(sort)
                    val y = range.y
                    numScrollview!!.smoothScrollTo(0, y.toInt())//设置位置
                } else {
                    if (!mIsRepeate && mIsNumByXq) {
                        if (!xqTempList.isEmpty()) {
                            // getIndex(ballNum) indexes the whole xqTempList, so its entries must
                            // run on across rows in list order.
                            val specBallsBean = xqTempList[getIndex(ballNum)]
                            val specRow = specBallsBean.mRow
                            var preCount: Int
                            preCount = if (specRow > 0) {
                                val list = getBallsContentListByRow(specRow - 1)
                                list[list.size - 1].mNum + 1
                            } else {
                                0
                            }

                            val viewGroup = rootView!!.findViewById<ViewGroup>(viewGroupArr[specRow])
                            val peilv = getPeilv(ballNum)
                            val content = getBallsContent(ballNum, specRow)
                            netBeans1 = BallsBean(ballNum, content.mSort, specRow, content.mXqContent, peilv, getTitleContent(specRow))
                            val index = getIndex(ballNum - preCount)
                            val ball = viewGroup.getChildAt(index).findViewById<LinearLayout>(R.id.ll_ball)
                            setBallTvSelect(ball, ballNum, specRow, isSelect, content.mColor)
                            val range = viewGroup.getChildAt(index)
                            val y = range.y
                            numScrollview!!.smoothScrollTo(0, y.toInt())//设置位置
                        } else {
                            netBeans1 = BallsBean()
                        }

                    } else {
                        val viewGroup = rootView!!.findViewById<ViewGroup>(viewGroupArr[row])
                        val peilv = getPeilv(ballNum)
                        val content = getBallsContent(ballNum, row)
                        netBeans1 = BallsBean(ballNum, content.mSort, row, content.mXqContent, peilv, getTitleContent(row))
                        val ball = viewGroup.getChildAt(getIndex(ballNum)).findViewById<LinearLayout>(R.id.ll_ball)
                        setBallTvSelect(ball, ballNum, row, isSelect, content.mColor)
                        val range = viewGroup.getChildAt(getIndex(ballNum))
                        val y = range.y
                        numScrollview!!.smoothScrollTo(0, y.toInt())//设置位置
                    }
                }
            } else {
                netBeans1 = BallsBean()
            }
            return netBeans1
        } catch (e: Exception) {
            return null
        }

    }


    //设置最少选择个数,不设置大于0值，全局多赔率，只取一个赔率。需要设置多赔率大于0，设置和赔率一样大小值
    fun setLottoSize(lottoSize: Int): BallFactory {
        // Appends one minimum size. Both getPeilv forms use count-based entries only when exactly
        // one size is present.
        mLottoSizeList.add(lottoSize)
        return this
    }

    //@param lottoSize 设置最少选择个数 或最少保留个数
    //@param isCanRepeat 是否可以重复球
    //正常玩法不需要设置
    fun setLottoSize(lottoSize: String, isCanRepeat: Boolean = true): BallFactory {
        // Only a "|"-joined string is parsed, each part inserted at its position; a single value
        // adds nothing and a non-integer part throws. The repeat flag is set either way.
        mIsCanRepeat = isCanRepeat
        if (lottoSize.contains("|")) {
            val sizes = lottoSize.split("|")
            for (i in sizes.indices) {
                mLottoSizeList.add(i, Integer.parseInt(sizes[i]))
            }
        }
        return this
    }

    fun setLottoRepeat(isCanRepeat: Boolean): BallFactory {
        mIsCanRepeat = isCanRepeat
        return this
    }

    /**
     * A positive value caps picks in the tap handler and enables the count-based peilv choice; 0
     * means no cap.
     */
    fun setMaxSelectSize(num: Int): BallFactory {
        mMaxSelect = num
        return this
    }

    /**
     * 相同号码是否根据选择 默认重复选择，后加者移除
     *
     * @param isRemove true 执行移除，false 不移除，可存在选择
     */
    fun setIsRemoveSameSelect(isRemove: Boolean, whileAutoSktip: Boolean = false): BallFactory {
        // Both flags are read after each tap in initBallClickListener.
        mIsSameRemove = isRemove
        mWhileAutoSktip = whileAutoSktip
        return this
    }

    /**
     * 根据某行选择相同的球时，自动移除某行对应的号码,优先级最大
     *
     * @param isRemove true执行
     * @param rowNum   行
     * @param count    最大
     */
    fun setAutoRemoveSameSelectInRow(isRemove: Boolean, rowNum: Int, count: Int): BallFactory {
        // The configured row's fast-select bar also hides its right tag layout while this is on.
        mIsRemoveBallByRow = isRemove
        mIsRemoveBallByRowCount = count
        mIsRemoveBallByRowNum = rowNum
        return this
    }

    fun setIsRemove(isRemove: Boolean): BallFactory {
        this.mIsRemoveBall = isRemove
        return this
    }

    //获取被选中的球集合，参数行号
    fun getSelectBallsNumByRow(rowNum: Int): List<Int> {
        // Numbers only, in ballsBeanList order; used for membership tests by number.
        val list = ArrayList<Int>()
        for (netBeans in ballsBeanList) {
            if (netBeans.row == rowNum) {
                list.add(netBeans.num)
            }
        }
        return list
    }

    /**
     * One 0/1 flag per position box; posCode is their sum.
     */
    private var mPosCode0 = 0
    private var mPosCode1 = 0
    private var mPosCode2 = 0
    private var mPosCode3 = 0
    private var mPosCode4 = 0
    private var qianSize = 0
    private var zhongSize = 0
    private var houSize = 0


    /**
     * Pre-ticks boxes from one size setting. qianSize ticks boxes 0 to qianSize - 1, zhongSize
     * ticks boxes 1 to 3 whatever its value, and houSize ticks from box 4 down to 5 - houSize; for
     * example, houSize 3 ticks boxes 4, 3 and 2. Each tick also sets its mPosCode flag, because
     * createBall calls this before attaching the change listener. mCheckBox must already be
     * filled.
     */
    fun initCheckBox() {
        //确认位数，确认位置

        if (qianSize > 0) {

            for (i in 0 until qianSize) {
                mCheckBox[i].isChecked = true
                when (i) {
                    0 -> mPosCode0 = 1
                    1 -> mPosCode1 = 1
                    2 -> mPosCode2 = 1
                    3 -> mPosCode3 = 1
                    4 -> mPosCode4 = 1
                }
            }

        } else if (zhongSize > 0) {

            for (i in 1..3) {
                mCheckBox[i].isChecked = true
                when (i) {
                    0 -> mPosCode0 = 1
                    1 -> mPosCode1 = 1
                    2 -> mPosCode2 = 1
                    3 -> mPosCode3 = 1
                    4 -> mPosCode4 = 1
                }

            }

        } else if (houSize > 0) {
            val x = 5 - houSize
            if (x <= 4) {
                run {
                    var i = 4

                    while (true) {
                        mCheckBox[i].isChecked = true
                        when (i) {
                            0 -> mPosCode0 = 1
                            1 -> mPosCode1 = 1
                            2 -> mPosCode2 = 1
                            3 -> mPosCode3 = 1
                            4 -> mPosCode4 = 1
                        }
                        if (i == x) {
                            break
                        }
                        i--
                    }
                }

            }

        }
    }

    /**
     * The factory itself receives every box change through onCheckedChanged.
     */
    private fun initPosCheckListener() {
        cbPos0!!.setOnCheckedChangeListener(this)
        cbPos1!!.setOnCheckedChangeListener(this)

        cbPos2!!.setOnCheckedChangeListener(this)

        cbPos3!!.setOnCheckedChangeListener(this)

        cbPos4!!.setOnCheckedChangeListener(this)

    }

    /**
     * Wraps text in an HTML font tag with a fixed color, for display as HTML; null or empty input
     * gives "".
     */
    fun setXiangqingColor(str: String?): String {

        if (str.isNullOrEmpty())
            return ""
        return "<font color='#e33939'>$str</font>"
    }


    /**
     * Inflates one ball per detail entry of a row. The peilv index runs on across rows: preCount
     * is the total entries of earlier rows, so with rows of 5 and 4 entries the third ball of row
     * 1 asks getPeilv for 7, which getIndex then shifts by mMin unless mIsSort is set. The
     * per-ball label is filled only while the top label is hidden. The TempBean tag must be set
     * before initBallClickListener, which reads it.
     */
    @SuppressLint("InflateParams")
    private fun addSubViewByNumXq(viewGroup: ViewGroup?, balls: List<BallXQBean>, currRow: Int, preCount: Int) {
        for (index in balls.indices) {
            val ballXQBean = balls[index]
            val view = inflater.inflate(R.layout.view_balls, null)
            val ball = view.findViewById<LinearLayout>(R.id.ll_ball)
            val tvBallTitle = view.findViewById<TextView>(R.id.tv_ball_title)
            if (ballXQBean.mXqTitle.isEmpty()) {
                tvBallTitle.visibility = View.GONE
            } else {
                tvBallTitle.text = ballXQBean.mXqTitle
                tvBallTitle.visibility = View.VISIBLE
            }
            val tvBalls = view.findViewById<TextView>(R.id.tv_ball_content)
            setBallTvSelect(ball, ballXQBean.mNum, ballXQBean.mRow, false, ballXQBean.mColor)

            val realIndex = if (currRow > 0) index + preCount else index
            val peilv = getPeilv(realIndex)
            if (tvTopPeilv!!.visibility == View.VISIBLE) {

            } else {
                val tvPeilv = view.findViewById<TextView>(R.id.tv_peilv)
                tvPeilv.text = "" + peilv
                if (isShowPeilv(peilv)) {
                    // 当赔率显示时，标示显示
                    tvPeilv.visibility = View.VISIBLE
                } else {
                    tvPeilv.visibility = View.INVISIBLE
                }
            }
            tvBalls.visibility = View.VISIBLE
            tvBalls.text = ballXQBean.mXqContent
            tvBalls.tag = TempBean(ballXQBean.mNum, ballXQBean.mRow, "" + peilv)
            initBallClickListener(ball)
            viewGroup!!.addView(view)
        }
    }

    /**
     * Inflates one ball view for each number from mMin to ballsSize inclusive, so mMin 1 and
     * ballsSize 11 give 11 balls. Poker layouts fill a LuckyPokerView from xqList at
     * getIndex(number) with the mode's setter; other layouts take title and content from
     * getBallsContent. A per-ball peilv label is filled only when no complete peilv is set and the
     * top label is hidden.
     */
    @SuppressLint("InflateParams")
    private fun addSubView(viewGroup: ViewGroup?, ballsSize: Int, row: Int) {
        var preBallsSize = mMin

        while (preBallsSize <= ballsSize) {
            val view = inflater.inflate(R.layout.view_balls, null)
            val ball = view.findViewById<LinearLayout>(R.id.ll_ball)
            val tvBalls = view.findViewById<TextView>(R.id.tv_ball_content)
            if (mIsPoker) {
                val luckyPokerView = ball.findViewById<LuckyPokerView>(R.id.view_lucky_poker)
                // Poker content comes from xqList by getIndex, so xqList needs an entry for every
                // drawn number.
                val content = xqList[getIndex(preBallsSize)]
                when (mPokerMode) {
                    POKER_MODE_POKER -> luckyPokerView.setPoker(content.mXqTitle)
                    POKER_MODE_FLOWER -> luckyPokerView.setFlowPoker(content.mXqTitle)
                    POKER_MODE_FLOWER_TEXT -> luckyPokerView.setFlowerPokerText(content.mXqTitle)
                    POKER_MODE_BAOXUAN -> luckyPokerView.setPokerBaoXuan(content.mXqTitle, content.mXqContent)
                }

                luckyPokerView.visibility = View.VISIBLE
                setBallTvSelect(ball, preBallsSize, row, false, content.mColor)
                if (mIsShowPeilvComplete) {

                } else {
                    if (tvTopPeilv!!.visibility == View.VISIBLE) {

                    } else {
                        val tvPeilv = view.findViewById<TextView>(R.id.tv_peilv)
                        val peilv = getPeilv(preBallsSize)
                        tvPeilv.text = "" + peilv
                        if (isShowPeilv(peilv)) {
                            // 当赔率显示时，标示显示
                            tvPeilv.visibility = View.VISIBLE
                        } else {
                            tvPeilv.visibility = View.INVISIBLE
                        }
                    }
                }
            } else {
                val tvBallTitle = view.findViewById<TextView>(R.id.tv_ball_title)
                val content = getBallsContent(preBallsSize, row)
                if (content.mXqTitle.isEmpty()) {
                    tvBallTitle.visibility = View.GONE
                } else {
                    tvBallTitle.text = content.mXqTitle
                    tvBallTitle.visibility = View.VISIBLE
                }

                setBallTvSelect(ball, preBallsSize, row, false, content.mColor)

                if (mIsShowPeilvComplete) {

                } else {
                    if (tvTopPeilv!!.visibility == View.VISIBLE) {

                    } else {
                        val tvPeilv = view.findViewById<TextView>(R.id.tv_peilv)
                        val peilv = getPeilv(preBallsSize)
                        tvPeilv.text = "" + peilv
                        if (isShowPeilv(peilv)) {
                            // 当赔率显示时，标示显示
                            tvPeilv.visibility = View.VISIBLE
                        } else {
                            tvPeilv.visibility = View.INVISIBLE
                        }
                    }
                }

                tvBalls.visibility = View.VISIBLE
                tvBalls.text = content.mXqContent
            }
            // This tag carries no peilv, so refreshBallsByRow and initBallClickListener look the
            // peilv up through getPeilv. It is set before initBallClickListener reads it.
            tvBalls.tag = TempBean(preBallsSize, row)
            initBallClickListener(ball)
            viewGroup!!.addView(view)
            preBallsSize++
        }
    }

    /**
     * Attached as the tag of each ball's content TextView, linking the view to its number and row.
     * For detail-numbered balls it also holds the peilv computed when the ball was drawn;
     * otherwise mBallPeilv stays "".
     */
    private class TempBean {
        var mBallsNum: Int = 0
        var mRowNum: Int = 0
        var mBallPeilv = ""

        constructor(ballsNum: Int, rowNum: Int) {
            mBallsNum = ballsNum
            mRowNum = rowNum
        }

        constructor(ballsNum: Int, rowNum: Int, ballPeilv: String) {
            mBallsNum = ballsNum
            mRowNum = rowNum
            mBallPeilv = ballPeilv
        }
    }


    /**
     * Empties a ZiXuan selection by clearing the input field behind the first bean until no beans
     * remain; each refreshZiXuanXiazhu call removes one bean, which ends the loop.
     */
    private fun clearZxSelectBalls() {
        if (!ballsBeanList.isEmpty()) {
            while (ballsBeanList.size > 0) {
                if (ballsBeanList.size > 0) {
                    refreshZiXuanXiazhu(0)
                }
            }
        }

    }

    /**
     * Finds the input field in the bean's row at child getIndex(number), removes the bean by
     * position and blanks the field; a negative index does nothing.
     */
    private fun refreshZiXuanXiazhu(index: Int) {
        if (index >= 0) {
            val viewGroup = rootView!!.findViewById<ViewGroup>(viewGroupArr[ballsBeanList[index].row])
            val subView = viewGroup.getChildAt(getIndex(ballsBeanList[index].num))
            val ball = subView.findViewById<EditText>(R.id.et_input_zx)
            ballsBeanList.removeAt(index)
            ball.setText("")
        }
    }

    /**
     * Shows a BxDialog built from dialog_max_select_layout with a fixed message; the confirm view
     * only dismisses it.
     */
    private fun showMaxSelectDialog(context: Context) {
        val maxDialog = BxDialog(context).loadLayout(R.layout.dialog_max_select_layout)
        val contentTv = maxDialog.findViewById<TextView>(R.id.content)
        val btn = maxDialog.findViewById<TextView>(R.id.confirm_tv)
        contentTv.setText("已达选择上限")
        btn.setOnClickListener { maxDialog.dismiss() }
        maxDialog.show()
    }

    /**
     * Hides and empties every row container, title and separator recorded in the id lists.
     * titleTvArr and viewLines must be at least as long as viewGroupArr.
     */
    private fun resetViewGroup() {
        for (i in viewGroupArr.indices) {
            val tv_title = rootView!!.findViewById<TextView>(titleTvArr[i])
            tv_title.text = ""
            tv_title.visibility = View.GONE

            val line: View = rootView!!.findViewById(viewLines[i])
            line.visibility = View.GONE

            val viewGroup = rootView!!.findViewById<ViewGroup>(viewGroupArr[i])
            viewGroup.visibility = View.GONE

            viewGroup.removeAllViews()

        }
    }

    /**
     * 设置 快捷Tag显示
     *
     * @param currRow
     */
    private fun setShowFastSelect(currRow: Int) {
        // Shows and wires one row's fast-select bar when showFastSelect is on. With bar peilv on,
        // the bar shows getPeilv for single-in-top or merged mode, or mPeilvFormat for a complete
        // value; otherwise only the auto-remove row hides its right tags. Tags 0 to 4 reapply that
        // rule to the row and then clear, in the auto-remove row, the numbers the tapped row now
        // holds, or that whole row in detail-numbered layouts. Tag 5 clears the row. The listener
        // then gets the full selection.
        if (showFastSelect) {
            val selectView: FastSelectView? = rootView?.findViewById(fastSelectViews[currRow])
            selectView?.visibility = View.VISIBLE
            if (showFastSelectPeilv) {
                if (getPeilvList().isNotEmpty()) {
                    if (isShowSinglePeilv) {
                        selectView?.setRightTagLayoutPeilv("(赔率:" + getPeilv() + ")")
                    } else if (mIsMutilPeilToOnePeilv) {
                        selectView?.setRightTagLayoutPeilv("(赔率:" + getPeilv() + ")")
                    } else if (mIsShowPeilvComplete) {
                        selectView?.setRightTagLayoutPeilv("(赔率:$mPeilvFormat)")
                    }
                } else if (mIsShowPeilvComplete) {
                    if (!mPeilvComplete.isNullOrBlank()) {
                        selectView?.setRightTagLayoutPeilv("(赔率：$mPeilvFormat)")
                    }
                }
            } else {


                if (mIsRemoveBallByRow && currRow == mIsRemoveBallByRowNum) {
                    selectView?.setRightTagLayoutVisibility(false)
                } else {
                    selectView?.setRightTagLayoutVisibility()
                }
            }

            selectView?.setTitleText(getTitleContent(currRow))?.setCurrRow(currRow)?.setOnFastTagSelectListener(object : FastSelectView.OnFastTagSelectListener {
                override fun onFastTagSelect(tagType: Int, rowNum: Int) {
                    when (tagType) {
                        0, 1, 2, 3, 4 -> {
                            refreshBallsByRow(tagType, rowNum)
                            if (mIsRemoveBallByRow && rowNum != mIsRemoveBallByRowNum) {
                                if (mIsNumByXq) {
                                    clearSelectBallsByRow(mIsRemoveBallByRowNum)
                                } else {
                                    val netBeans = getSelectBallsNumByRow(rowNum)
                                    val selectBallsByRow = getSelectBallsByRow(mIsRemoveBallByRowNum)
                                    for (netBeans1 in selectBallsByRow) {
                                        if (netBeans.contains(netBeans1.num)) {
                                            clearSectBalls(netBeans1)
                                        }
                                    }
                                }
                            }
                        }
                        5 -> {
                            clearSelectBallsByRow(rowNum)
                        }
                    }


                    //回调全部号码状态
                    mOnSelectBallListener?.onSelectBallListener(ballsBeanList, getBalls(), isCanLotto)
                }
            })
        }
    }


    /**
     * 移除 快捷视图
     */
    private fun removeFastSelect() {
        // Resets, hides and unwires every fast-select bar from the last draw, then forgets their
        // ids so createBall can register new ones.
        if (fastSelectViews.size <= 0) {
            return
        }
        for (i in fastSelectViews.indices) {
            val selectView: FastSelectView? = rootView?.findViewById(fastSelectViews[i])
            selectView?.resetAllSelectTag()
            selectView?.visibility = View.GONE
            selectView?.setTitleText("")
            selectView?.setRightTagLayoutPeilv("-1")
            selectView?.setOnFastTagSelectListener(null)
        }

        fastSelectViews.clear()
    }

    /**
     * 重置 快速选择
     */
    private fun retsetFastSelect() {
        // Unhighlights every bar's tags. In merged mode with entries present, each bar's peilv
        // text is also set back to 0.0.
        if (fastSelectViews.size <= 0) {
            return
        }
        for (i in fastSelectViews.indices) {
            val selectView: FastSelectView? = rootView?.findViewById(fastSelectViews[i])
            if (mIsMutilPeilToOnePeilv && !getPeilvList().isEmpty()) {
                selectView?.setRightTagLayoutPeilv("(赔率:" + 0.0 + ")")
            }
            selectView?.resetAllSelectTag()
        }
    }

    /**
     * 隐藏 行 分隔线
     *
     * @param i
     */
    private fun initViewLine(i: Int) {
        // Without titles the row's line is hidden. With titles and fewer than nine line ids, every
        // row except the last gets a visible line; with nine or more, every row below mRow does.
        if (titleContentArr.isEmpty()) {
            val line: View = rootView!!.findViewById(viewLines[i])
            line.visibility = View.GONE
        } else {
            if (viewLines.size < 9) {
                if (i < mRow - 1) {
                    val line: View = rootView!!.findViewById(viewLines[i])
                    line.visibility = View.VISIBLE
                }
            } else {
                if (i < mRow) {
                    val line: View = rootView!!.findViewById(viewLines[i])
                    line.visibility = View.VISIBLE
                }
            }
        }
    }

    /*球点击选择*/
    @SuppressLint("ClickableViewAccessibility")
    private fun initBallClickListener(ball: LinearLayout) {
        // The bean is built once, when the view is bound, from the TempBean tag and the detail
        // entry at that time, and each release toggles that bean. A new pick goes to the front. If
        // that exceeds a positive mMaxSelect, the dialog shows; with mIsRemoveBall the bean at the
        // end is cleared and the new ball drawn selected, otherwise the new bean is dropped and
        // its view stays unselected. Example: cap 2 and picks [B, A]; tapping C gives [C, B, A],
        // then A is cleared.
        val textView = ball.findViewById<TextView>(R.id.tv_ball_content)
        val tempBean = textView.tag as TempBean
        val ballNum = tempBean.mBallsNum
        val row = tempBean.mRowNum
        val xBean = getBallsContent(ballNum, row)
        val ballPeilv = "" + tempBean.mBallPeilv
        val peilv = if (ballPeilv.isEmpty()) getPeilv(ballNum) else ballPeilv
        val ballBean = BallsBean(ballNum, xBean.mSort, row, xBean.mXqContent, peilv, xBean.mXqTitle)
        ball.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                }
                MotionEvent.ACTION_UP -> {
                    hiddenPop()
                    if (ballsBeanList.contains(ballBean)) {
                        ballsBeanList.remove(ballBean)
                        setBallTvSelect(ball, ballNum, row, false, xBean.mColor)
                    } else {
                        ballsBeanList.add(0, ballBean)
                        // The cap is checked after inserting, so the list briefly holds mMaxSelect
                        // + 1 beans.
                        if (mMaxSelect > 0 && ballsBeanList.size > mMaxSelect) {
                            showMaxSelectDialog(mContext!!)
                            if (mIsRemoveBall) {
                                //超出上限时移除最早选中的球
                                val lastBean = ballsBeanList[ballsBeanList.size - 1]
                                clearSectBalls(lastBean)
                                ballsBeanList.remove(lastBean)
                                setBallTvSelect(ball, ballNum, row, true, xBean.mColor)
                            } else {
                                ballsBeanList.removeAt(0)
                            }
                        } else {
                            setBallTvSelect(ball, ballNum, row, true, xBean.mColor)
                        }
                    }
                    // Computed once, before the removal rules run, and this same value is passed
                    // to the listener.
                    val canLotto = isCanLotto
                    if (!showFastSelectPeilv && mIsMutilPeilToOnePeilv && canLotto) {
                        setHeadPeilv()
                    }
                    // The same-number and per-row rules are skipped only when the bet is already
                    // valid and mWhileAutoSktip is set.
                    if (!canLotto || !mWhileAutoSktip) {
                        setSameSelectBallRemove(ballNum, row, xBean.mSort)
                        autoRemoveSameSelectInRow(row)
                    }
                    mOnSelectBallListener?.onSelectBallListener(ballsBeanList, getBalls(), canLotto)
                    // The tag refresh runs last, so the bar reflects any removals made above.
                    isResetFastSelectTag(row)
                }
                else -> {
                    hiddenPop()
                }
            }
            // Returning true consumes every touch, so no click or long-click listener on the ball
            // fires.
            true
        }
    }

    /*根据当前行已选球刷新快捷标签*/
    private fun isResetFastSelectTag(row: Int) {
        // Syncs one row's fast-select bar with its picks and needs fastSelectViews to hold an id
        // for that row, as createBall provides. In merged peilv mode it only refreshes the bar's
        // peilv text. Otherwise a full row highlights tag 0, and a row matching the big, small,
        // odd or even set highlights that tag. No picks, exactly mMax - mMin picks or no match all
        // clear the highlight.
        val selectBalls = getSelectBallsByRow(row)
        val selectView: FastSelectView? = rootView?.findViewById(fastSelectViews[row])
        if (selectView != null && selectView.visibility == View.VISIBLE) {
            if (showFastSelectPeilv && mIsMutilPeilToOnePeilv) {
                if (peiLvList.isNotEmpty()) {
                    if (!getPeilv().isBlank()) {
                        selectView.setRightTagLayoutPeilv("(赔率:" + getPeilv() + ")")
                    }
                }
            } else if (selectBalls.size != 0 && selectBalls.size != mMax - mMin) {
                if (selectBalls.size == mMax - mMin + 1) {
                    selectView.setCurrSelectTag(0)
                } else {
                    val currTagType = getCurrTagType(selectBalls)
                    if (currTagType != -1) {
                        selectView.setCurrSelectTag(currTagType)
                    } else {
                        selectView.resetAllSelectTag()
                    }
                    Log.d("-=-s=df=sdfsdf", "---------  $currTagType")
                }
            } else {
                selectView.resetAllSelectTag()
            }
        }
    }

    /*判断已选球对应的快捷类型：1 大，2 小，3 单，4 双，-1 无*/
    private fun getCurrTagType(list: List<BallsBean>?): Int {
        // Matches a row's picks against the fast-select sets by size and bounds. With mMin 1 and
        // mMax 10, half is 5: big means 5 picks all above 5, and small means 5 picks all at or
        // below 5. evenCount is (10 - 1) / 2 + 1 = 5, so odd means 5 picks with no even number,
        // and even means 5 picks that are all even. Checks run in that order and no match returns
        // -1.
        if (list == null) {
            return -1
        }
        val maxBean = list.maxBy { it.num }
        val minBean = list.minBy { it.num }
        val half = mMax / 2
        val size = list.size
        val evenList = list.filter { it.num % 2 == 0 }
        // When both ends are odd, the range holds one fewer even number; for example, 1 to 11
        // gives (11 - 1) / 2 = 5, the numbers 2, 4, 6, 8 and 10.
        val evenCount = if (mMin % 2 != 0 && mMax % 2 != 0) {
            (mMax - mMin) / 2
        } else {
            (mMax - mMin) / 2 + 1
        }
        if (size == mMax - half && (minBean?.num ?: 0) > mMax / 2) {
            return 1
        }
        if (size == half - mMin + 1 && (maxBean?.num ?: 0) <= mMax / 2) {
            return 2
        }
        if (evenList.isEmpty() && mMax - mMin + 1 - evenCount == size) {
            return 3
        }
        if (evenList.size == evenCount && evenList.size == size) {
            return 4
        }
        return -1
    }

    /**
     * Places an enlarged popup directly above a ball. It is 20 px wider and taller than the ball,
     * shifted left by half the difference, and raised from its drop-down spot below the ball by
     * its own height plus the ball's. Example: a 100 x 100 ball gives a 120 x 120 popup with x
     * offset -10 and y offset -220, so the popup's bottom meets the ball's top.
     */
    private fun showPop(ball: LinearLayout?, content: String) {
        if (ball != null) {
            popWind!!.width = ball.width + 20
            popWind!!.height = ball.height + 20
            val xoff = -(popWind!!.width - ball.width) / 2
            val yoff = -(popWind!!.height + ball.height)
            popText!!.text = content
            popText!!.setPadding(0, 0, 0, 8)
            popWind!!.showAsDropDown(ball, xoff, yoff)
        }
    }

    /**
     * Called on every release and on any action other than down or move, so the popup does not
     * outlast the touch.
     */
    private fun hiddenPop() {
        if (popWind != null) {
            if (popWind!!.isShowing) {
                popWind!!.dismiss()
            }
        }
    }
}
