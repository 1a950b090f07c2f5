/*
 * Callbacks a screen offers to observers: control of the loading indicator and delivery of error
 * codes.
 */
package com.cydatra.freelyhealth.retrofit_ui.common;

public interface BaseView {
    //显示加载框
    void showLoading();

    //隐藏加载框
    void hideLoading();

    //数据返回码
    void onErrorCode(BaseBean model);
}
