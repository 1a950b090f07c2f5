package com.cydatra.freelyhealth.server.event;

/**
 * EventBus event: a coupon taken from the coupon list (103).
 */
public class GetCouponEvent extends StateCodeEvent {
}
