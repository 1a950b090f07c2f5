package com.cydatra.freelyhealth.retrofit_ui.common;

import java.io.IOException;

/**
 * A failed request as the user is told of it: the server's return code (0 when the failure is not
 * the server's answer) and a message.
 */
public class BaseException extends IOException {
    private int errorCode;
    private String errorMsg;

    public BaseException(String message) {
        super(message);
        this.errorMsg = message;
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
        this.errorMsg = message;
    }

    public BaseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.errorMsg = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
