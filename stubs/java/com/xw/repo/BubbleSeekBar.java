// Stand-in for com.xw.repo:bubbleseekbar (BubbleSeekBar, not served): a seek bar from min to max split into
// sections with optional custom section labels; reports progress changes to an OnProgressChangedListener.
// Only the members the app calls; the bubble popup is not drawn.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

/**
 * A View whose float progress is held in [min, max] by clamp; settings go through a
 * BubbleConfigBuilder from getConfigBuilder(), whose build() writes min, max, a section count of
 * at least 1 and the clamped progress back, then rebuilds the labels. Labels are the rounded
 * values at sectionCount+1 even steps (min 0, max 100, 4 sections gives 0, 25, 50, 75, 100), which
 * a CustomSectionTextArray may then change in the passed array; what it returns is not read.
 * Touches map x to progress, reporting onProgressChanged on down and move, and
 * getProgressOnActionUp then getProgressOnFinally on up or cancel; setProgress reports with
 * fromUser false.
 */
public class BubbleSeekBar extends View {
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public abstract static class OnProgressChangedListenerAdapter implements OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }
    }

    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    /** Collects the settings and applies them to the bar with build(). */
    public class BubbleConfigBuilder {
        private float min = BubbleSeekBar.this.min;
        private float max = BubbleSeekBar.this.max;
        private float progress = BubbleSeekBar.this.progress;
        private int sectionCount = BubbleSeekBar.this.sectionCount;

        public BubbleConfigBuilder min(float min) {
            this.min = min;
            this.progress = Math.max(progress, min);
            return this;
        }

        public BubbleConfigBuilder max(float max) {
            this.max = max;
            this.progress = Math.min(progress, max);
            return this;
        }

        public BubbleConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        public BubbleConfigBuilder sectionCount(int sectionCount) {
            this.sectionCount = sectionCount;
            return this;
        }

        public void build() {
            BubbleSeekBar.this.min = min;
            BubbleSeekBar.this.max = max;
            BubbleSeekBar.this.sectionCount = Math.max(1, sectionCount);
            BubbleSeekBar.this.progress = clamp(progress);
            refreshSectionTexts();
            invalidate();
        }
    }

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private int sectionCount = 10;
    private OnProgressChangedListener listener;
    private CustomSectionTextArray sectionTextArray;
    private final SparseArray<String> sectionTexts = new SparseArray<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        super(context);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder();
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = clamp(progress);
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), this.progress, false);
            listener.getProgressOnFinally(this, getProgress(), this.progress, false);
        }
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        this.sectionTextArray = customSectionTextArray;
        refreshSectionTexts();
        invalidate();
    }

    private void refreshSectionTexts() {
        sectionTexts.clear();
        for (int i = 0; i <= sectionCount; i++) {
            sectionTexts.put(i, String.valueOf(Math.round(min + (max - min) * i / sectionCount)));
        }
        if (sectionTextArray != null) {
            sectionTextArray.onCustomize(sectionCount, sectionTexts);
        }
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width > 0) {
            float fraction = Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft()) / width));
            progress = clamp(min + fraction * (max - min));
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onProgressChanged(this, getProgress(), progress, true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), progress);
                    listener.getProgressOnFinally(this, getProgress(), progress, true);
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(4f);
        canvas.drawLine(left, y, right, y, paint);
        float x = max > min ? left + (right - left) * (progress - min) / (max - min) : left;
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, 12f, paint);
        paint.setTextSize(24f);
        for (int i = 0; i < sectionTexts.size(); i++) {
            int key = sectionTexts.keyAt(i);
            canvas.drawText(sectionTexts.valueAt(i), left + (right - left) * key / sectionCount, getHeight() - 4f, paint);
        }
    }
}
