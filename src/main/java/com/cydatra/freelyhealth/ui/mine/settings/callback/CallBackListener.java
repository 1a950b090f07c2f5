/*
 * Async result callback: onSuccess carries the typed value, onFailed an error message.
 */
package com.cydatra.freelyhealth.ui.mine.settings.callback;

public interface CallBackListener<T> {
    public void onSuccess(T t);
    public void onFailed(String error);
}
