/*
 * BaseEvent that also carries a verification code string alongside the message and return code.
 */
package com.cydatra.freelyhealth.server.event;

/**
 * @describe 手机注册的验证码Event
 */

public class IdentifiCodeEvent extends BaseEvent {
   public String identifiCode;
    public IdentifiCodeEvent(String message, int stateCode,String identifiCode) {
        super(message, stateCode);
        this.identifiCode = identifiCode;
    }
}
