package com.cydatra.medicallib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * A horizontal ruler that picks a value by dragging or flinging it under a fixed centre mark.
 * Every line stands for spanValue / 10 (0.1 for a span of 1, 1 for a span of 10); every tenth line
 * is long and labelled, every fifth is middle-sized. The value under the mark is reported to the
 * listener while the ruler moves and when it settles on a line.
 */
public class DecimalScaleRulerView extends View {

    private float mSelectorValue = 50f;
    private float mMaxValue = 100f;
    private float mMinValue = 0f;
    /** The value of one line. */
    private float mPerValue = 0.1f;

    private int mLineSpaceWidth = 10;
    private int mLineMaxHeight = 32;
    private int mLineMidHeight = 24;
    private int mLineMinHeight = 14;
    private int mTextMarginTop = 9;
    private int mTextSize = 12;

    private int mTotalLine;
    /** 0 when the minimum is under the mark, down to mMaxOffset for the maximum. */
    private float mOffset;
    private float mMaxOffset;
    private int mLastX;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mMinVelocity;

    private OnValueChangeListener mListener;

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    public DecimalScaleRulerView(Context context) {
        this(context, null);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mMinVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mLinePaint.setColor(Color.parseColor("#C9C9C9"));
        mLinePaint.setStrokeWidth(2);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mMarkPaint.setColor(Color.parseColor("#21B573"));
        mMarkPaint.setStrokeWidth(4);
    }

    /**
     * Sizes in px: the space between lines, the long, middle and short line heights, the gap
     * above the labels and the label text size.
     */
    public void setParam(int itemSpacing, int maxLineHeight, int middleLineHeight, int minLineHeight,
                         int textMarginTop, int textSize) {
        mLineSpaceWidth = itemSpacing;
        mLineMaxHeight = maxLineHeight;
        mLineMidHeight = middleLineHeight;
        mLineMinHeight = minLineHeight;
        mTextMarginTop = textMarginTop;
        mTextSize = textSize;
        mTextPaint.setTextSize(textSize);
    }

    /**
     * Sets the range, puts defaultValue (clamped to it, on the nearest line) under the mark, and
     * sets the value of one line to spanValue / 10.
     */
    public void initViewParam(float defaultValue, float minValue, float maxValue, int spanValue) {
        mMinValue = minValue;
        mMaxValue = maxValue;
        mPerValue = spanValue / 10f;
        mTotalLine = Math.round((maxValue - minValue) / mPerValue) + 1;
        mMaxOffset = -(mTotalLine - 1) * mLineSpaceWidth;
        float value = Math.max(minValue, Math.min(maxValue, defaultValue));
        mOffset = -Math.round((value - minValue) / mPerValue) * mLineSpaceWidth;
        mSelectorValue = valueAt(mOffset);
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    /** The value of the line nearest to the given offset, to one decimal. */
    private float valueAt(float offset) {
        int line = Math.round(-offset / mLineSpaceWidth);
        return Math.round((mMinValue + line * mPerValue) * 10) / 10f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float centre = width / 2f;
        int first = Math.max(0, (int) ((-mOffset - centre) / mLineSpaceWidth) - 1);
        int last = Math.min(mTotalLine - 1, (int) ((-mOffset + centre) / mLineSpaceWidth) + 1);
        for (int i = first; i <= last; i++) {
            float x = centre + mOffset + i * mLineSpaceWidth;
            int height;
            if (i % 10 == 0) {
                height = mLineMaxHeight;
                String label = String.valueOf(Math.round(mMinValue + i * mPerValue));
                canvas.drawText(label, x, height + mTextMarginTop + mTextSize, mTextPaint);
            } else if (i % 5 == 0) {
                height = mLineMidHeight;
            } else {
                height = mLineMinHeight;
            }
            canvas.drawLine(x, 0, x, height, mLinePaint);
        }
        canvas.drawLine(centre, 0, centre, mLineMaxHeight + mTextMarginTop, mMarkPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastX = x;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(x - mLastX);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinVelocity) {
                    mLastX = 0;
                    mScroller.fling(0, 0, velocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                    invalidate();
                } else {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            moveBy(x - mLastX);
            mLastX = x;
            if (mScroller.isFinished() || mOffset == 0 || mOffset == mMaxOffset) {
                mScroller.forceFinished(true);
                settle();
            } else {
                invalidate();
            }
        }
    }

    /** Moves the ruler by dx px within its range and reports a changed value. */
    private void moveBy(int dx) {
        mOffset = Math.max(mMaxOffset, Math.min(0, mOffset + dx));
        float value = valueAt(mOffset);
        if (value != mSelectorValue) {
            mSelectorValue = value;
            notifyValue();
        }
        invalidate();
    }

    /** Snaps the nearest line under the mark and reports the value. */
    private void settle() {
        mOffset = -Math.round(-mOffset / mLineSpaceWidth) * mLineSpaceWidth;
        mSelectorValue = valueAt(mOffset);
        notifyValue();
        invalidate();
    }

    private void notifyValue() {
        if (mListener != null) {
            mListener.onValueChange(mSelectorValue);
        }
    }
}
