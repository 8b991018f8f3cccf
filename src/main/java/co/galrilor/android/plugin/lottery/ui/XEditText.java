/*
 * Extends an EditText so that lifting a finger over its right or left compound drawable calls a
 * matching listener instead of normal text-field handling. The right drawable is checked before
 * the left. Any other touch, or a lift that hits neither drawable, goes to the usual EditText
 * handling.
 */
package co.galrilor.android.plugin.lottery.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class XEditText extends EditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public XEditText(Context context, AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Indices into the four-element array from getCompoundDrawables(), which is ordered left, top,
     * right, bottom.
     */
    final int DRAWABLE_LEFT = 0;
    final int DRAWABLE_TOP = 1;
    final int DRAWABLE_RIGHT = 2;
    final int DRAWABLE_BOTTOM = 3;

    /**
     * Both listeners stay null until set; while a listener is null, its drawable is not
     * hit-tested.
     */
    private DrawableLeftListener mLeftListener;
    private DrawableRightListener mRightListener;

    public void setDrawableLeftListener(DrawableLeftListener listener) {
        this.mLeftListener = listener;
    }

    public void setDrawableRightListener(DrawableRightListener listener) {
        this.mRightListener = listener;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (null != mRightListener) {
                    //getCompoundDrawables()这个方法是获取当前控件的Drawable数组，会有4个值，就是左，上，右，下 的位置
                    //这里检测右边，所以取2
                    Drawable rightDrawable = getCompoundDrawables()[DRAWABLE_RIGHT];
                    //判断手指抬起的位置是在drawableRight的区域
                    if (null != rightDrawable && event.getX() >= (getWidth() - rightDrawable.getBounds().width())) {
                        // The hit area is measured from the view's right edge by the drawable's
                        // bounds width, ignoring padding. For example, with a view 400 wide and a
                        // drawable 48 wide, any x of 352 or more counts.
                        mRightListener.onDrawableRightClick(this);
                        // Returning here skips super.onTouchEvent, so EditText never sees this
                        // lift.
                        return result;
                    }
                }

                if (null != mLeftListener) {
                    //这里检测左边，所以取0
                    Drawable leftDrawable = getCompoundDrawables()[DRAWABLE_LEFT];
                    //判断手指抬起的位置是在drawableLeft的区域
                    if (null != leftDrawable && event.getX() <= leftDrawable.getBounds().width()) {
                        // The hit area spans x from 0 to the drawable's bounds width, e.g. 0 to
                        // 48.
                        mLeftListener.onDrawableLeftClick(this);
                        return result;
                    }
                }
            // With no break, an ACTION_UP that hit no drawable falls through to here, so EditText
            // still handles it.
            default:
                result = super.onTouchEvent(event);
        }
        return result;
    }

    public interface DrawableRightListener {
        void onDrawableRightClick(View view);
    }

    public interface DrawableLeftListener {
        void onDrawableLeftClick(View view);
    }
}
