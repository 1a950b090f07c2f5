package com.cydatra.medicallib.view.custom;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The "get verification code" button: onClick() starts a 60-second countdown during which the
 * button is disabled and shows the seconds left. The countdown is kept across screens, so a new
 * screen's button resumes it in onCreate().
 */
public class TimeButton extends Button {

    private static final long LENGTH = 60 * 1000;
    /** When the running countdown ends (SystemClock.elapsedRealtime), 0 when none ran. */
    private static long sEndTime;

    private CharSequence textBefore;
    private CountDownTimer timer;

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Resumes a countdown that an earlier screen started and that is still running. */
    public void onCreate() {
        long left = sEndTime - SystemClock.elapsedRealtime();
        if (left > 0) {
            start(left);
        }
    }

    /** Starts the countdown. */
    public void onClick() {
        sEndTime = SystemClock.elapsedRealtime() + LENGTH;
        start(LENGTH);
    }

    private void start(long millis) {
        if (timer != null) {
            timer.cancel();
        } else {
            textBefore = getText();
        }
        setEnabled(false);
        setText(millis / 1000 + "秒后重新获取");
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                timer = null;
                setEnabled(true);
                setText(textBefore);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
