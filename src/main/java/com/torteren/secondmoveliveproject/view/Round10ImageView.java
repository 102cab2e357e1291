package com.torteren.secondmoveliveproject.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * 10dp 圆角的 ImageView。
 */
public class Round10ImageView extends ImageView {
    public Round10ImageView(Context context) {
        this(context, null);
    }

    public Round10ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = 10 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
