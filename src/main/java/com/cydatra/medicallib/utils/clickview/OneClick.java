package com.cydatra.medicallib.utils.clickview;

/**
 * The last accepted click of one key (a method name or view id).
 */
public class OneClick {

    private static final long CLICK_DELAY_TIME = 1000;

    private final String methodName;
    private long lastClickTime;

    public OneClick(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * True when this click comes within CLICK_DELAY_TIME of the last accepted one and is to be
     * ignored; otherwise the click is accepted and its time kept.
     */
    public boolean check() {
        long now = System.currentTimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
