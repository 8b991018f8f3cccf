// Stand-in for the yuyh BubblePopupWindow library: a PopupWindow showing a given view inside a
// bubble (layout view_popup_window) above or below an anchor, its leg pointing at the anchor.
package com.yuyh.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import co.galrilor.android.plugin.lottery.R;

public class BubblePopupWindow extends PopupWindow {
    private final Context context;
    private BubbleRelativeLayout bubbleView;

    // The plugin makes it in a field initializer, before its Activity is attached: the context is
    // only used later.
    public BubblePopupWindow(Context context) {
        super();
        this.context = context;
    }

    public void setBubbleView(View view) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_popup_window, null);
        bubbleView = root.findViewById(R.id.brlBackground);
        bubbleView.addView(view);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    // gravity Gravity.TOP shows the bubble above the anchor, anything else below it; bubbleOffset
    // moves the leg's tip that many pixels right of the anchor's centre.
    public void show(View parent, int gravity, float bubbleOffset) {
        boolean above = gravity == Gravity.TOP;
        bubbleView.setLeg(above, 0);
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth(), height = content.getMeasuredHeight();
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        float tipX = location[0] + parent.getWidth() / 2f + bubbleOffset;
        int x = (int) Math.max(0, Math.min(screenWidth - width, tipX - width / 2f));
        int y = above ? location[1] - height : location[1] + parent.getHeight();
        bubbleView.setLeg(above, tipX - x);
        showAtLocation(parent, Gravity.TOP | Gravity.START, x, y);
    }
}
