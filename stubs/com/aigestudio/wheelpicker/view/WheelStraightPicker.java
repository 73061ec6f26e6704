// Small working replacement for the wheel picker library's WheelStraightPicker: the items in a straight row (or column); a drag or tap selects one.
package com.aigestudio.wheelpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

public class WheelStraightPicker extends AbstractWheelPicker {
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private int orientation = VERTICAL;
    private float downAt;
    private float dragOffset;
    private boolean dragging;

    public WheelStraightPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().density);
    }

    /** 0: items in a row, 1: in a column. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    private float itemSize() {
        return paint.getTextSize() * 2.2f;
    }

    private float along(MotionEvent e) {
        return orientation == HORIZONTAL ? e.getX() : e.getY();
    }

    private float centre() {
        return orientation == HORIZONTAL ? getWidth() / 2f : getHeight() / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thick = (int) (paint.getTextSize() * 2.5f);
        int w = orientation == HORIZONTAL ? getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec)
                : resolveSize(thick * 2, widthMeasureSpec);
        int h = orientation == HORIZONTAL ? resolveSize(thick, heightMeasureSpec)
                : getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = itemSize();
        float c = centre();
        float cross = orientation == HORIZONTAL ? getHeight() / 2f : getWidth() / 2f;
        paint.setColor(Color.rgb(0xE3, 0xEE, 0xFA));
        if (orientation == HORIZONTAL) {
            canvas.drawRect(c - size / 2, 0, c + size / 2, getHeight(), paint);
        } else {
            canvas.drawRect(0, c - size / 2, getWidth(), c + size / 2, paint);
        }
        float baseline = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            float pos = c + (i - itemIndex) * size + dragOffset;
            if (pos < -size || pos > (orientation == HORIZONTAL ? getWidth() : getHeight()) + size) {
                continue;
            }
            paint.setColor(i == itemIndex && !dragging ? Color.rgb(0x1E, 0x5A, 0xA8) : Color.rgb(0x66, 0x66, 0x66));
            if (orientation == HORIZONTAL) {
                canvas.drawText(data.get(i), pos, cross - baseline, paint);
            } else {
                canvas.drawText(data.get(i), cross, pos - baseline, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downAt = along(event);
                dragOffset = 0;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = along(event) - downAt;
                dragging = Math.abs(dragOffset) > touchSlop;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (dragging) {
                    target = itemIndex - Math.round(dragOffset / itemSize());
                } else {
                    target = itemIndex + Math.round((along(event) - centre()) / itemSize());
                    performClick();
                }
                dragOffset = 0;
                dragging = false;
                setItemIndex(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
