/*
 * Draws an on/off switch as a rounded track whose colour blends from the off colour to the on
 * colour, with a round button sliding between the two ends. Clicks, toggle() and setChecked all go
 * through the private setChecked(boolean, boolean). That method changes the state, animates
 * fraction or sets it at once, and then calls the listener. onDraw reads only fraction, the
 * colours and the enabled state, so the picture follows the animation frame by frame.
 */
package com.cydatra.medicallib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.cydatra.medicallib.R;

/**
 * An on/off switch: a rounded track with a round button that slides over (animated when the effect
 * is enabled). A tap toggles it; every change of state goes to the listener.
 */
public class SwitchButton extends View implements Checkable {

    private boolean checked;
    private boolean enableEffect;
    /**
     * When true, a shadow circle is drawn just under the button.
     */
    private boolean shadowEffect;
    private final int checkedColor;
    private final int uncheckColor;
    private final int buttonColor;
    private final int shadowColor;
    /**
     * Length in ms of the slide, given to ValueAnimator.setDuration.
     */
    private final int effectDuration;
    /** 0 for the button at the off end, 1 at the on end. */
    private float fraction;
    /**
     * The last started slide, kept so that a new change can cancel it midway.
     */
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnCheckedChangeListener onCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        checked = a.getBoolean(R.styleable.SwitchButton_sb_checked, false);
        checkedColor = a.getColor(R.styleable.SwitchButton_sb_checked_color, Color.parseColor("#21B573"));
        uncheckColor = a.getColor(R.styleable.SwitchButton_sb_uncheck_color, Color.parseColor("#DDDDDD"));
        buttonColor = a.getColor(R.styleable.SwitchButton_sb_button_color, Color.WHITE);
        // The default shadow is a translucent black, so the track shows through it.
        shadowColor = a.getColor(R.styleable.SwitchButton_sb_shadow_color, 0x33000000);
        shadowEffect = a.getBoolean(R.styleable.SwitchButton_sb_shadow_effect, true);
        enableEffect = a.getBoolean(R.styleable.SwitchButton_sb_enable_effect, true);
        effectDuration = a.getInt(R.styleable.SwitchButton_sb_effect_duration, 300);
        a.recycle();
        // Starts the button at the end that matches the XML state, so the first draw needs no
        // animation.
        fraction = checked ? 1 : 0;
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(enableEffect);
            }
        });
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // The Checkable setter never animates; the listener still hears of each real change.
        setChecked(checked, false);
    }

    @Override
    public void toggle() {
        toggle(enableEffect);
    }

    /** Switches to the other state, sliding the button when animate is true. */
    public void toggle(boolean animate) {
        setChecked(!checked, animate);
    }

    public void setShadowEffect(boolean shadowEffect) {
        this.shadowEffect = shadowEffect;
        invalidate();
    }

    public void setEnableEffect(boolean enableEffect) {
        // Affects only later taps and toggle() calls; a slide already running keeps going.
        this.enableEffect = enableEffect;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    private void setChecked(boolean checked, boolean animate) {
        // Returns early on the same state, so the listener is never told of a change that did not
        // happen.
        if (this.checked == checked) {
            return;
        }
        // Cancelling keeps two animators from writing fraction at once. Because the new one starts
        // from the current fraction, a switch turned back halfway through (fraction 0.5) slides
        // from 0.5 to 0 over the full duration.
        if (animator != null) {
            animator.cancel();
        }
        this.checked = checked;
        float target = checked ? 1 : 0;
        if (animate) {
            animator = ValueAnimator.ofFloat(fraction, target).setDuration(effectDuration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame stores the animated position and redraws, which is the only way
                    // the button moves during a slide.
                    fraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            fraction = target;
            invalidate();
        }
        // Runs as soon as the state flips, before any slide has finished.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // Half the height as the corner radius makes both track ends semicircles.
        float radius = height / 2;
        rect.set(0, 0, getWidth(), height);
        paint.setColor(blend(uncheckColor, checkedColor, fraction));
        canvas.drawRoundRect(rect, radius, radius, paint);
        float buttonRadius = radius * 0.85f;
        // With a width of 100 and a height of 40, the radius is 20. The button centre then moves
        // from 20 at fraction 0 to 80 at fraction 1, and sits at 50 halfway.
        float cx = radius + (getWidth() - 2 * radius) * fraction;
        if (shadowEffect) {
            paint.setColor(shadowColor);
            // The shadow is drawn first, shifted down by 8% of the radius, so the button covers
            // all but its lower rim.
            canvas.drawCircle(cx, radius + radius * 0.08f, buttonRadius, paint);
        }
        // A disabled switch shows a light gray button whatever buttonColor is.
        paint.setColor(isEnabled() ? buttonColor : Color.LTGRAY);
        canvas.drawCircle(cx, radius, buttonRadius, paint);
    }

    /**
     * Blends each channel linearly: a red channel of 0xDD going to 0x21 at f = 0.5 gives 221 + (33
     * − 221) × 0.5 = 127.
     */
    private static int blend(int from, int to, float f) {
        return Color.argb(
                (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }
}
