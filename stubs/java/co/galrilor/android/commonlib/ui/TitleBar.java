// Stand-in for the in-house commonlib's TitleBar: a title bar view with a left image and text, a
// centred title with a subtitle below it, and a right text and image, set up from the TitleBar
// attributes of the layout.
package co.galrilor.android.commonlib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.galrilor.android.plugin.lottery.R;

public class TitleBar extends RelativeLayout {
    private final LinearLayout leftLayout;
    private final TextView titleTextView;
    private final TextView subTitleView;
    private final TextView rightTextView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        leftLayout = row(context, ALIGN_PARENT_LEFT, padding);
        leftLayout.addView(image(context, a, R.styleable.TitleBar_leftImg, R.styleable.TitleBar_leftImgVisible));
        leftLayout.addView(text(context, a, R.styleable.TitleBar_leftText, R.styleable.TitleBar_leftTextSize,
                R.styleable.TitleBar_leftTextColor, R.styleable.TitleBar_leftTextVisible, 14));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(center, centerParams);
        titleTextView = text(context, a, R.styleable.TitleBar_titleText, R.styleable.TitleBar_titleTextSize,
                R.styleable.TitleBar_titleTextColor, R.styleable.TitleBar_titleVisible, 18);
        titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, a.getResourceId(R.styleable.TitleBar_titleRightImg, 0), 0);
        if (a.getBoolean(R.styleable.TitleBar_titleScroll, false)) {
            titleTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleTextView.setMarqueeRepeatLimit(-1);
            titleTextView.setSelected(true);
        }
        center.addView(titleTextView);
        subTitleView = new TextView(context);
        subTitleView.setTextSize(11);
        subTitleView.setTextColor(titleTextView.getCurrentTextColor());
        subTitleView.setVisibility(GONE);
        center.addView(subTitleView);

        LinearLayout rightLayout = row(context, ALIGN_PARENT_RIGHT, padding);
        rightTextView = text(context, a, R.styleable.TitleBar_rightText, R.styleable.TitleBar_rightTextSize,
                R.styleable.TitleBar_rightTextColor, R.styleable.TitleBar_rightTextVisible, 14);
        rightTextView.setCompoundDrawablePadding(padding / 2);
        rightLayout.addView(rightTextView);
        rightLayout.addView(image(context, a, R.styleable.TitleBar_rightImg, R.styleable.TitleBar_rightImgVisible));
        a.recycle();
    }

    private LinearLayout row(Context context, int rule, int padding) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, 0, padding, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        addView(row, params);
        return row;
    }

    private static ImageView image(Context context, TypedArray a, int img, int visible) {
        ImageView view = new ImageView(context);
        view.setImageDrawable(a.getDrawable(img));
        view.setVisibility(a.getBoolean(visible, true) ? VISIBLE : GONE);
        return view;
    }

    private static TextView text(Context context, TypedArray a, int text, int size, int color, int visible, int defSizeSp) {
        TextView view = new TextView(context);
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER);
        view.setText(a.getText(text));
        view.setTextColor(a.getColor(color, Color.WHITE));
        if (a.hasValue(size)) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(size, 0));
        } else {
            view.setTextSize(defSizeSp);
        }
        view.setVisibility(a.getBoolean(visible, true) ? VISIBLE : GONE);
        return view;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    // leftRes and rightRes are drawables put beside the title (0 for none).
    public void setTitleText(CharSequence text, int leftRes, int rightRes, int drawablePadding) {
        titleTextView.setText(text);
        titleTextView.setCompoundDrawablesWithIntrinsicBounds(leftRes, 0, rightRes, 0);
        titleTextView.setCompoundDrawablePadding(drawablePadding);
        titleTextView.setVisibility(VISIBLE);
    }

    public void setTitleText(CharSequence text, int rightRes, int drawablePadding) {
        setTitleText(text, 0, rightRes, drawablePadding);
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? GONE : VISIBLE);
    }

    // The icon is drawn before the text.
    public void setRightText(String text, int iconRes) {
        rightTextView.setText(text);
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        rightTextView.setVisibility(VISIBLE);
    }

    public void setOnRightTextClick(View.OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public void setOnLeftImageClick(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }
}
