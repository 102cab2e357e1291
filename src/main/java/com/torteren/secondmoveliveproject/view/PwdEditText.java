/*
 * Draws a six-cell numeric password field. Input is limited to six digits, and the EditText's own
 * text and cursor are never drawn. Instead, onDraw paints one rounded box per cell, colouring
 * filled boxes and putting a dot in each. The setters change geometry (in pixels) or colours and
 * then redraw.
 */
package com.torteren.secondmoveliveproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 支付密码输入框：6 个方框，已输入的格子显示圆点。
 */
public class PwdEditText extends EditText {
    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private float round;
    private float space;
    private int checkedColor = Color.DKGRAY;
    private int defaultColor = Color.LTGRAY;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        // 2dp converted to pixels. Half of this width is later used to inset each box so the
        // border stays inside its cell.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        dotPaint.setColor(Color.BLACK);
    }

    public void setRound(int round) {
        this.round = round;
        invalidate();
    }

    public void setSpace(int space) {
        this.space = space;
        invalidate();
    }

    public void setcheckedColorColor(int color) {
        checkedColor = color;
        invalidate();
    }

    public void setdefaultColorColor(int color) {
        defaultColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int filled = getText().length();
        // Cells are square and sized by width or height, whichever is tighter. For example, width
        // 600, space 12 and height 200 give (600 - 60) / 6 = 90.
        float size = Math.min((getWidth() - space * (LENGTH - 1)) / LENGTH, getHeight());
        float stroke = borderPaint.getStrokeWidth() / 2;
        for (int i = 0; i < LENGTH; i++) {
            float left = i * (size + space);
            // With size 90 and a 4px stroke, cell 1 spans x 102 to 192 and its box spans 104 to
            // 190, aligned to the top.
            box.set(left + stroke, stroke, left + size - stroke, size - stroke);
            borderPaint.setColor(i < filled ? checkedColor : defaultColor);
            canvas.drawRoundRect(box, round, round, borderPaint);
            if (i < filled) {
                // The dot radius is an eighth of the cell, so 11.25 px for a 90 px cell.
                canvas.drawCircle(box.centerX(), box.centerY(), size / 8, dotPaint);
            }
        }
    }
}
