/*
 * Event that carries a message and an integer return code, set through the constructor or the
 * setters; subclasses add their own payload.
 */
package com.cydatra.freelyhealth.server.event;

public class BaseEvent {
    protected String message;
    protected int returnCode;

    public BaseEvent(String message, int stateCode) {
        this.message = message;
        this.returnCode = stateCode;
    }


    public BaseEvent() {
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int stateCode) {
        this.returnCode = stateCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * For code 5 and message ok the output reads BaseEvent{, stateCode=5, message='ok'}, labelling
     * returnCode as stateCode.
     */
    @Override
    public String toString() {
        return "BaseEvent{" +
                ", stateCode=" + returnCode +
                ", message='" + message + '\'' +
                '}';
    }


}
