/*
 * Observer base that ties an Rx stream to a BaseView. It shows the view's loading indicator when
 * the stream starts and hides it again on error or completion. Each item is forwarded to
 * onSuccess, and any failure is turned into a message string for onError(String). Subclasses
 * supply both abstract callbacks. The loading indicator is used only when the two-argument
 * constructor was given true.
 */
package com.cydatra.freelyhealth.retrofit_ui.common;

import com.google.gson.JsonParseException;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * @describe 基类的观察者MVP中的
 */

public abstract class BaseObserver<T> extends DisposableObserver<T> {
    protected BaseView view;

    private boolean isShowDialog;

    /**
     * Leaves isShowDialog false, so this observer never touches the loading indicator.
     */
    public BaseObserver(BaseView view) {
        this.view = view;
    }

    public BaseObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        if (view != null && isShowDialog) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
        BaseException baseException = null;
        if (null != e) {
            // When a view is present, a BaseException is also handed to view.onErrorCode, with its
            // message placed as the bean's data. Without a view, only the string callback runs and
            // the method returns early.
            if (e instanceof BaseException) {
                baseException = (BaseException) e;
                if (view != null) {
                    BaseBean baseBean = new BaseBean(baseException.getErrorCode(), baseException.getErrorMsg());
                    view.onErrorCode(baseBean);
                } else {
                    onError(baseException.getErrorMsg());
                    return;
                }
            } else if (e instanceof HttpException) {
                // Other failures are classified by type, checked in order, into fixed message
                // strings that wrap the original throwable; for example, a ConnectException
                // becomes the connection-error message.
                baseException = new BaseException("网络问题", e);
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                baseException = new BaseException("连接错误", e);
            } else if (e instanceof InterruptedIOException) {
                baseException = new BaseException("连接超时", e);
            } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
                baseException = new BaseException("解析数据失败", e);
            } else {
                baseException = new BaseException("未知错误", e);
            }
        } else {
            baseException = new BaseException("未知错误", e);
        }
        // This runs on every path except the one that has already called the string callback
        // above, including after the view callback.
        onError(baseException.getErrorMsg());
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String Error);

    @Override
    public void onComplete() {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
    }

}
