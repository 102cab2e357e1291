/*
 * Clips an ImageView to a rounded outline and caps its measured height at its width.
 */
package com.torteren.secondmoveliveproject.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * 10dp 圆角的 ImageView，高不超过宽（窄列里是方块，如点赞头像）。
 */
public class Round10ImageView extends ImageView {
    public Round10ImageView(Context context) {
        this(context, null);
    }

    public Round10ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp in pixels, fixed at construction. The outline reads the view's current size each
        // time it is requested.
        final float radius = 10 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the width and only ever lowers the height: 300 by 500 becomes 300 by 300, while
        // 300 by 200 is left as is.
        setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredWidth(), getMeasuredHeight()));
    }
}
