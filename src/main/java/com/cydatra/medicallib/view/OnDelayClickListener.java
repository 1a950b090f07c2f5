package com.cydatra.medicallib.view;

import android.view.View;

/**
 * A click listener that drops repeated clicks: a click within MIN_CLICK_DELAY_TIME of the last
 * handled one does not reach onDelayClickListener.
 */
public abstract class OnDelayClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onDelayClickListener(v);
        }
    }

    protected abstract void onDelayClickListener(View v);
}
