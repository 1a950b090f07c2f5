/*
 * Pairs a RequestHead with a RequestApiBody as one request object, read and written through plain
 * accessors; either part stays null until its setter is called.
 */
package com.cydatra.freelyhealth.ui.find.mvp.bean;

public class RequestBean {

    private RequestHead head;
    private RequestApiBody body;

    public RequestHead getHead() {
        return head;
    }

    public void setHead(RequestHead head) {
        this.head = head;
    }

    public RequestApiBody getBody() {
        return body;
    }

    public void setBody(RequestApiBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "RequestBean{" +
                "head=" + head +
                ", body=" + body +
                '}';
    }
}
