package com.cydatra.freelyhealth.server.event;

/**
 * An event whose posters and subscribers call its code the state code: the state code tells what
 * happened, the message carries the data. BaseEvent keeps that code as returnCode.
 */
public class StateCodeEvent extends BaseEvent {

    public int getStateCode() {
        return returnCode;
    }

    public void setStateCode(int stateCode) {
        this.returnCode = stateCode;
    }
}
