// Stand-in for the bubble layout of the yuyh BubblePopupWindow library: a RelativeLayout drawn as a
// white rounded bubble with a leg (a triangle) on its top or bottom edge, styled by the bubble
// attributes; view_popup_window uses it as brlBackground.
package com.yuyh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import co.galrilor.android.plugin.lottery.R;

public class BubbleRelativeLayout extends RelativeLayout {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding, cornerRadius, halfBaseOfLeg;
    private boolean legAtBottom;
    private float legX;

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.bubble);
        int shadowColor = a.getColor(R.styleable.bubble_shadowColor, Color.argb(64, 0, 0, 0));
        padding = a.getDimension(R.styleable.bubble_padding, 4 * dp);
        float strokeWidth = a.getDimension(R.styleable.bubble_strokeWidth, 0);
        cornerRadius = a.getDimension(R.styleable.bubble_cornerRadius, 6 * dp);
        halfBaseOfLeg = a.getDimension(R.styleable.bubble_halfBaseOfLeg, 8 * dp);
        a.recycle();
        fill.setColor(Color.WHITE);
        fill.setShadowLayer(padding / 2, 0, 0, shadowColor);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(strokeWidth);
        stroke.setColor(shadowColor);
        setWillNotDraw(false);
        setLeg(false, 0);
    }

    // The leg sits on the bottom edge (bubble above its anchor) or the top edge, its tip at legX.
    void setLeg(boolean legAtBottom, float legX) {
        this.legAtBottom = legAtBottom;
        this.legX = legX;
        int p = (int) (padding + cornerRadius / 2), leg = (int) halfBaseOfLeg;
        setPadding(p, p + (legAtBottom ? 0 : leg), p, p + (legAtBottom ? leg : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = padding + (legAtBottom ? 0 : halfBaseOfLeg);
        float bottom = getHeight() - padding - (legAtBottom ? halfBaseOfLeg : 0);
        Path path = new Path();
        path.addRoundRect(padding, top, getWidth() - padding, bottom, cornerRadius, cornerRadius, Path.Direction.CW);
        float min = padding + cornerRadius + halfBaseOfLeg, max = getWidth() - min;
        float x = Math.max(min, Math.min(max, legX));
        Path leg = new Path();
        float edge = legAtBottom ? bottom : top, tip = legAtBottom ? bottom + halfBaseOfLeg : top - halfBaseOfLeg;
        leg.moveTo(x - halfBaseOfLeg, edge);
        leg.lineTo(x, tip);
        leg.lineTo(x + halfBaseOfLeg, edge);
        leg.close();
        path.op(leg, Path.Op.UNION);
        canvas.drawPath(path, fill);
        if (stroke.getStrokeWidth() > 0) {
            canvas.drawPath(path, stroke);
        }
    }
}
