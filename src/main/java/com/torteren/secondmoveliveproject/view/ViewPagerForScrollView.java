package com.torteren.secondmoveliveproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerForScrollView extends ViewPager {
    private boolean settleListenerAdded;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sizes the pager to its current page. The child that holds the page getCurrentItem is
     * measured with unbounded height, and 80 px is added.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int height=0;
        View child = getChildAt(getCurrentItem());
        // Children are in the order the pages were added, not in page order, so the child that
        // holds the current page is taken where ViewPager's record of it can be read.
        for (int i = 0; i < getChildCount(); i++) {
            if (pagePosition(getChildAt(i)) == getCurrentItem()) {
                child = getChildAt(i);
            }
        }
        if (child != null) {
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
        }
        // These are raw pixels, not dp. A 400 px page gives an exact 480 px pager, and with no
        // child the pager is 80 px.
        int defaultheight=80;
        int saveheight=height+defaultheight;
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(saveheight, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // One settle listener is enough; measuring runs many times.
        if (settleListenerAdded) {
            return;
        }
        settleListenerAdded = true;
        this.addOnPageChangeListener(new SimpleOnPageChangeListener(){
            private  int position;
            private  int oldPositon;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                this.position=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Re-layout while settling so the height follows the page being settled on.
                if (state == SCROLL_STATE_SETTLING) {
                    ViewPagerForScrollView.this.requestLayout();//viewPager重绘
                }
            }
        });

    }

    /** The page a child holds, which ViewPager keeps in its LayoutParams; -1 for decor views. */
    private static int pagePosition(View child) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        try {
            Field position = LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return params.isDecor ? -1 : position.getInt(params);
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }
}
