/*
 * Draws a white wave that scrolls. Each onDraw samples a cosine curve and a sine curve across the
 * view's width and fills each one down to the bottom edge, painting the translucent one under the
 * opaque one. It then asks for another frame 20 ms later, with the phase moved on. The listener
 * receives every sampled height of the upper curve as it is computed. While animate is false,
 * onDraw instead fills a fixed shape bounded by two quadratic curves.
 */
package com.cydatra.freelyhealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.cydatra.freelyhealth.R;

public class WaveView extends View {
    private Path mAbovePath;
    private Path mBottomPath;
    private Path mBelowWavePath;
    private Paint mAboveWavePaint;
    private Paint mBottomWavePaint;
    private Paint mBelowWavePaint;
    /**
     * Applied in onDraw so that anti-aliasing and bitmap filtering are switched on for every paint
     * drawn to the canvas.
     */
    private DrawFilter mDrawFilter;
    private float phase;
    private boolean animate = true;
    private OnWaveAnimationListener mWaveAnimationListener;
    private Context mContext;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mAbovePath = new Path();
        mBottomPath = new Path();
        mBelowWavePath = new Path();
        mAboveWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAboveWavePaint.setAntiAlias(true);
        mAboveWavePaint.setStyle(Paint.Style.FILL);
        mAboveWavePaint.setColor(context.getResources().getColor(R.color.common_white));
        mBottomWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBottomWavePaint.setAntiAlias(true);
        mBottomWavePaint.setStyle(Paint.Style.FILL);
        mBottomWavePaint.setColor(context.getResources().getColor(R.color.common_white));
        mBottomWavePaint.setAlpha(1);
        mBelowWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBelowWavePaint.setAntiAlias(true);
        mBelowWavePaint.setStyle(Paint.Style.FILL);
        mBelowWavePaint.setColor(context.getResources().getColor(R.color.common_white));
        // Alpha 80 of 255 makes the lower wave show as a pale band wherever it rises above the
        // opaque upper wave.
        mBelowWavePaint.setAlpha(80);
        //抗锯齿
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(mDrawFilter);
        if (animate) {
            mAbovePath.reset();
            mBelowWavePath.reset();
            // 坐标系移动到底部
            mAbovePath.moveTo(0, getHeight());
            mBelowWavePath.moveTo(0, getHeight());
            // y=Asin(wx+b)+h ，这个公式里：w影响周期，A影响振幅，h影响y位置，b为初相；
            phase -= 0.1f;
            // One full period spans the view width: for 400 px the factor is about 0.0157 rad per
            // px.
            final double mCycleFactorW = (2 * Math.PI / getWidth());
            // Samples every 20 px from x=0, so a 400 px view gives 21 points; the closing line
            // drawn afterwards reaches the right edge when the width is not a multiple of 20.
            for (float i = 0; i <= getWidth(); i += 20) {
                // Heights stay between 20 and 100 px from the top (60 ± 40); the sine curve is
                // this cosine curve shifted a quarter of the width to the right.
                float y = (float) (40 * Math.cos(mCycleFactorW * i + phase) + 60);
                float y2 = (float) (40 * Math.sin(mCycleFactorW * i + phase) + 60);
                mAbovePath.lineTo(i, y);
                mBelowWavePath.lineTo(i, y2);
                if (mWaveAnimationListener != null) {
                    mWaveAnimationListener.OnWaveAnimation(y);
                }
            }
            mAbovePath.lineTo(getWidth(), getHeight());
            mBelowWavePath.lineTo(getWidth(), getHeight());
            // The translucent wave is drawn first so that the opaque upper wave covers it where
            // they overlap.
            canvas.drawPath(mBelowWavePath, mBelowWavePaint);
            canvas.drawPath(mAbovePath, mAboveWavePaint);
            // 1000 / 50 is integer math giving 20 ms; this rescheduling is what keeps the
            // animation running.
            postInvalidateDelayed(1000 / 50);
        } else {
            mAbovePath.reset();
            mAboveWavePaint.setColor(mContext.getResources().getColor(R.color.common_white));
            mAbovePath.moveTo(0, 0);
            // getWidth() / 2 is integer division, so an odd width puts the meeting point half a
            // pixel left of centre.
            mAbovePath.quadTo(0, getHeight(), getWidth() / 2, getHeight() - 2);
            mAbovePath.moveTo(getWidth() / 2, getHeight() - 2);
            mAbovePath.quadTo(getWidth(), getHeight(), getWidth(), 0);
            mAbovePath.lineTo(getWidth(), getHeight());
            mAbovePath.lineTo(0, getHeight());
            mAbovePath.lineTo(0, 0);
            canvas.drawPath(mAbovePath, mAboveWavePaint);
            // A zero delay asks for the next frame at once, so onDraw keeps running in this branch
            // too.
            postInvalidateDelayed(0);
        }
    }

    public void setAboveWavePaintColor(int aboveWavePaintColor) {
        invalidate();
    }

    /**
     * 监听动画
     */
    public interface OnWaveAnimationListener {
        void OnWaveAnimation(float y);
    }

    /**
     * 设置动画监听，监听器在onDraw中回调
     */
    public void setOnWaveAnimationListener(OnWaveAnimationListener listener) {
        this.mWaveAnimationListener = listener;
    }
}
