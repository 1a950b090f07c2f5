/*
 * BaseEvent with no extra fields, distinguished only by its type.
 */
package com.cydatra.freelyhealth.server.event;

public class WechatPayEvent extends BaseEvent {
    public WechatPayEvent(String message, int stateCode) {
        super(message, stateCode);
    }
}
