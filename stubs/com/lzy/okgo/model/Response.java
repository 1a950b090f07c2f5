package com.lzy.okgo.model;

/**
 * Part of the OkGo replacement (see com.lzy.okgo.OkGo): the result handed to a callback, the
 * converted body (null on an error) with the HTTP status code and message. A request that failed
 * before any reply has code -1 and the failure's message.
 */
public class Response<T> {

    private final T body;
    private final int code;
    private final String message;

    public Response(T body, int code, String message) {
        this.body = body;
        this.code = code;
        this.message = message;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
