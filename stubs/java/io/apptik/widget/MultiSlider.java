// Stand-in for io.apptik.widget:multislider (MultiSlider, not served): a slider from min to max with two
// thumbs whose values are reported to an OnThumbValueChangeListener. Only the members the app calls.
package io.apptik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A View with two integer thumbs, starting at min and max, each clamped to [min, max] by
 * Thumb.setValue, which notifies the listener with the thumb's index only when the value changes.
 * On touch down the thumb nearest the touched value is picked, the first one on a tie. Down and
 * move keep it between its neighbours' values, so the thumbs stay in order, and any other action
 * ends the drag.
 */
public class MultiSlider extends View {
    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    /** One thumb of the slider; its value stays between the slider's min and max. */
    public class Thumb {
        private int value;

        public int getValue() {
            return value;
        }

        public Thumb setValue(int value) {
            int clamped = Math.max(min, Math.min(max, value));
            if (clamped != this.value) {
                this.value = clamped;
                if (listener != null) {
                    listener.onValueChanged(MultiSlider.this, this, thumbs.indexOf(this), clamped);
                }
                invalidate();
            }
            return this;
        }
    }

    private int min = 0;
    private int max = 100;
    private final List<Thumb> thumbs = new ArrayList<>();
    private OnThumbValueChangeListener listener;
    private Thumb dragged;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbs.add(new Thumb());
        thumbs.add(new Thumb());
        thumbs.get(1).value = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
        for (Thumb thumb : thumbs) {
            if (thumb.value < min) thumb.setValue(min);
        }
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        for (Thumb thumb : thumbs) {
            if (thumb.value > max) thumb.setValue(max);
        }
        invalidate();
    }

    public Thumb getThumb(int index) {
        return thumbs.get(index);
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        this.listener = listener;
    }

    private int valueAt(float x) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = width > 0 ? Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / width)) : 0f;
        return Math.round(min + fraction * (max - min));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (Thumb thumb : thumbs) {
                    if (dragged == null || Math.abs(thumb.value - value) < Math.abs(dragged.value - value)) dragged = thumb;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    // A thumb does not pass its neighbours.
                    int i = thumbs.indexOf(dragged);
                    int low = i > 0 ? thumbs.get(i - 1).value : min;
                    int high = i < thumbs.size() - 1 ? thumbs.get(i + 1).value : max;
                    dragged.setValue(Math.max(low, Math.min(high, value)));
                }
                break;
            default:
                dragged = null;
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float y = getHeight() / 2f;
        paint.setStrokeWidth(4f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(Color.DKGRAY);
        for (Thumb thumb : thumbs) {
            float x = max > min ? left + (right - left) * (thumb.value - min) / (max - min) : left;
            canvas.drawCircle(x, y, 12f, paint);
        }
    }
}
