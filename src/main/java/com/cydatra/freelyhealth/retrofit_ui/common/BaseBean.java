/*
 * Serializable envelope that pairs an integer errorCode and errorMsg with a typed payload; the
 * constructor leaves errorMsg null.
 */
package com.cydatra.freelyhealth.retrofit_ui.common;

import java.io.Serializable;

/**
 * @describe 项目的基类BaseBean
 */
public class BaseBean<T> implements Serializable {
    public int errorCode;
    public String errorMsg;
    public T data;

    public BaseBean(int errorCode, T data) {
        this.errorCode = errorCode;
        this.data = data;
    }
}
