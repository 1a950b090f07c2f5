/*
 * Draws animated filled waves in a custom view, redrawing itself about every 20 ms while animate
 * is true. Each animated frame lowers a shared phase, then samples a cosine curve and a sine curve
 * across the width into two closed paths. It fills the sine path with translucent white and then
 * the cosine path with opaque white. A registered listener receives every sampled cosine height.
 * When animate is false, it instead draws a static curved white shape and requests another redraw
 * right away.
 */
package com.cydatra.medicallib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.cydatra.medicallib.R;

public class WaveView extends View {
    private boolean animate = true;

    private Context mContext;
    private Paint mAboveWavePaint;
    private Paint mBottomWavePaint;
    private Paint mBelowWavePaint;
    private DrawFilter mDrawFilter;
    private Path mAbovePath;
    private Path mBelowWavePath;
    private Path mBottomPath;
    /**
     * Phase offset in radians, kept across frames; each animated frame lowers it by 0.1 so both
     * curves appear to slide sideways.
     */
    private float phase;

    private OnWaveAnimationListener mWaveAnimationListener;


    public WaveView(Context context) {
        this(context, (AttributeSet) null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mAbovePath = new Path();
        mBottomPath = new Path();
        mBelowWavePath = new Path();


        mAboveWavePaint = new Paint(1);
        mAboveWavePaint.setAntiAlias(true);
        mAboveWavePaint.setStyle(Paint.Style.FILL);
        mAboveWavePaint.setColor(context.getResources().getColor(R.color.common_white));



        mBottomWavePaint = new Paint(1);
        mBottomWavePaint.setAntiAlias(true);
        mBottomWavePaint.setStyle(Paint.Style.FILL);
        mBottomWavePaint.setColor(context.getResources().getColor(R.color.common_white));
        mBottomWavePaint.setAlpha(1);



        mBelowWavePaint = new Paint(1);
        mBelowWavePaint.setAntiAlias(true);
        mBelowWavePaint.setStyle(Paint.Style.FILL);
        mBelowWavePaint.setColor(context.getResources().getColor(R.color.common_white));
        // Alpha 80 of 255 makes the sine wave translucent, so it shows as a paler band behind the
        // opaque wave.
        mBelowWavePaint.setAlpha(80);



        // Applied to the canvas in onDraw, so anti-aliasing and bitmap filtering are added to
        // every paint drawn with it.
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(mDrawFilter);
        if (animate) {
            mAbovePath.reset();
            mBelowWavePath.reset();

            // Both paths start at the bottom-left corner, so closing them at the bottom-right
            // encloses the area under each curve for the fill.
            mAbovePath.moveTo(0, getHeight());
            mBelowWavePath.moveTo(0, getHeight());
            phase -= 0.1f;
            double width = getWidth();
            // Scales x so that one full period spans the view width; for example, a width of 400
            // gives 2π/400 ≈ 0.0157 radians per pixel.
            double multiplyX = (Math.PI * 2) / width;
            float waveWidth = 20;
            // Samples every 20 px; a width of 400 gives 21 points from x=0 to x=400, while a width
            // that is not a multiple of 20 leaves the last sample short of the right edge.
            for (float i = 0; i <= getWidth(); i += waveWidth) {
                // The heights run from 20 to 100 px below the top (60 ± 40), whatever the view
                // height; cosine and sine keep the two waves a quarter period apart.
                float y = (float) (40 * Math.cos(multiplyX * i + phase) + 60);
                float y2 = (float) (40 * Math.sin(multiplyX * i + phase) + 60);
                mAbovePath.lineTo(i, y);   //连线到达动画当前点
                mBelowWavePath.lineTo(i, y2);   //连线到达动画当前点

                if (mWaveAnimationListener!= null){
                    // Called once per sample, so the listener gets many heights per frame, in
                    // left-to-right order.
                    mWaveAnimationListener.OnWaveAnimation(y);
                }
            }
            //封闭区域形成矩形，然后用画笔填充
            mAbovePath.lineTo(getWidth(), getHeight());
            mBelowWavePath.lineTo(getWidth(), getHeight());

            // Draws the translucent wave first so the opaque wave paints over it where they
            // overlap.
            canvas.drawPath(mBelowWavePath, mBelowWavePaint);
            canvas.drawPath(mAbovePath, mAboveWavePaint);

            // Schedules the next frame 20 ms later, roughly 50 frames per second, so the animation
            // keeps going with no outside trigger.
            postInvalidateDelayed(20);
        } else {
            mAbovePath.reset();
            mAboveWavePaint.setColor(mContext.getResources().getColor(R.color.common_white));
            mAbovePath.moveTo(0, 0);
            // Static shape: two quadratic curves from the top corners meet just above the bottom
            // centre, then lines trace the bottom edge, and the whole area is filled.
            mAbovePath.quadTo(0, getHeight(), getWidth() / 2, getHeight() - 2);
            mAbovePath.moveTo(getWidth() / 2, getHeight() - 2);
            mAbovePath.quadTo(getWidth(), getHeight(), getWidth(), 0);
            mAbovePath.lineTo(getWidth(), getHeight());
            mAbovePath.lineTo(0, getHeight());
            mAbovePath.lineTo(0, 0);

            canvas.drawPath(mAbovePath, mAboveWavePaint);

            // A zero delay requests a redraw on the next frame, so the view keeps redrawing even
            // when nothing moves.
            postInvalidateDelayed(0);
        }

    }


    public void setAboveWavePaintColor(int color) {
        invalidate();
    }

    public void setOnWaveAnimationListener(OnWaveAnimationListener listener){
        mWaveAnimationListener = listener;
    }

    /**
     * Receives each sampled wave height in pixels from the top of the view.
     */
    public interface OnWaveAnimationListener{
        public void OnWaveAnimation(float y);
    }

}
