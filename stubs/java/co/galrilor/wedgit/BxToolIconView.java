// Stand-in for the in-house BxToolIconView: a view that draws an arrow (a chevron) in a colour,
// set up by createTitleArrow()...draw().
package co.galrilor.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class BxToolIconView extends View {
    public enum ArrowDirection { RIGHT }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrowDirection arrowDirection;

    public BxToolIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public TitleArrow createTitleArrow() {
        return new TitleArrow();
    }

    public class TitleArrow {
        private int color;
        private ArrowDirection direction = ArrowDirection.RIGHT;

        public TitleArrow setDrawColorRes(int colorRes) {
            color = getContext().getColor(colorRes);
            return this;
        }

        public TitleArrow setArrowDirection(ArrowDirection direction) {
            this.direction = direction;
            return this;
        }

        public void draw() {
            paint.setColor(color);
            arrowDirection = direction;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (arrowDirection == null) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        paint.setStrokeWidth(Math.max(1f, size / 8));
        float cx = getPaddingLeft() + w / 2, cy = getPaddingTop() + h / 2;
        // ArrowDirection.RIGHT: the chevron points right.
        Path path = new Path();
        path.moveTo(cx - size / 6, cy - size / 3);
        path.lineTo(cx + size / 6, cy);
        path.lineTo(cx - size / 6, cy + size / 3);
        canvas.drawPath(path, paint);
    }
}
