/*
 * Rate-limits repeated actions by keeping one OneClick record per key in a LimitQueue created with
 * 20, and lets that record's check give the answer.
 */
package com.cydatra.medicallib.utils.clickview;

/**
 * 防抖动工具类
 */

public class AntiShakeUtil {
    private static LimitQueue<OneClick> queue = new LimitQueue<>(20);

    /**
     * With a null key the caller's method name is the key, so different callers whose methods
     * share a name also share one record. A new key gets a new record added to the queue before
     * its first check.
     */
    public static boolean check(Object key) {
        String methodName = null;
        if (null == key) {
            //获取堆栈信息，2代表调用此方法类的信息
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            methodName = key.toString();
        }
        for (OneClick oneClick : queue.getArrayList()) {
            if (oneClick.getMethodName().equals(methodName)) {
                return oneClick.check();
            }
        }
        //检查防抖动
        OneClick oneClick = new OneClick(methodName);
        queue.offer(oneClick);
        return oneClick.check();
    }

    public static void clearLimitQueue() {
        queue.clearAllList();
    }
}
